/*
 * Data table format panel with a patterns page and a font page, both fed from the secondary chart
 * model when the panel is applied; validateAndApply writes the font format back and always reports
 * success.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;

public class DataTablePanel extends DualDataPanel {

    private TabPageFontWrapper fontPage;
    private TabPagePatternsDataTable patternsPage;

    public DataTablePanel(ChartModel data1, ChartModel data2) {
        super(data1, data2);
    }

    @Override
    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/MainPageFormatDataTable.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void layoutControls() {
        // Both controls come from the layout loaded in buildControls; the font page is used
        // through a wrapper rather than directly.
        patternsPage = (TabPagePatternsDataTable) getControl("IDC_TABPAGE_PATTERNS2");
        fontPage = new TabPageFontWrapper((TabPageFont) getControl("IDC_TABPAGE_FONT"));
    }

    @Override
    public void onApply() {
        applyPatterns();
        applyFont();
    }

    private void applyPatterns() {
        patternsPage.setChartViewModel(getSecondaryData());
        patternsPage.onApply();
    }

    private void applyFont() {
        // The format options must be a FontSettings, or this cast throws.
        fontPage.setChartItem((FontSettings) getFormatOptions());
        fontPage.setFormatConverter(getSecondaryData().getFormatConverter());
        fontPage.setFormatLookup(getSecondaryData().getFormatLookup());
        fontPage.loadFormat();
    }

    @Override
    public boolean validateAndApply() {
        fontPage.applyFormat();
        return true;
    }

}
