/*
 * Saves and restores the line record and line format of one axis so an edit to them can be undone
 * and redone. The axis is looked up on every call, from the group at the series info's group index
 * and the series info's group code. snapshotBefore and snapshotAfter clone the current pair, and
 * undo and redo write clones of the matching pair back and then refresh the chart. getShapeRecord
 * and getShapeFormat are protected, so a subclass can point the snapshots at other records of the
 * same axis.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.AxisBlock;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.AxisLineRecord;
import com.tf.chartview.view2.ChartTypeInfo;

public class AxisLineUndo extends ChartUndoAction {

    protected AxisLineRecord beforeShape;

    protected AxisLineRecord afterShape;

    protected ChartRecord beforeFormat;

    protected ChartRecord afterFormat;

    /**
     * Constructor.
     */
    public AxisLineUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    protected AxisBlock getShapeModel() {
        // Math.max turns a negative group index, such as -1, into 0, so the first group is used in
        // that case.
        return getChartView().getDocument().getGroup(Math.max(0, getSeriesInfo().getGroupIndex()))
                .getAxis(getSeriesInfo().getGroupCode());
    }

    private void applyShapeState(AxisLineRecord shape, ChartRecord shapeFormat) {
        AxisBlock doc = getShapeModel();
        // Clones are set rather than the stored snapshots, so later edits to the document leave
        // the snapshots intact and undo and redo can be repeated. A null snapshot clears the
        // record.
        doc.setAxisLine(shape == null ? null : (AxisLineRecord) shape.clone());
        doc.setAxisLineFormat(shapeFormat == null ? null : (ChartRecord) shapeFormat.clone());
    }

    protected AxisLineRecord getShapeRecord() {
        AxisBlock doc = getShapeModel();
        return doc.getAxisLine();
    }

    protected ChartRecord getShapeFormat() {
        AxisBlock doc = getShapeModel();
        return doc.getAxisLineFormat();
    }

    public void snapshotBefore() {
        AxisLineRecord shape = getShapeRecord();
        ChartRecord format = getShapeFormat();
        beforeShape = shape == null ? null : (AxisLineRecord) shape.clone();
        beforeFormat = format == null ? null : (ChartRecord) format.clone();
    }

    public void snapshotAfter() {
        AxisLineRecord shape = getShapeRecord();
        ChartRecord format = getShapeFormat();
        afterShape = shape == null ? null : (AxisLineRecord) shape.clone();
        afterFormat = format == null ? null : (ChartRecord) format.clone();
    }

    public void undo() {
        applyShapeState(beforeShape, beforeFormat);
        refreshChart();
    }

    public void redo() {
        applyShapeState(afterShape, afterFormat);
        refreshChart();
    }
}
