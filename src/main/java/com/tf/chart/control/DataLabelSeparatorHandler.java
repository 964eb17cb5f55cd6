/*
 * Routes a String value by target type: a ChartOptions target takes it as its data-label
 * separator, and any other target must be ChartDisplayOptions and takes it as its title.
 */
package com.tf.chart.control;

public class DataLabelSeparatorHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    if (target instanceof ChartOptions) { // also fired by ChartOptionsController
      ((ChartOptions)target).setDataLabelSeparator((String)val);
      // Returning here keeps a ChartOptions target from also being cast to ChartDisplayOptions.
      return;
    }
    ((ChartDisplayOptions)target).setTitle((String)val); 
  }
}
