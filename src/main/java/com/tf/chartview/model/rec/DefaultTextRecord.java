package com.tf.chartview.model.rec;

/** DEFAULTTEXT (0x1024): which labels the following TEXT is the default for (2 all text, 3 data labels). */
public class DefaultTextRecord extends BiffRecord {

    private short textType;

    public DefaultTextRecord(short textType) {
        this.textType = textType;
    }

    public short getTextType() {
        return textType;
    }
}
