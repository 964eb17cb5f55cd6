package com.tf.chartview.model.rec;

/**
 * ENDOBJECT (0x0855): ends the future records of an object kind; laid out as {@link EndBlockRecord}.
 */
public class EndObjectRecord extends EndBlockRecord {

    public short getRecordType() {
        return 0x0855;
    }
}
