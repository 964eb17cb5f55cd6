/*
 * Records the addition of a trendline for undo, and hands undo and redo to an AddTrendlineUndo
 * built from the chart and the view saved before the edit.
 */
package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartPropertyChangeEvent;

public class AddTrendlineUndoEdit extends ControlUndoableEdit {

    public AddTrendlineUndoEdit(ChartModel chart) {
        super(chart);
    }

    /**
     * @see com.tf.chart.undo.ControlUndoableEdit#createDelegate()
     */
    protected ChartUndoAction createDelegate() {
        return new AddTrendlineUndo(getChart(), getOldView());
    }

    /**
     * @see com.tf.chart.undo.ControlUndoableEdit#isApplicable(com.tf.chart.control.ChartPropertyChangeEvent)
     */
    protected boolean isApplicable(ChartPropertyChangeEvent e) {
        // Because every event is accepted, each control change takes a fresh after-snapshot in the
        // delegate.
        return true;
    }

}
