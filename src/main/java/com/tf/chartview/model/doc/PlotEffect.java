package com.tf.chartview.model.doc;

/**
 * The data table as the model of its view and of its delete undo (see {@link DataTableBlock}).
 */
public interface PlotEffect {

    Object clone();
}
