package com.tf.chartview.model.doc;

/**
 * DROPBAR block: the bottom of the {@link PairRecordBlock} chain.
 */
public class DropBarDoc extends ChartAxisData {
}
