package com.tf.chartview.model.rec;

/** SERPARENT under the name of a series' parent link; see {@link SeriesParentRecord}. */
public class ChartLinkRecord extends SeriesParentRecord {

    public ChartLinkRecord() {
    }

    public ChartLinkRecord(SeriesParentRecord r) {
        super(r);
    }
}
