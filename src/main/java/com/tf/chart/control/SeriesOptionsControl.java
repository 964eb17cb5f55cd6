package com.tf.chart.control;

/** {@link FillSettings} under the name ErrorBarsPanel casts to. */
public interface SeriesOptionsControl extends ChartControl {
    boolean isFillAuto();
}
