/* Stand-in for the office suite's cell number format (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

/** A number format: its index in the workbook's format table and its pattern (null: the built-in one). */
public class CellNumberFormat {
    private final short index;
    private final String pattern;

    public CellNumberFormat(short index, String pattern) {
        this.index = index;
        this.pattern = pattern;
    }

    public short getIndex() {
        return index;
    }

    public String getPattern() {
        return pattern;
    }
}
