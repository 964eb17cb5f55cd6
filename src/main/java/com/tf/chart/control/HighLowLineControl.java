/*
 * Line control that keeps its line format on the chart group's second line record, offers no fill,
 * pattern or gradient (all indices 0), and on refresh removes that line and sends a recalc
 * "DeleteItem" event.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartRecordData;
import com.tf.chartview.view2.ChartTypeInfo;

class HighLowLineControl extends LineControl implements AxisRefreshSettings{

    public HighLowLineControl(final ChartModel chartModel) {
        super(chartModel);
    }

    private ChartGroup getDocument(){
        return (ChartGroup)getView().getModel();
    }

    /**
     * The format is returned only while the second line record exists; after refresh clears it,
     * reads give null.
     */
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
        ChartGroup doc = getDocument();
        // The record is created with flags 0x0001 before the format is stored, so getLineFormat
        // then finds it.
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
        ChartGroup doc = getDocument();
        // Old and new values are the same group object, already changed when listeners see the
        // event.
        ChartGroup oldValue = doc;
        ChartGroup newValue = doc;

        doc.setSecondLine((ChartRecordData)null);
        doc.setSecondLineFormat((ChartRecord)null);
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.create(getSelection()), "DeleteItem", oldValue, newValue, ChartPropertyChangeEvent.TYPE_RECALC));
    }
}
