package com.tf.chartview.model.rec;

/**
 * BOPPOPCUSTOM (0x1067): for a custom split, one bit per point, set when the point goes to the
 * second plot.
 */
public class PieOfPieCustomRecord extends BiffRecord {

    private short count;
    private byte[] bits = new byte[0];

    public short getCount() {
        return count;
    }

    public byte[] getBits() {
        return bits;
    }

    /** Sets the number of points and their bits (at least (count + 7) / 8 bytes). */
    public void setBits(short count, byte[] bits) {
        this.count = count;
        this.bits = bits;
    }

    public Object clone() {
        PieOfPieCustomRecord r = (PieOfPieCustomRecord) super.clone();
        r.bits = bits.clone();
        return r;
    }
}
