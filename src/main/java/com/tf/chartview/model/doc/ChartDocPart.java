package com.tf.chartview.model.doc;

/**
 * TEXT block: the instantiated class of the {@link AttachedLabel} chain (also the legend and data table text).
 */
public class ChartDocPart extends ChartTextFormat {
}
