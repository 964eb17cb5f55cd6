package com.tf.chart.ui.dialogs;

public interface Refreshable {
    /**
     * Refresh current view according to the provided model data.
     */
    public void refreshView();
}
