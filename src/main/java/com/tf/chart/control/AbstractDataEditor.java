package com.tf.chart.control;

/**
 * The title setters of {@link TextProperties} (ChartOptionsController), under the name that
 * TextControl and the ChartOptionsValueAxisTitle2 handler cast to.
 */
public interface AbstractDataEditor extends ChartControl {
    void setChartTitle(String value);
    void setCategoryAxisTitle(String value);
    void setValueAxisTitle(String value);
    void setSeriesAxisTitle(String value);
    void setCategoryAxisTitle2(String value);
    void setValueAxisTitle2(String value);
}
