package com.tf.chartview.view2;

import com.tf.chartview.model.doc.AxisBlock;
import com.tf.chartview.model.doc.ItemDocument;
import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ItemView extends ChartPartView {

    public ItemView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The walls or floor of the view's axis. */
    public ItemDocument getItemDocument() {
        return new ItemDocument((AxisBlock) model);
    }
}
