package com.tf.chart.control;

import com.tf.chart.ChartModel;

/** The 3-D view control ({@link ThreeDimProperties}) under the name ChartControlFactory creates. */
class ShapeFormatControl extends ThreeDimProperties {
    public ShapeFormatControl(ChartModel chart) {
        super(chart);
    }
}
