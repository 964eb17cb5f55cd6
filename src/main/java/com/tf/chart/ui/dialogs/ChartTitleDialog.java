/*
 * Supplies the base dialog with a ChartTitlePage built from its item and parent item.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class ChartTitleDialog extends ChartBaseDialog {
 
 public ChartTitleDialog(ChartModel m) {
  super(m);
 }

 protected DualDataPanel createContentPanel() {
  return new ChartTitlePage(getItem(), getParentItem());
 }

 /**
  * The window title reuses the base dialog's title text.
  */
 protected String getDialogTitle() {
  return getTitleText();
 }
}
