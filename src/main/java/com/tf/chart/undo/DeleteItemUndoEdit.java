package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ControlChangeListener;
import com.tf.chart.control.ChartPropertyChangeEvent;
import com.tf.chartview.view2.constant.ChartViewConstants;

public class DeleteItemUndoEdit extends ControlUndoableEdit 
        implements ChartViewConstants, ControlChangeListener {

    public DeleteItemUndoEdit(ChartModel chart) {
        super(chart);
    }


    protected ChartUndoAction createDelegate() {
        switch (getOldView().getItemId()) {
        case 0:
        case 1:
        case 10:
            return new SeriesDeleteUndo(getChart(), getOldView());
            
        case 2:
            return new ChartDocumentUndo(getChart(), getOldView());
            
        case 3:
            return new ChartAreaUndo(getChart(), getOldView());
            
        case 4:
            return new ChartTitleUndo(getChart(), getOldView());
            
        case 5:
        case 8:
            return new DataLabelUndo(getChart(), getOldView());
            
        case 6:
            return new ChartPlotUndo(getChart(), getOldView());
            
        case 7:
        case 24:
            return new SeriesLayoutUndo(getChart(), getOldView());
            
        case 9:
            return new ShapeFormatUndo(getChart(), getOldView());

        case 11:
            return new DataPointUndo(getChart(), getOldView());
            
        case 12:
        case 13:
            return new SecondaryShapeFormatUndo(getChart(), getOldView());
            
        case 14:
            return new FlagToggleUndo(getChart(), getOldView());
            
        case 15:
        case 16:
            return new AxisRangeUndo(getChart(), getOldView());
            
        case 17:
        case 18:
        case 19:
            return new LineTypeUndo(getChart(), getOldView());
            
        case 20:
            return new SeriesDataUndo(getChart(), getOldView());
            
        case 21:
            return new DataSeriesUndo(getChart(), getOldView());
            
        case 22:
        case 23:
            return new ChartSnapshotUndo(getChart(), getOldView());
            
        default: 
            throw new IllegalArgumentException("Invalid delte item id : " + getOldView().getItemId());
        }
    }

    protected boolean isApplicable(ChartPropertyChangeEvent e) {
        return (e.getName() == "DeleteItem");
    }
}
