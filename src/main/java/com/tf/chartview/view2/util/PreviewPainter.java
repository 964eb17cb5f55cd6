package com.tf.chartview.view2.util;

import com.tf.chartview.view2.ChartPaintUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Paints a marker sample in the format dialogs' previews.
 */
public class PreviewPainter {

    private PreviewPainter() {
    }

    /**
     * Paints the marker {@code type} (BIFF code, see ChartPaintUtil.drawSymbol) centred on
     * {@code center}: outline {@code fg}, fill {@code bg}, {@code size} in twips times
     * {@code scale}; with {@code shadow} a gray copy is painted first, offset down and right.
     */
    public static void paintPreview(Graphics2D g, byte type, Color fg, Color bg, int size, boolean shadow,
            Point2D.Float center, int scale) {
        int s = Math.max(2, Math.round(size * scale / 15f));
        int x = Math.round(center.x - s / 2f), y = Math.round(center.y - s / 2f);
        if (shadow) {
            ChartPaintUtil.drawSymbol(g, type, Color.GRAY, Color.GRAY, x + 2, y + 2, s, s);
        }
        ChartPaintUtil.drawSymbol(g, type, fg != null ? fg : Color.BLACK, bg, x, y, s, s);
    }
}
