package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The plot area (view code 3): its frame, the walls and the axis groups. */
public class PlotView extends ChartView {

    public PlotView(int type, DocumentModel model) {
        super(type, model);
    }
}
