package com.tf.chartview.model.rec;

/**
 * SHTPROPS (0x1044): options of the chart sheet (b0 manual series allocation, b1 plot visible
 * cells only, b2 not sized with window, b3 manual plot area, b4 always auto plot area) and how
 * blank cells are plotted (0 gaps, 1 zero, 2 interpolated). A new chart plots visible cells only
 * and has a manual plot area, as Excel writes it.
 */
public class SheetPropertiesRecord extends BiffRecord {

    private short options = 0xA;
    private short blankMode;

    public short getOptions() {
        return options;
    }

    /** @return the blank mode; as a short it also writes the reserved byte after it */
    public short getBlankMode() {
        return blankMode;
    }
}
