package com.tf.chartview.model.rec;

/**
 * A {@link ChartLineRecord} (CHARTLINE) as the shape-format undo sees it.
 */
public class ShapeRecord extends ChartRecordData {

    public ShapeRecord() {
    }

    public ShapeRecord(ChartLineRecord r) {
        super(r);
    }
}
