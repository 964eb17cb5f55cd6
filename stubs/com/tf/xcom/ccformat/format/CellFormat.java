/* Stand-in for the office suite's cell format context (com.tf.xcom.ccformat.format): the workbook's colour palette. */
package com.tf.xcom.ccformat.format;

import java.awt.Color;

/**
 * The workbook's colour palette: Excel's 56 default colours (palette indices 8-63) in the colour
 * chooser's order (PaletteMapper gives their palette index): 40 palette colours, then the 16
 * chart fill and line colours.
 */
public class CellFormat {

    private final int[] colors = {
        0x000000, 0x993300, 0x333300, 0x003300, 0x003366, 0x000080, 0x333399, 0x333333,
        0x800000, 0xFF6600, 0x808000, 0x008000, 0x008080, 0x0000FF, 0x666699, 0x808080,
        0xFF0000, 0xFF9900, 0x99CC00, 0x339966, 0x33CCCC, 0x3366FF, 0x800080, 0x969696,
        0xFF00FF, 0xFFCC00, 0xFFFF00, 0x00FF00, 0x00FFFF, 0x00CCFF, 0x993366, 0xC0C0C0,
        0xFF99CC, 0xFFCC99, 0xFFFF99, 0xCCFFCC, 0xCCFFFF, 0x99CCFF, 0xCC99FF, 0xFFFFFF,
        0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 0xFF8080, 0x0066CC, 0xCCCCFF,
        0x000080, 0xFF00FF, 0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 0x0000FF};

    public int[] getPalette() {
        return colors;
    }

    public int[] getColors() {
        return colors;
    }

    /** The (opaque, java.awt) RGB value of the palette colour at the index; the indices past the palette are the automatic colour, black. */
    public int getColorValue(byte index) {
        return 0xFF000000 | ((index & 0xFF) < colors.length ? colors[index & 0xFF] : 0);
    }

    public Color getColor(byte index) {
        return new Color(getColorValue(index));
    }

    /** The index of the colour in the palette, or -1. */
    public int indexOf(int rgb) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == (rgb & 0xFFFFFF)) {
                return i;
            }
        }
        return -1;
    }
}
