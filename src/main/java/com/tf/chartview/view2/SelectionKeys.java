package com.tf.chartview.view2;

/** The name under which some controls use the selection helpers of {@link ChartTypeInfo}. */
public class SelectionKeys extends ChartTypeInfo {
}
