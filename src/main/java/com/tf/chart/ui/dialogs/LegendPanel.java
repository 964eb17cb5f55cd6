/*
 * Legend format panel with patterns, placement, font and value scale pages on tabs. onApply loads
 * them in that order from the secondary chart model and the format options, and drops the scale
 * tab when the chart type does not support a value axis scale. validateAndApply saves the font,
 * then validates and saves the scale page only if it is still visible.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.LegendPlacementSettings;
import com.tf.chart.control.DoublePropertyModel;
import com.tf.chart.control.FontSettings;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.xcom.ccformat.dlgs.TabPageFont;

import javax.swing.JTabbedPane;

public class LegendPanel extends DualDataPanel {

	private JTabbedPane tabbedPane;
    private TabPagePatternsArea patternsPage;
    private TabPageFontWrapper fontPage;
    private TabPagePlacement placementPage;
    private TabPageScaleValueAxis scalePage;

    public LegendPanel(ChartModel primary, ChartModel secondary) {
        super(primary, secondary);
    }

    @Override
    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/MainPageFormatLegend.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void layoutControls() {
    	tabbedPane = (JTabbedPane) getControl("IDC_TABBED_PANE");
        patternsPage = (TabPagePatternsArea) getControl("IDC_TABPAGE_PATTERNS1");
        fontPage = new TabPageFontWrapper((TabPageFont) getControl("IDC_TABPAGE_FONT"));
        placementPage = (TabPagePlacement) getControl("IDC_TABPAGE_PLACEMENT");
        scalePage = (TabPageScaleValueAxis) getControl("IDC_TABPAGE_SCALE_VALUEAXIS");
    }

    protected void initLayout() {
    }

    private void applyPatterns() {
    	patternsPage.setChartModel(getSecondaryData());
    	patternsPage.onApply();
    }

    private void applyPlacement() {
    	placementPage.setSettings((LegendPlacementSettings) getFormatOptions());
    	placementPage.onApply();
    }

    private void updateScaleVisibility() {
        if (ChartTypeUtil.supportsValueAxisScale(getSecondaryData().getChartType())) {
        	scalePage.setChartContext(getSecondaryData()); 
        	// The same options object is cast to LegendPlacementSettings, FontSettings and here
        	// DoublePropertyModel, so it must implement all three whenever the scale tab is kept.
        	scalePage.setValueAxisScaleOptions((DoublePropertyModel) getFormatOptions());
        	scalePage.onApply();
        } else {
        	scalePage.setVisible(false);
        	// The page's parent container is what gets removed from the tabbed pane; the hidden
        	// page then makes validateAndApply skip the scale.
        	tabbedPane.remove(scalePage.getParent());
        }
    }
    
    @Override
    public void onApply() {
        applyPatterns();
        applyPlacement();
        applyFont();
        updateScaleVisibility();
    }

    private void applyFont() {
        fontPage.setChartItem((FontSettings) getFormatOptions());
        fontPage.setFormatLookup(getSecondaryData().getFormatLookup());
        fontPage.setFormatConverter(getSecondaryData().getFormatConverter());
        fontPage.loadFormat();
    }

    @Override
    public boolean validateAndApply() {
        // The font is written before the scale check, so a false result still leaves the font
        // change applied.
        fontPage.applyFormat();
        if (scalePage.isVisible()) {
        	if (!scalePage.validateInput()) {
				return false;
			} else {
				scalePage.applyValues();
				return true;
			}
        }
        return true;
    }

}
