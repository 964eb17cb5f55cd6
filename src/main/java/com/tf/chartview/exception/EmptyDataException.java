/*
 * A ChartCalcException subtype with no message and only the implicit constructor.
 */
package com.tf.chartview.exception;

public class EmptyDataException extends ChartCalcException {
}
