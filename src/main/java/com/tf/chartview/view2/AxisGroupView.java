package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * An axis group (view code 105): its axes, axis titles and chart groups.
 */
public class AxisGroupView extends ChartAxisGroupView {

    public AxisGroupView(DocumentModel model, int index) {
        super(105, model);
        this.index = index;
    }

    public short getAxisGroupIndex() {
        return getAxisIndex();
    }

    public boolean isRadar() {
        byte kind = getChartType();
        return kind == 9 || kind == 14;
    }
}
