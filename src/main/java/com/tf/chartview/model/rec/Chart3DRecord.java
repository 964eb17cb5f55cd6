package com.tf.chartview.model.rec;

/**
 * The name under which chart groups create and hold a {@link View3DRecord} (CHART3D).
 */
public class Chart3DRecord extends View3DRecord {
}
