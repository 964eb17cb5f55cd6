package com.tf.chartview.model.rec;

/** The chart's settings under the name ChartDocument returns them with; see {@link PointRecord}. */
public class ChartSettingsRecord extends PointRecord {
}
