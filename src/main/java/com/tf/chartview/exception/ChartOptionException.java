/*
 * A ChartModelException subtype with no message and no constructors of its own.
 */
package com.tf.chartview.exception;

public class ChartOptionException extends ChartModelException {
}
