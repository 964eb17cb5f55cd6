/*
 * A ChartModelException subtype with only the implicit constructor, so it has no message.
 */
package com.tf.chartview.exception;

public class ChartSizeException extends ChartModelException {
}
