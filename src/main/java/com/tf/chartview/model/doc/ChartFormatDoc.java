package com.tf.chartview.model.doc;

/**
 * An axis group as the series options see it (see {@link AxisParentBlock}).
 */
public interface ChartFormatDoc {

    /** The chart type code of the group's first chart group. */
    byte getChartType();
}
