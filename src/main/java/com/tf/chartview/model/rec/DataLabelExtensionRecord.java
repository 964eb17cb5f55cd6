package com.tf.chartview.model.rec;

/**
 * DATALABEXT (0x086A): marks that the next records extend a data label. Its header's record type
 * is the record's own; its flags and four fields are reserved.
 */
public class DataLabelExtensionRecord extends BiffRecord {

    public short getRecordType() {
        return 0x086A;
    }

    public short getFrtFlags() {
        return 0;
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

    public short getFourthReserved() {
        return 0;
    }
}
