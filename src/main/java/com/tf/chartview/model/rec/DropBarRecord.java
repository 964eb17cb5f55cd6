package com.tf.chartview.model.rec;

/**
 * DROPBAR (0x103D): an up or down bar of a line chart group, with the gap width between bars.
 */
public class DropBarRecord extends BiffRecord {

    private short gapWidth;

    public short getGapWidth() {
        return gapWidth;
    }

    public void setGapWidth(short gapWidth) {
        this.gapWidth = gapWidth;
    }

    public void setWidth(short gapWidth) {
        setGapWidth(gapWidth);
    }
}
