/* Stand-in for the office suite's plain number formatter (com.tf.xcom.format). */
package com.tf.xcom.format;

import java.text.DecimalFormat;

/** Formats a number in the default locale with up to ten decimals, as typed into a field. */
public class NumberFormatter {
    public static String format(double value, boolean grouping) {
        return new DecimalFormat(grouping ? "#,##0.##########" : "0.##########").format(value);
    }
}
