/* Stand-in for the office suite's font table (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts of a workbook, each font once. An index in this table maps to the index of the
 * workbook's FONT record, which skips 4 (BIFF has no font record 4).
 */
public class FontFormatTable {
    private final List<FontFormat> fonts = new ArrayList<>();

    /** A workbook's table starts with its default font, Arial 10. */
    public FontFormatTable() {
        fonts.add(new FontFormat("Arial", (short) 200, (byte) 0, false, false, (byte) 0, false, false, false));
    }

    public FontFormat getFont(short index) {
        return fonts.get(index);
    }

    /** Adds the font unless an equal one is there; returns the index of the font. */
    public int addFont(FontFormat font) {
        int index = fonts.indexOf(font);
        if (index < 0) {
            fonts.add(font);
            index = fonts.size() - 1;
        }
        return index;
    }

    /** Returns the workbook font record index of the font at {@code index}. */
    public int getIndex(byte index) {
        int i = index & 0xFF;
        return i > 3 ? i + 1 : i;
    }
}
