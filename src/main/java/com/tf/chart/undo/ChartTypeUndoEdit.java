/*
 * Records a chart type change for undo. A ChartDocumentUndo, taken on the view from before the
 * edit, reverts the whole chart document.
 */
package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ControlChangeListener;
import com.tf.chart.control.ChartPropertyChangeEvent;

public class ChartTypeUndoEdit extends ControlUndoableEdit implements ControlChangeListener {

    public ChartTypeUndoEdit(ChartModel chart) {
        super(chart);
    }

    /**
     * @see com.tf.chart.undo.ControlUndoableEdit#createDelegate()
     */
    protected ChartUndoAction createDelegate() {
        return new ChartDocumentUndo(getChart(), getOldView());
    }

    /**
     * @see com.tf.chart.undo.ControlUndoableEdit#isApplicable(com.tf.chart.control.ChartPropertyChangeEvent)
     */
    protected boolean isApplicable(ChartPropertyChangeEvent e) {
        // Only the three chart-type property names (built-in custom, user-defined custom and
        // standard) trigger the after-snapshot. Any other control event leaves this edit
        // unchanged.
        return (e.getName() == "ChartTypeCustomBuiltIn" || 
        		e.getName() == "ChartTypeCustomUserDefined" ||
                e.getName() == "ChartTypeStandard");
    }
}
