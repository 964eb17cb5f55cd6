/*
 * Callback interface whose update method is handed a ChartTypeInfo state.
 */
package com.tf.chart.action;

import com.tf.chartview.view2.ChartTypeInfo;

public interface ChartStateListener {
    public void update(ChartTypeInfo info);
}
