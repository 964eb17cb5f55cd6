/*
 * Fills and reads back the tabbed Format Axis page. onApply hands the primary source, the axis
 * properties, and the secondary chart model to the patterns, font and number-format pages. It then
 * keeps one scale page, chosen by the runtime type of the primary source. validateData writes the
 * font and format edits into the models, then validates and saves only the scale page still
 * visible, so onApply must run before it. The primary source is cast to FontSettings,
 * ChartElementProperties and one scale type, so it must implement all of them or a
 * ClassCastException follows.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.AxisTickProperties;
import com.tf.chart.control.ChartElementProperties;
import com.tf.chart.control.DoublePropertyModel;
import com.tf.chart.control.IntPropertyModel;
import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;
import com.tf.xcom.ccformat.dlgs.TabPageFormat;

/** The primary data model of this dialog is the axis properties, the secondary is the chart model
 */
public class AxisFormatPanel extends DualDataPanel {
    /**
     * Pages are looked up from the loaded UI by their IDC names in layoutControls. The font and
     * format controls are wrapped, and the panel works only through the wrappers.
     */
    private TabPagePatternsAxis seriesPatternsPage;
    private TabPageFontWrapper fontPage;
    private TabPageScaleCatSeriesAxis catSeriesScalePage;
    private TabPageScaleValueAxis valueScalePage;
    private TabPageScaleDateAxis dateScalePage;
    private TabPageFormatWrapper formatPage;

    /** <code>AxisFormatPanel</code>
     *
     * @param newchartContext the primary chart model
     * @param oldchartContext the secondary chart model
     */
    public AxisFormatPanel(final ChartModel newchartContext, final ChartModel oldchartContext) {
        super(newchartContext, oldchartContext);
    }

    protected void buildControls() {
    	loadUI("com/tf/chart/ui/resources/MainPageFormatAxis.ui",
                    "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        seriesPatternsPage = (TabPagePatternsAxis) getControl("IDC_TABPAGE_PATTERNS3");

        TabPageFormat formatPanel = (TabPageFormat) getControl("IDC_TABPAGE_FORMAT");
        fontPage = new TabPageFontWrapper((TabPageFont) getControl("IDC_TABPAGE_FONT"));
        catSeriesScalePage = (TabPageScaleCatSeriesAxis) getControl("IDC_TABPAGE_SCALE_CATSERIES");
        valueScalePage = (TabPageScaleValueAxis) getControl("IDC_TABPAGE_SCALE_VALUE");
        dateScalePage = (TabPageScaleDateAxis) getControl("IDC_TABPAGE_SCALE_DATE");
        formatPage = new TabPageFormatWrapper(formatPanel);
    }

    /**
     * A DoublePropertyModel source keeps only the value scale page, and an IntPropertyModel keeps
     * the date page. Any other source keeps the category/series page, with the source cast to
     * AxisTickProperties. Patterns, font and format are applied first in every case.
     */
    public void onApply() {
        this.applyPatterns();
        this.applyFont();
        this.applyFormat();

        // check for which axis model we have to load the tab pages
        if (this.getPrimarySource() instanceof DoublePropertyModel) {
            catSeriesScalePage.setVisible(false);
            dateScalePage.setVisible(false);
            this.applyValueScale();
            valueScalePage.onApply();
        } else if (this.getPrimarySource() instanceof IntPropertyModel) {
            catSeriesScalePage.setVisible(false);
            valueScalePage.setVisible(false);
            this.applyDateScale();
            dateScalePage.onApply();
        } else {
            valueScalePage.setVisible(false);
            dateScalePage.setVisible(false);
            this.applyCatSeriesScale();
            catSeriesScalePage.onApply();
        }
    }

    private void applyPatterns() {
        seriesPatternsPage.setChartModel(this.getSecondaryData());
        seriesPatternsPage.onApply();
    }

    private void applyCatSeriesScale() {
        catSeriesScalePage.setChart(this.getSecondaryData());
        catSeriesScalePage.setTickProperties((AxisTickProperties)this.getPrimarySource());
    }

    private void applyValueScale() {
        valueScalePage.setChartContext(this.getSecondaryData());
        valueScalePage.setValueAxisScaleOptions((DoublePropertyModel)this.getPrimarySource());
    }

    private void applyDateScale() {
        dateScalePage.setChartContext(this.getSecondaryData());
        dateScalePage.setAxisScaleOptions((IntPropertyModel)this.getPrimarySource());
    }

    private void applyFont() {
        // The item and both lookups are set before loadFormat runs, so the page loads the axis
        // font with the chart's converter and lookup already in place.
        fontPage.setChartItem((FontSettings) getPrimarySource());

        ChartModel cc = this.getSecondaryData();
        fontPage.setFormatConverter(cc.getFormatConverter());
        fontPage.setFormatLookup(cc.getFormatLookup());

        fontPage.loadFormat();
    }

    private void applyFormat() {
        this.formatPage.setChartModel((ChartElementProperties) this.getPrimarySource());
        this.formatPage.setFormatRegistry(this.getSecondaryData().getFormatRegistry());
        // The number format lookup comes from the workbook behind the chart's document context,
        // not from the chart model itself; populate then fills the page.
        this.formatPage.setNumberFormatLookup(this.getSecondaryData().getDocumentContext().getWorkbook().getNumberFormatLookup());
        this.formatPage.populate();
    }

    /**
     * Font and format edits are written before any scale check, so they stay applied even when
     * scale validation fails and false is returned. Only the first visible scale page is checked,
     * in the order category/series, value, date. If its input is invalid, false is returned before
     * its values are stored.
     */
    public boolean validateData() {
        // apply the data in the pages to the model
        this.fontPage.applyFormat();
        this.formatPage.apply();

        boolean valid = true;

        if (this.catSeriesScalePage.isVisible()) {
            valid = this.catSeriesScalePage.validateInput();

            if (!valid) {
                return false;
            }

            this.catSeriesScalePage.applyValues();
        } else if (this.valueScalePage.isVisible()) {
            valid = this.valueScalePage.validateInput();

            if (!valid) {
                return false;
            }

            this.valueScalePage.applyValues();
        } else if (this.dateScalePage.isVisible()) {
            valid = this.dateScalePage.validateInput();

            if (!valid) {
                return false;
            }

            // The date page stores its values with saveValues, where the other two pages use
            // applyValues.
            this.dateScalePage.saveValues();
        }

        return true;
    }
}
