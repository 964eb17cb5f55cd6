/*
 * Turns mouse positions on the chart into a selection held in a ChartTypeInfo and reports it to
 * registered ChartStateListeners. press finds the view under the point, rewrites the selection
 * from that view's type and, for most types, from its ancestors, then notifies. pressForPopup
 * keeps the selection when the point lies inside it, and computeState predicts the resulting type
 * without changing anything. Legend, pie-entry and point clicks select in steps, so the result
 * depends on the selection before the click.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartAxisGroupView;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartLabelView;
import com.tf.chartview.view2.ChartLegendEntryView;
import com.tf.chartview.view2.ChartLegendView;
import com.tf.chartview.view2.ChartPartView;
import com.tf.chartview.view2.ChartPieEntryView;
import com.tf.chartview.view2.ChartPointView;
import com.tf.chartview.view2.ChartRootView;
import com.tf.chartview.view2.ChartSeriesView;
import com.tf.chartview.view2.ChartTitleView;
import com.tf.chartview.view2.ChartTrendlineView;
import com.tf.chartview.view2.ChartTypeGroupView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.constant.ChartConstants;
import com.tf.chartview.view2.util.ViewUtil;

import java.awt.Point;
import java.util.ArrayList;

public class ChartMouseHandler implements ChartConstants {
    private ChartModel chart;
    /**
     * The current selection; listeners receive this very object, and setState copies into it
     * rather than replacing it.
     */
    private ChartTypeInfo state;
    /**
     * Scratch state for pressForPopup and computeState, so probing a point never alters the
     * selection.
     */
    private ChartTypeInfo tmpState;
    private ArrayList listeners;
    private Point position;

    // constructor
    public ChartMouseHandler(ChartModel chart) {
        this.position = new Point();
        this.listeners = new ArrayList();

        this.chart = chart;
        this.state = new ChartTypeInfo();
        this.tmpState = new ChartTypeInfo();
    }

    // -------------------------------------------------------------------------------
    // methods for mouse events
    public void press(int x, int y) {
        position.setLocation(x, y);
        ChartView pointee = chart.getChartView().getViewAt(position.x, position.y);
        fillState(pointee, state);
        notifyListeners();
    }

    /**
     * A right-click: keeps the selection when the mouse is on the selected element (the popup is that of
     * the selection, its actions updated for the chart as it is now), else selects as a click does.
     */
    public void pressForPopup(int x, int y) {
        ChartView pointee = chart.getChartView().getViewAt(x, y);
        // A negative type means nothing is selected, so there is no selected view to keep.
        ChartView selected = state.getType() < 0 ? null : ViewUtil.findView(chart, state);
        // tmpState starts from a reset state rather than from the selection, so fillState's
        // stepwise rules give the selection a first click on this point would make.
        tmpState.reset();
        fillState(pointee, tmpState);
        // The selection is kept only when the pointee lies within the selected view and the
        // selected view lies within the view a fresh click would select; otherwise this acts as a
        // left click.
        if (!(contains(selected, pointee) && contains(ViewUtil.findView(chart, tmpState), selected))) {
            press(x, y);
        } else {
            notifyListeners();
        }
    }

    private static boolean contains(ChartView outer, ChartView view) {
        // Walks upward from view through its parents; the result is true once outer is reached,
        // and false when either argument is null or the walk ends without reaching outer.
        for (ChartView v = view; outer != null && v != null; v = v.getParentView()) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    public void reset() {
        state.reset();
    }

    public byte computeState(int x, int y) {
        ChartView pointee = chart.getChartView().getViewAt(x, y);
        // Starting from a copy of the selection makes the stepwise rules apply as on press, e.g. a
        // point in the selected series yields 24 rather than 7.
        tmpState.copyFrom(state);
        fillState(pointee, tmpState);
        return tmpState.getType();
    }

    private void fillState(ChartView pointee, ChartTypeInfo info) {
        // Empty space selects type 2 and skips the ancestor walk.
        if (pointee == null) {
            info.reset();
            info.setType((byte) 2);
            return;
        }

        switch (pointee.getType()) {
            case 1: {
                ChartLegendView l = (ChartLegendView) pointee;
                ChartElementView legendElem = (ChartElementView) l.getParentView().getParentView();
                short groupIdx = legendElem.getGroupIndex();

                // With type 0 selected for the same group and series, clicking its legend entry
                // gives type 1 with that entry index, and with type 1 only the index changes;
                // anything else selects the series as type 0. Example: type 0, series 2, then
                // entry 3 of series 2 gives type 1, index 3.
                if (l.getEntryIndex() > -1) {
                    if (info.getType() == 1 &&
                            info.getGroupIndex() == groupIdx &&
                            info.getSeriesIndex() == l.getSeriesIndex()) {
                        // change series group, index only
                        info.setIndex(l.getEntryIndex());
                    } else if (info.getType() == 0 &&
                            info.getGroupIndex() == groupIdx &&
                            info.getSeriesIndex() == l.getSeriesIndex()) {
                        // legend entry
                        info.setType((byte) 1);
                        info.setIndex(l.getEntryIndex());
                    } else {
                        // new series group, index
                        info.reset();
                        info.setType((byte) 0);
                        info.setSeriesIndex(l.getSeriesIndex());
                    }
                } else {
                    // non entry
                    info.reset();
                    info.setType((byte) 0);
                    info.setSeriesIndex(l.getSeriesIndex());
                }

                break;
            }

            case 8: {
                ChartLabelView l = (ChartLabelView) pointee;
                info.reset();
                info.setType(pointee.getType());
                // Label types 9, 10 and 11 give series index 0, 1 and 2; other labels keep the
                // reset value, and a series view ancestor would overwrite any of these.
                switch (l.getLabelType()) {
                    case 9:
                        info.setSeriesIndex((byte) 0);
                        break;
                    case 10:
                        info.setSeriesIndex((byte) 1);
                        break;
                    case 11:
                        info.setSeriesIndex((byte) 2);
                        break;
                    default:
                        break;
                }
                break;
            }

            case 10: {
                // While type 4, 10 or 11 is selected, a click sets type 10 with the entry index as
                // series index and keeps the other fields; otherwise the type group three levels
                // up is selected as type 6 for a line group, else 4. So in a non-line group a
                // first click gives 4 and a second gives 10.
                if (!isMultiSelection(info)) {
                    // legend entry
                    ChartTypeGroupView sTypeGroup =
                            (ChartTypeGroupView) pointee.getParentView()
                                    .getParentView().getParentView();
                    info.reset();
                    if (sTypeGroup.isLineGroup())
                        info.setType((byte) 6);
                    else
                        info.setType((byte) 4);
                } else {
                    // non legend entry
                    ChartLegendEntryView elem = (ChartLegendEntryView) pointee;
                    info.setType((byte) 10);
                    info.setSeriesIndex(elem.getEntryIndex());
                }
                break;
            }

            case 11: {
                // As case 10, but the type group is two levels up and the stepped type is 11.
                if (!isMultiSelection(info)) {
                    // legend entry
                    ChartTypeGroupView sTypeGroup =
                            (ChartTypeGroupView) pointee.getParentView()
                                    .getParentView();
                    info.reset();
                    if (sTypeGroup.isLineGroup())
                        info.setType((byte) 6);
                    else
                        info.setType((byte) 4);
                } else {
                    // non legend entry
                    ChartPieEntryView elem = (ChartPieEntryView) pointee;
                    info.setType((byte) 11);
                    info.setSeriesIndex(elem.getEntryIndex());
                }
                break;
            }

            case 15:
            case 16: {
                ChartPartView part = (ChartPartView) pointee;
                info.reset();
                info.setType(part.getType());
                info.setSubIndex(part.getPartIndex());
                break;
            }

            case 20: {
                ChartTitleView title = (ChartTitleView) pointee;
                info.reset();
                info.setType((byte) 20);
                info.setSeriesIndex(title.getTitleIndex());
                info.setSubIndex(title.getTrendlineIndex());
                break;
            }

            case 21: {
                ChartTrendlineView t = (ChartTrendlineView) pointee;
                info.reset();
                info.setType((byte) 21);
                info.setSeriesIndex(t.getSeriesIndex());
                info.setSubIndex(t.getTrendlineIndex());
                break;
            }

            case 24: {
                ChartPointView point = (ChartPointView) pointee;
                ChartElementView groupElem = (ChartElementView)
                        point.getParentView().getParentView();
                short groupIdx = groupElem.getGroupIndex();

                // Any prior type other than 7 or 24 selects the point's series as type 7; a second
                // click in the same group and series gives type 24 with the point index, and with
                // 24 already only the index changes. Example: type 7, series 1, then point 4 of
                // series 1 gives type 24, index 4.
                if (info.getType() == 24) {
                    if (
                            info.getGroupIndex() == groupIdx &&
                                    info.getSeriesIndex() == point.getSeriesIndex()) {
                        info.setIndex(point.getPointIndex());
                    } else {
                        // new group
                        info.reset();
                        // The series index is set twice here, so the point's own series index is
                        // what remains.
                        info.setIndex(((ChartAxisGroupView) point.getParentView().getParentView()
                                .getParentView().getParentView()).getAxisIndex());
                        info.setSeriesIndex(groupIdx);
                        info.setType((byte) 7);
                        info.setSeriesIndex(point.getSeriesIndex());
                    }
                } else if (info.getType() == 7) {
                    if (
                            info.getGroupIndex() == groupIdx &&
                                    info.getSeriesIndex() == point.getSeriesIndex()) {
                        info.setType((byte) 24);
                        info.setIndex(point.getPointIndex());
                    } else {
                        // new group
                        info.reset();
                        info.setType((byte) 7);
                        info.setSeriesIndex(point.getSeriesIndex());
                    }
                } else {
                    // new group
                    info.reset();
                    info.setType((byte) 7);
                    info.setSeriesIndex(point.getSeriesIndex());
                }
                break;
            }

            // These two types select the same as empty space, type 2, but unlike it the ancestor
            // walk still runs.
            case 102:
            case 106:
                info.reset();
                info.setType((byte) 2);
                break;

            case 110: {
                info.reset();
                info.setType((byte) 9);

                // The hit view's parent is the series view; the axis group two levels above it
                // supplies the index.
                ChartSeriesView group = (ChartSeriesView) pointee.getParentView();
                info.setSeriesIndex(group.getSeriesIndex());

                ChartAxisGroupView groupElem =
                        (ChartAxisGroupView)
                                group.getParentView()
                                        .getParentView();
                info.setIndex(groupElem.getAxisIndex());
                break;
            }

            default:
                info.reset();
                info.setType(pointee.getType());
                break;
        }

        // do not need to expand more information for these types.
        if (shouldExpand(pointee)) {
            addAncestorStates(pointee, info);
        }
    }

    private boolean shouldExpand(ChartView pointee) {
        switch (pointee.getType()) {
            case 6:
            case 10:
            case 11:
                return false;
            default:
                return true;
        }
    }

    private void addAncestorStates(ChartView pointee, ChartTypeInfo info) {
        ChartView ancestor = pointee.getParentView();
        // The walk stops at the root view or a null parent; since it moves outward, an outer
        // ancestor of a kind overwrites what an inner one set, and a series view ancestor
        // overwrites any series index set in the switch.
        while (ancestor != null) {
            if (ancestor instanceof ChartRootView)
                break;

            if (ancestor instanceof ChartElementView) {
                ChartElementView parentType = (ChartElementView) ancestor;
                info.setTypeIndex(parentType.getElementIndex());
            }

            if (ancestor instanceof ChartAxisGroupView) {
                ChartAxisGroupView groupElem = (ChartAxisGroupView) ancestor;
                info.setGroupIndex(groupElem.getAxisIndex());
            }

            if (ancestor instanceof ChartSeriesView) {
                ChartSeriesView sTypeGroup = (ChartSeriesView) ancestor;
                info.setSeriesIndex(sTypeGroup.getSeriesIndex());
            }

            ancestor = ancestor.getParentView();
        }
    }

    private boolean isMultiSelection(ChartTypeInfo info) {
        // These are the states from which a click on a legend or pie entry steps to a single entry
        // instead of reselecting the type group.
        switch (info.getType()) {
            case 4:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }

    // -------------------------------------------------------------------------------
    // methods for listeners
    public void addListener(ChartStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChartStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        // Each listener is passed the live state object, not a copy.
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ChartStateListener listener = (ChartStateListener) listeners.get(i);
            listener.update(getState());
        }
    }

    // -------------------------------------------------------------------------------
    // getter & setter
    public Point getPosition() {
        return position;
    }

    public ChartTypeInfo getState() {
        return state;
    }


    /**
     * Copies into the existing object, so references handed out by getState remain the object this
     * handler updates; no listener is notified.
     */
    public void setState(ChartTypeInfo src) {
        state.copyFrom(src);
    }
}
