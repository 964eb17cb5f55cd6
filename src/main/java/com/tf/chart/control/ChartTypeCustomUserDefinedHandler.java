/*
 * Passes a String value to setRange on a ChartDocumentAccess target; any ChartException from
 * setRange propagates to whoever applied the property.
 */
package com.tf.chart.control;

import com.tf.chartview.exception.ChartException;

public class ChartTypeCustomUserDefinedHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) throws ChartException {
        ((ChartDocumentAccess) prop).setRange((String) value);
    }

}
