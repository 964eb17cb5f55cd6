/*
 * A ChartDataException without its own constructors, so it never carries a message.
 */
package com.tf.chartview.exception;

public class ChartDocumentException extends ChartDataException {
}
