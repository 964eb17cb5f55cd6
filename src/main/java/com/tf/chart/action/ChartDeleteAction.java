/*
 * Deletes the current chart item as one undoable step: a factory-made control refreshes the chart
 * while a change handler and an undo record listen, then the chart state is set to EMPTY. Nothing
 * happens when canDelete refuses or the control is not an AxisRefreshSettings.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.control.AxisRefreshSettings;
import com.tf.chart.control.ChartChangeHandler;
import com.tf.chart.control.ChartControl;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.undo.DeleteItemUndoEdit;
import com.tf.chartview.ChartUndoManager;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class ChartDeleteAction extends ChartAction {
    public ChartDeleteAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("ChartDelecteAction::actionPerformed ");

        ChartControl fChart = ChartControlFactory.createControl(getChart());

        if (canDelete() && (fChart instanceof AxisRefreshSettings)) {
            ChartChangeHandler chg = new ChartChangeHandler(getChart(), true);
            // Both listeners are attached before refresh so they observe the changes it makes.
            fChart.addListener(chg);

            DeleteItemUndoEdit undoRecord = new DeleteItemUndoEdit(getChart());
            fChart.addListener(undoRecord);

            ChartUndoManager manager = getChart().getUndoManager();

            // beginUpdate and endUpdate bracket the refresh, handler reset, state change and
            // addEdit, so undo treats them as one unit.
            manager.beginUpdate();
            ((AxisRefreshSettings) fChart).refresh();
            chg.reset();
            getChart().setState(ChartTypeInfo.EMPTY);
            manager.addEdit(undoRecord);
            manager.endUpdate();
        }
    }

    /**
     * State type 10 is deletable only while the legend entry mode is 0, type 11 only while the
     * legend entry list has more than one entry, so its last entry stays, and any other type
     * always is.
     */
    private boolean canDelete() {
        ChartTypeInfo state = getChart().getState();
        if (state.getType() == 10) {
            return (getChart().getChartView().getLegendView().getEntryMode() == 0);
        } else if (state.getType() == 11) {
            return (getChart().getChartView().getLegendView().getEntryList().getCount() > 1);
        } else {
            return true;
        }
    }
}
