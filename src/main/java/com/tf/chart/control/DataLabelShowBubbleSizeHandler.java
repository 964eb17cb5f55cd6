/*
 * Routes an unboxed Boolean by target type: a ChartOptions target gets it as its bubble-size label
 * flag, and any other target must be ChartDisplayOptions and gets it through setAutoText.
 */
package com.tf.chart.control;

public class DataLabelShowBubbleSizeHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    if (target instanceof ChartOptions) { // also fired by ChartOptionsController
      ((ChartOptions)target).setDataLabelBubbleSize(((Boolean)val).booleanValue());
      // Without this return, a ChartOptions target would also be cast to ChartDisplayOptions.
      return;
    }
    ((ChartDisplayOptions)target).setAutoText(((Boolean)val).booleanValue());
  }
}
