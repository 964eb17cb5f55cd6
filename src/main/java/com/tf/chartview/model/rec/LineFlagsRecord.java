package com.tf.chartview.model.rec;

/** SERFMT under the name of a series' line flags; see {@link SeriesFormatRecord}. */
public class LineFlagsRecord extends SeriesFormatRecord {

    public LineFlagsRecord() {
    }

    public LineFlagsRecord(SeriesFormatRecord r) {
        super(r);
    }
}
