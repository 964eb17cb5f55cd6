package com.tf.chartview.model.rec;

/**
 * DATALABEXTCONTENTS (0x086B): what an Excel 2007 data label shows (b0 series name, b1 category,
 * b2 value, b3 percent, b4 bubble size) and the separator between them (null: the default).
 * The header's record type is the record's own; its flags and four fields are reserved.
 */
public class DataLabelContentsRecord extends BiffRecord {

    private short options;
    private String separator;

    public short getRecordType() {
        return 0x086B;
    }

    public short getFrtFlags() {
        return 0;
    }

    public short getFirstReserved() {
        return 0;
    }

    public short getSecondReserved() {
        return 0;
    }

    public short getThirdReserved() {
        return 0;
    }

    public short getFourthReserved() {
        return 0;
    }

    public short getOptions() {
        return options;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }
}
