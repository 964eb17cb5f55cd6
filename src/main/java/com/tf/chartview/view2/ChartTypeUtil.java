package com.tf.chartview.view2;

/**
 * The chart type rules as the views name them, and the selection codes' order.
 */
public class ChartTypeUtil extends com.tf.chartview.view2.util.ChartTypeUtil {

    /**
     * The primary element of a selection code: the element that holds it (a series for a point,
     * the series' labels for a label, the legend for an entry or key, the first of a pair of
     * gridlines, bars or lines), or the element itself.
     */
    public static byte getPrimaryType(byte type) {
        switch (type) {
            case 1:
                return 0;
            case 24:
                return 7;
            case 10:
            case 11:
                return 4;
            case 13:
            case 16:
            case 23:
                return (byte) (type - 1);
            case 18:
            case 19:
                return 17;
            default:
                return type;
        }
    }
}
