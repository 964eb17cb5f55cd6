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
        if(getDocument().getSecondLine() != null){
            return getDocument().getSecondLineFormat();
        } else {
            return null;
        }
    }

    protected ChartRecord getLineFormatForWrite() {
        return getLineFormat();
    }

    protected void setLineFormat(ChartRecord data) {
        ChartDocument2 doc = getDocument();
        if(doc.getSecondLine() == null){
            doc.setSecondLine(new ChartRecordData());
            doc.getSecondLine().setFlags((short)0x0001);
        }
        doc.setSecondLineFormat(data);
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
        ChartDocument2 doc = getDocument();
        ChartDocument2 oldValue = doc;
        ChartDocument2 newValue = doc;

        doc.setSecondLine((ChartRecordData)null);
        doc.setSecondLineFormat((ChartRecord)null);
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.create(getSelection()), "DeleteItem", oldValue, newValue, ChartPropertyChangeEvent.TYPE_RECALC));
    }
}
