package com.tf.chartview.view2;

import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.DocumentModel;

/**
 * The plot area (view code 3): its frame and its axis groups.
 */
public class PlotView extends ChartView {

    public PlotView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The axis groups. */
    public ChartGroupList getGroupList() {
        ChartGroupList list = new ChartGroupList();
        for (ChartView child : children) {
            list.addAll(child.children);
        }
        return list;
    }

    public ChartGroupList getGroupViews() {
        return getGroupList();
    }

    public AxisGroupView getGroupView(int i) {
        return getGroupList().getGroup(i);
    }

    /** The axis of the given type (0 category, 1 value, 2 series) of the primary axis group, or null. */
    public ChartTypeView getAxisView(byte axisType) {
        for (ChartView group : getGroupView(0).children) {
            if (group.type == 108) {
                for (ChartView axis : group.children) {
                    if (((ChartTypeView) axis).getAxisType() == axisType) {
                        return (ChartTypeView) axis;
                    }
                }
            }
        }
        return null;
    }

    /** The series of all chart groups. */
    public SeriesViewList getSeriesViews() {
        SeriesViewList list = new ChartGroupList();
        for (ChartView group : getGroupList()) {
            for (ChartView type : ((AxisGroupView) group).getElementViews()) {
                list.addAll(type.children.stream().filter(c -> c instanceof SeriesView).toList());
            }
        }
        return list;
    }

    public boolean isScatter() {
        byte kind = getGroupView(0).getChartType();
        return kind == 5 || kind == 11;
    }

    /** The plot area's frame: that of the primary axis group. */
    public ChartFormat getChartFormat() {
        return ((ChartDocument) model).getGroup(0).getPlotFrame();
    }
}
