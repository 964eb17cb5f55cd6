/*
 * A ChartModelException subtype created only without a message, through its implicit constructor.
 */
package com.tf.chartview.exception;

public class ChartNotCreatedException extends ChartModelException {
}
