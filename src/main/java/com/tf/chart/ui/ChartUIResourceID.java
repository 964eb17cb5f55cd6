/*
 * Defines byte index constants in three groups, RESOURCE, ITEM and UNIT, each numbered upward from
 * zero with the number in its name equal to its value. ChartUIResourceManager implements this
 * interface, so its code uses the constants without qualification, as getDescriptionMessage does
 * with RESOURCE_26. The groups overlap in value, so a constant's meaning comes from the array it
 * indexes, not from the constant itself.
 */
package com.tf.chart.ui;

public interface ChartUIResourceID {

    /**
     * Minus one lies outside every group's range; passed to an array getter such as
     * getWarnMessage, it would throw ArrayIndexOutOfBoundsException.
     */
    public static final byte RESOURCE_NONE    = -1;

    /**
     * RESOURCE_0 to RESOURCE_32 are 33 consecutive values. They match the 33 WARN_MESSAGE strings
     * that ChartUIResourceManager.init loads, so each one is a valid getWarnMessage index.
     */
    public static final byte RESOURCE_0            = 0x00;

    public static final byte RESOURCE_1            = 0x01;

    public static final byte RESOURCE_2            = 0x02;

    public static final byte RESOURCE_3            = 0x03;

    public static final byte RESOURCE_4            = 0x04;

    public static final byte RESOURCE_5            = 0x05;

    public static final byte RESOURCE_6            = 0x06;

    public static final byte RESOURCE_7            = 0x07;

    public static final byte RESOURCE_8            = 0x08;

    public static final byte RESOURCE_9            = 0x09;

    public static final byte RESOURCE_10        = 0x0A;

    public static final byte RESOURCE_11        = 0x0B;

    public static final byte RESOURCE_12        = 0x0C;

    public static final byte RESOURCE_13        = 0x0D;

    public static final byte RESOURCE_14        = 0x0E;

    public static final byte RESOURCE_15        = 0x0F;

    public static final byte RESOURCE_16        = 0x10;

    public static final byte RESOURCE_17        = 0x11;

    public static final byte RESOURCE_18        = 0x12;

    public static final byte RESOURCE_19        = 0x13;

    public static final byte RESOURCE_20        = 0x14;

    public static final byte RESOURCE_21        = 0x15;

    public static final byte RESOURCE_22        = 0x16;

    public static final byte RESOURCE_23        = 0x17;

    public static final byte RESOURCE_24        = 0x18;

    public static final byte RESOURCE_25        = 0x19;

    public static final byte RESOURCE_26        = 0x1A;

    public static final byte RESOURCE_27        = 0x1B;

    public static final byte RESOURCE_28        = 0x1C;

    public static final byte RESOURCE_29        = 0x1D;

    public static final byte RESOURCE_30        = 0x1E;

    public static final byte RESOURCE_31        = 0x1F;

    /**
     * RESOURCE_32 is the last valid warning index. A new constant past it also needs the count of
     * 33 in init raised, or getWarnMessage would throw on it.
     */
    public static final byte RESOURCE_32        = 0x20;

    /**
     * ITEM_0 to ITEM_13 cover the 14 IDS_STANDARDTYPES_ITEM names loaded by init, one per standard
     * type, so each one is a valid getItemName index.
     */
    public static final byte ITEM_0            = 0x00;

    public static final byte ITEM_1            = 0x01;

    public static final byte ITEM_2            = 0x02;

    public static final byte ITEM_3            = 0x03;

    public static final byte ITEM_4            = 0x04;

    public static final byte ITEM_5            = 0x05;

    public static final byte ITEM_6            = 0x06;

    public static final byte ITEM_7            = 0x07;

    public static final byte ITEM_8            = 0x08;

    public static final byte ITEM_9            = 0x09;

    public static final byte ITEM_10        = 0x0A;

    public static final byte ITEM_11        = 0x0B;

    public static final byte ITEM_12        = 0x0C;

    public static final byte ITEM_13        = 0x0D;

    /**
     * UNIT_0 to UNIT_9 are ten consecutive values; none of the arrays loaded here is indexed by
     * them.
     */
    public static final byte UNIT_0            = 0x00;

    public static final byte UNIT_1            = 0x01;

    public static final byte UNIT_2            = 0x02;

    public static final byte UNIT_3            = 0x03;

    public static final byte UNIT_4            = 0x04;

    public static final byte UNIT_5            = 0x05;

    public static final byte UNIT_6            = 0x06;

    public static final byte UNIT_7            = 0x07;

    public static final byte UNIT_8            = 0x08;

    public static final byte UNIT_9            = 0x09;

}
