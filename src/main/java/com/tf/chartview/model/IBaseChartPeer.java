package com.tf.chartview.model;

/**
 * Marker of the document block behind a legend or data table view (ChartView.getPeer()).
 */
public interface IBaseChartPeer {
}
