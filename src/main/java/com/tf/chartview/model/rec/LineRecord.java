/*
 * Keeps a line chart group's stacking in two independent option bits, stacked (0x1) and percent
 * (0x2), both clear on a new record.
 */
package com.tf.chartview.model.rec;

/**
 * LINE (0x1018): a line chart group and its stacking.
 */
public class LineRecord extends BiffRecord {

    private short options;

    public short getOptions() {
        return options;
    }

    public boolean isStacked() {
        return (options & 0x1) != 0;
    }

    public void setStacked(boolean stacked) {
        options = (short) (stacked ? options | 0x1 : options & ~0x1);
    }

    public boolean isPercentStacked() {
        return (options & 0x2) != 0;
    }

    /**
     * Leaves bit 0 alone: 0x0 with percent true gives 0x2, not 0x3.
     */
    public void setPercentStacked(boolean percent) {
        options = (short) (percent ? options | 0x2 : options & ~0x2);
    }
}
