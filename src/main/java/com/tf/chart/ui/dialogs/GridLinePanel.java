/*
 * Grid line format panel that combines a line patterns page with one of three scale pages. onApply
 * loads the patterns page, then shows only the scale page that matches the options' byte value and
 * loads it; validateAndApply validates and saves whichever scale page is still visible.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.AxisScaleProvider;
import com.tf.chart.control.AxisTickProperties;
import com.tf.chart.control.DoublePropertyModel;
import com.tf.chart.control.IntPropertyModel;

public class GridLinePanel extends DualDataPanel {

    private TabPagePatternsAxis patternsPage;
    private TabPageScaleCatSeriesAxis catSeriesPage;
    private TabPageScaleValueAxis valuePage;
    private TabPageScaleDateAxis datePage;

    public GridLinePanel(ChartModel data1, ChartModel data2) {
        super(data1, data2);
    }

    @Override
    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/MainPageFormatGridLine.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    @Override
    protected void layoutControls() {
        patternsPage = (TabPagePatternsAxis) getControl("IDC_TABPAGE_PATTERNS3");
        catSeriesPage = (TabPageScaleCatSeriesAxis) getControl("IDC_TABPAGE_SCALE_CATSERIES");
        valuePage = (TabPageScaleValueAxis) getControl("IDC_TABPAGE_SCALE_VALUE");
        datePage = (TabPageScaleDateAxis) getControl("IDC_TABPAGE_SCALE_DATE");
    }

    private void applyPatterns() {
    	patternsPage.setChartModel(getSecondaryData());
    }
    
    @Override
    public void onApply() {
        applyPatterns();
        patternsPage.onApply();
        updateAxisPage();
    }

    private void updateAxisPage() {
        AxisScaleProvider options = (AxisScaleProvider) getFormatOptions();
        // 0 selects the category and series page, 1 the value page and 2 the date page, and the
        // other two pages are hidden; any other value hides nothing and loads no scale page.
        switch (options.getByteValue()) {
        	case 0: {
        		valuePage.setVisible(false);
        		datePage.setVisible(false);
        		catSeriesPage.setChart(getSecondaryData());
        		// Each case casts the same options object to a different type, so for byte value 0
        		// it must also be an AxisTickProperties, for 1 a DoublePropertyModel and for 2 an
        		// IntPropertyModel.
        		catSeriesPage.setTickProperties((AxisTickProperties) options);
        		catSeriesPage.onApply();
        		break;
        	}
        	case 1: {
        		catSeriesPage.setVisible(false);
        		datePage.setVisible(false);
        		valuePage.setChartContext(getSecondaryData());
        		valuePage.setValueAxisScaleOptions((DoublePropertyModel) options);
        		valuePage.onApply();
        		break;
        	}
        	case 2: {
        		valuePage.setVisible(false);
        		catSeriesPage.setVisible(false);
        		datePage.setChartContext(getSecondaryData()); 
        		datePage.setAxisScaleOptions((IntPropertyModel) options);
        		datePage.onApply();
        		break;
        	}
        	default:
        		break;
        }
    }
    
    @Override
    public boolean validateAndApply() {
    	// Pages are tried in the order category, value, date, and only the first visible one is
    	// checked. For byte value 1 the first two are hidden, so the value page is validated and
    	// applied. A failed validation returns false with nothing saved.
    	if (catSeriesPage.isVisible()) {
    		if (!catSeriesPage.validateInput()) {
    			return false;
    		} else {
    			catSeriesPage.applyValues();
    			return true;
    		}
    	} else if (valuePage.isVisible()) {
    		if (!valuePage.validateInput()) {
				return false;
			} else {
				valuePage.applyValues();
				return true;
			}
    	} else if (datePage.isVisible()) {
    		if (!datePage.validateInput()) {
				return false;
			} else {
				datePage.saveValues();
				return true;
			}
    	}
    	return true;
    }

}
