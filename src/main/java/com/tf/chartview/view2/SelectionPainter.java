package com.tf.chartview.view2;

import java.awt.Graphics2D;

/** The name under which the pattern pages paint selection handles ({@link ChartPaintUtil}). */
public class SelectionPainter extends ChartPaintUtil {

    /**
     * Forwards every argument unchanged to ChartPaintUtil.drawSelection.
     */
    public static void paintSelection(Graphics2D g, double x, double y, int w, int h, boolean filled) {
        drawSelection(g, x, y, w, h, filled);
    }
}
