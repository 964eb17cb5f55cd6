package com.tf.chartview.model.rec;

/** MARKERFORMAT under the name of the data format block; see {@link MarkerRecord}. */
public class MarkerFormatRecord extends MarkerRecord {

    public MarkerFormatRecord() {
    }

    public MarkerFormatRecord(MarkerRecord r) {
        super(r);
    }
}
