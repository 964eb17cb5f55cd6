package com.tf.chartview.view2.util;

import java.util.Arrays;

/**
 * Array helpers of the chart view.
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    /** Sorts the values in ascending order, in place, and returns the same array. */
    public static double[] sort(double[] values) {
        Arrays.sort(values);
        return values;
    }
}
