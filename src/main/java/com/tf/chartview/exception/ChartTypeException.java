/*
 * A model exception that is the parent of the invalid and the incompatible chart type exceptions.
 */
package com.tf.chartview.exception;

public class ChartTypeException extends ChartModelException {
}
