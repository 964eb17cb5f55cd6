package com.tf.chartview.model.doc;

/**
 * TEXT block of a series label, linked to its series by OBJECTLINK (see {@link AttachedLabel}).
 */
public abstract class ChartLabelRecord extends PointLabel {
}
