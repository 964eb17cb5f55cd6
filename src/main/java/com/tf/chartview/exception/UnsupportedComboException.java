/*
 * An IncompatibleChartTypeException subtype with only the implicit constructor and no message.
 */
package com.tf.chartview.exception;

public class UnsupportedComboException extends IncompatibleChartTypeException {
}
