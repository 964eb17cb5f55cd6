package com.tf.chartview.model.rec;

import java.awt.Color;

import com.tf.ccfilter.PaletteMapper;
import com.tf.xcom.ccformat.format.CellFormat;

/**
 * Base of the chart's BIFF8 records: plain values that callers clone before they change them.
 * A record with array fields overrides {@link #clone()} to copy them.
 */
public abstract class BiffRecord implements Cloneable {

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    /** The palette in the colour chooser's order, which the records' colour indices follow. */
    private static final int[] PALETTE = new CellFormat().getColors();

    /** The model's colour (java.awt RGB) as a BIFF8 record holds it: R, G, B, 0 in byte order; a BIFF8 colour is kept. */
    static int biff(int rgb) {
        return rgb >>> 24 == 0 ? rgb : (rgb & 0xFF) << 16 | rgb & 0xFF00 | rgb >> 16 & 0xFF;
    }

    /** A BIFF8 colour as the model's (java.awt RGB). */
    public static int rgb(int biff) {
        return 0xFF000000 | (biff & 0xFF) << 16 | biff & 0xFF00 | biff >> 16 & 0xFF;
    }

    /** The colour index (the colour chooser's, see {@link PaletteMapper}) of the palette colour nearest the given one. */
    static short index(Color c) {
        short nearest = 0;
        int best = Integer.MAX_VALUE;
        for (short i = 0; i < PALETTE.length; i++) {
            int r = (PALETTE[i] >> 16) - c.getRed(), g = (PALETTE[i] >> 8 & 0xFF) - c.getGreen(), b = (PALETTE[i] & 0xFF) - c.getBlue();
            if (r * r + g * g + b * b < best) {
                best = r * r + g * g + b * b;
                nearest = i;
            }
        }
        return nearest;
    }
}
