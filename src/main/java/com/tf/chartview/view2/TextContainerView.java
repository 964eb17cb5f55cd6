package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DataTableBlock;
import com.tf.chartview.model.doc.LegendBlock;
import com.tf.chartview.model.doc.DocumentModel;

/**
 * A framed box of texts: the legend (view code 4) or the data table (6).
 */
public class TextContainerView extends ChartView {

    public TextContainerView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The text settings of the box, as a text view over its TEXT block. */
    public TextView getTextView() {
        // A data table takes its legend's text settings; any other model must be a LegendBlock,
        // else the cast throws.
        LegendBlock legend = model instanceof DataTableBlock ? ((DataTableBlock) model).getLegend() : (LegendBlock) model;
        return new ChartPointView(type, legend.getLabel());
    }
}
