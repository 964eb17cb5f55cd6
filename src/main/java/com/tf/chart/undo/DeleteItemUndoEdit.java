/*
 * Records the deletion of a chart item for undo. The item id in the view saved before the deletion
 * selects the undo action that snapshots the affected part of the chart. Several ids share one
 * action; for example 0, 1 and 10 all map to series deletion. Only events named DeleteItem take
 * the after-snapshot.
 */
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
        // This runs from the ControlUndoableEdit constructor, after ChartUndoableEdit has already
        // saved the old view, so getOldView is set here. Ids outside the listed cases reach the
        // default branch.
        switch (getOldView().getItemId()) {
        case 0:
        case 1:
        case 10:
            return new SeriesDeleteUndo(getChart(), getOldView());
            
        case 2:
            return new ChartDocumentUndo(getChart(), getOldView());
            
        case 3:
            return new PlotAreaUndo(getChart(), getOldView());
            
        case 4:
            return new LegendUndo(getChart(), getOldView());
            
        case 5:
        case 8:
            return new TitleUndo(getChart(), getOldView());
            
        case 6:
            return new DataTableUndo(getChart(), getOldView());
            
        case 7:
        case 24:
            return new DataLabelsUndo(getChart(), getOldView());
            
        case 9:
            return new AxisLineUndo(getChart(), getOldView());

        case 11:
            return new LegendEntryUndo(getChart(), getOldView());
            
        case 12:
        case 13:
            return new GridlinesUndo(getChart(), getOldView());
            
        case 14:
            return new FlagToggleUndo(getChart(), getOldView());
            
        case 15:
        case 16:
            return new UpDownBarsUndo(getChart(), getOldView());
            
        case 17:
        case 18:
        case 19:
            return new LineTypeUndo(getChart(), getOldView());
            
        case 20:
            return new TrendlineUndo(getChart(), getOldView());
            
        case 21:
            return new ErrorBarsUndo(getChart(), getOldView());
            
        case 22:
        case 23:
            return new WallsAndFloorUndo(getChart(), getOldView());
            
        default: 
            // The exception escapes the constructor, so no edit object exists for an unmapped id
            // such as 25.
            throw new IllegalArgumentException("Invalid delte item id : " + getOldView().getItemId());
        }
    }

    protected boolean isApplicable(ChartPropertyChangeEvent e) {
        return (e.getName() == "DeleteItem");
    }
}
