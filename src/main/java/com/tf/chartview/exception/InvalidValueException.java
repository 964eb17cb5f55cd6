/*
 * A ChartValueException subtype with only the implicit constructor, so it carries no message.
 */
package com.tf.chartview.exception;

public class InvalidValueException extends ChartValueException {
}
