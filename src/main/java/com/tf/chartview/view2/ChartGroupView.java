package com.tf.chartview.view2;

import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.view2.data.DataSeriesView;

/**
 * A view that groups others: an axis group, a chart group, a series or an axis. Its members
 * answer for the axis group and the chart group that the view is or is in.
 */
public class ChartGroupView extends ChartView {

    public ChartGroupView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The axis group the view is in. */
    public short getGroupIndex() {
        ChartAxisGroupView group = getAncestor(ChartAxisGroupView.class);
        // -1 where the view lies in no ChartAxisGroupView.
        return group == null ? -1 : group.getAxisIndex();
    }

    /** The chart groups of the axis group the view is in. */
    public ElementViewList getElementViews() {
        ElementViewList list = new ChartGroupList();
        AxisGroupView group = getAncestor(AxisGroupView.class);
        // The view must lie inside an AxisGroupView.
        for (ChartView child : group.children) {
            // 112 is the chart-group container ChartRootView builds; its children are the chart
            // groups (113), in order.
            if (child.type == 112) {
                list.addAll(child.children);
            }
        }
        return list;
    }

    public ChartElementView getTypeView(int i) {
        return (ChartElementView) getElementViews().get(i);
    }

    public ChartElementView getChartGroup(int i) {
        return getTypeView(i);
    }

    /** The chart group the view is or is in, or the first of its axis group. */
    protected ChartElementView typeGroup() {
        for (ChartView v = this; v != null; v = v.parent) {
            if (v.type == 113) {
                return (ChartElementView) v;
            }
        }
        // Above the view there is no chart group, so the axis group's first chart group stands for
        // it.
        return getTypeView(0);
    }

    /** The chart group's kind (its format type). */
    public byte getChartType() {
        return ((ChartGroup) typeGroup().model).getFormatType();
    }

    public boolean hasDepth() {
        return ((ChartGroup) typeGroup().model).get3DRecord() != null;
    }

    public int getSeriesCount() {
        return (int) typeGroup().children.stream().filter(c -> c instanceof SeriesView).count();
    }

    /** The series view at the given position of the chart group. */
    public SeriesView getSeriesAt(int i) {
        // i counts only the series children, 0-based, not every child.
        return (SeriesView) typeGroup().children.stream().filter(c -> c instanceof SeriesView).skip(i).findFirst()
                .orElse(null);
    }

    /** The model of the chart group's view of the document's series, or null. */
    public DataSeriesView getSeries(int series) {
        // Matched by the document's series index, not by position as getSeriesAt does; the result
        // is that view's model.
        return (DataSeriesView) typeGroup().children.stream().filter(c -> c instanceof SeriesView && c.index == series)
                .map(c -> c.model).findFirst().orElse(null);
    }

    public DataSeriesView getDataSeries(int series) {
        return getSeries(series);
    }

    public SeriesView getSeriesView(int i) {
        return getSeriesAt(i);
    }
}
