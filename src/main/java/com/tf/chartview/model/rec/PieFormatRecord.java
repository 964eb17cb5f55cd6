package com.tf.chartview.model.rec;

/** PIEFORMAT (0x100B): how far a pie slice is pulled out, in percent of the radius. */
public class PieFormatRecord extends BiffRecord {

    private short explosion;

    public short getExplosion() {
        return explosion;
    }

    public void setExplosion(short percent) {
        this.explosion = percent;
    }
}
