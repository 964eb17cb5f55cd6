package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.view2.data.DataSeriesView;

/** A series of a chart group (view code 114): its data points. */
public class SeriesView extends ChartSeriesView {

    public SeriesView(int type, DocumentModel model) {
        super(type, model);
    }

    /**
     * Throws ClassCastException unless the model given to the constructor is a DataSeriesView.
     */
    public DataSeriesView getDataView() {
        return (DataSeriesView) model;
    }
}
