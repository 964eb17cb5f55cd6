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

    /** The axis group the view is in. */
    public short getGroupIndex() {
        ChartAxisGroupView group = getAncestor(ChartAxisGroupView.class);
        return group == null ? -1 : group.getAxisIndex();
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

    public int getSeriesCount() {
        return (int) children.stream().filter(c -> c instanceof SeriesView).count();
    }

    /** The series view at the given position of this chart group. */
    public SeriesView getSeriesAt(int i) {
        return (SeriesView) children.stream().filter(c -> c instanceof SeriesView).skip(i).findFirst().orElse(null);
    }
}
