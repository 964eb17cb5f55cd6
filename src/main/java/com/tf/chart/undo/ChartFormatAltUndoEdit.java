package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ControlTarget;

/**
 * A chart format undo that applies its changes through the shape control.
 */
public class ChartFormatAltUndoEdit extends ChartFormatUndoEdit {

    public ChartFormatAltUndoEdit(ChartModel chart) {
        super(chart);
    }
    
    @Override
    protected ControlTarget createController(ChartModel chart) {
        return ChartControlFactory.createThreeDimControl(chart);
    }
    
}
