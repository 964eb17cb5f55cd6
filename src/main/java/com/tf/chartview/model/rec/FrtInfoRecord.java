package com.tf.chartview.model.rec;

/**
 * FRTINFO (0x0850): the versions of Excel that wrote the future records, and up to three ranges
 * of record types they use. The header's record type is the record's own; its flags are reserved.
 */
public class FrtInfoRecord extends BiffRecord {

    private short versions;
    private short rangeCount;
    private short firstRangeStart;
    private short firstRangeEnd;
    private short secondRangeStart;
    private short secondRangeEnd;
    private short thirdRangeStart;
    private short thirdRangeEnd;

    public short getRecordType() {
        return 0x0850;
    }

    public short getFrtFlags() {
        return 0;
    }

    /** @return the originator version (low byte) and writer version (high byte) */
    public short getVersions() {
        return versions;
    }

    public short getRangeCount() {
        return rangeCount;
    }

    public short getFirstRangeStart() {
        return firstRangeStart;
    }

    public short getFirstRangeEnd() {
        return firstRangeEnd;
    }

    public short getSecondRangeStart() {
        return secondRangeStart;
    }

    public short getSecondRangeEnd() {
        return secondRangeEnd;
    }

    public short getThirdRangeStart() {
        return thirdRangeStart;
    }

    public short getThirdRangeEnd() {
        return thirdRangeEnd;
    }
}
