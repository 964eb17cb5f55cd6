package com.tf.chartview.model.rec;

/** OBJECTLINK under the name of a data label's link; see {@link ObjectLinkRecord}. */
public class DataPointRecord extends ObjectLinkRecord {

    public DataPointRecord() {
    }

    public DataPointRecord(ObjectLinkRecord r) {
        super(r);
    }
}
