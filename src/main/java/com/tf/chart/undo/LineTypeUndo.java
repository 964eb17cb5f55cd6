/*
 * Lets the removal of one of three line records of a chart type's group be undone. The series
 * info's element type of 17, 18 or 19 picks the first, second or third line and its format; any
 * other value throws IllegalArgumentException in both snapshotBefore and applyLineState.
 * snapshotBefore clones the chosen pair, undo writes clones back, and redo sets both to null. Each
 * then updates the type view found by the series info's group and type index.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartRecordData;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTypeInfo;

public class LineTypeUndo extends ChartUndoAction {

    private ChartRecordData beforeLine;

    private ChartRecord beforeLineFormat;

    public LineTypeUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    public void snapshotBefore() {
        ChartGroup doc2 = getChartModel();
        ChartRecord lineFormat;
        ChartRecordData line;
        // The element type is read again on every call, so it must stay the same between the
        // snapshot and undo for the saved pair to go back to the same slot.
        switch (getSeriesInfo().getElementType()) {
            case 17:
                lineFormat = doc2.getFirstLineFormat();
                line = doc2.getFirstLine();
                break;
            case 18:
                lineFormat = doc2.getSecondLineFormat();
                line = doc2.getSecondLine();
                break;
            case 19:
                lineFormat = doc2.getThirdLineFormat();
                line = doc2.getThirdLine();
                break;
            default:
                throw new IllegalArgumentException("invalid line type");
        }

        // The line is cloned without a null check, so it must exist when the snapshot is taken;
        // only its format may be missing.
        beforeLine = (ChartRecordData)line.clone();
        beforeLineFormat = (lineFormat == null) ? null : (ChartRecord)lineFormat.clone();
    }

    public void snapshotAfter() {

    }

    public void undo() {
        applyLineState(
                (ChartRecordData)beforeLine.clone(),
                beforeLineFormat == null ? null : (ChartRecord)beforeLineFormat.clone());
    }

    public void redo() {
        applyLineState(null, null);
    }

    private void applyLineState(ChartRecordData line, ChartRecord format) {
        ChartGroup doc2 = getChartModel();
        switch (getSeriesInfo().getElementType()) {
            case 17:
                // Redo passes null for both values, clearing the line and its format. Undo passes
                // clones, so the saved pair stays reusable.
                doc2.setFirstLineFormat(format);
                doc2.setFirstLine(line);
                break;
            case 18:
                doc2.setSecondLineFormat(format);
                doc2.setSecondLine(line);
                break;
            case 19:
                doc2.setThirdLineFormat(format);
                doc2.setThirdLine(line);
                break;
            default:
                throw new IllegalArgumentException("invalid line type");
        }
        refreshView();
    }

    private ChartGroup getChartModel() {
        return (ChartGroup) getSeriesView().getModel();
    }

    private ChartElementView getSeriesView() {
        return getChartView().getRootView().getPlotAreaView()
                .getGroupView(getSeriesInfo().getGroupIndex())
                .getTypeView(getSeriesInfo().getTypeIndex());
    }

    private void refreshView() {
        applyViewState(getSeriesView());
    }
}
