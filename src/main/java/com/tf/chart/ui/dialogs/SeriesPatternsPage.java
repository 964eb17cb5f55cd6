/*
 * Dialog page whose single content panel is filled, at load time, with a patterns tab picked from
 * the current item's data type.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartItemInfo;

import javax.swing.JPanel;

public class SeriesPatternsPage extends DualDataPanel {
 
 // UI
 private JPanel contentPanel;
 
 public SeriesPatternsPage(ChartModel model, ChartModel one) {
  super(model, one);
 }

 protected void loadLayout() {
  loadUI("com/tf/chart/ui/resources/MainPageFormatPatternsEmpty.ui",
    "com/tf/chart/ui/resources/UIResource",
    getClass().getClassLoader());
 }

 protected void bindComponents() {
  contentPanel = (JPanel) findComponent("IDC_MAIN_PAGE");
 }
 
 // INTERACTIONS
 
 public void loadContents() {
  buildTabPage();
 }

 private void buildTabPage() {
  ChartDialogPanel panel = createTabPage();
  // Each loadContents call creates a new tab page and adds it to the content panel.
  contentPanel.add(panel);
  panel.onApply();
 }

 private ChartDialogPanel createTabPage() {
  // Data type 0 or 2 gives a line tab when the item is customized and an area tab otherwise. Type
  // 1 gives a line-marker tab and type 3 a line tab. Any other type yields null.
  ChartItemInfo item = (ChartItemInfo) getItem();
  switch (item.getDataType()) {
  case 0:
  case 2:
   {
    if (item.isCustomized()) {
     TabPagePatternsLine panel = new TabPagePatternsLine();
     panel.setChart(getOptions());
     return panel;
    }
    TabPagePatternsArea panel = new TabPagePatternsArea();
    panel.setChartModel(getOptions());
    return panel;
   }
  case 1:
   {
    TabPagePatternsLineMarker panel4 = new TabPagePatternsLineMarker();
    panel4.setChartViewModel(getOptions());
    return panel4;
   }
  case 3:
   {
    TabPagePatternsLine panel5 = new TabPagePatternsLine();
    panel5.setChart(getOptions());
    return panel5;
   }
  default:
   return null;
  }
 }
}
