/* Stand-in for the office suite's number parsing utilities (com.tf.xcom.ccutil). */
package com.tf.xcom.ccutil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

/** Parses numbers typed in the default locale; the whole text (but surrounding blanks) must be the number. */
public class NumberUtil {

    public static double parseDouble(String text) throws ParseException {
        return parseNumber(text);
    }

    public static double parseNumber(String text) throws ParseException {
        String s = text == null ? "" : text.trim();
        ParsePosition pos = new ParsePosition(0);
        Number n = NumberFormat.getInstance().parse(s, pos);
        if (n == null || pos.getIndex() != s.length()) {
            throw new ParseException("not a number: " + text, Math.max(pos.getIndex(), pos.getErrorIndex()));
        }
        return n.doubleValue();
    }
}
