/* Stand-in for the office suite's locale number symbols (com.tf.xcom.format). */
package com.tf.xcom.format;

import java.text.DecimalFormatSymbols;

/** The number symbols of the default locale. */
public class FormatSymbols {
    private final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();

    /** The decimal separator. */
    public char getSeparator() {
        return symbols.getDecimalSeparator();
    }

    public char getGroupingSeparator() {
        return symbols.getGroupingSeparator();
    }
}
