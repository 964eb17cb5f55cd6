package com.tf.chartview.view2.constant;

/** {@link ChartConstants} under the name its implementors use. */
public interface ChartTypeConstants extends ChartConstants {
}
