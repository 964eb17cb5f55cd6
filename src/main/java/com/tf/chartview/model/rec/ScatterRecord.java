package com.tf.chartview.model.rec;

/**
 * SCATTER (0x101B): a scatter or bubble chart group: bubble size ratio (percent of the default)
 * and what the size represents (1 area, 2 width). A new record holds Excel's defaults (100, area).
 * Not part of the record: the auto-size flag, and the series data layout that ChartRecordWriter
 * writes.
 */
public class ScatterRecord extends BiffRecord {

    private short bubbleSizeRatio = 100;
    private short bubbleSizeType = 1;
    private short options;
    private boolean autoSize;
    private short categoryType;
    private short valueType;
    private short categoryCount;
    private short valueCount;

    public short getBubbleSizeRatio() {
        return bubbleSizeRatio;
    }

    public void setBubbleSizeRatio(short ratio) {
        this.bubbleSizeRatio = ratio;
    }

    public short getBubbleSizeType() {
        return bubbleSizeType;
    }

    public void setBubbleSizeType(short type) {
        this.bubbleSizeType = type;
    }

    public short getOptions() {
        return options;
    }

    public boolean isBubbles() {
        return (options & 0x1) != 0;
    }

    public void setBubbles(boolean bubbles) {
        options = (short) (bubbles ? options | 0x1 : options & ~0x1);
    }

    public boolean isShowNegativeBubbles() {
        return (options & 0x2) != 0;
    }

    public void setShowNegativeBubbles(boolean show) {
        options = (short) (show ? options | 0x2 : options & ~0x2);
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    public short getCategoryType() {
        return categoryType;
    }

    public short getValueType() {
        return valueType;
    }

    public short getCategoryCount() {
        return categoryCount;
    }

    public short getValueCount() {
        return valueCount;
    }

    /** Sets the data types (0 date, 1 numeric, 2 sequence, 3 text) and counts of the series data. */
    public void setDataLayout(short categoryType, short valueType, short categoryCount, short valueCount) {
        this.categoryType = categoryType;
        this.valueType = valueType;
        this.categoryCount = categoryCount;
        this.valueCount = valueCount;
    }
}
