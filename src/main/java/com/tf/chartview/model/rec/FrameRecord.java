package com.tf.chartview.model.rec;

/** FRAME (0x1032): border type of a frame; a new frame is plain and sized and positioned automatically. */
public class FrameRecord extends BiffRecord {

    private short frameType;
    private short options = 0x3;

    /** @return 0 plain, 4 with shadow */
    public short getFrameType() {
        return frameType;
    }

    public short getBorderType() {
        return getFrameType();
    }

    public void setBorderType(short type) {
        this.frameType = type;
    }

    public short getOptions() {
        return options;
    }
}
