/* Stand-in for the office suite's spin control events (com.tf.common.control.event). */
package com.tf.common.control.event;

/** The event a spin control sends to its SpinControlListeners. */
public class SpinControlEvent extends SpinEvent {
    public SpinControlEvent(Object source) {
        super(source);
    }
}
