package com.tf.chartview.model.rec;

/**
 * The name under which the chart factory creates a {@link SeriesListRecord} (SERIESLIST).
 */
public class SeriesIndexListRecord extends SeriesListRecord {
}
