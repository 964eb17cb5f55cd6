/*
 * Visibility and legend-key flags for a chart data table, each read and set as a pair.
 */
package com.tf.chart.control;

public interface DataTableOptions extends ChartElementFlags {

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isShowLegendKey();

    void setShowLegendKey(boolean show);
}
