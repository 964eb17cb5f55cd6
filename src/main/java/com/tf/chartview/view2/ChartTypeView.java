package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The axis views' other name. */
public class ChartTypeView extends AxisView {

    public ChartTypeView(DocumentModel model, int axisType) {
        super(109, model);
        this.index = axisType;
    }

    public byte getAxisType() {
        return (byte) index;
    }
}
