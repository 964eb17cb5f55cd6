package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ControlTarget;

/**
 * A chart format undo that applies its changes through the 3-D view control.
 */
public class Chart3DViewUndoEdit extends ChartFormatUndoEdit {

    public Chart3DViewUndoEdit(ChartModel chart) {
        super(chart);
    }
    
    @Override
    protected ControlTarget createController(ChartModel chart) {
        return ChartControlFactory.createThreeDimControl(chart);
    }
    
}
