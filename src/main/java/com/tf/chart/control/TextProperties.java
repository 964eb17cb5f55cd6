/*
 * Declares a String getter and setter for each title: the chart title, the category, value and
 * series axis titles, and titles for a second category axis and a second value axis.
 */
package com.tf.chart.control;

public interface TextProperties extends ChartElementFlags {
    public abstract String getChartTitle();
    public abstract void setChartTitle(String value);
    public abstract String getCategoryAxisTitle();
    public abstract void setCategoryAxisTitle(String value);
    public abstract String getValueAxisTitle();
    public abstract void setValueAxisTitle(String value);
    public abstract String getSeriesAxisTitle();
    public abstract void setSeriesAxisTitle(String value);
    public abstract String getCategoryAxisTitle2();
    public abstract void setCategoryAxisTitle2(String value);
    public abstract String getValueAxisTitle2();
    public abstract void setValueAxisTitle2(String value);
}
