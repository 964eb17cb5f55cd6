package com.tf.chartview.model.rec;

/**
 * The name under which axes create a {@link NumberFormatIndexRecord} (IFMT).
 */
public class NumberFormatRecord extends NumberFormatIndexRecord {

    public NumberFormatRecord() {
    }

    public NumberFormatRecord(NumberFormatIndexRecord r) {
        super(r);
    }
}
