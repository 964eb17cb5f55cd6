package com.tf.chartview.model.rec;

/**
 * ENDOBJECT (0x0855): ends the future records of an object kind.
 * The header's record type is the record's own; its flags and the three trailing fields are reserved.
 */
public class EndObjectRecord extends BiffRecord {

    private short objectKind;

    public short getRecordType() {
        return 0x0855;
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
