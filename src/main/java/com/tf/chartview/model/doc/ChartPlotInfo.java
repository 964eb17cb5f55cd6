package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.FrtWrapperRecord;

/**
 * The plot-area layout block under the name the chart factory resets it with
 * (see {@link SingleRecordBlock}).
 */
public class ChartPlotInfo extends SingleRecordBlock {

    public ChartPlotInfo(FrtWrapperRecord header, FrtWrapperRecord content) {
        super(header, content);
    }
}
