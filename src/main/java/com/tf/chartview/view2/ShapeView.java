package com.tf.chartview.view2;

import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ShapePart;
import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ShapeView extends ItemView {

    public ShapeView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The chart group whose lines the part is. */
    public ChartElementView getShapeNode() {
        return getAncestor(ChartGroupView.class).typeGroup();
    }

    /**
     * The model must be a ShapePart; any other model makes this cast throw ClassCastException.
     */
    public ChartFormat getFormat() {
        return ((ShapePart) model).getFormat();
    }
}
