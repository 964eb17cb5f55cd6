package com.tf.chartview.model.doc;

/**
 * An element that owns a FRAME block.
 */
public interface ShapePart {

    ChartFormat getFormat();

    void setFormat(ChartFormat format);
}
