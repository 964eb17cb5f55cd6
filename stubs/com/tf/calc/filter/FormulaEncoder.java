/* Stand-in for the office suite's formula encoder (com.tf.calc.filter). */
package com.tf.calc.filter;

import com.tf.ccdoc.CellRange;
import com.tf.ccdoc.StyleBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Encodes the cell references of a chart link ("Sheet1!$B$2:$B$5", "$B$2", or a union
 * "(Sheet1!$A$1,Sheet1!$C$1)") into a BIFF8 parsed formula: a 2 byte token length, then
 * ptgRef/ptgArea tokens, or ptgRef3d/ptgArea3d for a reference to a sheet, followed by
 * ptgUnion and ptgParen for a union. The document context holds no extern-sheet table, so a
 * sheet reference gets extern-sheet index 0.
 */
public class FormulaEncoder {
    private static final int PTG_UNION = 0x10, PTG_PAREN = 0x15;
    private static final int PTG_REF = 0x24, PTG_AREA = 0x25, PTG_REF_3D = 0x3A, PTG_AREA_3D = 0x3B;
    private static final int MAX_ROWS = 65536, MAX_COLUMNS = 256;

    private final boolean threeD;

    /**
     * @param threeD   write every reference as a 3-D reference (the file filter's form); when
     *                 false, only references naming a sheet are 3-D.
     * @param context  the document the references belong to.
     */
    public FormulaEncoder(boolean threeD, StyleBuilder context) {
        this.threeD = threeD;
    }

    /** Returns the encoded formula, or null when the text is not a list of cell references. */
    public byte[] encode(String formula) {
        String text = formula.trim();
        if (text.startsWith("=")) {
            text = text.substring(1).trim();
        }
        if (text.startsWith("(") && text.endsWith(")")) {
            text = text.substring(1, text.length() - 1);
        }
        List<CellRange> ranges = new ArrayList<>();
        for (String part : split(text)) {
            CellRange range = CellRange.parse(part);
            if (range == null || !fits(range)) {
                return null;
            }
            ranges.add(range);
        }
        ByteArrayOutputStream tokens = new ByteArrayOutputStream();
        for (int i = 0; i < ranges.size(); i++) {
            token(tokens, ranges.get(i));
            if (i > 0) {
                tokens.write(PTG_UNION);
            }
        }
        if (ranges.size() > 1) {
            tokens.write(PTG_PAREN);
        }
        byte[] rgce = tokens.toByteArray();
        byte[] out = new byte[rgce.length + 2];
        out[0] = (byte) rgce.length;
        out[1] = (byte) (rgce.length >> 8);
        System.arraycopy(rgce, 0, out, 2, rgce.length);
        return out;
    }

    /** Splits a union at the commas outside quoted sheet names. */
    private static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    private static boolean fits(CellRange r) {
        for (int i = 0; i < 2; i++) {
            if (r.getRow(i) < 0 || r.getRow(i) >= MAX_ROWS || r.getColumn(i) >= MAX_COLUMNS) {
                return false;
            }
        }
        return true;
    }

    private void token(ByteArrayOutputStream out, CellRange r) {
        boolean is3d = threeD || r.getSheet() != null;
        out.write(r.isSingleCell() ? (is3d ? PTG_REF_3D : PTG_REF) : (is3d ? PTG_AREA_3D : PTG_AREA));
        if (is3d) {
            put(out, 0); // ixti: the first entry of the extern-sheet table
        }
        if (r.isSingleCell()) {
            put(out, r.getRow(0));
            put(out, column(r, 0));
        } else {
            put(out, r.getRow(0));
            put(out, r.getRow(1));
            put(out, column(r, 0));
            put(out, column(r, 1));
        }
    }

    /** A column field: the column in bits 0-13, bit 14 column relative, bit 15 row relative. */
    private static int column(CellRange r, int corner) {
        return r.getColumn(corner) | (r.isColumnRelative(corner) ? 0x4000 : 0) | (r.isRowRelative(corner) ? 0x8000 : 0);
    }

    private static void put(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
    }
}
