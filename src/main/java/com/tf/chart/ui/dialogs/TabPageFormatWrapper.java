package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartElementProperties;
import com.tf.xcom.ccformat.dlgs.TabPageFormat;
import com.tf.xcom.ccformat.format.FormatRegistry;
import com.tf.xcom.ccformat.format.NumberFormatTable;
import com.tf.xcom.format.FormatPattern;

/**
 * <code>TabPageFormatWrapper</code> is a wrapper around a
 * <code>TabPageFormat</code> and is used to populate and persist a
 * <code>ChartElementProperties</code>.
 */
public class TabPageFormatWrapper {

	/** tab page */
    private TabPageFormat tabPage;

    /** chart model element */
    private ChartElementProperties chartModel;

    /** number format */
    private NumberFormatTable numberFormatLookup;

    /** number format */
    private FormatRegistry formatRegistry;

    /**
     * Default constructor
     * @param page tabpage to wrap
     */
    public TabPageFormatWrapper(TabPageFormat page) {
    	tabPage = page;
    }

    /**
     * set the data on the format tab page
     */
    public void populate() {
        tabPage.resetControls();

        FormatPattern format = ((FormatPattern) numberFormatLookup.getFormat(chartModel.getLevel()));
        String formatString = "General";
        
        if(chartModel.getLevel()!= 0) {
        	formatString = format.toPattern(true);
        }
        
        tabPage.setData(chartModel.getValue(), formatString, chartModel.isEnabled(), numberFormatLookup,
                formatRegistry);
    }

    /**
     * apply the format to the chart UI model
     */
    public void apply() {
        if (!tabPage.isModified()) {
        	return;
    	}

        tabPage.commitEdit();

        FormatPattern numberFormat = new FormatPattern();

        try {
            numberFormat.applyPattern(tabPage.getFormatString(), true);
        } catch (Exception e) { 
            e.printStackTrace();
            return;
        }

        short level = numberFormatLookup.addFormat(numberFormat);

        chartModel.setLevel(level);
    }

    /**
     * returns the number format
     * @return the number format
     */
    public NumberFormatTable getNumberFormatLookup() {
        return numberFormatLookup;
    }

    /**
     * sets the number format
     * @param numberFormatLookup the number format
     */
    public void setNumberFormatLookup(NumberFormatTable numberFormatLookup) {
        this.numberFormatLookup = numberFormatLookup;
    }

    /**
     * returns the chart model
     * @return the chart model
     */
    public ChartElementProperties getChartModel() {
        return chartModel;
    }

    /**
     * sets the chart model
     * @param chartElement the chart model
     */
    public void setChartModel(ChartElementProperties chartElement) {
        this.chartModel = chartElement;
    }

    /**
     * returns the tab page
     * @return the tab page
     */
    TabPageFormat getTabPage() {
        return this.tabPage;
    }

    /**
     * sets the tab page
     * @param tabPage the tab page
     */
    void setTabPage(TabPageFormat tabPage) {
        this.tabPage = tabPage;
    }

    /**
     * returns the format registry
     * @return the format registry
     */
    public FormatRegistry getFormatRegistry() {
        return formatRegistry;
    }

    /**
     * sets the format registry
     * @param formatRegistry the format registry
     */
    public void setFormatRegistry(FormatRegistry formatRegistry) {
        this.formatRegistry = formatRegistry;
    }

}
