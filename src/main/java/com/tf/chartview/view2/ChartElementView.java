package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A chart group of an axis group (view code 113: the series of one chart type), and the base of
 * the views inside it.
 */
public class ChartElementView extends ChartGroupView {

    public ChartElementView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The position, within its axis group, of the chart group the view is in. */
    public short getElementIndex() {
        for (ChartView v = this; v != null; v = v.parent) {
            if (v.type == 113) {
                return (short) v.index;
            }
        }
        return -1;
    }

    public boolean isPrimary() {
        return getGroupIndex() == 0;
    }

    /** Whether the chart group is drawn over another of its axis group. */
    public boolean isOverlay() {
        return getElementIndex() > 0;
    }

    public boolean is3D() {
        return hasDepth();
    }

    public byte getViewType() {
        return getChartType();
    }
}
