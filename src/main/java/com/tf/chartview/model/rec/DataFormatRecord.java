package com.tf.chartview.model.rec;

/**
 * DATAFORMAT (0x1006): which point (0xFFFF for the whole series) of which series a data format
 * block is for, and the series' plot order. A new record is for the whole series. The label
 * alignment, background mode, colour and bounds are not DATAFORMAT fields: ChartRecordWriter
 * writes them for this record as a TEXT record.
 */
public class DataFormatRecord extends BiffRecord {

    private short pointIndex = -1;
    private short seriesIndex;
    private short seriesOrder;
    private short options;
    private byte horizontalAlignment;
    private byte verticalAlignment;
    private short backgroundMode;
    private int textColor;
    private int x;
    private int y;
    private int width;
    private int height;

    public short getPointIndex() {
        return pointIndex;
    }

    public short getIndex() {
        return getPointIndex();
    }

    public void setPointIndex(short index) {
        this.pointIndex = index;
    }

    public short getSeriesIndex() {
        return seriesIndex;
    }

    public void setSeriesIndex(short index) {
        this.seriesIndex = index;
    }

    public short getSeriesOrder() {
        return seriesOrder;
    }

    public void setSeriesOrder(short order) {
        this.seriesOrder = order;
    }

    public void setSeriesNumber(short order) {
        setSeriesOrder(order);
    }

    public short getOptions() {
        return options;
    }

    public short getFlags() {
        return getOptions();
    }

    public void setFlags(short options) {
        this.options = options;
    }

    public byte getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public byte getVerticalAlignment() {
        return verticalAlignment;
    }

    public short getBackgroundMode() {
        return backgroundMode;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
