package com.tf.chartview.model.rec;

/**
 * CHARTLINE (0x101C): the kind of the lines that the following LINEFORMAT draws in a chart group
 * (0 drop lines, 1 high-low lines, 2 series lines).
 */
public class ChartLineRecord extends BiffRecord {

    private short lineType;

    public ChartLineRecord() {
    }

    /** Copies the values of another record. */
    protected ChartLineRecord(ChartLineRecord r) {
        lineType = r.lineType;
    }

    public short getLineType() {
        return lineType;
    }

    public void setLineType(short lineType) {
        this.lineType = lineType;
    }

    public void setType(short lineType) {
        setLineType(lineType);
    }

    public void setFlags(short lineType) {
        setLineType(lineType);
    }
}
