/*
 * Keeps the data table's four options as bits of one short, each is/set pair reading or changing
 * only its own bit through the shared is and set helpers; a new record has every bit clear.
 */
package com.tf.chartview.model.rec;

/**
 * DAT (0x1063): the borders of the data table and whether it shows the legend keys.
 */
public class DataTableRecord extends BiffRecord {

    private short options;

    public short getOptions() {
        return options;
    }

    public boolean isHorizontalBorder() {
        return is(0x1);
    }

    public void setHorizontalBorder(boolean border) {
        set(0x1, border);
    }

    public boolean isVerticalBorder() {
        return is(0x2);
    }

    public void setVerticalBorder(boolean border) {
        set(0x2, border);
    }

    public boolean isOutlineBorder() {
        return is(0x4);
    }

    public void setOutlineBorder(boolean border) {
        set(0x4, border);
    }

    public boolean isShowLegendKey() {
        return is(0x8);
    }

    public void setShowLegendKey(boolean show) {
        set(0x8, show);
    }

    private boolean is(int bit) {
        return (options & bit) != 0;
    }

    private void set(int bit, boolean on) {
        // Changes only the given bit: from 0, setting 0x1 and then 0x8 gives 0x9, and clearing 0x1
        // afterwards leaves 0x8.
        options = (short) (on ? options | bit : options & ~bit);
    }
}
