/* Stand-in for the office suite's number format table of a workbook (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

import com.tf.xcom.format.FormatPattern;

import java.util.ArrayList;
import java.util.List;

/**
 * The number formats of a workbook by BIFF format index: the built-in formats (0-49) and the
 * workbook's own formats from index 164 on, each code once.
 */
public class NumberFormatTable {
    public static final int FIRST_CUSTOM = 164;

    private final List<FormatPattern> custom = new ArrayList<>();

    /** The format at the index, or null if there is none. */
    public FormatPattern getFormat(short index) {
        String[] builtIn = BuiltInFormats.FORMAT_STRINGS;
        if (index >= 0 && index < builtIn.length) {
            return builtIn[index] == null ? null : new FormatPattern(builtIn[index]);
        }
        int i = index - FIRST_CUSTOM;
        return i >= 0 && i < custom.size() ? custom.get(i) : null;
    }

    /** The codes of the workbook's own formats. */
    public String[] getCustomFormats() {
        return custom.stream().map(f -> f.toPattern(false)).toArray(String[]::new);
    }

    /** Returns the index of the format, adding it unless an equal built-in or custom format is there. */
    public short addFormat(FormatPattern format) {
        String code = format.toPattern(false);
        String[] builtIn = BuiltInFormats.FORMAT_STRINGS;
        for (int i = 0; i < builtIn.length; i++) {
            if (code.equals(builtIn[i])) {
                return (short) i;
            }
        }
        int i = custom.indexOf(format);
        if (i < 0) {
            custom.add(format);
            i = custom.size() - 1;
        }
        return (short) (FIRST_CUSTOM + i);
    }
}
