package com.tf.chartview.view2.util;

/**
 * Palette indices (of CellFormat's 0-based palette) used by the previews.
 */
public class ColorIndexTable {

    /** The first three default series fill colours (BIFF palette 24-26). */
    public static final byte[] SAMPLE_COLORS = {16, 17, 18};

    private ColorIndexTable() {
    }
}
