/*
 * Adds an automatic-legend flag to the legend placement settings.
 */
package com.tf.chart.control;

public interface LegendProperties extends ChartElementFlags, LegendPlacementSettings {
    public abstract boolean isAutoLegend();
    public abstract void setAutoLegend(boolean arg);
}
