package com.tf.chartview.model.rec;

/**
 * An {@link AxisLineRecord} (AXISLINEFORMAT) as the gridline options create it (1 major, 2 minor gridlines).
 */
public class ChartFormatRecord extends AxisLineRecord {

    public ChartFormatRecord(short lineId) {
        super(lineId);
    }
}
