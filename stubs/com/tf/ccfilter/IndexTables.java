/* Stand-in for the office suite's filter index tables (com.tf.ccfilter). */
package com.tf.ccfilter;

/**
 * Tables between the suite's style codes and the indices of the BIFF8 records: each table
 * holds, at a BIFF index, the suite's code for it. A line code is {@code weight * 8 + dash}
 * (weight 0 hair, 1 thin, 2 medium, 3 thick, 4 double; dash 1 solid, 2 dashed, 3 dotted,
 * 4 dash-dot, 5 dash-dot-dot, 6 slanted, 7 gray; a gray's weight 1-3 is dark, medium, light).
 */
public class IndexTables {
    /** Cell border styles 0-13: none, thin, medium, dashed, dotted, thick, double, hair, medium dashed, dash-dot, medium dash-dot, dash-dot-dot, medium dash-dot-dot, slanted dash-dot. */
    protected static final int[] borderStyleTable = {0, 9, 17, 10, 11, 25, 33, 1, 18, 12, 20, 13, 21, 22};
    /** Chart line patterns 0-8 (LINEFORMAT lns): solid, dash, dot, dash-dot, dash-dot-dot, none, dark, medium and light gray. */
    protected static final int[] lineStyleTable = {9, 10, 11, 12, 13, 0, 15, 23, 31};
    /** Fill patterns 0-18 (fls): none, solid, then the 17 hatches; the suite numbers them in the same order. */
    protected static final int[] patternTable = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    /** Chart area fills (AREAFORMAT fls 0 none, 1 solid, 2-18 patterns) as the suite's fill kinds: 0 none, 1 solid, 2 pattern. */
    protected static final int[] fillStyleTable = {0, 1, 2};
    /** Marker types 0-9 (MARKERFORMAT imk): none, square, diamond, triangle, x, star, Dow-Jones, std-dev, circle, plus. */
    protected static final int[] markerTable = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    /** BIFF colour indices by chooser position + 1; 0 is the automatic colour. */
    protected static final int[] colorIndexTable = new int[PaletteMapper.colorIndices.length + 1];

    static {
        for (int i = 0; i < PaletteMapper.colorIndices.length; i++) {
            colorIndexTable[i + 1] = PaletteMapper.colorIndices[i] + 8;
        }
    }
}
