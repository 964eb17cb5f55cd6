/*
 * Packs series formatting into two separate short bit masks and four plain shorts. The options
 * mask holds the bits the class comment lists, and labelOptions holds four label and colour flags.
 * Each flag setter changes one bit, using OR to set it or AND-NOT to clear it, and leaves the
 * other bits untouched. setSmoothed and setShadowed forward to setSmoothLine and setShadow, so
 * both names edit the same bit.
 */
package com.tf.chartview.model.rec;

/**
 * SERFMT (0x105D): b0 smoothed line, b1 3-D bubbles, b2 shadow. The data label and label font
 * settings that SeriesControl and ChartPreview store on it are kept but not saved.
 */
public class SeriesFormatRecord extends BiffRecord {

    private short options;
    /**
     * Bits here are 0x1 data label visible, 0x2 gridline visible, 0x4 automatic colour and 0x8
     * automatic background mode.
     */
    private short labelOptions;
    private short index;
    private short backMode;
    private short colorIndex;
    private short colorLevel;

    public SeriesFormatRecord() {
    }

    /** A copy of the given series format. */
    protected SeriesFormatRecord(SeriesFormatRecord r) {
        options = r.options;
        labelOptions = r.labelOptions;
        index = r.index;
        backMode = r.backMode;
        colorIndex = r.colorIndex;
        colorLevel = r.colorLevel;
    }

    public short getOptions() {
        return options;
    }

    public boolean isSmoothLine() {
        return (options & 0x1) != 0;
    }

    public void setSmoothLine(boolean smooth) {
        // Example: options 0x6 (3-D bubbles and shadow) with smooth true becomes 0x7, and with
        // false, 0x6 & ~0x1 stays 0x6. The cast is needed because the bit arithmetic is done in
        // int.
        options = (short) (smooth ? options | 0x1 : options & ~0x1);
    }

    public void setSmoothed(boolean smooth) {
        setSmoothLine(smooth);
    }

    public boolean isBubble3D() {
        return (options & 0x2) != 0;
    }

    public void setBubble3D(boolean bubble3D) {
        options = (short) (bubble3D ? options | 0x2 : options & ~0x2);
    }

    public boolean isShadow() {
        return (options & 0x4) != 0;
    }

    public void setShadow(boolean shadow) {
        options = (short) (shadow ? options | 0x4 : options & ~0x4);
    }

    public void setShadowed(boolean shadow) {
        setShadow(shadow);
    }

    /**
     * Writes labelOptions, not options, so these four flags never change the smoothed, 3-D bubble
     * or shadow bits.
     */
    public void setDataLabelVisible(boolean visible) {
        labelOptions = (short) (visible ? labelOptions | 0x1 : labelOptions & ~0x1);
    }

    public void setGridlineVisible(boolean visible) {
        labelOptions = (short) (visible ? labelOptions | 0x2 : labelOptions & ~0x2);
    }

    public void setColorAuto(boolean auto) {
        labelOptions = (short) (auto ? labelOptions | 0x4 : labelOptions & ~0x4);
    }

    public void setBackModeAuto(boolean auto) {
        labelOptions = (short) (auto ? labelOptions | 0x8 : labelOptions & ~0x8);
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public void setBackMode(short mode) {
        this.backMode = mode;
    }

    public void setColorIndex(short index) {
        this.colorIndex = index;
    }

    public void setColorLevel(short level) {
        this.colorLevel = level;
    }
}
