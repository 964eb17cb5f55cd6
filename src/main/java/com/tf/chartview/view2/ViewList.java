package com.tf.chartview.view2;

import java.util.ArrayList;

/**
 * A list of views: the axis groups, chart groups, series or entries of a view.
 */
public class ViewList extends ArrayList<ChartView> {

    public int getCount() {
        return size();
    }

    public SeriesView getSeriesView(int i) {
        return (SeriesView) get(i);
    }

    public AxisGroupView getGroup(int i) {
        return (AxisGroupView) get(i);
    }

    public int getGroupCount() {
        return size();
    }
}
