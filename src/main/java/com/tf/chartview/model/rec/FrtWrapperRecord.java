package com.tf.chartview.model.rec;

/**
 * FRTWRAPPER (0x0851): an older chart record (type and body) wrapped into a future record block.
 * The header's record type is the record's own; its flags are reserved, and the two reserved
 * parts are empty.
 */
public class FrtWrapperRecord extends BiffRecord {

    private short wrappedType;
    private byte[] wrappedData;

    public FrtWrapperRecord(short wrappedType, byte[] wrappedData) {
        this.wrappedType = wrappedType;
        this.wrappedData = wrappedData == null ? null : wrappedData.clone();
    }

    public short getRecordType() {
        return 0x0851;
    }

    public short getFrtFlags() {
        return 0;
    }

    public byte[] getFirstReserved() {
        return new byte[0];
    }

    public byte[] getSecondReserved() {
        return new byte[0];
    }

    public short getWrappedType() {
        return wrappedType;
    }

    /** @return the wrapped record's body, or null */
    public byte[] getWrappedData() {
        return wrappedData;
    }

    public Object clone() {
        FrtWrapperRecord c = (FrtWrapperRecord) super.clone();
        c.wrappedData = wrappedData == null ? null : wrappedData.clone();
        return c;
    }
}
