package com.tf.chartview.model;

/**
 * Marker of an element of the chart document model, as a view shows it.
 */
public interface ModelElement {
}
