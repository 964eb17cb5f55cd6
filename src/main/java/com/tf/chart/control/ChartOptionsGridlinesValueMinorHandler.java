/*
 * Unboxes a Boolean value into setShowPercent on a DataLabelOptions target, so a null value throws
 * NullPointerException before any option is set.
 */
package com.tf.chart.control;

public class ChartOptionsGridlinesValueMinorHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    DataLabelOptions options = (DataLabelOptions)target;
    options.setShowPercent(((Boolean)object).booleanValue());
  }

}
