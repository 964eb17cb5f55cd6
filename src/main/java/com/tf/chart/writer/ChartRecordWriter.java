/*
 * Serializes a chart's document model into a stream of binary records through the ChartWriter base
 * class. The block writers (document, chart group, data format block and legend entry) open with
 * header and headerEnd, emit their child records in a fixed order, skip optional parts that are
 * absent, and close with footer. Leaf records are written as an id, then their fields, then
 * endRecord. Many small helpers forward a typed record to the matching overloaded write, so a
 * subclass can change the output for one record kind by overriding its helper.
 */
package com.tf.chart.writer;

import com.tf.ccdoc.StyleBuilder;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.ChartProperties;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DataPoint;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.AxesUsedRecord;
import com.tf.chartview.model.rec.AxisParentRecord;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.CatAxisRecord;
import com.tf.chartview.model.rec.CategoryLabelRecord;
import com.tf.chartview.model.rec.ChartBoundsRecord;
import com.tf.chartview.model.rec.ChartGroupFormatRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.DataLabelContentsRecord;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.DataTableRecord;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillPatternRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.LegendExceptionRecord;
import com.tf.chartview.model.rec.NumberFormatIndexRecord;
import com.tf.chartview.model.rec.PieFormatRecord;
import com.tf.chartview.model.rec.RadarRecord;
import com.tf.chartview.model.rec.ScatterRecord;
import com.tf.chartview.model.rec.SeriesParentRecord;
import com.tf.chartview.model.rec.ShadowRecord;
import com.tf.chartview.model.rec.SheetPropertiesRecord;
import com.tf.chartview.model.rec.TickRecord;
import com.tf.chartview.model.rec.ValueAxisRecord;

import java.io.IOException;
import java.util.ArrayList;

public class ChartRecordWriter extends ChartWriter {

    public ChartRecordWriter(StyleBuilder styleBuilder) {
        super(styleBuilder);
    }
    
    
    @Override
    protected void allocateBuffer() {
        // Every allocation gives a new 2088-byte buffer, replacing whatever size the base class
        // allocates.
        buffer = new byte[2088];
    }


    @Override
    protected boolean isFilterEnabled() {
        return true;
    }


    @Override
    protected void write(FillRecord rec) throws IOException { 
        // Leaf record layout: the id, both colors, then pattern and flags, each cut to 16 bits by
        // writeUnsignedShort. endRecord then closes the record.
        header((short) 4106);
        write(rec.getForegroundColor());      
        write(rec.getBackgroundColor());
        writeUnsignedShort(rec.getPattern());
        writeUnsignedShort(rec.getFlags());
        endRecord();
    }


    @Override
    protected void write(DateAxisRecord rec) throws IOException { 
        
    }


    @Override
    protected void write(ChartDocument doc) throws IOException { 
        // The opening record takes the type of the document's begin record, and that same record's
        // properties are written right after BEGIN.
        header(doc.getBeginRecord().getRecordType());
        headerEnd();

        writeChartRecord(doc.getBeginRecord());

        // The chart bounds come from the data record held by the begin record, and are written
        // ahead of any series.
        writeChartDataRecord(doc.getBeginRecord().getDataRecord());

        // Legend entries go out grouped by series kind: all line series, then bar, then area, each
        // group in list order. An empty list writes nothing.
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

        // Despite the indentation, these calls run one after another. The axis parent and the axis
        // are each skipped by their helper when null.
        writeAxisParentRecord(doc.getAxisParentRecord());
            writeAxisRecord(doc.getAxisRecord());
                // The list is used only for its size; each series is fetched by index through
                // getDataSeries.
                ArrayList seriesList = doc.getDataSeriesList();
                for (int i = 0; i < seriesList.size(); i++) {
                    writeDataSeriesRecord(doc.getDataSeries(i));
                }
                if (doc.getCategoryAxisRecord() != null) {
                    writeCategoryAxisRecord(doc.getCategoryAxisRecord());
                }

        // Marker data records come last and are each written through writeChartDataRecord, just
        // before END closes the document block.
        ArrayList recordList = doc.getMarkerDataList();
       
        for (int i = 0; i < recordList.size(); i++) {
            writeChartDataRecord(doc.getMarkerData(i));
        }

        footer();
    }

    
    @Override
    protected void write(ChartGroup doc) throws IOException { 
        // A chart group writes each part only when the group holds it, in the fixed order below.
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
        
        // A group with an end marker gets a plot area record at this point, before its axes
        // record.
        if (doc.getEndMarker() != null) {
            writePlotArea();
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
        
        // This plot area record is written for every group, between the series legend entries and
        // the axis records.
        writePlotArea();
        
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
        
        // Each tick-label font record is written only inside the branch of its common tick record,
        // so a font record without a tick record is not written.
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
        
        // The label format records follow all tick records, in the order numerical, category,
        // date.
        if (doc.getNumericalAxisExtraData() != null) {
            writeNumericalAxisLabelCommonExtraDataRecord(doc.getNumericalAxisExtraData());
        }
        if (doc.getCategoryAxisExtraData() != null) {
            writeCategoryAxisLabelCommonExtraDataRecord(doc.getCategoryAxisExtraData());
        }
        if (doc.getDateAxisExtraData() != null) {
            writeDateAxisLabelCommonExtraDataRecord(doc.getDateAxisExtraData());
        }
        
        write(DateAxisRecord.create());
        
        footer();
    }

    
    @Override
    protected void writePlotArea() throws IOException {
        // writeShadowRecord calls the base class's writePlotArea directly. Calling writePlotArea
        // on this object instead would re-enter this override and recurse without end.
        ShadowRecord shadowRecord = new ShadowRecord();
        writeShadowRecord(shadowRecord);
    }

    
    
    @Override
    protected void write(FillEffect fill) throws IOException {
    }    

    
    @Override
    protected void write(DataFormatBlock rec) throws IOException {
        // Each optional part of a data format block is null-checked. The parts keep the order
        // series text, data label, value placement, point format, bubble format, fill effect.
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
            write(rec.getBubbleFormat());
        }
        
        if (rec.getFillEffect() != null) {
            writeFillEffectRecord(rec.getFillEffect());
        }
        
        footer();
    }

