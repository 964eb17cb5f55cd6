/*
 * A ChartCalcException subtype with no message, made by its implicit constructor only.
 */
package com.tf.chartview.exception;

public class PointsIgnoredException extends ChartCalcException {
}
