package com.tf.chart;

/**
 * The default chart type, as "Set as default chart" stores it: its kind (0 standard, 1 built-in
 * custom, 2 user-defined custom) and its type code within that kind.
 */
public class ChartDefaults {

    private static byte defaultKind;

    private static byte defaultType;

    public static byte getDefaultKind() {
        return defaultKind;
    }

    public static byte getDefaultType() {
        return defaultType;
    }

    public static void setDefaultTypeGroup(byte kind) {
        defaultKind = kind;
    }

    public static void setDefaultTypeIndex(byte type) {
        defaultType = type;
    }
}
