/*
 * A ChartCalcException subtype with only the implicit constructor, so it carries no message.
 */
package com.tf.chartview.exception;

public class TooManyPointsException extends ChartCalcException {
}
