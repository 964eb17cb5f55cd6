/*
 * A ChartModelException subtype built only by its implicit constructor, with no message.
 */
package com.tf.chartview.exception;

public class ChartRecordException extends ChartModelException {
}
