package com.tf.chartview.model.doc;

/**
 * A chart group as the line-format undo sees it: three (CHARTLINE, LINEFORMAT) pairs
 * (see {@link ChartGroupDoc}).
 */
public abstract class ShapeModel extends LabelDocument {
}
