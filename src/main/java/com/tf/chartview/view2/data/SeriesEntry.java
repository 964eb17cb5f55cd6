package com.tf.chartview.view2.data;

import com.tf.chartview.model.doc.ChartSeriesRecord;

/** The series model ({@link SeriesData}) under the name its callers use. */
public class SeriesEntry extends SeriesData {

    public SeriesEntry(int index, ChartSeriesRecord record) {
        super(index, record);
    }
}
