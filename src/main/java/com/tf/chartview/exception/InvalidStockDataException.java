package com.tf.chartview.exception;

public class InvalidStockDataException extends ChartCalcException {
}
