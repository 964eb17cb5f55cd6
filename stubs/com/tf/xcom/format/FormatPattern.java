/* Stand-in for the office suite's number format pattern (com.tf.xcom.format). */
package com.tf.xcom.format;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * An Excel number format code ("General", "0.00", "#,##0;[Red]-#,##0" ...). It is kept with '.' and ','
 * as decimal and grouping symbols; the localized form uses the default locale's symbols.
 */
public class FormatPattern {
    private String pattern = "General";

    public FormatPattern() {
    }

    public FormatPattern(String pattern) {
        this.pattern = pattern;
    }

    /** Sets the code; {@code localized}: it is written with the locale's symbols. */
    public void applyPattern(String code, boolean localized) throws FormatException {
        if (code == null || code.isEmpty()) {
            throw new FormatException("empty format code");
        }
        FormatSymbols s = new FormatSymbols();
        String p = localized ? swap(code, s.getSeparator(), s.getGroupingSeparator(), '.', ',') : code;
        if (quotesOpen(p)) {
            throw new FormatException("unterminated string in " + code);
        }
        pattern = p;
    }

    public String toPattern(boolean localized) {
        FormatSymbols s = new FormatSymbols();
        return localized ? swap(pattern, '.', ',', s.getSeparator(), s.getGroupingSeparator()) : pattern;
    }

    /** A number in the first section of the code, read as a DecimalFormat pattern ("General": plain). */
    public String format(double v) {
        String section = pattern.split(";", -1)[0].replaceAll("\\[[^\\]]*\\]|_.|\\*.", "").replace("\\", "")
                .replace('"', '\'');
        if (!section.isEmpty() && !section.equalsIgnoreCase("General")) {
            try {
                return new DecimalFormat(section).format(v);
            } catch (IllegalArgumentException e) {
                // not a number pattern: plain
            }
        }
        return NumberFormatter.format(v, false);
    }

    private static boolean quotesOpen(String p) {
        boolean open = false;
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            if (c == '\\' && !open) {
                i++;
            } else if (c == '"') {
                open = !open;
            }
        }
        return open;
    }

    /** Replaces the decimal and grouping symbols outside quoted text, escapes and [..] sections. */
    private static String swap(String p, char dec, char grp, char toDec, char toGrp) {
        StringBuilder b = new StringBuilder(p.length());
        boolean quoted = false;
        int bracket = 0;
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            if (!quoted && bracket == 0 && (c == '\\' || c == '_' || c == '*') && i + 1 < p.length()) {
                b.append(c).append(p.charAt(++i));
                continue;
            }
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '[') {
                bracket++;
            } else if (!quoted && c == ']' && bracket > 0) {
                bracket--;
            } else if (!quoted && bracket == 0) {
                c = c == dec ? toDec : c == grp ? toGrp : c;
            }
            b.append(c);
        }
        return b.toString();
    }

    public boolean equals(Object o) {
        return o instanceof FormatPattern && Objects.equals(pattern, ((FormatPattern) o).pattern);
    }

    public int hashCode() {
        return Objects.hashCode(pattern);
    }

    public String toString() {
        return pattern;
    }
}
