/*
 * Callback receiving a byte parameter code and its new integer value.
 */
package com.tf.chart.ui.dialogs;

public interface ChartValueListener {
    void onValueChanged(byte parameter, int val);
}