    protected void writeLineRecord(ChartRecord rec) throws IOException {
        // The fields follow the id in the order color, style, weight, flags; the last three are
        // cut to their low 16 bits.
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
        // A null axis writes nothing, which lets write(ChartDocument) pass the document's axis
        // record without checking it.
        if (axisRecord != null) {
            write(axisRecord);
        }
    }

    protected void writeLegendEntry(ChartSeriesRecord rec) throws IOException {
        // A legend entry is a block of its own, with its record id taken from the series record.
        header(rec.getRecordType());
        headerEnd();
        
        // The series text may be null here, because writeSeriesTextRecord skips a null record.
        writeSeriesTextRecord(rec.getSeriesText());
        
        if (rec.getParentSeriesRef() != null) {
            writeParentSeriesRefRecord(rec.getParentSeriesRef());
        }
        
        // The title link, the values link and the default data point are written with no null
        // check.
        writeAiRecord(rec.getTitleLink());
        
        writeAiRecord(rec.getValuesLink());
        
        write(rec.getDefaultDataPoint());
        
        // Individual data points follow the default point in list order.
        for (int i = 0; i < rec.getDataPoints().size(); i++) {
            write((DataPoint) rec.getDataPoints().get(i));
        }
        
        // writeSeriesIndexRecord skips a null record itself, so no check is needed here.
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
        
        // Attributed point formats are fetched by index up to the count the series reports. A
        // count of zero writes none.
        int count = rec.getAttributedPointCount();
        for (int i = 0; i < count; i++) {
            writeAttributedPointSeriesFormatRecord(rec.getAttributedPointFormat(i));
        }

        footer();
    }
    
    protected void writeFillPattern(FillPatternRecord rec) throws IOException {
        // The record holds the id alone, with no field data between the header and endRecord.
        header((short) 4123);
        endRecord();
    }

    
    protected void writeScatterRecord (ScatterRecord rec) throws IOException { 
        // The fields are category type, value type, category count and value count, each cut to 16
        // bits.
        header((short) 4099);
        writeUnsignedShort(rec.getCategoryType());     
        writeUnsignedShort(rec.getValueType());
        writeUnsignedShort(rec.getCategoryCount());
        writeUnsignedShort(rec.getValueCount());
        endRecord();
    }
    
