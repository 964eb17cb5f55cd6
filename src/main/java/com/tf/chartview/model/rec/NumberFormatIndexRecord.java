package com.tf.chartview.model.rec;

/**
 * IFMT (0x104E): the number format of an axis' labels. Only the index is saved; whether the
 * format follows the source data and the format string are kept for the view.
 */
public class NumberFormatIndexRecord extends BiffRecord {

    private short formatIndex;
    private boolean sourceLinked;
    private String formatString;

    public NumberFormatIndexRecord() {
    }

    protected NumberFormatIndexRecord(NumberFormatIndexRecord r) {
        formatIndex = r.formatIndex;
        sourceLinked = r.sourceLinked;
        formatString = r.formatString;
    }

    public short getFormatIndex() {
        return formatIndex;
    }

    public void setFormatIndex(short formatIndex) {
        this.formatIndex = formatIndex;
    }

    public void setFormatCode(int formatIndex) {
        setFormatIndex((short) formatIndex);
    }

    public boolean isSourceLinked() {
        return sourceLinked;
    }

    public void setSourceLinked(boolean sourceLinked) {
        this.sourceLinked = sourceLinked;
    }

    public String getFormatString() {
        return formatString;
    }

    public void setFormatString(String formatString) {
        this.formatString = formatString;
    }
}
