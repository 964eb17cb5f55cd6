package com.tf.chart.ui.dialogs;

public interface FocusStateListener {

    /**
     * called when the currently focused component has been changed
     * 
     * @param state the focus state
     */
    public void onFocusChanged(FocusState state);
}
