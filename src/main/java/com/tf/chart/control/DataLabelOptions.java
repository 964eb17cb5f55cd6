/*
 * Declares toggles for what data labels show: value, category name, series name, percent, bubble
 * size and leader lines. Each toggle has a getter and setter.
 */
package com.tf.chart.control;

public interface DataLabelOptions extends ChartElementFlags {
    boolean isShowValue();
    void setShowValue(boolean showValue);

    boolean isShowCategoryName();
    void setShowCategoryName(boolean showCategoryName);

    boolean isShowSeriesName();
    void setShowSeriesName(boolean showSeriesName);

    boolean isShowPercent();
    void setShowPercent(boolean showPercent);

    boolean isShowBubbleSize();
    void setShowBubbleSize(boolean showBubbleSize);

    boolean isShowLeaderLines();
    void setShowLeaderLines(boolean showLeaderLines);

    /**
     * These two second variants are read-only and have no setters here.
     */
    public boolean isShowSeriesName2();

    public boolean isShowPercent2();
}
