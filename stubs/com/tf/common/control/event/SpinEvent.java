/* Stand-in for the office suite's spin control events (com.tf.common.control.event). */
package com.tf.common.control.event;

import java.util.EventObject;

/** A change of a spin control's value; the source is the control. */
public class SpinEvent extends EventObject {
    public SpinEvent(Object source) {
        super(source);
    }
}
