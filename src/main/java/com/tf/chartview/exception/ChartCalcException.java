package com.tf.chartview.exception;

public class ChartCalcException extends ChartModelException {
}
