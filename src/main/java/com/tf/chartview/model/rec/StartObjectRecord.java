package com.tf.chartview.model.rec;

/**
 * STARTOBJECT (0x0854): starts the future records of an object; laid out as {@link StartBlockRecord}.
 */
public class StartObjectRecord extends StartBlockRecord {

    public short getRecordType() {
        return 0x0854;
    }
}
