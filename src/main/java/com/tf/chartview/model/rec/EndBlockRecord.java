package com.tf.chartview.model.rec;

/**
 * ENDBLOCK (0x0853): ends the block of future records started for an object kind.
 * The header's record type is the record's own; its flags and the three trailing fields are reserved.
 */
public class EndBlockRecord extends BiffRecord {

    private short objectKind;

    public short getRecordType() {
        return 0x0853;
    }

    public short getFrtFlags() {
        return 0;
    }

    public short getObjectKind() {
        return objectKind;
    }

    public void setObjectKind(short kind) {
        this.objectKind = kind;
    }

    public short getFirstReserved() {
        return 0;
    }

    public short getSecondReserved() {
        return 0;
    }

    public short getThirdReserved() {
        return 0;
    }
}
