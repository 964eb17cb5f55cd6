package com.tf.chartview.model.rec;

/**
 * An {@link AxisLineRecord} (AXISLINEFORMAT) as the chart options create it for an axis line.
 */
public class Gridline extends AxisLineRecord {

    public Gridline(short lineId) {
        super(lineId);
    }
}
