package com.tf.chart;

/**
 * The standard types page's names for setting the default chart type.
 */
public class ChartCommands extends ChartDefaults {

    public static void applyDefault(byte kind) {
        setDefaultTypeGroup(kind);
    }

    public static void applyType(byte type) {
        setDefaultTypeIndex(type);
    }
}
