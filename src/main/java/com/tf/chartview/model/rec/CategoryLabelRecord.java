package com.tf.chartview.model.rec;

/**
 * CATLAB (0x0856): category axis label offset (percent, 100 by default), alignment (1 left,
 * 2 centre, 3 right) and options (b0 no multi-level labels). The header's record type is the
 * record's own; its flags and the trailing field are reserved.
 */
public class CategoryLabelRecord extends BiffRecord {

    private short labelOffset = 100;
    private short alignment = 2;
    private short options;

    public short getRecordType() {
        return 0x0856;
    }

    public short getFrtFlags() {
        return 0;
    }

    public short getLabelOffset() {
        return labelOffset;
    }

    public short getAlignment() {
        return alignment;
    }

    public short getOptions() {
        return options;
    }

    public short getUnused() {
        return 0;
    }
}
