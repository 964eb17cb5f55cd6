/*
 * Frame format panel with a single area patterns page, which onApply points at the secondary chart
 * model and then loads.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class FramePanel extends DualDataPanel {

    private TabPagePatternsArea patternsPage;

    public FramePanel(ChartModel data1, ChartModel data2) {
        super(data1, data2);
    }

    @Override
    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/MainPageFormatFrame.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void layoutControls() {
        patternsPage = (TabPagePatternsArea) getControl("IDC_TABPAGE_PATTERNS1");
    }

    private void applyPatterns() {
    	// Only binds the model; onApply loads the page right after this call, so the two calls
    	// must stay in this order.
    	patternsPage.setChartModel(getSecondaryData());
    }
    
    @Override
    public void onApply() {
        applyPatterns();
        patternsPage.onApply();
    }

}
