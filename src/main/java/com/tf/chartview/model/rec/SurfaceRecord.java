package com.tf.chartview.model.rec;

/**
 * SURF (0x103F): a surface chart group; b0 of the options fills the surface.
 */
public class SurfaceRecord extends BiffRecord {

    private short options;

    public short getOptions() {
        return options;
    }

    public boolean isFilled() {
        return (options & 0x1) != 0;
    }

    public void setFilled(boolean filled) {
        options = (short) (filled ? options | 0x1 : options & ~0x1);
    }
}
