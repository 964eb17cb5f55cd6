/*
 * A ChartModelException subtype with just the implicit no-argument constructor.
 */
package com.tf.chartview.exception;

public class ChartFormatException extends ChartModelException {
}
