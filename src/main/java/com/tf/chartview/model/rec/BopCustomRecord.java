package com.tf.chartview.model.rec;

/**
 * The name under which the series options handle a {@link PieOfPieCustomRecord} (BOPPOPCUSTOM).
 */
public class BopCustomRecord extends PieOfPieCustomRecord {
}
