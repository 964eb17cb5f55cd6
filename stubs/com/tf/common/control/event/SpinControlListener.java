/* Stand-in for the office suite's spin control listeners (com.tf.common.control.event). */
package com.tf.common.control.event;

import java.awt.event.FocusEvent;
import java.util.EventListener;

/** Told of each change of a spin control's value, and when its text field gains the focus. */
public interface SpinControlListener extends EventListener {
    void onSpinValueChanged(SpinControlEvent event);

    default void onFocus(FocusEvent event) {
    }
}
