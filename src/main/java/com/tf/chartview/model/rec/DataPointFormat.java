package com.tf.chartview.model.rec;

/** SERIESTEXT (0x100D): the literal text of a series name or title. */
public class DataPointFormat extends BiffRecord {

    private short reserved;
    private String text;

    public DataPointFormat() {
        this("");
    }

    public DataPointFormat(String text) {
        this.text = text;
    }

    /** @return the text id, 0 */
    public short getReserved() {
        return reserved;
    }

    public short getTextId() {
        return getReserved();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
