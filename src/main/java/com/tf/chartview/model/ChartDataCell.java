package com.tf.chartview.model;

/**
 * One cached cell of the chart's data sheet: a number or a text, with its XF (format) index.
 * Cells are immutable; the sheet replaces them.
 */
public class ChartDataCell {

    private final boolean number;
    private final double value;
    private final String text;
    private final short formatIndex;

    public ChartDataCell(double value, short formatIndex) {
        this(true, value, null, formatIndex);
    }

    public ChartDataCell(String text, short formatIndex) {
        this(false, 0, text, formatIndex);
    }

    private ChartDataCell(boolean number, double value, String text, short formatIndex) {
        this.number = number;
        this.value = value;
        this.text = text;
        this.formatIndex = formatIndex;
    }

    public boolean isNumber() {
        return number;
    }

    public double getNumber() {
        return value;
    }

    public String getText() {
        return text;
    }

    public short getFormatIndex() {
        return formatIndex;
    }
}
