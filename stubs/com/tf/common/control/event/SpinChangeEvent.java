/* Stand-in for the office suite's spin control events (com.tf.common.control.event). */
package com.tf.common.control.event;

/** The event a spin control sends to its SpinChangeListeners. */
public class SpinChangeEvent extends SpinEvent {
    public SpinChangeEvent(Object source) {
        super(source);
    }
}
