package com.tf.chartview.model.doc;

/**
 * A chart group as the data label controls see it: its default texts are the group's labels
 * (see {@link ChartGroupDoc}).
 */
public abstract class LabelDocument extends ChartGroupDoc {
}
