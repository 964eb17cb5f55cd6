package com.tf.chartview.model.doc;

/**
 * TEXT block of a chart or axis title (see {@link AttachedLabel}).
 */
public abstract class ChartText extends TextPart {
}
