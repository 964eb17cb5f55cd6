/*
 * Builds the chart's Swing ActionMap, keyed by the Byte codes of ChartActionCodes, and keeps each
 * action's active and enabled flags in step with the selection. The constructor registers the map
 * as a state listener on the chart. Each update(info) call first sets which actions are active,
 * which ChartPopupMenu uses to show or hide items, and then which are enabled, judged from the
 * selected element's type and the chart view.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.constant.ChartConstants;
import com.tf.chartview.view2.util.ChartTypeUtil;

import javax.swing.ActionMap;

public class ChartActionMap implements ChartActionCodes,
        ChartConstants, ChartStateListener {

    protected ActionMap actionMap;
    protected ChartModel chart;

    public ChartActionMap(ChartModel chart) {
        this.chart = chart;
        chart.addStateListener(this);
        initActions();
    }

    protected void initActions() {
        actionMap = new ActionMap();
        actionMap.put(ChartActionCodes.UP_KEY, new MoveUpAction(chart));
        actionMap.put(ChartActionCodes.LEFT_KEY, new MoveLeftAction(chart));
        actionMap.put(ChartActionCodes.DOWN_KEY, new MoveDownAction(chart));
        actionMap.put(ChartActionCodes.RIGHT_KEY, new MoveRightAction(chart));
        actionMap.put(ChartActionCodes.DELETE, new ChartDeleteAction(chart));
        actionMap.put(ChartActionCodes.FORMAT, new ChartFormatAction(chart));
        actionMap.put(ChartActionCodes.OPTIONS, new ChartOptionsAction(chart));
        actionMap.put(ChartActionCodes.CHART_TYPE, new ChartTypeAction(chart));
        actionMap.put(ChartActionCodes.VIEW_3D, new Chart3DViewAction(chart));
        actionMap.put(ChartActionCodes.ADD_TRENDLINE, new AddTrendlineAction(chart));
        actionMap.put(ChartActionCodes.ESCAPE, new ChartEscapeAction(chart));

        // CUSTOM_EDIT gets an action only when the system property tfo.chart.customedit equals
        // "true", ignoring case; otherwise the map holds no entry for it.
        String customEdit = System.getProperty("tfo.chart.customedit");
        if (customEdit != null && customEdit.equalsIgnoreCase("true")) {
            actionMap.put(ChartActionCodes.CUSTOM_EDIT, new ChartCustomEditAction(chart));
        }

    }

    public ActionMap getActionMap() {
        return actionMap;
    }

    public void update(ChartTypeInfo info) {
        updateButtons(info);
        updateEnabledState(info);
    }

    protected void updateButtons(ChartTypeInfo info) {
        boolean special = isChartOrPlotArea(info);
        // OPTIONS and VIEW_3D are active only for types 2 and 3, CHART_TYPE for types 0 to 3, and
        // ADD_TRENDLINE only for 0 and 1; for example, type 0 leaves OPTIONS and VIEW_3D inactive
        // and the other two active.
        applyState((ChartAction) actionMap.get(ChartActionCodes.OPTIONS), special);
        applyState((ChartAction) actionMap.get(ChartActionCodes.CHART_TYPE),
                (special) || (info.getType() == 0)
                        || (info.getType() == 1));
        applyState((ChartAction) actionMap.get(ChartActionCodes.VIEW_3D), special);
        applyState((ChartAction) actionMap.get(ChartActionCodes.ADD_TRENDLINE),
                (info.getType() == 0) || (info.getType() == 1));
    }

    protected static boolean isChartOrPlotArea(ChartTypeInfo info) {
        return (info.getType() == 2)
                || (info.getType() == 3);
    }

    protected void applyState(ChartAction action, boolean state) {
        action.setActive(state);
    }

    protected void updateEnabledState(ChartTypeInfo info) {
        setActionEnabled((ChartAction) actionMap.get(ChartActionCodes.VIEW_3D), is3DChart());
        setActionEnabled((ChartAction) actionMap.get(ChartActionCodes.ADD_TRENDLINE), isSeriesEditable(info));
        // OPTIONS is enabled whenever the chart view is not locked, whatever type is selected.
        setActionEnabled((ChartAction) actionMap.get(ChartActionCodes.OPTIONS), !chart.getChartView().isLocked());
    }

    protected boolean isSeriesEditable(ChartTypeInfo info) {
        if (is3DChart())
            return false;

        // A 3-D chart has already returned false; otherwise only types 0 and 1 qualify, and then
        // only if the group at info's chart group index has chart type 0, 2, 5 or 6.
        if ((info.getType() == 0)
                || (info.getType() == 1)) {
            byte seriesType = chart.getDocument().getChartGroup(info.getChartGroupIndex()).getChartType();
            return seriesType == 0
                    || seriesType == 2
                    || seriesType == 5
                    || seriesType == 6;
        }

        return false;
    }

    protected boolean is3DChart() {
        return ChartTypeUtil.is3DChart(chart.getChartView());
    }

    protected void setActionEnabled(ChartAction action, boolean state) {
        action.setEnabled(state);
    }

}
