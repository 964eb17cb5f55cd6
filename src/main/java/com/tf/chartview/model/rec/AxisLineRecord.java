package com.tf.chartview.model.rec;

/**
 * AXISLINEFORMAT (0x1021): says which line the following LINEFORMAT draws
 * (0 axis line, 1 major gridlines, 2 minor gridlines, 3 walls or floor).
 */
public class AxisLineRecord extends BiffRecord {

    private short lineId;

    public AxisLineRecord() {
    }

    public AxisLineRecord(short lineId) {
        this.lineId = lineId;
    }

    public short getLineId() {
        return lineId;
    }

    public void setLineId(short lineId) {
        this.lineId = lineId;
    }
}
