package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.FrtWrapperRecord;

/**
 * The plot-area layout block under the second name the chart factory resets it with
 * (see {@link SingleRecordBlock}).
 */
public class ChartFillInfo extends ChartPlotInfo {

    public ChartFillInfo(FrtWrapperRecord header, FrtWrapperRecord content) {
        super(header, content);
    }
}
