package com.tf.chart.control;

/**
 * The error-bar setting of {@link FillSettings#setColors}, the value of the ErrorBarType key: x is
 * the direction flag, y the type (0 both, 1 minus, 2 plus), width the value type and height the
 * value (the field names ErrorBarTypeHandler reads).
 */
class RectValue {
    final boolean x;
    final byte y;
    final byte width;
    final double height;

    RectValue(boolean x, byte y, byte width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
