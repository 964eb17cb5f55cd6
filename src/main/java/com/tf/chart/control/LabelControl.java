package com.tf.chart.control;

import com.tf.chart.ChartModel;

/** The title control ({@link TextControl}) under the name ChartControlFactory creates for 5 and 8. */
class LabelControl extends TextControl {
    public LabelControl(ChartModel chart) {
        super(chart);
    }
}
