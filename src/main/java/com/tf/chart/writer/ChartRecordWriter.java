package com.tf.chart.writer;

import com.tf.ccdoc.StyleBuilder;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartDocument2;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataPoint;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillPatternRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.RadarRecord;
import com.tf.chartview.model.rec.ScatterRecord;
import com.tf.chartview.model.rec.ShadowRecord;
import com.tf.chartview.model.rec.TrendlineRecord;

import java.io.IOException;
import java.util.ArrayList;

public class ChartRecordWriter extends ChartWriter {

    public ChartRecordWriter(StyleBuilder styleBuilder) {
        super(styleBuilder);
    }
    
    
    @Override
    protected void initialize() {
        buffer = new byte[2088];
    }


    @Override
    protected boolean isFilterEnabled() {
        return true;
    }


    @Override
    protected void writeAreaRecord(FillRecord rec) throws IOException { 
        header((short) 4106);
        write(rec.getForegroundColor());      
        write(rec.getBackgroundColor());
        writeUnsignedShort(rec.getPattern());
        writeUnsignedShort(rec.getFlags());
        endRecord();
    }


    @Override
    protected void writeFormatRecord(DateAxisRecord rec) throws IOException { 
        
    }


    @Override
    protected void writeChartDocument(ChartDocument doc) throws IOException { 
        header(doc.getBeginRecord().getRecordType());
        headerEnd();

        writeChartRecord(doc.getBeginRecord());

        writeChartDataRecord(doc.getBeginRecord().getDataRecord());

        ArrayList<ChartSeriesRecord> list = doc.getLineSeriesList();
        for (int i = 0; i < list.size(); i++) {
            writeLegendEntry(list.get(i));
        }
        
        list = doc.getBarSeriesList();
        for (int i = 0; i < list.size(); i++) {
            writeLegendEntry(list.get(i));
        }

        list = doc.getAreaSeriesList();
        for (int i = 0; i < list.size(); i++) {
            writeLegendEntry(list.get(i));
        }

        writeAxisParentRecord(doc.getAxisParentRecord());
            writeAxisRecord(doc.getAxisRecord());
                ArrayList seriesList = doc.getDataSeriesList();
                for (int i = 0; i < seriesList.size(); i++) {
                    writeDataSeriesRecord(doc.getDataSeries(i));
                }
                if (doc.getCategoryAxisRecord() != null) {
                    writeCategoryAxisRecord(doc.getCategoryAxisRecord());
                }

        ArrayList recordList = doc.getMarkerDataList();
       
        for (int i = 0; i < recordList.size(); i++) {
            writeChartDataRecord(doc.getMarkerData(i));
        }

        footer();
    }

    
    @Override
    protected void writeChartDocument2(ChartDocument2 doc) throws IOException { 
        header(doc.getRecordType());
        headerEnd();

        if (doc.getBeginRecord() != null) {
            writeChartRecord(doc.getBeginRecord());
        }

        if (doc.getDataGridOptions() != null) {
            writeDataGridOptionRecord(doc.getDataGridOptions());
        }
        
        if (doc.getGeneralRecord() != null) {
            writeChartGeneralRecord(doc.getGeneralRecord());
        }
        
        if (doc.getEndMarker() != null) {
            writeEndMarker();
        }
        
        if (doc.getAxesRecord() != null) {
            writeAxesRecord(doc.getAxesRecord());
        }
        
        if (doc.getChartData() != null) {
            writeChartDataRecord(doc.getChartData());
        }
        
        if (doc.getLineSeries() != null) {
            writeLegendEntry(doc.getLineSeries());
        }
        
        if (doc.getBarSeries() != null) {
            writeLegendEntry(doc.getBarSeries());
        }

        if (doc.getAreaSeries() != null) {
            writeLegendEntry(doc.getAreaSeries());
        }
        
        writeSeriesEnd();
        
        if (doc.getAxisParent() != null) {
            writeAxisParentRecord(doc.getAxisParent());
        }
        
        if (doc.getAxis() != null) {
            writeAxisRecord(doc.getAxis());
        }
        
        if (doc.getAxisType() != null) {
            writeAxisTypeRecord(doc.getAxisType());
        }
        
        if (doc.getCategoryAxis() != null) {
            writeCategoryAxisRecord(doc.getCategoryAxis());
        }

        if (doc.getDataSeries() != null) {
            writeDataSeriesRecord(doc.getDataSeries());
        }
        
        if (doc.getCategoryAxisCommonTick() != null) {
            writeCategoryAxisCommonTickRecord(doc.getCategoryAxisCommonTick());
            
            if (doc.getCategoryAxisTick() != null) {
                writeCategoryAxisTickRecord(doc.getCategoryAxisTick());
            }
        }
        
        if (doc.getNumericalAxisCommonTick() != null) {
            writeNumericalAxisCommonTickRecord(doc.getNumericalAxisCommonTick());
            
            if (doc.getNumericalAxisMajorTickLabel() != null) {
                writeNumericalAxisMajorTickLabelRecord(doc.getNumericalAxisMajorTickLabel());
            }
        }

        if (doc.getDateAxisCommonTick() != null) {
            writeDateAxisCommonTickRecord(doc.getDateAxisCommonTick());
            
            if (doc.getDateAxisMajorTickLabel() != null) {
                writeDateAxisMajorTickLabelRecord(doc.getDateAxisMajorTickLabel());
            }
        }
        
        if (doc.getNumericalAxisExtraData() != null) {
            writeNumericalAxisLabelCommonExtraDataRecord(doc.getNumericalAxisExtraData());
        }
        if (doc.getCategoryAxisExtraData() != null) {
            writeCategoryAxisLabelCommonExtraDataRecord(doc.getCategoryAxisExtraData());
        }
        if (doc.getDateAxisExtraData() != null) {
            writeDateAxisLabelCommonExtraDataRecord(doc.getDateAxisExtraData());
        }
        
        writeFormatRecord(DateAxisRecord.create());
        
        footer();
    }

    
    @Override
    protected void writeEndMarker() throws IOException {
        ShadowRecord shadowRecord = new ShadowRecord();
        writeShadowRecord(shadowRecord);
    }

    
    
