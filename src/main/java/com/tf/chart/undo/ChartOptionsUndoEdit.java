package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ControlTarget;

/**
 * The undo edit of the chart options.
 * It is same with the ChartFormatUndoEdit except for different controller.
 */
public class ChartOptionsUndoEdit extends ChartFormatUndoEdit {

    /**
     * Constructor.
     * 
     * @param model The model.
     */
    public ChartOptionsUndoEdit(ChartModel model) {
        super(model);
    }

    @Override
    protected ControlTarget createController(ChartModel model) {
        return ChartControlFactory.createChartOptionsControl(model);
    }
}
