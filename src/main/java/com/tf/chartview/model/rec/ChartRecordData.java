package com.tf.chartview.model.rec;

/**
 * A {@link ChartLineRecord} (CHARTLINE) as the line controls and undo see it.
 */
public class ChartRecordData extends SeriesLineRecord {

    public ChartRecordData() {
    }

    public ChartRecordData(ChartLineRecord r) {
        super(r);
    }
}
