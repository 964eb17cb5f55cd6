package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class FormatDialog extends FrameDialog {

 public FormatDialog(ChartModel model) {
  super(model);
 }
 
 protected String getDialogTitle() {
  return getTitleText();
 }
}