    @Override
    protected void write(DataFormatRecord rec) throws IOException {
        // The alignments, colors and four position values go through the overloaded write, so each
        // one's width follows its getter's type. Only background mode and flags are forced to 16
        // bits.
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
    

    protected void writeTick(TickRecord rec) throws IOException {
        // Only the flags are forced to 16 bits; every other field's width follows its getter's
        // type in the overloaded write.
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
    protected void write(DataPointFormat rec) throws IOException {
        header((short) 4109);
        writeUnsignedShort(rec.getTextId());
        byte[] bytes = encodeString(rec.getText());
        // The cap fits the one-byte length field. A 300-byte encoding is cut to 255 bytes. The
        // cast makes the length byte -1 as a signed byte, which is the same bit pattern 0xFF, read
        // back unsigned as 255.
        int length = Math.min(bytes.length, 255);
        write((byte) length);
        write(bytes, 0, length);
        endRecord();
    }

    /** Begins a record with the given id. */
    protected void header(short id) throws IOException {
        // Only the id is written here; the record's fields follow through later write calls until
        // endRecord.
        write(id);
    }

    /** Ends the header record and writes BEGIN. */
    protected void headerEnd() throws IOException {
        // The id record is closed before BEGIN, so the block's own record stands alone ahead of
        // its children.
        endRecord();
        writeHeaderEnd();
    }

    /** Writes END. */
    protected void footer() throws IOException {
        writeFooterEnd();
    }

    /** Writes the low 16 bits of a value. */
    protected void writeUnsignedShort(int value) {
        // The cast keeps the low 16 bits: 65535 becomes the short -1 with bits 0xFFFF, and 70000
        // wraps to 4464.
        writeValue((short) value);
    }

    /** Writes the plot area record that ends the axes of an axis group. */
    protected void writeShadowRecord(ShadowRecord rec) throws IOException {
        super.writePlotArea();
    }

    /** Writes a TICK record in its BIFF5 layout. */
    protected void writeCategoryAxisCommonTickRecord(TickRecord rec) throws IOException {
        // All three common tick helpers share writeTick, so a change to the tick layout affects
        // category, value and date axes alike.
        writeTick(rec);
    }

    protected void writeNumericalAxisCommonTickRecord(TickRecord rec) throws IOException {
        writeTick(rec);
    }

    protected void writeDateAxisCommonTickRecord(TickRecord rec) throws IOException {
        writeTick(rec);
    }

    /** Writes the FONTX record of the tick labels. */
    protected void writeCategoryAxisTickRecord(FontIndexRecord rec) throws IOException {
        write(rec);
    }

    protected void writeNumericalAxisMajorTickLabelRecord(FontIndexRecord rec) throws IOException {
        write(rec);
    }

    protected void writeDateAxisMajorTickLabelRecord(FontIndexRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the IFMT record of the value or date labels, the CATLAB record of the category labels. */
    protected void writeNumericalAxisLabelCommonExtraDataRecord(NumberFormatIndexRecord rec) throws IOException {
        write(rec);
    }

    protected void writeDateAxisLabelCommonExtraDataRecord(NumberFormatIndexRecord rec) throws IOException {
        write(rec);
    }

    protected void writeCategoryAxisLabelCommonExtraDataRecord(CategoryLabelRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the SCL and PLOTGROWTH records of the chart. */
    protected void writeChartRecord(ChartProperties rec) throws IOException {
        // There are two writeChartRecord overloads, and the argument's static type picks between
        // chart properties and chart group format.
        write(rec);
    }

    /** Writes the CHARTFORMAT record of a chart group. */
    protected void writeChartRecord(ChartGroupFormatRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the CHART record: position and size of the chart. */
    protected void writeChartDataRecord(ChartBoundsRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the AXISPARENT record, if any. */
    protected void writeAxisParentRecord(AxisParentRecord rec) throws IOException {
        // Null is skipped here, unlike most helpers below, which pass their record straight to
        // write.
        if (rec != null) {
            write(rec);
        }
    }

    /** Writes a SERIES block. */
    protected void writeDataSeriesRecord(ChartSeriesRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the CATSERRANGE record. */
    protected void writeCategoryAxisRecord(CatAxisRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the VALUERANGE record. */
    protected void writeAxisTypeRecord(ValueAxisRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the DAT record of the data table. */
    protected void writeDataGridOptionRecord(DataTableRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the SHTPROPS record. */
    protected void writeChartGeneralRecord(SheetPropertiesRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the AXESUSED record. */
    protected void writeAxesRecord(AxesUsedRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the SERIESTEXT record, if any. */
    protected void writeSeriesTextRecord(DataPointFormat rec) throws IOException {
        // writeLegendEntry relies on this null check, because it calls this helper without
        // checking first.
        if (rec != null) {
            write(rec);
        }
    }

    /** Writes the ATTACHEDLABEL record. */
    protected void writeDataLabelRecord(AttachedLabelRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the PIEFORMAT record (the explosion of a slice). */
    protected void writeDataValuePlacementRecord(PieFormatRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the AREAFORMAT record of a point. */
    protected void writeDataPointFormatRec(FillRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the GELFRAME record. */
    protected void writeFillEffectRecord(FillEffect fill) throws IOException {
        // This goes to ChartWriter's write(FillEffect), not the override in this class, which
        // writes nothing.
        super.write(fill);
    }

    /** Writes the SERPARENT record. */
    protected void writeParentSeriesRefRecord(SeriesParentRecord rec) throws IOException {
        write(rec);
    }

    protected void writeSeriesIndexRecord(SeriesParentRecord rec) throws IOException {
        // Unlike writeParentSeriesRefRecord, this helper checks for null itself, and
        // writeLegendEntry relies on that.
        if (rec != null) {
            write(rec);
        }
    }

    /** Writes a BRAI record. */
    protected void writeAiRecord(ChartStyleConstants rec) throws IOException {
        write(rec);
    }

    /** Writes the DataLabExtContents record. */
    protected void writeSeriesLabelDataExtContentsRecord(DataLabelContentsRecord rec) throws IOException {
        write(rec);
    }

    /** Writes the ATTACHEDLABEL record of a series. */
    protected void writeSeriesLabelingRecord(AttachedLabelRecord rec) throws IOException {
        write(rec);
    }

    /** Writes a LEGENDXN record. */
    protected void writeSeriesDeletedRecord(LegendExceptionRecord rec) throws IOException {
        write(rec);
    }

    protected void writeAttributedPointSeriesFormatRecord(LegendExceptionRecord rec) throws IOException {
        // Attributed point formats go through the same write overload as series-deleted records,
        // since both are LegendExceptionRecord.
        write(rec);
    }
}
