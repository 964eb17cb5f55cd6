package com.tf.chart.control;

import java.util.ArrayList;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartTextFormat;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.IndexUtils;

/**
 * One data label (selection 24): the frame and font of that label, in the Format Data Labels dialog
 * it shares with {@link ChartPointsControl}; deleting it removes only that label.
 */
class ChartTitleControl extends ChartPointsControl {
    public ChartTitleControl(ChartModel chart) {
        super(chart);
    }

    /** The label's own TEXT block, else its series' label that it shows. */
    protected ChartTextFormat getDocumentPart() {
        ChartTextFormat own = getChart().getDocument().getPointFormat(getSelection().getSeriesIndex(),
                getSelection().getIndex());
        return own != null ? own : super.getDocumentPart();
    }

    /** The label's own TEXT block, the one edited: created as a copy of its series', what it shows left as is. */
    protected ChartTextFormat getDocumentPartAlt() {
        return IndexUtils.editableLabel(getChart().getDocument(), getSelection().getSeriesIndex(),
                getSelection().getIndex());
    }

    /** The font is set on the label's own TEXT block only, not on its series' labels. */
    protected ArrayList getColorTargets() {
        return null;
    }

    protected ArrayList getIndexTargets() {
        return null;
    }

    public void refresh() {
        IndexUtils.deleteLabels(getChart().getDocument(), getSelection().getSeriesIndex(), getSelection().getIndex());
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.parentOf(getSelection()), "DeleteItem",
                null, null, (byte) 3));
    }
}
