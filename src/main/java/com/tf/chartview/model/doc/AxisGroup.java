package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.AxisParentRecord;

/**
 * An axis group as a header (AXISPARENT), three axis entries, a trailer (the plot-area frame)
 * and a footer (the first chart group) (see {@link AxisParentBlock}).
 */
public interface AxisGroup {

    AxisParentRecord getHeader();

    /**
     * Index 0 to 2, as category, value and series axis; may be null.
     */
    AxisBlock getEntry(int index);

    ChartFormat getTrailer();

    ChartGroup getFooter();
}
