package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * The data labels of a series (view code 7).
 */
public class SeriesGroupView extends ChartView {

    public SeriesGroupView(DocumentModel model, int seriesIndex) {
        // Code 7 is fixed. The series index goes into the inherited index field.
        super(7, model);
        this.index = seriesIndex;
    }

    /**
     * Indexes above 32767 wrap in this cast.
     */
    public short getSeriesIndex() {
        return (short) index;
    }
}
