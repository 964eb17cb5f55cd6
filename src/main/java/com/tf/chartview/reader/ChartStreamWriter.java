package com.tf.chartview.reader;

import com.tf.chartview.ChartContext;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the chart of a context to a stream in a file format.
 */
public interface ChartStreamWriter {
    void save(OutputStream os, ChartContext chart) throws IOException;
}
