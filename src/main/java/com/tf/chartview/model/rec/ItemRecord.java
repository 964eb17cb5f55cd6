package com.tf.chartview.model.rec;

/**
 * An {@link AxisLineRecord} (AXISLINEFORMAT) as the wall and floor controls create it (3).
 */
public class ItemRecord extends AxisLineRecord {

    public ItemRecord(short lineId) {
        super(lineId);
    }
}
