/*
 * Parent of AxisTypeException; a ChartModelException with no message-taking constructor.
 */
package com.tf.chartview.exception;

public class ChartAxisException extends ChartModelException {
}
