/*
 * Shared byte codes: series kinds, direction and special key codes, and boxed Byte keys.
 * ChartActionMap registers its actions under these keys, and ChartPopupMenu looks actions up by
 * them and reads their text through byteValue(). The groups reuse numbers (OPTIONS and SERIES_BAR
 * are both 0x04), so a code only has meaning within its own group.
 */
package com.tf.chart.action;

public interface ChartActionCodes {
    // chart state
    static final byte NONE = 0x00;
    static final byte SERIES_LINE = 0x01;
    static final byte SERIES_AREA = 0x03;
    static final byte SERIES_BAR = 0x04;
    static final byte SERIES_PIE = 0x05;
    static final byte SERIES_SCATTER = 0x06;
    static final byte SERIES_BUBBLE = 0x07;
    static final byte SERIES_RADAR = 0x08;

    // direction keys
    static final byte UP = 0x32;
    static final byte DOWN = 0x33;
    static final byte LEFT = 0x34;
    static final byte RIGHT = 0x35;

    // special keys
    static final byte ESCAPE_CODE = 0x36;
    static final byte ENTER_CODE = 0x64;

    // actions
    static final Byte OPTIONS = new Byte((byte) 0x04);
    static final Byte CHART_TYPE = new Byte((byte) 0x01);
    static final Byte DELETE = new Byte((byte) 0x03);
    static final Byte FORMAT = new Byte((byte) 0x00);
    static final Byte UP_KEY = new Byte(UP);
    static final Byte DOWN_KEY = new Byte(DOWN);
    static final Byte LEFT_KEY = new Byte(LEFT);
    static final Byte RIGHT_KEY = new Byte(RIGHT);
    static final Byte VIEW_3D = new Byte((byte) 0x05);
    static final Byte ADD_TRENDLINE = new Byte((byte) 0x06);
    static final Byte ESCAPE = new Byte(ESCAPE_CODE);
    static final Byte WINDOW = new Byte((byte) 0x08);
    static final Byte WINDOW_MENU = new Byte((byte) 0x07);
    static final Byte CUSTOM_EDIT = new Byte(ENTER_CODE);
}
