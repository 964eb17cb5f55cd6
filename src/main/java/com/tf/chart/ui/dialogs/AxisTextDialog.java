package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class AxisTextDialog extends ChartBaseDialog {
 
 public AxisTextDialog(ChartModel m) {
  super(m);
 }

 protected DualDataPanel createContentPanel() {
  return new AddTrendlineDialog(getItem(), getParentItem());
 }

 protected String getDialogTitle() {
  return getTitleText();
 }
}
