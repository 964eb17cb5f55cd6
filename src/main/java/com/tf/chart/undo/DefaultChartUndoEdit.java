package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartPropertyChangeEvent;

public class DefaultChartUndoEdit extends ControlUndoableEdit {

    public DefaultChartUndoEdit(ChartModel chart) {
        super(chart);
    }

    /**
     * @see com.tf.chart.undo.ControlUndoableEdit#createDelegate()
     */
    protected ChartUndoAction createDelegate() {
        return new AddSeriesUndo(getChart(), getOldView());
    }

    /**
     * @see com.tf.chart.undo.ControlUndoableEdit#isApplicable(com.tf.chart.control.ChartPropertyChangeEvent)
     */
    protected boolean isApplicable(ChartPropertyChangeEvent e) {
        return true;
    }

}
