/*
 * A ChartCalcException subtype with no message, built only by its implicit constructor.
 */
package com.tf.chartview.exception;

public class CategoriesIgnoredException extends ChartCalcException {
}
