/*
 * Error bars format panel with a patterns page and X and Y error bar pages on tabs. onApply first
 * drops the X tab when the options forbid X error bars, then loads the patterns page and each
 * remaining error bar page from the secondary chart model.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ErrorBarSettings;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ErrorBarsPanel extends DualDataPanel {

	private JTabbedPane tabbedPane;
    private TabPagePatternsLine patternsPage;
	private TabPageErrorBars xErrorBarsPage;
	private TabPageErrorBars yErrorBarsPage;
	private JPanel xErrorBarsPanel;
	
    public ErrorBarsPanel(ChartModel data1, ChartModel data2) {
        super(data1, data2);
    }

    @Override
    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/MainPageFormatErrorBars.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void layoutControls() {
    	tabbedPane = (JTabbedPane) getControl("IDC_ERRORBARS_TABBEDPANE");
        patternsPage = (TabPagePatternsLine) getControl("IDC_TABPAGE_PATTERNS5");
        xErrorBarsPage = (TabPageErrorBars) getControl("IDC_TABPAGE_XERRORBARS");
        yErrorBarsPage = (TabPageErrorBars) getControl("IDC_TABPAGE_YERRORBARS");
        xErrorBarsPanel = (JPanel) getControl("IDC_PN_XERRORBARS");
    }

    @Override
    public void onApply() {
        updateXErrorBarsVisibility();
        patternsPage.setChart(getSecondaryData());
        patternsPage.onApply();
        if (xErrorBarsPage.isVisible()) {
        	// The X page is always loaded with direction true and the Y page with false.
        	xErrorBarsPage.setVerticalDirection(true);
        	xErrorBarsPage.onApply();
        }
        yErrorBarsPage.setVerticalDirection(false);
        yErrorBarsPage.onApply();
    }
    
    protected void updateXErrorBarsVisibility() {
        ErrorBarSettings options = ((ErrorBarSettings) getFormatOptions());
        // When X error bars are not allowed, the X page is hidden and its panel is removed from
        // the tabs, so the visibility check in onApply skips loading it.
        if (!options.isXErrorBarAllowed()) {
        	xErrorBarsPage.setVisible(false);
        	tabbedPane.remove(xErrorBarsPanel);
        }
    }

}
