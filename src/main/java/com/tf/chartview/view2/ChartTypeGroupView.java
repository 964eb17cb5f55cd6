package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The legend and data table views' other name. */
public class ChartTypeGroupView extends LegendView {

    public ChartTypeGroupView(int type, DocumentModel model) {
        super(type, model);
    }

    /** Whether the entries are the rows of the data table rather than legend entries. */
    public boolean isLineGroup() {
        return type == 6;
    }
}
