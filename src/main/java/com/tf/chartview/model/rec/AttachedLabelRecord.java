/*
 * Keeps what a data label shows as one bit field. Each is/set pair reads or flips a single bit and
 * leaves the other bits as they were.
 */
package com.tf.chartview.model.rec;

/**
 * ATTACHEDLABEL (0x100C): what a data label shows: b0 value, b1 percent, b2 category and percent,
 * b4 category name, b5 bubble size, b6 series name.
 */
public class AttachedLabelRecord extends BiffRecord {

    private short options;

    public short getOptions() {
        return options;
    }

    public boolean isShowValue() {
        return (options & 0x1) != 0;
    }

    /**
     * Example: options 0x10 with setShowValue(true) gives 0x11, and setShowValue(false) then gives
     * 0x10 again. The int result is cast back to short.
     */
    public void setShowValue(boolean show) {
        options = (short) (show ? options | 0x1 : options & ~0x1);
    }

    public boolean isShowPercent() {
        return (options & 0x2) != 0;
    }

    public void setShowPercent(boolean show) {
        options = (short) (show ? options | 0x2 : options & ~0x2);
    }

    public boolean isShowCategoryName() {
        return (options & 0x10) != 0;
    }

    public void setShowCategoryName(boolean show) {
        options = (short) (show ? options | 0x10 : options & ~0x10);
    }

    public boolean isShowSeriesName() {
        return (options & 0x40) != 0;
    }

    /**
     * Series name is bit 0x40 and bubble size is 0x20, so these masks do not follow the order of
     * the methods here.
     */
    public void setShowSeriesName(boolean show) {
        options = (short) (show ? options | 0x40 : options & ~0x40);
    }

    public boolean isShowBubbleSize() {
        return (options & 0x20) != 0;
    }

    public void setShowBubbleSize(boolean show) {
        options = (short) (show ? options | 0x20 : options & ~0x20);
    }
}
