package com.tf.chartview.model.rec;

/** SCL (0x00A0): the zoom of the chart as a fraction; 1/1 for a new chart. */
public class ZoomRecord extends BiffRecord {

    private short numerator = 1;
    private short denominator = 1;

    public short getNumerator() {
        return numerator;
    }

    public short getDenominator() {
        return denominator;
    }
}
