package com.tf.chartview.model.rec;

/**
 * BAR (0x1017): a bar or column chart group: overlap and gap of the bars (percent), orientation
 * and stacking.
 */
public class BarRecord extends BiffRecord {

    private short barGap;
    private short categoryGap;
    private short options;

    /** @return the overlap of the bars of one category */
    public short getBarGap() {
        return barGap;
    }

    public short getOverlap() {
        return getBarGap();
    }

    public void setOverlap(short overlap) {
        this.barGap = overlap;
    }

    /** @return the gap between the categories */
    public short getCategoryGap() {
        return categoryGap;
    }

    public short getGap() {
        return getCategoryGap();
    }

    public void setGap(short gap) {
        this.categoryGap = gap;
    }

    public void setGapWidth(short gap) {
        setGap(gap);
    }

    public short getOptions() {
        return options;
    }

    public boolean isHorizontal() {
        return is(0x1);
    }

    public void setHorizontal(boolean horizontal) {
        set(0x1, horizontal);
    }

    public boolean isStacked() {
        return is(0x2);
    }

    public void setStacked(boolean stacked) {
        set(0x2, stacked);
    }

    public boolean isPercentStacked() {
        return is(0x4);
    }

    public void setPercentStacked(boolean percent) {
        set(0x4, percent);
    }

    private boolean is(int bit) {
        return (options & bit) != 0;
    }

    private void set(int bit, boolean on) {
        options = (short) (on ? options | bit : options & ~bit);
    }
}
