/*
 * Lets a handler that receives a ChartOptions target set its data-label flags and separator text,
 * instead of treating the target as ChartDisplayOptions.
 */
package com.tf.chart.control;

/** The data-label setters of ChartOptionsController that the DataLabel* handlers call. */
public interface ChartOptions extends ChartControl {
    /**
     * Each flag setter takes the unboxed Boolean that the handler read from the changed property.
     */
    void setDataLabelValue(boolean newValue);
    void setDataLabelCategoryName(boolean newValue);
    void setDataLabelSeriesName(boolean newValue);
    void setDataLabelPercent(boolean newValue);
    void setDataLabelBubbleSize(boolean newValue);
    void setDataLabelLegend(boolean newValue);
    void setDataLabelLine(boolean newValue);
    /**
     * The separator arrives as the handler's String value, unchanged.
     */
    void setDataLabelSeparator(String str);
}
