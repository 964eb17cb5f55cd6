/* Stand-in for the office suite's spin control listeners (com.tf.common.control.event). */
package com.tf.common.control.event;

import java.util.EventListener;

/**
 * Told of each change of a spin control's value. Implementors name the method either way;
 * the control calls both.
 */
public interface SpinChangeListener extends EventListener {
    default void onSpinChanged(SpinChangeEvent event) {
    }

    default void onSpinnerChanged(SpinChangeEvent event) {
    }
}
