package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument2;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartRecordData;
import com.tf.chartview.view2.ChartTypeInfo;

class ChartDocumentAdapter extends LineControl implements AxisRefreshSettings{

    public ChartDocumentAdapter(final ChartModel chartModel) {
        super(chartModel);
    }

    private ChartDocument2 getDocument(){
        return (ChartDocument2)getView().getModel();
    }

    protected ChartRecord getLineFormat() {
        if(getDocument().getRecordData() != null){
            return getDocument().getLineFormat();
        } else {
            return null;
        }
    }

    protected ChartRecord getLineFormatForWrite() {
        return getLineFormat();
    }

    protected void setLineFormat(ChartRecord data) {
        ChartDocument2 doc = getDocument();
        if(doc.getRecordData() == null){
            doc.setRecordData(new ChartRecordData());
            doc.getRecordData().setFlags((short)0x0001);
        }
        doc.setLineFormat(data);
    }

    public short getLineColor() {
        return 0;
    }
    public short getLinePattern() {
        return 0;
    }
    public short getLineWeight() {
        return 0;
    }

    public void refresh() {
        ChartDocument2 doc = getDocument();
        ChartDocument2 oldValue = doc;
        ChartDocument2 newValue = doc;

        doc.setRecordData((ChartRecordData)null);
        doc.setLineFormat((ChartRecord)null);
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.create(getSelection()), "DeleteItem", oldValue, newValue, ChartPropertyChangeEvent.TYPE_RECALC));
    }
}
