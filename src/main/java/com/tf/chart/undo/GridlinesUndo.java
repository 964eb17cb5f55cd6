package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.AxisBlock;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.AxisLineRecord;
import com.tf.chartview.view2.ChartTypeInfo;

/**
 * The undo action for the major (12) or minor (13) gridlines of an axis.
 */
public class GridlinesUndo extends AxisLineUndo {

    /**
     * Constructor.
     */
    public GridlinesUndo(ChartContext chartView,
            ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    /**
     * Element type 12 selects the major gridlines; any other type is handled as minor.
     */
    private boolean isMajorGridlines() {
        return getSeriesInfo().getElementType() == 12;
    }

    @Override
    protected AxisLineRecord getShapeRecord() {
        return isMajorGridlines() ?
                getShapeModel().getMajorGridline() :
                getShapeModel().getMinorGridline();
    }

    @Override
    protected ChartRecord getShapeFormat() {
        return isMajorGridlines() ?
                getShapeModel().getMajorGridlineFormat() :
                getShapeModel().getMinorGridlineFormat();
    }

    @Override
    public void redo() {
        // Only the gridline and format of the selected kind are replaced; the other kind is left
        // as it is.
        applyGridlinesState(afterShape, afterFormat);
        repaintChart();
    }

    @Override
    public void undo() {
        applyGridlinesState(beforeShape, beforeFormat);
        repaintChart();
    }

    /**
     * Apply the gridline and its format to the major or the minor gridlines,
     * depending on the element type.
     *
     * @param shape The shape.
     * @param shapeFormat The shape format.
     */
    private void applyGridlinesState(AxisLineRecord shape, ChartRecord shapeFormat) {
        // A null shape or format removes that record. Non-null values are cloned so the saved
        // state stays reusable.
        AxisBlock doc = getShapeModel();

        if (isMajorGridlines()) {
            doc.setMajorGridline(shape == null ? null : (AxisLineRecord) shape
                    .clone());
            doc.setMajorGridlineFormat(shapeFormat == null ? null : (ChartRecord) shapeFormat
                    .clone());
        } else {
            doc.setMinorGridline(shape == null ? null : (AxisLineRecord) shape
                    .clone());
            doc.setMinorGridlineFormat(shapeFormat == null ? null : (ChartRecord) shapeFormat
                    .clone());
        }
    }
}
