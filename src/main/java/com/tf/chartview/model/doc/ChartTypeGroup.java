package com.tf.chartview.model.doc;

/**
 * An axis group as the chart-type controls see it (see {@link ChartDocument3}).
 */
public interface ChartTypeGroup extends DataPointDocument {

    /** The chart group at the given index. */
    ChartDocument2 getFormat(int index);

    byte getChartType();

    Object clone();
}
