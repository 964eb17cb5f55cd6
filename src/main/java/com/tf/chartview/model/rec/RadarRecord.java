package com.tf.chartview.model.rec;

/**
 * RADAR (0x103E): a radar chart group; b0 of the options shows the axis labels. The scale, the
 * filled flag and the series marker (written by ChartRecordWriter) are not part of the record.
 */
public class RadarRecord extends BiffRecord {

    private short options;
    private short scale;
    private boolean filled;
    private int foregroundColor;
    private int backgroundColor;
    private short markerType;

    public short getOptions() {
        return options;
    }

    public short getFlags() {
        return getOptions();
    }

    public void setLabelFlags(short flags) {
        this.options = flags;
    }

    public boolean isShowLabels() {
        return (options & 0x1) != 0;
    }

    public void setShowLabels(boolean show) {
        options = (short) (show ? options | 0x1 : options & ~0x1);
    }

    public short getScale() {
        return scale;
    }

    public void setScale(short scale) {
        this.scale = scale;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public short getMarkerType() {
        return markerType;
    }

    /** Sets the marker of the radar series. */
    public void setMarker(int foregroundColor, int backgroundColor, short markerType) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.markerType = markerType;
    }
}
