package com.tf.chartview.model;

import java.awt.Color;

/**
 * The fill and border colours a sample series is drawn with (not a BIFF record).
 */
public class DataPointStyle {

    private final Color fill;
    private final Color border;

    public DataPointStyle(Color fill, Color border) {
        this.fill = fill;
        this.border = border;
    }

    public Color getFill() {
        return fill;
    }

    public Color getBorder() {
        return border;
    }
}
