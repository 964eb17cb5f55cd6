package com.tf.chartview.model.rec;

/**
 * The name under which the chart factory creates a {@link CatAxisRecord} (CATSERRANGE).
 */
public class CategoryRangeRecord extends CatAxisRecord {
}
