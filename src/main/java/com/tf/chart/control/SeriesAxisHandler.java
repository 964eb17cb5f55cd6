/*
 * Unpacks an IndexFlagPair value and passes its index and enabled flag to the target's series-axis
 * setter.
 */
package com.tf.chart.control;

import com.tf.chartview.exception.ChartException;

public class SeriesAxisHandler extends PropertyHandler {
    @Override
	public void apply(ControlTarget target, Object value) throws ChartException {
        IndexFlagPair pair = (IndexFlagPair)value;
        ((IndexedFlagModel)target).setSeriesAxis(pair.index, pair.enabled);
    }
}
