/*
 * Formats the ItemDocument of the selected item view. Reads return its fill, line format and fill
 * effect as stored, and each write first gives the document an item record if it has none. The
 * default color indexes depend on whether the header type is 1. Refresh resets fill and outline to
 * fixed values instead of removing anything.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ItemDocument;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.ItemRecord;
import com.tf.chartview.view2.ItemView;

class WallFloorControl extends FillControl implements AxisRefreshSettings{
	public WallFloorControl(ChartModel chart) {
		super(chart);
	}

	/**
	 * Writes need an item record on the document, so one built with argument 3 is attached on the
	 * first write; reads never create it.
	 */
	private void ensureItemRecord(){
        ItemDocument view = getGroupDocument();
        if(view.getItemRecord() == null){ // lazy initialization
            view.setItemRecord(new ItemRecord((short)3));
        }
    }

    private ItemDocument getGroupDocument(){
        return ((ItemView)getView()).getItemDocument();
    }

	protected FillRecord getFillRecord() {
		return getGroupDocument().getFillRecord();
	}
	protected FillRecord getFillRecordOrCreate() {
        return getFillRecord();
	}
	protected void setFillRecord(FillRecord record) {
		ensureItemRecord();
        getGroupDocument().setFillRecord((FillRecord)record);	    
	}

	protected ChartRecord getLineFormat() {
		return getGroupDocument().getLineFormat();
	}
	protected ChartRecord getLineFormatForWrite() {
        return getLineFormat();
	}
	protected void setLineFormat(ChartRecord record) {
		ensureItemRecord();
        getGroupDocument().setLineFormat((ChartRecord)record);
	}

	protected FillEffect getEffectRecord() {
		return getGroupDocument().getEffectRecord();
	}
	protected FillEffect getEffectRecordCopy() {
		return getEffectRecord();
	}
	protected void setEffectRecord(FillEffect record) {
		ensureItemRecord();
        getGroupDocument().setEffectRecord((FillEffect)record);
	}
	
	private boolean isPrimaryType(){
	    ItemDocument item = getGroupDocument();
	    return item.getHeader().getType() == 1;
	}

	/**
	 * Header type 1 gives auto fill color 15 and fill color 0; any other type gives 39 and 15.
	 */
	public short getAutoFillColorIndex() {
		return isPrimaryType() ? (short)15 : (short)39;
	}

    public short getFillColorIndex() {
        return isPrimaryType() ? (short)0 : (short)15;
    }

	public short getGradientIndex() {
		return 0;
	}
	
	public short getPatternIndex() {
	    return 0;
	}
    
    /**
     * Calls the inherited setters in this order to restore no auto fill, fill pattern 0, no auto
     * outline, outline pattern 5 and no fill effect. It then posts a DeleteItem event whose old
     * and new values are the same document, since the item itself remains.
     */
    public void refresh() {
        ItemDocument oldData = getGroupDocument();
        ItemDocument newData = oldData;        
        setAutoFill(false);
        setFillPattern((short)0);
        setOutlineAuto(false);
        setOutlinePattern((short)5);
        setFillEffect((FillEffect)null);
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(
                null, "DeleteItem",
                oldData, newData, (byte) 1);
        
        setSeriesFormatChange(pce);        
    }   
}
