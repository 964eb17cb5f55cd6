package com.tf.chartview.model.rec;

/**
 * RADARAREA (0x1040): a filled radar chart group; b0 of the options shows the axis labels.
 */
public class RadarAreaRecord extends BiffRecord {

    private short options;

    public short getOptions() {
        return options;
    }

    public boolean isShowLabels() {
        return (options & 0x1) != 0;
    }

    public void setShowLabels(boolean show) {
        options = (short) (show ? options | 0x1 : options & ~0x1);
    }
}
