package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument2;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartRecordData;
import com.tf.chartview.view2.Factory;

class SeriesKind17Control extends LineControl implements AxisRefreshSettings {
	public SeriesKind17Control(ChartModel chart) {
		super(chart);
	}

	private ChartDocument2 getDataDocument(){
	    return (ChartDocument2)getView().getDocument();
	}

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
	protected void setLineFormat(ChartRecord record) {
	    ChartDocument2 data = getDataDocument();
        if(data.getLineData() == null){
            data.setLineData(new ChartRecordData());
            data.getLineData().setType((short)0);
        }		
        data.setLineFormat((ChartRecord)record);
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

    public void refresh() {
        ChartDocument2 oldData = getDataDocument();
        ChartDocument2 newData = oldData;
        oldData.setLineData((ChartRecordData)null);
        oldData.setLineFormat((ChartRecord)null);
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(Factory.DELETE_LINES,
                "DeleteItem", oldData, newData,
                (byte) 3);

        setSeriesFormatChange(pce);
    }
}
