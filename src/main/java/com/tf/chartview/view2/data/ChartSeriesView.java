package com.tf.chartview.view2.data;

import com.tf.chartview.model.doc.ChartSeriesRecord;

/** The series model ({@link SeriesData}) under the name its callers use. */
public class ChartSeriesView extends SeriesEntry {

    public ChartSeriesView(int index, ChartSeriesRecord record) {
        super(index, record);
    }
}
