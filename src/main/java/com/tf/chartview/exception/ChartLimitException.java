/*
 * A ChartModelException subtype; it has no constructors of its own and no message.
 */
package com.tf.chartview.exception;

public class ChartLimitException extends ChartModelException {
}
