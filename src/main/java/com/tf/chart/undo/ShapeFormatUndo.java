package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ShapeModel;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ShapeRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ShapeView;
import com.tf.chartview.view2.util.ViewUtil;

public class ShapeFormatUndo extends ChartUndoAction {

    protected ShapeRecord beforeShape;

    protected ShapeRecord afterShape;

    protected ChartRecord beforeFormat;

    protected ChartRecord afterFormat;

    /**
     * Constructor.
     */
    public ShapeFormatUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    protected ShapeModel getShapeModel() {
        ShapeView seriesView = (ShapeView)ViewUtil.findView(getChartView(), getSeriesInfo());
        return (ShapeModel) seriesView.getShapeNode().getModel();
    }

    private void applyShapeState(ShapeRecord shape, ChartRecord shapeFormat) {
        ShapeModel doc = getShapeModel();
        doc.setShape(shape == null ? null : (ShapeRecord) shape.clone());
        doc.setShapeFormat(shapeFormat == null ? null : (ChartRecord) shapeFormat.clone());
    }

    protected ShapeRecord getShapeRecord() {
        ShapeModel doc = getShapeModel();
        return doc.getShape();
    }

    protected ChartRecord getShapeFormat() {
        ShapeModel doc = getShapeModel();
        return doc.getShapeFormat();
    }

    public void snapshotBefore() {
        ShapeRecord shape = getShapeRecord();
        ChartRecord format = getShapeFormat();
        beforeShape = shape == null ? null : (ShapeRecord) shape.clone();
        beforeFormat = format == null ? null : (ChartRecord) format.clone();
    }

    public void snapshotAfter() {
        ShapeRecord shape = getShapeRecord();
        ChartRecord format = getShapeFormat();
        afterShape = shape == null ? null : (ShapeRecord) shape.clone();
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
