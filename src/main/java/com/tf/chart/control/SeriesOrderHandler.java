/*
 * Unpacks an IntPair value and passes its first and second ints to the target's setLabelRange.
 */
package com.tf.chart.control;

import com.tf.chartview.exception.ChartException;

public class SeriesOrderHandler extends PropertyHandler {
    @Override
	public void apply(ControlTarget target, Object value) throws ChartException {
        IntPair pair = (IntPair)value;
        ((LabelListControl)target).setLabelRange(pair.first, pair.second);
    }
}
