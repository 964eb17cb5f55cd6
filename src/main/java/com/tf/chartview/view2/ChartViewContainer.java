package com.tf.chartview.view2;

import com.tf.chartview.model.doc.ChartDocument;

/**
 * What holds a chart's views: the chart component, which the undoable actions update after a
 * change (repaint, layout, or a new selection).
 */
public interface ChartViewContainer {

    ChartDocument getDocument();

    void setDocument(ChartDocument document);

    /** Repaints the chart. */
    void updateChart();

    /** Lays the views out anew. */
    void updateView();

    /** Selects the element the view shows. */
    void setSelectedView(ChartView view);
}
