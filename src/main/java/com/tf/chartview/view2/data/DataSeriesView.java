package com.tf.chartview.view2.data;

import com.tf.chartview.model.doc.ChartSeriesRecord;

/** The series model ({@link SeriesData}), the class the views create. */
public class DataSeriesView extends ChartSeriesView {

    public DataSeriesView(int index, ChartSeriesRecord record) {
        super(index, record);
    }
}
