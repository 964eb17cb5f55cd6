/*
 * Hands the value, cast to FillEffect, to a SeriesDataControl target as its fill effect.
 */
package com.tf.chart.control;

import com.tf.chartview.model.rec.FillEffect;

public class FillEffectHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((SeriesDataControl)control).setFillEffect(((FillEffect) property));
    }
}
