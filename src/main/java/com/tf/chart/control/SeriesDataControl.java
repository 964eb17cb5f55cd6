package com.tf.chart.control;

import com.tf.chartview.model.rec.FillEffect;

/** The fill effect (gradient, texture or picture) of a chart element's fill, key FillEffect. */
public interface SeriesDataControl extends ChartControl {
  FillEffect getFillEffect();
  void setFillEffect(FillEffect data);
}
