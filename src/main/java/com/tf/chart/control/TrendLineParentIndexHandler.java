/*
 * Unboxes a Short into a ChartSeriesProperties target's parent index; a null value throws.
 */
package com.tf.chart.control;

public class TrendLineParentIndexHandler extends PropertyHandler {

  
  public void apply(ControlTarget target, Object object) {
    ChartSeriesProperties sp = (ChartSeriesProperties)target;
    sp.setParentIndex(((Short)object).shortValue());
  }

}
