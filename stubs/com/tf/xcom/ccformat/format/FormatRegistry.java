/* Stand-in for the office suite's number format categories (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

import java.util.Arrays;

/** The categories of the Format Cells "Number" tab and the built-in format codes listed under each. */
public class FormatRegistry {
    private static final String[] CATEGORIES = {"General", "Number", "Currency", "Accounting", "Date", "Time",
        "Percentage", "Fraction", "Scientific", "Text", "Custom"};
    private static final int[][] BUILT_IN = {{0}, {1, 2, 3, 4, 37, 38, 39, 40}, {5, 6, 7, 8}, {41, 42, 43, 44},
        {14, 15, 16, 17, 22, 27, 28, 29, 30, 31, 34, 35, 36}, {18, 19, 20, 21, 32, 33, 45, 46, 47}, {9, 10},
        {12, 13}, {11, 48}, {49}};

    public String[] getCategories() {
        return CATEGORIES.clone();
    }

    /** The codes of a category; Custom lists every built-in code. */
    public String[] getFormats(int category) {
        if (category >= BUILT_IN.length) {
            return Arrays.stream(BuiltInFormats.FORMAT_STRINGS).filter(s -> s != null).distinct().toArray(String[]::new);
        }
        return Arrays.stream(BUILT_IN[category]).mapToObj(i -> BuiltInFormats.FORMAT_STRINGS[i]).toArray(String[]::new);
    }

    /** The category that lists the code, Custom if none does. */
    public int getCategory(String code) {
        for (int c = 0; c < BUILT_IN.length; c++) {
            if (Arrays.asList(getFormats(c)).contains(code)) {
                return c;
            }
        }
        return CATEGORIES.length - 1;
    }
}
