package com.tf.chartview.model.rec;

/**
 * A {@link ChartLineRecord} (CHARTLINE) as the series options see it.
 */
public class SeriesLineRecord extends ChartLineRecord {

    public SeriesLineRecord() {
    }

    public SeriesLineRecord(ChartLineRecord r) {
        super(r);
    }
}
