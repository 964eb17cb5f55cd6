/* Stand-in for the office suite's palette mapper (com.tf.ccfilter). */
package com.tf.ccfilter;

/**
 * Maps the colour index of the suite's colour chooser to the position in the BIFF8 colour
 * palette (BIFF colour index minus 8). The chooser shows the palette in Excel's colour-grid
 * order: 40 colours in 5 rows of 8, the 8 chart fill and 8 chart line colours, then the
 * automatic foreground (56, system window text) and background (57).
 */
public class PaletteMapper {
    public static int[] colorIndices = {
        0, 52, 51, 50, 48, 10, 54, 55,
        8, 45, 11, 9, 13, 4, 46, 15,
        2, 44, 42, 49, 41, 40, 12, 47,
        6, 43, 5, 3, 7, 32, 53, 14,
        37, 39, 35, 34, 33, 36, 38, 1,
        16, 17, 18, 19, 20, 21, 22, 23,
        24, 25, 26, 27, 28, 29, 30, 31,
        56, 57
    };
}
