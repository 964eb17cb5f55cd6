package com.tf.chart.ui.dialogs;

/**
 * Notified when a chart sub-type is chosen in a {@link SelectionGridPanel}.
 */
public interface ValueListener {
    void onTypeChanged(byte type);
}
