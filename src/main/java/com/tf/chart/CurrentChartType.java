package com.tf.chart;

/**
 * The chart type dialog's names for reading the default chart type, which it preselects.
 */
public class CurrentChartType extends ChartDefaults {

    public static int getTypeKind() {
        return getDefaultKind();
    }

    public static byte getTypeCode() {
        return getDefaultType();
    }
}
