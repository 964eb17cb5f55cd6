/*
 * Formats the line stored on the selected view's chart group. The line format counts as present
 * only while the group has line data. Writing a format first creates line data of type 0 if there
 * is none. Refresh clears both the line data and the line format, then posts a delete event.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartRecordData;
import com.tf.chartview.view2.Factory;

class DropLineControl extends LineControl implements AxisRefreshSettings {
	public DropLineControl(ChartModel chart) {
		super(chart);
	}

	private ChartGroup getDataDocument(){
	    return (ChartGroup)getView().getDocument();
	}

	/**
	 * When there is no line data this returns null, even if a line format object is still stored
	 * on the group.
	 */
	protected ChartRecord getLineFormat() {
		if(getDataDocument().getLineData() != null){
	        return getDataDocument().getLineFormat();
	    }else{
	        return null;
	    }
	}
	protected ChartRecord getLineFormatForWrite() {
        return getLineFormat();
	}
	/**
	 * Line data must exist before the format is stored, so it is created here with type 0 when
	 * missing.
	 */
	protected void setLineFormat(ChartRecord record) {
	    ChartGroup data = getDataDocument();
        if(data.getLineData() == null){
            data.setLineData(new ChartRecordData());
            data.getLineData().setType((short)0);
        }		
        data.setLineFormat((ChartRecord)record);
	}
    /**
     * The fill color, pattern and gradient indexes are all fixed at 0 for this line.
     */
    public short getFillColorIndex() {
        return 0;
    }
    public short getPatternIndex() {
        return 0;
    }
    public short getGradientIndex() {
        return 0;
    }

    /**
     * The old and new values are the same group object, and it has already been cleared when the
     * event is sent.
     */
    public void refresh() {
        ChartGroup oldData = getDataDocument();
        ChartGroup newData = oldData;
        oldData.setLineData((ChartRecordData)null);
        oldData.setLineFormat((ChartRecord)null);
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(Factory.DELETE_LINES,
                "DeleteItem", oldData, newData,
                (byte) 3);

        setSeriesFormatChange(pce);
    }
}
