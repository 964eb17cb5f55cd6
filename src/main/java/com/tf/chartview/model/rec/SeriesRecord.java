/*
 * Stores a series' data layout as six shorts with accessors, several of them aliases over the same
 * field. For example, setCategoryDataType and setCategoryType both write categoryType.
 * setMacroCount, setBubbleCount, getBubbleCount and getBubbleSizeCount all reach bubbleSizeCount.
 * Setters take any short without checking it against the type codes or the counts.
 */
package com.tf.chartview.model.rec;

/**
 * SERIES (0x1003): data types (1 numeric, 3 text) and counts of a series' categories, values and
 * bubble sizes. A new record has numeric data, the only types Excel accepts for values and sizes.
 */
public class SeriesRecord extends BiffRecord {

    private short categoryType = 1;
    private short valueType = 1;
    /**
     * Counts start at 0, so a new record describes an empty series until the caller sets them.
     */
    private short categoryCount;
    private short valueCount;
    /**
     * Starts numeric (1), like the category and value types, and setBubbleType changes it without
     * checking the code.
     */
    private short bubbleSizeType = 1;
    private short bubbleSizeCount;

    public short getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(short type) {
        this.categoryType = type;
    }

    public void setCategoryDataType(short type) {
        setCategoryType(type);
    }

    public short getValueType() {
        return valueType;
    }

    public void setValueType(short type) {
        this.valueType = type;
    }

    public void setValueDataType(short type) {
        setValueType(type);
    }

    public short getCategoryCount() {
        return categoryCount;
    }

    public void setCategoryCount(short count) {
        this.categoryCount = count;
    }

    public short getValueCount() {
        return valueCount;
    }

    public void setValueCount(short count) {
        this.valueCount = count;
    }

    public short getBubbleSizeType() {
        return bubbleSizeType;
    }

    public short getBubbleType() {
        return getBubbleSizeType();
    }

    public void setBubbleType(short type) {
        this.bubbleSizeType = type;
    }

    public short getBubbleSizeCount() {
        return bubbleSizeCount;
    }

    public short getBubbleCount() {
        return getBubbleSizeCount();
    }

    public void setBubbleCount(short count) {
        this.bubbleSizeCount = count;
    }

    public void setMacroCount(short count) {
        setBubbleCount(count);
    }
}
