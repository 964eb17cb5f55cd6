package com.tf.chartview.model.doc;

/**
 * An axis group as the chart-type controls see it (see {@link AxisParentBlock}).
 */
public interface ChartTypeGroup extends DataPointDocument {

    /** The chart group at the given index. */
    ChartGroup getFormat(int index);

    byte getChartType();

    /**
     * Public here so callers can clone through this interface; Object.clone is protected.
     */
    Object clone();
}
