package com.tf.chartview.model.rec;

/** AREAFORMAT under the name of the data format block; see {@link FillRecord}. */
public class AreaFormatRecord extends FillRecord {

    public AreaFormatRecord() {
    }

    public AreaFormatRecord(FillRecord r) {
        super(r);
    }
}
