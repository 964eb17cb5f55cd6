/*
 * Captures and restores three records of the view's document model around an edit: the series
 * record, the fill record and the extra record. snapshotBefore and snapshotAfter store clones of
 * whatever the model holds at that moment, and keep null where a record is absent. Undo and redo
 * pass clones of the matching stored set to applySnapshot, which installs all three and repaints.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.SeriesRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ViewUtil;

public class WallsAndFloorUndo extends ChartUndoAction {

    private SeriesRecord    oldSeriesRecord;
    private SeriesRecord    newSeriesRecord;
    private FillRecord      oldChartRecord;
    private FillRecord      newChartRecord;
    private ChartRecord     oldExtraRecord;
    private ChartRecord     newExtraRecord;
    
	public WallsAndFloorUndo(ChartContext controller, 
	                         ChartTypeInfo    oldView) {
		super(controller, oldView);
	}

    public void snapshotAfter() {
        DocumentModel model = getDocument();

        // A record that is absent is stored as null, so a later undo or redo sets that slot in the
        // model back to null.
        newSeriesRecord = (model.getSeriesRecord() == null ? null : (SeriesRecord)model.getSeriesRecord().clone());
        newChartRecord  = (model.getChartRecord()  == null ? null : (FillRecord)model.getChartRecord().clone());
        newExtraRecord  = (model.getExtraRecord()  == null ? null : (ChartRecord)model.getExtraRecord().clone());
    }

    public void snapshotBefore() {
        DocumentModel model = getDocument();

        oldSeriesRecord = (model.getSeriesRecord() == null ? null : (SeriesRecord)model.getSeriesRecord().clone());
        oldChartRecord  = (model.getChartRecord()  == null ? null : (FillRecord)model.getChartRecord().clone());
        oldExtraRecord  = (model.getExtraRecord()  == null ? null : (ChartRecord)model.getExtraRecord().clone());
    }

	@Override
	public void redo() {
        // If snapshotAfter never ran, all three new fields are still null, and redo sets all three
        // of the model's records to null.
        applySnapshot(
            (newSeriesRecord == null ? null : (SeriesRecord)newSeriesRecord.clone()), 
            (newChartRecord  == null ? null : (FillRecord)newChartRecord.clone()), 
            (newExtraRecord  == null ? null : (ChartRecord)newExtraRecord.clone()));
	}

	@Override
	public void undo() {
        applySnapshot(
            (oldSeriesRecord == null ? null : (SeriesRecord)oldSeriesRecord.clone()), 
            (oldChartRecord  == null ? null : (FillRecord)oldChartRecord.clone()), 
            (oldExtraRecord  == null ? null : (ChartRecord)oldExtraRecord.clone()));
	}

    private void applySnapshot(SeriesRecord series, FillRecord chart, ChartRecord other) {
        DocumentModel model = getDocument();

        // All three records are replaced before the single repaint, so the chart is redrawn once
        // with the whole set in place.
        model.setSeriesRecord(series);
        model.setChartRecord(chart);
        model.setExtraRecord(other);
        
        repaintChart();
    }
	
    private DocumentModel getDocument() {
        // The model is looked up again on every call from the current chart view and series info.
        // Snapshots and restores therefore act on whichever view ViewUtil resolves at that moment.
        return ViewUtil.getView(getChartView(), getSeriesInfo()).getModel();
    }
}
