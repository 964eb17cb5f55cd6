/* Stand-in for the office suite's cell range (com.tf.ccdoc). */
package com.tf.ccdoc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A rectangle of cells, optionally on a named sheet, read from A1 notation such as
 * "Sheet1!$B$2:$B$5", "'My sheet'!C3" or "$A$1". Rows and columns are 0-based; a '$' makes a
 * row or column absolute.
 */
public class CellRange {
    private static final String CELL = "(\\$?)([A-Za-z]{1,3})(\\$?)([0-9]{1,7})";
    private static final Pattern REF = Pattern.compile(
            "(?:('(?:[^']|'')+'|[^'!:,()\\s]+)!)?" + CELL + "(?::" + CELL + ")?");

    private final String sheet;
    private final int[] rows = new int[2], columns = new int[2];
    private final boolean[] rowRelative = new boolean[2], columnRelative = new boolean[2];
    private final boolean singleCell;

    private CellRange(Matcher m) {
        String s = m.group(1);
        sheet = s == null ? null : s.startsWith("'") ? s.substring(1, s.length() - 1).replace("''", "'") : s;
        singleCell = m.group(6) == null;
        for (int i = 0; i < 2; i++) {
            int g = singleCell ? 2 : 2 + 4 * i;
            columnRelative[i] = m.group(g).isEmpty();
            columns[i] = column(m.group(g + 1));
            rowRelative[i] = m.group(g + 2).isEmpty();
            rows[i] = Integer.parseInt(m.group(g + 3)) - 1;
        }
    }

    /** Returns the range the text names, or null when the text is not one A1 reference. */
    public static CellRange parse(String text) {
        Matcher m = REF.matcher(text.trim());
        return m.matches() ? new CellRange(m) : null;
    }

    private static int column(String letters) {
        int c = 0;
        for (char ch : letters.toUpperCase().toCharArray()) {
            c = c * 26 + (ch - 'A' + 1);
        }
        return c - 1;
    }

    /** The sheet name, or null when the reference names none. */
    public String getSheet() {
        return sheet;
    }

    public boolean isSingleCell() {
        return singleCell;
    }

    /** The row of the first (0) or last (1) corner. */
    public int getRow(int corner) {
        return rows[corner];
    }

    public int getColumn(int corner) {
        return columns[corner];
    }

    public boolean isRowRelative(int corner) {
        return rowRelative[corner];
    }

    public boolean isColumnRelative(int corner) {
        return columnRelative[corner];
    }
}
