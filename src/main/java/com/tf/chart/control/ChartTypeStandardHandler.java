/*
 * Unpacks a SeriesPointGroup value into its type, index and dataPointFlag and hands all three to
 * setAxisSeries on a ChartDocumentAccess target; a ChartViewException from it propagates to the
 * caller.
 */
package com.tf.chart.control;

import com.tf.chartview.exception.ChartViewException;

public class ChartTypeStandardHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val) throws ChartViewException{
    ((ChartDocumentAccess)target).setAxisSeries(((SeriesPointGroup)val).getType(),
             ((SeriesPointGroup)val).getIndex(), ((SeriesPointGroup)val).dataPointFlag);

  }
}
