package com.tf.chart.control;

import com.tf.chartview.model.rec.FillEffect;

public interface SeriesDataControl extends ChartControl {
  FillEffect getSeriesData();
  void setSeriesData(FillEffect data);
}
