/*
 * Argument-free callback for a color change, so no new value is passed.
 */
package com.tf.chart.ui.dialogs;

public interface ColorChangeListener {

    void onChange();
    
}
