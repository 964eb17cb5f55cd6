/*
 * Frame dialog on a chart model, titled with the text getTitleText returns.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class UpDownBarsDialog extends FrameDialog {

 public UpDownBarsDialog(ChartModel model) {
  super(model);
 }
 
 protected String getDialogTitle() {
  return getTitleText();
 }
}
