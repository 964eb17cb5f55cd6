package com.tf.chartview.model.rec;

/**
 * STARTOBJECT (0x0854): starts the future records of an object:
 * its kind, context and two instance numbers.
 * The header's record type is the record's own; its flags are reserved.
 */
public class StartObjectRecord extends BiffRecord {

    private short objectKind;
    private short objectContext;
    private short firstInstance;
    private short secondInstance;

    public short getRecordType() {
        return 0x0854;
    }

    public short getFrtFlags() {
        return 0;
    }

    public short getObjectKind() {
        return objectKind;
    }

    public short getObjectContext() {
        return objectContext;
    }

    public short getFirstInstance() {
        return firstInstance;
    }

    public short getSecondInstance() {
        return secondInstance;
    }
}
