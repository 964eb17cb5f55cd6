/*
 * Dialog page for line patterns. bindComponents finds the line-pattern tab by id, and loadContents
 * gives it the chart options and then calls onApply.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class LinePatternsPage extends DualDataPanel {
  
 // UI
 private TabPagePatternsLine linesTab;
 
 public LinePatternsPage(ChartModel model, ChartModel one) {
  super(model, one);
 }

 protected void loadLayout() {
  loadUI("com/tf/chart/ui/resources/MainPageFormatLines.ui",
    "com/tf/chart/ui/resources/UIResource",
    getClass().getClassLoader());
 }

 protected void bindComponents() {
  linesTab = (TabPagePatternsLine) findComponent("IDC_TABPAGE_PATTERNS5");
 }
 
 public void loadContents() {
  applyOptions();

  // Runs after setChart, once the tab holds the options.
  linesTab.onApply();
 }

 private void applyOptions() {
  linesTab.setChart(getOptions());
 }
}
