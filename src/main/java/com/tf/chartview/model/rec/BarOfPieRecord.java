package com.tf.chartview.model.rec;

/**
 * A {@link PieOfPieRecord} (BOPPOP) as the series options see it.
 */
public class BarOfPieRecord extends PieOfPieRecord {

    public BarOfPieRecord() {
    }

    public BarOfPieRecord(PieOfPieRecord r) {
        super(r);
    }
}
