package com.tf.chartview.model.doc;

/**
 * TEXT block as the text controls see it (see {@link AttachedLabel}).
 */
public abstract class TextPart extends ChartElement {
}
