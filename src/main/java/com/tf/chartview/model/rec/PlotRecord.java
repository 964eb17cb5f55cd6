package com.tf.chartview.model.rec;

/**
 * A {@link PieRecord} (PIE) as the 3-D view properties see it.
 */
public class PlotRecord extends PieRecord {

    public PlotRecord() {
    }

    public PlotRecord(PieRecord r) {
        super(r);
    }
}
