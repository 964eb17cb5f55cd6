/*
 * Routes a Boolean by target type: a ChartOptions gets the data-label series-name flag, any other
 * target is cast to ChartDisplayOptions.
 */
package com.tf.chart.control;

public class DataLabelShowSeriesNameHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    if (model instanceof ChartOptions) { // also fired by ChartOptionsController
      ((ChartOptions)model).setDataLabelSeriesName(((Boolean) value).booleanValue());
      // Returning keeps a ChartOptions away from the cast below.
      return;
    }
    // Here the value sets the display options' smoothed flag.
    ChartDisplayOptions optionModel = (ChartDisplayOptions) model;
    boolean bvalue = ((Boolean) value).booleanValue();
    optionModel.setSmoothed(bvalue);
  }
}
