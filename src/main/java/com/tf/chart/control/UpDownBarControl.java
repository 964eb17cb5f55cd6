/*
 * Formats a chart part whose document is a SeriesDocument. It reads and writes fill, fill effect
 * and line format directly on that document, with no fallback and no lazy creation, so the read
 * and write accessors of each pair return the same record. Refresh clears both series formats of
 * the enclosing chart group and posts a delete event through the series format change path.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.SeriesDocument;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.Factory;
import com.tf.chartview.view2.ChartPartView;

class UpDownBarControl extends FillControl implements AxisRefreshSettings{
	
	public UpDownBarControl(ChartModel model) {
		super(model);
	}

	private ChartPartView getSeriesView(){
		return (ChartPartView)getView();
	}

	private SeriesDocument getSeriesDocument(){
		return (SeriesDocument)getSeriesView().getDocument();
	}

	protected FillRecord getFillRecord() {
		return getSeriesDocument().getFillRecord();
	}
	protected FillRecord getFillRecordOrCreate() {
		return getSeriesDocument().getFillRecord();
	}
	protected void setFillRecord(FillRecord record) {
		getSeriesDocument().setFillRecord((FillRecord)record);
	}

	protected FillEffect getEffectRecord() {
		return getSeriesDocument().getEffectRecord();
	}
	protected FillEffect getEffectRecordCopy() {
		return getSeriesDocument().getEffectRecord();
	}
	protected void setEffectRecord(FillEffect record) {
		getSeriesDocument().setEffectRecord((FillEffect)record);
	}
	protected ChartRecord getLineFormat() {
		return getSeriesDocument().getLineFormat();
	}
	protected ChartRecord getLineFormatForWrite() {
		return getSeriesDocument().getLineFormat();
	}
	protected void setLineFormat(ChartRecord record) {
		getSeriesDocument().setLineFormat((ChartRecord)record);
	}

	public short getAutoFillColorIndex() {
		// A part view of type 1 gets auto fill color index 0 and any other type gets 39; the fill
		// color, pattern and gradient indexes below are fixed at 0.
		return getSeriesView().getType() == 1 ? (short)0 : (short)39;
	}
	public short getFillColorIndex() {
		return 0;
	}
	public short getPatternIndex() {
		return 0;
	}
	public short getGradientIndex() {
		return 0;
	}
	public boolean isSeriesOptionEnabled() {
		return true;
	}

    public void refresh() {
    	SeriesDocument seriesDoc = getSeriesDocument();
        SeriesDocument oldData = seriesDoc;
        SeriesDocument newData = null;
        // The group document sits two view levels up: the part view's parent's parent must be a
        // ChartGroupView, or the cast throws.
        ChartGroup chartDoc = (ChartGroup)((ChartGroupView)getSeriesView().getParent().getParent()).getDocument();
        // Clears both series formats of the group, whichever part is selected; the event's old
        // value is the selected part's document.
        chartDoc.setSecondSeriesFormat((SeriesDocument)null);
        chartDoc.setFirstSeriesFormat((SeriesDocument)null);
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(
                Factory.create(getSelection()), "DeleteItem",
                oldData, newData, (byte) 3);
        
        setSeriesFormatChange(pce);
    }
}
