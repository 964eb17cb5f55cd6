/*
 * Converts between a selection (ChartTypeInfo) and the view tree in both directions. findView
 * searches depth-first from the chart context's root view for the first view that matches the
 * selection's type and indices. getSelection goes the other way: it climbs a view's parents to
 * collect group, element and series indices, then lets the view's own class override or add
 * indices. The series index means something different for each selection type, and matches() reads
 * it the same way getSelection writes it.
 */
package com.tf.chartview.view2.util;

import com.tf.chartview.ChartContext;
import com.tf.chartview.view2.ChartAxisGroupView;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartPartView;
import com.tf.chartview.view2.ChartSeriesView;
import com.tf.chartview.view2.ChartViewContainer;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartTypeView;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.LegendEntryView;
import com.tf.chartview.view2.SeriesGroupView;
import com.tf.chartview.view2.SeriesItemView;
import com.tf.chartview.view2.SeriesView;
import com.tf.chartview.view2.TextView;

/**
 * Finds the view of a selection: the reverse of the mouse handler's selection of a view.
 */
public class ViewUtil {

    /** The view that shows the selected element, the chart area for no selection, or null. */
    public static ChartView findView(ChartContext chart, ChartTypeInfo info) {
        ChartView root = chart.getRootView();
        // A null selection, a negative type or type 2 returns the root without searching. Any
        // other type searches from the root, which may itself match.
        return info == null || info.getType() < 0 || info.getType() == 2 ? root : find(root, info);
    }

    public static ChartView getView(ChartContext chart, ChartTypeInfo info) {
        return findView(chart, info);
    }

    public static ChartView findContainerView(ChartViewContainer container, ChartTypeInfo info) {
        return findView((ChartContext) container, info);
    }

    /** The selection of the element the view shows, as a click on the view selects it anew. */
    public static ChartTypeInfo getSelection(ChartView view) {
        // A null view gives type 2 (the chart area). The loop below then never runs and no
        // instanceof check holds.
        ChartTypeInfo info = new ChartTypeInfo((byte) (view == null ? 2 : selectionType(view.getType())));
        // Each index is set only while it is still negative, so the nearest ancestor that carries
        // it wins.
        for (ChartView v = view; v != null; v = v.getParent()) {
            if (v instanceof ChartAxisGroupView && info.getGroupIndex() < 0) {
                info.setGroupIndex(((ChartAxisGroupView) v).getAxisIndex());
            } else if (v.getType() == 113 && info.getTypeIndex() < 0) {
                info.setTypeIndex(((ChartElementView) v).getElementIndex());
            } else if (v instanceof ChartSeriesView && info.getSeriesIndex() < 0) {
                info.setSeriesIndex(((ChartSeriesView) v).getSeriesIndex());
            }
        }
        // The view's own indices override what the ancestors gave. A legend entry stores its entry
        // index as the series index, which is what matches() compares for types 10 and 11.
        if (view instanceof LegendEntryView || view instanceof SeriesGroupView) {
            info.setSeriesIndex(view instanceof SeriesGroupView ? ((SeriesGroupView) view).getSeriesIndex()
                    : ((LegendEntryView) view).getEntryIndex());
        } else if (view instanceof SeriesItemView) {
            info.setSeriesIndex(((SeriesItemView) view).getSeriesIndex());
            info.setIndex(((SeriesItemView) view).getEntryIndex());
            // Entry index -1 (a series' line or area) selects the whole series as type 0. A point
            // index selects type 1.
            info.setType((byte) (info.getIndex() < 0 ? 0 : 1));
        } else if (view instanceof TextView) {
            // An axis title's label type 9, 10 or 11 becomes series index 0, 1 or 2. matches()
            // turns it back into 9 + series.
            info.setSeriesIndex(view.getType() == 8 ? ((TextView) view).getLabelType() - 9 : ((TextView) view).getSeriesIndex());
            info.setIndex(((TextView) view).getPointIndex());
        } else if (view instanceof ChartPartView && ((ChartPartView) view).getSeriesIndex() >= 0) {
            info.setSeriesIndex(((ChartPartView) view).getSeriesIndex());
            info.setSubIndex(((ChartPartView) view).getPartIndex());
        }
        return info;
    }

    private static int selectionType(int viewType) {
        // Codes not listed pass through unchanged, so most views select under their own view code.
        switch (viewType) {
            case 102:
            case 106:
                return 2;
            case 110:
            case 109:
                return 9;
            case 114:
                return 0;
            default:
                return viewType;
        }
    }

    /**
     * Pre-order search: a parent is tested before its children, children are tried in order, and
     * the first match wins. Returns null when nothing matches.
     */
    private static ChartView find(ChartView view, ChartTypeInfo info) {
        if (matches(view, info)) {
            return view;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            ChartView found = find(view.getChild(i), info);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Types 1 and 24 also compare the point index. Types 20 and 21 compare the part index, except
     * that a negative sub index matches any part.
     */
    private static boolean matches(ChartView view, ChartTypeInfo info) {
        int series = info.getSeriesIndex();
        switch (info.getType()) {
            case 0:
                return view instanceof SeriesView && ((SeriesView) view).getSeriesIndex() == series;
            case 1:
                return view.getType() == 1 && ((SeriesItemView) view).getSeriesIndex() == series
                        && ((SeriesItemView) view).getEntryIndex() == info.getIndex();
            case 7:
                return view.getType() == 7 && ((SeriesGroupView) view).getSeriesIndex() == series;
            case 24:
                return view.getType() == 24 && ((TextView) view).getSeriesIndex() == series
                        && ((TextView) view).getPointIndex() == info.getIndex();
            case 8:
                return view.getType() == 8 && ((TextView) view).getLabelType() == 9 + series && inGroup(view, info);
            case 9:
                // An axis (type 9) matches a view of code 110 whose parent axis view has the
                // selected axis type.
                return view.getType() == 110 && axisType(view) == series && inGroup(view, info);
            case 10:
            case 11:
                return view.getType() == info.getType() && ((LegendEntryView) view).getEntryIndex() == series;
            case 20:
            case 21:
                return view.getType() == info.getType() && ((ChartPartView) view).getSeriesIndex() == series
                        && (info.getSubIndex() < 0 || ((ChartPartView) view).getPartIndex() == info.getSubIndex());
            case 12:
            case 13:
                return view.getType() == info.getType() && axisType(view) == series && inGroup(view, info);
            default:
                return view.getType() == info.getType();
        }
    }

    /**
     * The parent must be a ChartTypeView, or the cast fails.
     */
    private static int axisType(ChartView view) {
        return ((ChartTypeView) view.getParent()).getAxisType();
    }

    private static boolean inGroup(ChartView view, ChartTypeInfo info) {
        // A negative group index accepts any axis group. Otherwise the nearest ChartAxisGroupView
        // ancestor must have that axis index.
        return info.getGroupIndex() < 0 || view.getAncestor(ChartAxisGroupView.class).getAxisIndex() == info.getGroupIndex();
    }
}
