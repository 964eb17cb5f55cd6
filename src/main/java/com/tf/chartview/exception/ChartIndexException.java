/*
 * A ChartModelException subtype with just the implicit no-argument constructor, carrying no
 * message.
 */
package com.tf.chartview.exception;

public class ChartIndexException extends ChartModelException {
}
