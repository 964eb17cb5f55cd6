package com.tf.chart.ui.dialogs;

import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;

/** The primary data model of this dialog is a property controller for the data labels (on the chart title layout)
 *  The secondary model is the chart model
 */
public class DataLabelsFormatPanel extends DualDataPanel {
    private TabPagePatternsArea patternsPage;
    private TabPageFontWrapper fontPage;

    /** <code>DataLabelsFormatPanel</code> The DataLabels->Format dialog
     *
     * @param source the caller of the dialog
     * @param modelInfo the source for this dialog
     */
    public DataLabelsFormatPanel(final com.tf.chart.ChartModel source, final com.tf.chart.ChartModel modelInfo) {
        super(source, modelInfo);
    }

    protected void buildControls() {
        // This reuses the chart title layout, so every control ID read in layoutControls must
        // exist in that file.
        loadUI("com/tf/chart/ui/resources/MainPageFormatChartTitle.ui",
                    "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        patternsPage = (TabPagePatternsArea) getControl("IDC_TABPAGE_PATTERNS1");
        fontPage = new TabPageFontWrapper((TabPageFont) getControl("IDC_TABPAGE_FONT"));
    }

    private void applyPatterns() {
        this.patternsPage.setChartModel(this.getSecondaryData());
    }

    /**
     * The patterns page gets its chart model before its own onApply runs.
     */
    public void onApply() {
        this.applyPatterns();
        this.patternsPage.onApply();
        this.applyFont();
    }

    private void applyFont() {
        fontPage.setChartItem((FontSettings) this.getPrimarySource());
        fontPage.setFormatConverter(this.getSecondaryData().getFormatConverter());
        fontPage.setFormatLookup(this.getSecondaryData().getFormatLookup());
        // loadFormat runs last, after the item, the converter and the lookup are set.
        fontPage.loadFormat();
    }

    public boolean validateData() {
        // This writes the font page back to its item. Validation never fails here.
        fontPage.applyFormat();

        return true;
    }
}
