package com.tf.chartview.model.doc;

/**
 * A drop-bar block as the document of a drop-bar view (see {@link PairRecordBlock}).
 */
public abstract class SeriesDocument extends PairRecordBlock {
}
