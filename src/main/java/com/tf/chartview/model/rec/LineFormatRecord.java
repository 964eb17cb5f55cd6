package com.tf.chartview.model.rec;

/** LINEFORMAT under the name of the data format, axis and drop line blocks; see {@link ChartRecord}. */
public class LineFormatRecord extends ChartRecord {

    public LineFormatRecord() {
    }

    public LineFormatRecord(ChartRecord r) {
        super(r);
    }
}
