/*
 * Font-only format panel: onApply hands the format options, as FontSettings, together with the
 * secondary chart's format lookup and converter, to the wrapped font page and loads it;
 * validateAndApply writes the font back and always returns true.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;

public class FontPanel extends DualDataPanel {

    private TabPageFontWrapper fontPage;

    public FontPanel(ChartModel data1, ChartModel data2) {
        super(data1, data2);
    }

    @Override
    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/MainPageFormatFontsEmpty.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void layoutControls() {
        fontPage = new TabPageFontWrapper((TabPageFont) getControl("IDC_TABPAGE_FONT"));
    }

    @Override
    public void onApply() {
        fontPage.setChartItem((FontSettings) getFormatOptions());
        // The lookup and the converter are both set before loadFormat reads the item.
        fontPage.setFormatLookup(getSecondaryData().getFormatLookup());
        fontPage.setFormatConverter(getSecondaryData().getFormatConverter());
        fontPage.loadFormat();
    }

    @Override
    public boolean validateAndApply() {
        fontPage.applyFormat();
        return true;
    }

}