    @Override
    protected void writeTextData(FillEffect fill) throws IOException {
    }    

    
    @Override
    protected void writeDataPoint(DataPoint rec) throws IOException {
        header(rec.getRecordType());
        headerEnd();
        
        if (rec.getSeriesText() != null) {
            writeSeriesTextRecord(rec.getSeriesText());
        }
        
        if (rec.getDataLabel() != null) {
            writeDataLabelRecord(rec.getDataLabel());
        }
        
        if (rec.getValuePlacement() != null) {
            writeDataValuePlacementRecord(rec.getValuePlacement());
        }
        
        if (rec.getPointFormat() != null) {
            writeDataPointFormatRec(rec.getPointFormat());
        }
        
        if (rec.getBubbleFormat() != null) {
            writeBubbleRecord(rec.getBubbleFormat());
        }
        
        if (rec.getFillEffect() != null) {
            writeFillEffectRecord(rec.getFillEffect());
        }
        
        footer();
    }

    protected void writeLineRecord(ChartRecord rec) throws IOException {
        header((short) 4103);
        write(rec.getColor());
        writeUnsignedShort(rec.getLineStyle());
        writeUnsignedShort(rec.getWeight());
        writeUnsignedShort(rec.getFlags());
        endRecord();
    }
    
    protected void writeRadarRecord(RadarRecord rec) throws IOException { 
        header((short) 4105);
        write(rec.getForegroundColor());    
        write(rec.getBackgroundColor());
        writeUnsignedShort(rec.getMarkerType());
        writeUnsignedShort(rec.getFlags());
        endRecord();
    }

    protected void writeAxisRecord(AxisRecord axisRecord) throws IOException { 
    }

    protected void writeLegendEntry(ChartSeriesRecord rec) throws IOException {
        header(rec.getRecordType());
        headerEnd();
        
        writeSeriesTextRecord(rec.getSeriesText());
        
        if (rec.getParentSeriesRef() != null) {
            writeParentSeriesRefRecord(rec.getParentSeriesRef());
        }
        
        writeAiRecord(rec.getTitleLink());
        
        writeAiRecord(rec.getValuesLink());
        
        writeDataPoint(rec.getDefaultDataPoint());
        
        for (int i = 0; i < rec.getDataPoints().size(); i++) {
            writeDataPoint((DataPoint) rec.getDataPoints().get(i));
        }
        
        writeSeriesIndexRecord(rec.getSeriesIndex()); 
        
        if (rec.getLabelExtContents() != null) {
            writeSeriesLabelDataExtContentsRecord(rec.getLabelExtContents());
        }

        if (rec.getSeriesLabeling() != null) {
            writeSeriesLabelingRecord(rec.getSeriesLabeling());
        }
        
        if (rec.getSeriesDeleted() != null) {
            writeSeriesDeletedRecord(rec.getSeriesDeleted());
        }
        
        int count = rec.getAttributedPointCount();
        for (int i = 0; i < count; i++) {
            writeAttributedPointSeriesFormatRecord(rec.getAttributedPointFormat(i));
        }

        footer();
    }
    
    protected void writeFillPattern(FillPatternRecord rec) throws IOException {
        header((short) 4123);
        endRecord();
    }

    
    protected void writeScatterRecord (ScatterRecord rec) throws IOException { 
        header((short) 4099);
        writeUnsignedShort(rec.getCategoryType());     
        writeUnsignedShort(rec.getValueType());
        writeUnsignedShort(rec.getCategoryCount());
        writeUnsignedShort(rec.getValueCount());
        endRecord();
    }
    
    @Override
    protected void writeDataFormat(DataFormatRecord rec) throws IOException {
        header((short) 4133);
        write(rec.getHorizontalAlignment());
        write(rec.getVerticalAlignment());
        writeUnsignedShort(rec.getBackgroundMode());
        write(rec.getTextColor());
        write(rec.getX());
        write(rec.getY());
        write(rec.getWidth());
        write(rec.getHeight());
        writeUnsignedShort(rec.getFlags());
        endRecord();
    }
    

    protected void writeTrendline(TrendlineRecord rec) throws IOException {
        header((short) 4126);
        write(rec.getMajorTickType());
        write(rec.getMinorTickType());
        write(rec.getLabelPosition());
        write(rec.getBackgroundMode());
        write(rec.getColor());
        write(rec.getReserved());
        writeUnsignedShort(rec.getFlags());
        endRecord();
    }
    
    @Override
    protected void writeBubbleRecord(DataPointFormat rec) throws IOException {
        header((short) 4109);
        writeUnsignedShort(rec.getTextId());
        byte[] bytes = encodeString(rec.getText());
        write((byte) bytes.length);
        write(bytes);
        endRecord();
    }
    
    

}
