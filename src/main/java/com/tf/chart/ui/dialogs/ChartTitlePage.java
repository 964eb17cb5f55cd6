/*
 * Dialog page for formatting a chart title, pairing a patterns tab with a font tab that are loaded
 * from a UI resource. bindComponents finds both tabs by id. loadContents gives them the chart
 * options and the current item, and validatePage writes the font tab's format back.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;

public class ChartTitlePage extends DualDataPanel {
 
 // UI
 private TabPagePatternsArea patternsTab;
 private TabPageFontWrapper fontTab;
 
 public ChartTitlePage(ChartModel m, ChartModel one) {
  super(m, one);
 }

 public boolean validatePage() {
  // Writes the font edits back on validation, and the page is always reported as valid.
  fontTab.applyFormat();
  return true;
 }

 protected void loadLayout() {
  loadUI("com/tf/chart/ui/resources/MainPageFormatChartTitle.ui",
      "com/tf/chart/ui/resources/UIResource",
      getClass().getClassLoader());
 }

 protected void bindComponents() {
  patternsTab = (TabPagePatternsArea) findComponent("IDC_TABPAGE_PATTERNS1");
  fontTab = new TabPageFontWrapper((TabPageFont) findComponent("IDC_TABPAGE_FONT"));
 }
 
 // INTERACTIONS
 
 public void loadContents() {
  applyPatterns();
  applyTitleData();

  patternsTab.onApply();
  // The item, lookup and converter set by applyTitleData must be in place before loadFormat reads
  // them.
  fontTab.loadFormat();
 }

 private void applyPatterns() {
  patternsTab.setChartModel(getOptions());
 }

 private void applyTitleData() {
  fontTab.setChartItem((FontSettings) getItem());
  fontTab.setFormatLookup(getOptions().getFormatLookup());
  fontTab.setFormatConverter(getOptions().getFormatConverter());
 }
}
