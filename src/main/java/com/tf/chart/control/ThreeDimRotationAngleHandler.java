/*
 * Unboxes a Short into a ThreeDimViewProperties target's back mode.
 */
package com.tf.chart.control;

public class ThreeDimRotationAngleHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object state){
        ((ThreeDimViewProperties)target).setBackMode(((Short)state).shortValue());
    }
}
