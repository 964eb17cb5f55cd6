/*
 * Captures and restores the label state of one chart type: the document's point labels and labels,
 * each data series' default and per-point format records, and the format record of the type's
 * group. snapshotBefore and snapshotAfter clone all of these. Undo and redo hand the matching set
 * to restoreState, which clears the document's labels, adds clones back, rewrites each series'
 * formats, and updates the parent of the series view. The series view is looked up by the series
 * info's group and type index on every call, so it must still be at that position when undo or
 * redo runs.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.ChartLabel;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.FormatRecord;
import com.tf.chartview.model.doc.PointLabel;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.data.DataSeriesView;

public class DataLabelsUndo extends ChartUndoAction {

    /**
     * Point labels held by the document before the edit, cloned in list order.
     */
    private PointLabel[] beforePoints;

    private PointLabel[] afterPoints;

    private ChartLabel[] beforeLabels;

    private ChartLabel[] afterLabels;

    /**
     * One entry per data series of the type view, in series position order, built from each series
     * record.
     */
    private SeriesFormatSnapshot[] beforeSeriesStates;

    private SeriesFormatSnapshot[] afterSeriesStates;

    /**
     * Clone of the group's format record before the edit, or null when the group had none.
     */
    private FormatRecord beforeOverlay;

    private FormatRecord afterOverlay;

    public DataLabelsUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    public void snapshotBefore() {
        ChartDocument doc = getChartView().getDocument();
        ChartElementView seriesView = getSeriesView();

        // Counts come from the live document and view, so each array matches the list sizes at the
        // moment of the snapshot.
        int pointCount = doc.getPointLabelList().size();
        int dataSeriesCount = seriesView.getSeriesCount();

        // Create point label clones.
        beforePoints = new PointLabel[pointCount];
        for (int i = 0; i < pointCount; i++) {
            PointLabel p = doc.getPointLabel(i);
            beforePoints[i] = (PointLabel) p.clone();
        }

        // Create label clones.
        int labelCount = doc.getLabelList().size();
        beforeLabels = new ChartLabel[labelCount];
        for (int i = 0; i < labelCount; i++) {
            ChartLabel l = doc.getLabel(i);
            beforeLabels[i] = (ChartLabel) l.clone();
        }

        // Save the format records of each data series.
        beforeSeriesStates = new SeriesFormatSnapshot[dataSeriesCount];
        for (int i = 0; i < dataSeriesCount; i++) {
            DataSeriesView series = (DataSeriesView) seriesView.getSeriesAt(i).getModel();
            beforeSeriesStates[i] = new SeriesFormatSnapshot(series.getRecord());
        }

        // Clone the format record of the chart type.
        beforeOverlay = ((ChartGroup) seriesView.getModel()).getFormatRecord();
        if (beforeOverlay != null) {
            beforeOverlay = (FormatRecord) beforeOverlay.clone();
        }
    }

    public void snapshotAfter() {
        // Make snapshot after the layout was applied.
        ChartDocument doc = getChartView().getDocument();
        ChartElementView seriesView = getSeriesView();

        int pointCount = doc.getPointLabelList().size();
        int dataSeriesCount = seriesView.getSeriesCount();

        // Create point label clones.
        if (pointCount > 0) {
            afterPoints = new PointLabel[pointCount];
            for (int i = 0; i < pointCount; i++) {
                PointLabel p = doc.getPointLabel(i);
                afterPoints[i] = (PointLabel) p.clone();
            }
        }

        // Create label clones.
        int labelCount = doc.getLabelList().size();
        if (labelCount > 0) {
            afterLabels = new ChartLabel[labelCount];
            for (int i = 0; i < labelCount; i++) {
                ChartLabel l = doc.getLabel(i);
                afterLabels[i] = (ChartLabel) l.clone();
            }
        }

        // Save the format records of each data series.
        afterSeriesStates = new SeriesFormatSnapshot[dataSeriesCount];
        for (int i = 0; i < dataSeriesCount; i++) {
            DataSeriesView series = (DataSeriesView) seriesView.getSeriesAt(i).getModel();
            afterSeriesStates[i] = new SeriesFormatSnapshot(series.getRecord());
        }

        // Clone the format record of the chart type.
        afterOverlay = ((ChartGroup) seriesView.getModel()).getFormatRecord();
        if (afterOverlay != null) {
            afterOverlay = (FormatRecord) afterOverlay.clone();
        }
    }

    public void undo() {
        restoreState(beforePoints, beforeLabels, beforeSeriesStates,
                beforeOverlay);
    }

    public void redo() {
        restoreState(afterPoints, afterLabels, afterSeriesStates, afterOverlay);
    }

    private void restoreState(PointLabel[] points, ChartLabel[] labels,
            SeriesFormatSnapshot[] seriesStates, FormatRecord overlay) {
        ChartDocument doc = getChartView().getDocument();
        ChartElementView view = getSeriesView();

        // clearLabels runs before the add loops, so the restored entries go into a cleared
        // document rather than after the labels it holds now.
        doc.clearLabels();

        // Restore point labels.
        int pointCount = points == null ? 0 : points.length;
        for (int i = 0; i < pointCount; i++) {
            // A clone is added rather than the stored entry, so the snapshot stays untouched and
            // the same undo or redo can run again.
            doc.addPointLabel((PointLabel) points[i].clone());
        }

        // Restore labels.
        int labelCount = labels == null ? 0 : labels.length;
        for (int i = 0; i < labelCount; i++) {
            doc.addLabel((ChartLabel) labels[i].clone());
        }

        // Restore each series.
        int dataSeriesCount = seriesStates == null ? 0 : seriesStates.length;
        // Series are matched by position. Entry i is written to the i-th series of the current
        // type view, so that view must have at least as many series as were snapshotted.
        for (int i = 0; i < dataSeriesCount; i++) {
            DataSeriesView seriesView = (DataSeriesView) view.getSeriesAt(i).getModel();

            ChartSeriesRecord series = seriesView.getRecord();
            series
                    .setFormat((FormatRecord) seriesStates[i].getDefaultFormat()
                            .clone());
            // Point formats are cleared before the saved ones are added, so the saved point
            // formats replace the current ones instead of following them.
            series.clearPointFormats();

            int seriesCount = seriesStates[i].getPointCount();
            for (int j = 0; j < seriesCount; j++) {
                series.addPointFormat(
                        (FormatRecord) seriesStates[i].getPointFormat(j).clone());
            }
        }

        // Restore the format record of the chart type.
        ((ChartGroup) view.getModel()).setFormatRecord(overlay == null ? null
                : (FormatRecord) overlay.clone());

        // Update the parent view.
        applyViewState(view.getParentView());
    }

    /**
     * Walks from the root view through the plot area to the group at the series info's group
     * index, then to the type at its type index.
     */
    private ChartElementView getSeriesView() {
        return getChartView().getRootView().getPlotAreaView()
                .getGroupView(getSeriesInfo().getGroupIndex())
                .getTypeView(getSeriesInfo().getTypeIndex());
    }
}
