/*
 * A ChartDataException subtype with no constructors of its own, so it is made without a message.
 */
package com.tf.chartview.exception;

public class DataRangeException extends ChartDataException {
}
