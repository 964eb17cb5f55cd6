package com.tf.chartview.view2.util;

import com.tf.xcom.format.FormatException;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Converts the scale values of the axis dialogs: date serials to and from text, value axis
 * bounds to and from the base-10 exponents a logarithmic axis stores.
 */
public class AxisValueUtil {

    /**
     * Serial 0 is this day, so outside Excel mode serial 1 is 31 December 1899.
     */
    private static final LocalDate EPOCH = LocalDate.of(1899, 12, 30);
    private static final String[] PATTERNS = {"yyyy-MM-dd", "yyyy-MM", "yyyy"};

    private AxisValueUtil() {
    }

    /**
     * The text of a date serial for the base unit (0 days, 1 months, 2 years). In Excel mode the
     * serials count Excel's nonexistent 29 February 1900 (serial 60).
     */
    public static String formatAxisValue(int serial, short baseUnit, boolean excelMode) {
        // Excel-mode serials below 61 move one day later: serial 1 is 1 January 1900, and serials
        // 60 and 61 both show as 1 March 1900.
        int days = excelMode && serial < 61 ? serial + 1 : serial;
        return EPOCH.plusDays(days).format(DateTimeFormatter.ofPattern(PATTERNS[unit(baseUnit)]));
    }

    /** The date serial of a text: a number (for the year unit, a year), or a date as formatAxisValue writes it for any unit. */
    public static int parseAxisValue(String text, short baseUnit, boolean excelMode) throws FormatException {
        String s = text.trim();
        try {
            // For the day and month units a bare number is the serial itself, rounded; the year
            // unit skips this, so "2020" reads as a year.
            if (unit(baseUnit) != 2) {
                return (int) Math.round(Double.parseDouble(s));
            }
        } catch (NumberFormatException e) {
            // a date
        }
        LocalDate date = null;
        // Tries the unit's pattern first, then the others in turn, each once: the month unit tries
        // yyyy-MM, yyyy, yyyy-MM-dd.
        for (int i = unit(baseUnit), n = 0; date == null && n < PATTERNS.length; i = (i + 1) % 3, n++) {
            DateTimeFormatter f = DateTimeFormatter.ofPattern(PATTERNS[i]);
            try {
                date = i == 0 ? LocalDate.parse(s, f) : i == 1 ? YearMonth.parse(s, f).atDay(1)
                        : LocalDate.of(Integer.parseInt(s), 1, 1);
            } catch (DateTimeParseException | NumberFormatException e) {
                // next pattern
            }
        }
        if (date == null) {
            throw new FormatException("Not a date: " + text);
        }
        int days = (int) java.time.temporal.ChronoUnit.DAYS.between(EPOCH, date);
        // Undoes the Excel shift: 1 January 1900 is 2 days, so serial 1.
        return excelMode && days < 61 ? days - 1 : days;
    }

    private static int unit(short baseUnit) {
        return baseUnit < 0 || baseUnit > 2 ? 0 : baseUnit;
    }

    /** The base-10 exponent of a value, rounded down ({@code floor}) or up to a whole decade. */
    public static double toLogScale(double value, boolean floor) {
        double exp = Math.log10(value);
        double r = Math.rint(exp);
        // An exponent within 1e-9 of a whole number counts as exact, so 1000 gives 3 either way;
        // 500 gives 2 or 3.
        if (Math.abs(exp - r) < 1e-9) {
            return r;
        }
        return floor ? Math.floor(exp) : Math.ceil(exp);
    }

    /** The value of a base-10 exponent. */
    public static double fromLogScale(double exp) {
        return Math.pow(10, exp);
    }
}
