package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ShapeModel;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ShapeRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.SecondaryShapeView;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * The undo action for the secondary shape.
 */
public class SecondaryShapeFormatUndo extends ShapeFormatUndo {

    /**
     * Constructor.
     */
    public SecondaryShapeFormatUndo(ChartContext chartView,
            ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    private boolean isSecondaryChart() {
        return getSeriesInfo().getElementType() == 12;
    }

    @Override
    protected ShapeModel getShapeModel() {
        SecondaryShapeView seriesView = (SecondaryShapeView)ViewUtil.findView(getChartView(), getSeriesInfo());
        return (ShapeModel) seriesView.getShapeNode().getModel();
    }

    @Override
    protected ShapeRecord getShapeRecord() {
        return isSecondaryChart() ?
                getShapeModel().getSecondaryShape() :
                getShapeModel().getAlternateShape();
    }

    @Override
    protected ChartRecord getShapeFormat() {
        return isSecondaryChart() ?
                getShapeModel().getSecondaryShapeFormat() :
                getShapeModel().getAlternateShapeFormat();
    }

    @Override
    public void redo() {
        applyAlternateShapeState(afterShape, afterFormat);
        repaintChart();
    }

    @Override
    public void undo() {
        applyAlternateShapeState(beforeShape, beforeFormat);
        repaintChart();
    }

    /**
     * Apply the shape and its format to the secondary or the alternate slot,
     * depending on the element type.
     *
     * @param shape The shape.
     * @param shapeFormat The shape format.
     */
    private void applyAlternateShapeState(ShapeRecord shape, ChartRecord shapeFormat) {
        ShapeModel doc = getShapeModel();

        if (isSecondaryChart()) {
            doc.setSecondaryShape(shape == null ? null : (ShapeRecord) shape
                    .clone());
            doc.setSecondaryShapeFormat(shapeFormat == null ? null : (ChartRecord) shapeFormat
                    .clone());
        } else {
            doc.setAlternateShape(shape == null ? null : (ShapeRecord) shape
                    .clone());
            doc.setAlternateShapeFormat(shapeFormat == null ? null : (ChartRecord) shapeFormat
                    .clone());
        }
    }
}
