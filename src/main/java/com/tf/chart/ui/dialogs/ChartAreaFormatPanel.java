package com.tf.chart.ui.dialogs;

import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;

/** The primary data model of this dialog is a property controller for the chart area
 */
public class ChartAreaFormatPanel extends DualDataPanel {
    private TabPagePatternsArea patternsPage;
    private TabPageFontWrapper fontPage;

    /** <code>ChartAreaFormatPanel</code> The ChartArea->Format dialog
     *
     * @param source the caller of the dialog
     * @param modelInfo the source for this dialog
     */
    public ChartAreaFormatPanel(final com.tf.chart.ChartModel source, final com.tf.chart.ChartModel modelInfo) {
        super(source, modelInfo);
    }

    protected void buildControls() {
        loadUI("com/tf/chart/ui/resources/MainPageFormatChartArea.ui",
                    "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        patternsPage = (TabPagePatternsArea) getControl("IDC_TABPAGE_PATTERNS1");
        fontPage = new TabPageFontWrapper((TabPageFont) getControl("IDC_TABPAGE_FONT"));
    }

    /**
     * Both pages get their models before patternsPage.onApply and fontPage.loadFormat run.
     */
    public void onApply() {
        this.applyPatterns();
        this.applyFont();
        this.patternsPage.onApply();
        fontPage.loadFormat();
    }

    private void applyPatterns() {
        this.patternsPage.setChartModel(this.getSecondaryData());
    }

    private void applyFont() {
        // Primary source must be FontSettings.
        this.fontPage.setChartItem((FontSettings) this.getPrimarySource());
        this.fontPage.setFormatLookup(this.getSecondaryData().getFormatLookup());
        this.fontPage.setFormatConverter(this.getSecondaryData().getFormatConverter());
    }

    /**
     * Writes the font page only and always returns true.
     */
    public boolean validateData() {
        this.fontPage.applyFormat();

        return true;
    }
}
