/* Stand-in for the office suite's spin control listeners (com.tf.common.control.event). */
package com.tf.common.control.event;

import java.util.EventListener;

/** Told of each change of a spin control's value. */
public interface SpinListener extends EventListener {
    void spinValueChanged(SpinEvent event);
}
