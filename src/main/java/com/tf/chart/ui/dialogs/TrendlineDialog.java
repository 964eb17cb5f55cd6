/*
 * A chart dialog whose content is a TrendlinePanel over the item and its parent item, titled by
 * getTitleText.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class TrendlineDialog extends ChartBaseDialog {
 
 public TrendlineDialog(ChartModel m) {
  super(m);
 }

 protected DualDataPanel createContentPanel() {
  return new TrendlinePanel(getItem(), getParentItem());
 }

 protected String getDialogTitle() {
  return getTitleText();
 }
}
