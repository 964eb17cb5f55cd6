package com.tf.chartview.view2;

/** The name under which some controls use the selection targets of {@link ChartTypeInfo}. */
public class Factory extends ChartTypeInfo {
}
