/*
 * Turns an in-memory chart document into a stream of binary spreadsheet records and copies that
 * stream to an output stream. save binds the chart context and its document, initialize creates
 * the formula encoder, the record serializer and the byte buffer, and write(ChartDocument) then
 * walks the document tree from the top, dispatching to one overloaded write method per model type.
 * Each block opens with its own record, then a header-end record, then its children, then a
 * footer-end record, so the order of calls inside each block method fixes the byte layout.
 * Extension blocks reuse a second ChartWriter whose buffer is reset and copied into wrapper
 * records one piece at a time. Color indices, font indices and strings pass through the palette
 * table, an index shift and the locale encoding on the way out.
 */
package com.tf.chart.writer;

import com.tf.calc.filter.FormulaEncoder;
import com.tf.calc.filter.RecordWriter;
import com.tf.ccdoc.StyleBuilder;
import com.tf.ccfilter.PaletteMapper;
import com.tf.chartview.ChartContext;
import com.tf.chartview.model.ChartDataCell;
import com.tf.chartview.model.ChartDataSheet;
import com.tf.chartview.model.doc.AttachedLabel;
import com.tf.chartview.model.doc.AxisBlock;
import com.tf.chartview.model.doc.AxisGroup;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartProperties;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DataTableBlock;
import com.tf.chartview.model.doc.DefaultTextBlock;
import com.tf.chartview.model.doc.ExtensionBlock;
import com.tf.chartview.model.doc.LegendBlock;
import com.tf.chartview.model.doc.PairRecordBlock;
import com.tf.chartview.model.doc.SingleRecordBlock;
import com.tf.chartview.model.rec.AreaRecord;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.AxesUsedRecord;
import com.tf.chartview.model.rec.AxisLineRecord;
import com.tf.chartview.model.rec.AxisParentRecord;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.BarRecord;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.CatAxisRecord;
import com.tf.chartview.model.rec.CategoryLabelRecord;
import com.tf.chartview.model.rec.Chart3DRecord;
import com.tf.chartview.model.rec.ChartBoundsRecord;
import com.tf.chartview.model.rec.ChartGroupFormatRecord;
import com.tf.chartview.model.rec.ChartLineRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.DataLabelContentsRecord;
import com.tf.chartview.model.rec.DataLabelExtensionRecord;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.DataTableRecord;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.model.rec.DefaultTextRecord;
import com.tf.chartview.model.rec.DropBarRecord;
import com.tf.chartview.model.rec.EndBlockRecord;
import com.tf.chartview.model.rec.EndObjectRecord;
import com.tf.chartview.model.rec.ErrorBarRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.FrameRecord;
import com.tf.chartview.model.rec.FrtInfoRecord;
import com.tf.chartview.model.rec.FrtWrapperRecord;
import com.tf.chartview.model.rec.LegendExceptionRecord;
import com.tf.chartview.model.rec.LegendRecord;
import com.tf.chartview.model.rec.LineRecord;
import com.tf.chartview.model.rec.MarkerFormatRecord;
import com.tf.chartview.model.rec.NumberFormatIndexRecord;
import com.tf.chartview.model.rec.ObjectLinkRecord;
import com.tf.chartview.model.rec.PieFormatRecord;
import com.tf.chartview.model.rec.PieOfPieCustomRecord;
import com.tf.chartview.model.rec.PieOfPieRecord;
import com.tf.chartview.model.rec.PieRecord;
import com.tf.chartview.model.rec.PlotGrowthRecord;
import com.tf.chartview.model.rec.PositionRecord;
import com.tf.chartview.model.rec.RadarAreaRecord;
import com.tf.chartview.model.rec.RadarRecord;
import com.tf.chartview.model.rec.ScatterRecord;
import com.tf.chartview.model.rec.SeriesFormatRecord;
import com.tf.chartview.model.rec.SeriesListRecord;
import com.tf.chartview.model.rec.SeriesParentRecord;
import com.tf.chartview.model.rec.SeriesRecord;
import com.tf.chartview.model.rec.SeriesToChartGroupRecord;
import com.tf.chartview.model.rec.SheetPropertiesRecord;
import com.tf.chartview.model.rec.StartBlockRecord;
import com.tf.chartview.model.rec.StartObjectRecord;
import com.tf.chartview.model.rec.SurfaceRecord;
import com.tf.chartview.model.rec.TextRecord;
import com.tf.chartview.model.rec.TextRunsRecord;
import com.tf.chartview.model.rec.TickRecord;
import com.tf.chartview.model.rec.TrendLineRecord;
import com.tf.chartview.model.rec.ValueAxisRecord;
import com.tf.chartview.model.rec.ZoomRecord;
import com.tf.chartview.reader.ChartStreamWriter;
import com.tf.common.debug.Logger;
import com.tf.common.i18n.LocaleEncodings;
import com.tf.common.i18n.SystemEncoding;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * This class writes XLS records for Chart.
 */
public class ChartWriter extends RecordWriter implements ChartStreamWriter {
    // Chart context
    protected ChartContext chart;
    // Document
    protected ChartDocument document;

    // filter
    private FormulaEncoder filter;
    /**
     * Passed both to the formula encoder and to the nested writer built for extension blocks, so
     * wrapped records are encoded with the same style context as the outer ones.
     */
    private StyleBuilder docContext;
    
    // Converts a record model to record buffer
    private ChartRecordSerializer serializer;

    /**
     * Constructor.
     */
    public ChartWriter(StyleBuilder docContext) {
        // Only stores the context. The encoder, serializer and buffer exist only after initialize,
        // so no write method may run before save or an explicit initialize.
        this.docContext = docContext;
    }

    /**
     * Initialize this instance
     */
    protected void initialize() {
        // The encoder is rebuilt from isFilterEnabled on every initialize, so a subclass that
        // overrides that method changes how every link formula is encoded.
        filter = new FormulaEncoder(isFilterEnabled(), docContext);
        // Used by the fill effect writers, which serialize the whole fill effect to a byte array
        // before splitting or wrapping it.
        serializer = new ChartRecordSerializer();
        // Called last, so a subclass overriding allocateBuffer can choose another capacity without
        // affecting the encoder or serializer.
        allocateBuffer();
    }
    
    /**
     * Checks whether the filter is enabled.
     * 
     * @return  true if the filter is enabled; false if otherwise.
     */
    protected boolean isFilterEnabled() {
        // Always false in this class; the value goes straight into the FormulaEncoder constructor
        // in initialize.
        return false;
    }
    
    /**
     * Allocate a byte array as buffer
     */
    protected void allocateBuffer() {
        // Replaces any earlier array, so each initialize starts from a new buffer of this fixed
        // capacity.
        buffer = new byte[8228];
    }

    /**
     * Writes XLS records of the chart in the specified {@link ChartContext} to the stream.
     * 
     * @param os   an output stream.
     */
    public void save(OutputStream os, ChartContext chart) throws IOException {
        // The chart and document fields are set before initialize and before writing because the
        // write methods read them while records are produced.
        Logger.debug(">>>> Chart Save start... ");

        this.chart = chart;
        document = this.chart.getDocument();
        
        // Runs on every save, so each save gets a new encoder, serializer and buffer.
        initialize();
        
        // The whole tree is written into the record stream first and only then copied to os in a
        // single write, so a failure while building records leaves os untouched.
        try {
            // write chart document
            write(document);

            // write to stream
            os.write(getRecordStream().toByteArray());
            
            Logger.debug(">>>> Chart Save end... ");
        } catch (Exception e) {
            // The exception is printed and rethrown unchanged; although the catch names Exception,
            // Java's precise rethrow lets the method still declare only IOException because the
            // try block throws nothing else that is checked.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns the font index correspondent to the specified index.
     * 
     * @param index  an original font index.
     * @return  a font index for this document.
     */
    protected int mapIndex(short index) {
        // Change font index into extended font table index
        return chart.getFontTable().getIndex((byte)index);
    }
    
    /**
     * Writes a chart document.
     * 
     * @param doc  a chart document.
     * @throws IOException
     */
    protected void write(ChartDocument doc) throws IOException {
        // The chart bounds record opens the document and the header end that follows makes
        // everything up to the closing footer end its child.
        write(doc.getProperties().getChart());
        writeHeaderEnd();
        // Chart properties yield the zoom and plot growth records; the frame comes next and may be
        // null, because write(ChartFormat) returns without output on null.
        write(doc.getProperties());
        write(doc.getProperties().getFrame());

        // Series are written in list order, each as a full block; the cast requires every element
        // to be a ChartSeriesRecord or a ClassCastException stops the save.
        ArrayList series = doc.getSeriesList();
        int seriesSize = series.size();
        for (int i=0; i<seriesSize; i++) {
            ChartSeriesRecord serieRecord = (ChartSeriesRecord)series.get(i);
            write(serieRecord);
        }
        
        // Error-bar series and trend-line series live in separate lists and are written after all
        // ordinary series, each through the same series block writer.
        ArrayList errorSeries = doc.getErrorBarSeriesList();
        int errorSeriesSize = errorSeries.size();
        for (int i=0; i<errorSeriesSize; i++) {
            ChartSeriesRecord errorRecord = (ChartSeriesRecord)errorSeries.get(i);
            write(errorRecord);
        }
        
        ArrayList trendLines = doc.getTrendLineSeriesList();
        int trendLinesSize = trendLines.size();
        for (int i=0; i<trendLinesSize; i++) {
            ChartSeriesRecord recordTrendLine = (ChartSeriesRecord)trendLines.get(i);
            write(recordTrendLine);
        }
        
        // Sheet properties, the two default text blocks and the axes-used count come after all
        // series and before any axis parent, and none of these four is checked for null here.
        write(doc.getSheetProperties());
        write(doc.getFirstDefaultText());
        write(doc.getSecondDefaultText());
        write(doc.getAxesUsed());

        // The list only supplies the count; each axis parent block is fetched again from the
        // document by index.
        ArrayList axisParents = doc.getAxisParents();
        int axisParentsSize = axisParents.size();
        for (int i=0; i<axisParentsSize; i++) {
            write(doc.getAxisParent(i));
        }
        
        // The plot area layout and the data table are optional and simply skipped when absent.
        if (doc.getPlotAreaLayout() != null) {
            write(doc.getPlotAreaLayout());
        }
        
        if (doc.getDataTable() != null) {
            write(doc.getDataTable());
        }
        
        // Attached labels and extension blocks are fetched by index, like the axis parents, and
        // written in their stored order.
        ArrayList attachedLabels = doc.getAttachedLabels();
        int attachedLabelsSize = attachedLabels.size();
        for (int i=0; i<attachedLabelsSize; i++) {
            write(doc.getAttachedLabel(i));
        }

        ArrayList extensionBlocks = doc.getExtensionBlocks();
        int extensionBlocksSize = extensionBlocks.size();
        for (int i=0; i<extensionBlocksSize; i++) {
            write(doc.getExtensionBlock(i));
        }

        // Closes the block opened by the header end after the chart bounds record.
        writeFooterEnd();

        // The data sheet is written after the closing footer end, so its dimension, section and
        // cell records sit outside the chart block.
        if (doc.getDataSheet() != null) {
            write(doc.getDataSheet());
        }
    }

    /**
     * Writes a chart bounds record.
     * 
     * @param record  a chart bounds record.
     * @throws IOException
     */
    protected void write(ChartBoundsRecord record) throws IOException {
        // Position and size follow the type number in the order x, y, width, height.
        write((short)4098);
        write(record.getX());
        write(record.getY());
        write(record.getWidth());
        write(record.getHeight());
        endRecord();
    }
    
    /**
     * Writes the zoom and plot growth records of the chart.
     *
     * @param record  chart properties.
     * @throws IOException
     */
    protected void write(ChartProperties record) throws IOException {
        // Writes no framing records of its own, only the zoom record followed by the plot growth
        // record.
        write(record.getZoom());
        write(record.getPlotGrowth());
    }
    
    /**
     * Writes a zoom record.
     * 
     * @param record  a zoom record.
     * @throws IOException
     */
    protected void write(ZoomRecord record) throws IOException {
        // The zoom is stored as a numerator and a denominator.
        write((short)160);
        writeValue(record.getNumerator());
        writeValue(record.getDenominator());
        endRecord();
    }
    
    /**
     * Writes a plot growth record
     * 
     * @param record   a plot growth record
     * @throws IOException
     */
    protected void write(PlotGrowthRecord record) throws IOException {
        // Horizontal growth is written before vertical growth.
        write((short)4196);
        write(record.getHorizontalGrowth());
        write(record.getVerticalGrowth());        
        endRecord();
    }
    
    /**
     * Writes a frame block.
     * 
     * @param record  a frame block.
     * @throws IOException
     */
    protected void write(ChartFormat record) throws IOException {
        // Returning on null lets callers pass an absent frame without checking; otherwise the
        // frame record, header end, line format, area format, optional fill effect and footer end
        // are written in that order.
        if (record == null) {
            return;
        }
        write(record.getHeader());
        writeHeaderEnd();
        write(record.getLineFormat());
        write(record.getAreaFormat());
        if (record.getFillEffect() != null) {
            write(record.getFillEffect());
        }
        writeFooterEnd();
    }
    
    /**
     * Writes a frame record.
     * 
     * @param record  a frame record.
     * @throws IOException
     */
    protected void write(FrameRecord record) throws IOException {
        write((short)4146);
        writeValue(record.getFrameType());
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a line format record.
     * 
     * @param record  a line format record.
     * @throws IOException
     */
    protected void write(ChartRecord record) throws IOException {
        // The palette position of the line color is remapped through mapColorIndex, while the
        // color value itself is written as stored.
        write((short)4103);
        writeValue(record.getColor());
        writeValue(record.getPattern());
        writeValue(record.getWeight());
        writeValue(record.getOptions());
        writeValue(mapColorIndex(record.getColorIndex()));
        endRecord();
    }
    
    /**
     * Writes an area format record.
     * 
     * @param record  an area format record.
     * @throws IOException
     */
    protected void write(FillRecord record) throws IOException {
        // Both the foreground and the background palette positions are remapped, after the raw
        // colors, pattern and options.
        write((short)4106);
        writeValue(record.getForegroundColor());
        writeValue(record.getBackgroundColor());
        writeValue(record.getPattern());
        writeValue(record.getOptions());
        writeValue(mapColorIndex(record.getForegroundColorIndex()));
        writeValue(mapColorIndex(record.getBackgroundColorIndex()));
        endRecord();
    }
    
    
    /**
     * Writes a fill effect, split into continued records when it is too large.
     * 
     * @param record  a fill effect.
     * @throws IOException
     */
    protected void write(FillEffect record) throws IOException {
        // The limit on the data of one record comes from the parent writer; the fill effect is
        // serialized in full first and then cut into pieces of at most that size.
        int howMuchCanWrite = MAX_RECORD_DATA;
        byte[] recordBuf = serializer.serializeRecord(record);
        int recordLength = recordBuf.length;
        int countContinue = (recordLength / howMuchCanWrite);
        // Fits in one record when the length is at most one limit, including an exact match, which
        // gives countContinue 1 with no remainder.
        if (countContinue == 0 || (countContinue == 1 && (recordLength % howMuchCanWrite) == 0)) {
            write((short)4198);
            write(recordBuf);
            endRecord();
        } else if (countContinue == 1 || (countContinue == 2 && (recordLength % howMuchCanWrite) == 0)) {
            // Between one and two limits: the first piece is exactly one limit long and the second
            // carries the remainder, which is between 1 byte and one full limit.
            byte[] firstBuf = new byte[howMuchCanWrite];
            byte[] secondBuf = new byte[recordLength - firstBuf.length];
            System.arraycopy(recordBuf, 0, firstBuf, 0, firstBuf.length);
            System.arraycopy(recordBuf, firstBuf.length, secondBuf, 0, secondBuf.length);
            write((short)4198);
            write(firstBuf);
            endRecord();
            // Only the first piece carries the fill effect type; every following piece is written
            // as a continue record.
            write(CONTINUE);
            write(secondBuf);
            endRecord();
        } else {
            // More than two limits: pieces of one limit each are cut in a loop, the last one
            // shorter. With a limit of 100 and 250 bytes, countContinue is 2 with a remainder,
            // becomes 3 below, and the loop writes 100, 100 and 50 bytes.
            int offset = 0;
            // Integer division drops the partial last piece, so one more pass is added for it.
            countContinue = countContinue + 1;
            for (int i = 0; i < countContinue; i++) {
                byte[] buf;
                // The last piece gets only the bytes left after the offset.
                if (offset + howMuchCanWrite > recordLength) {
                    buf = new byte[recordLength - offset];
                } else {
                    buf = new byte[howMuchCanWrite];
                }
                System.arraycopy(recordBuf, offset, buf, 0, buf.length);
                // The first piece opens the fill effect record and the rest follow as continue
                // records.
                if (i == 0) {
                    write((short)4198);
                } else {
                    write(CONTINUE);
                }
                write(buf);
                endRecord();
                offset = offset + howMuchCanWrite;
            }
        }
    }
    
    
    /**
     * Writes a series with its links, data formats and legend exceptions.
     * 
     * @param record  a series.
     * @throws IOException
     */
    protected void write(ChartSeriesRecord record) throws IOException {
        // The series record opens the block; the title link, values link, categories link, bubble
        // sizes link, series format and chart group link are written without null checks, so the
        // model must supply them all.
        write(record.getSeries());
        writeHeaderEnd();
        write(record.getTitleLink());
        if (record.getTitle() != null) {
            write(record.getTitle());
        }
        write(record.getValuesLink());
        write(record.getCategoriesLink());
        write(record.getBubbleSizesLink());
        write(record.getSeriesFormat());
        // Data formats are written in list order, each element cast to DataFormatBlock.
        for (int i=0; i<record.getDataFormats().size();i++) {
            write((DataFormatBlock)record.getDataFormats().get(i));
        }
        // The chart group link follows all data formats, and the optional parent, trend line and
        // error bar come after it in that order.
        write(record.getChartGroupLink());
        if (record.getParent() != null) {
            write(record.getParent());
        }
        if (record.getTrendLine() != null) {
            write(record.getTrendLine());
        }       
        if (record.getErrorBar() != null) {
            write(record.getErrorBar());
        }
        // Legend exceptions are written last inside the block, fetched by index up to the reported
        // count.
        int size = record.getLegendExceptionCount();
        for (int i=0; i<size; i++) {
            write(record.getLegendException(i));
        }
        writeFooterEnd();
    }
    
    

    /**
     * Writes a series record.
     * 
     * @param record  a series record.
     * @throws IOException
     */
    protected void write(SeriesRecord record) throws IOException {
        // The category and value types and counts come first, followed by the bubble size type and
        // count.
        write((short)4099);
        writeValue(record.getCategoryType());
        writeValue(record.getValueType());
        writeValue(record.getCategoryCount());
        writeValue(record.getValueCount());
        writeValue(record.getBubbleSizeType());
        writeValue(record.getBubbleSizeCount());
        endRecord();
    }
    
    /**
     * Writes a link record with its encoded formula.
     * 
     * @param record  a link record
     * @throws IOException
     */
    protected void write(ChartStyleConstants record) throws IOException {
        // The default formula is two zero bytes, used when the link has no formula or the encoder
        // returns null; a link with no formula is written as its id, reference type, options,
        // number format index and those two bytes.
        byte[] formula = new byte[2];
        write((short)4177);
        write(record.getLinkId());
        write(record.getReferenceType());
        writeValue(record.getOptions());
        writeValue(record.getNumberFormatIndex());
        if (record.getFormula() != null) {
            // The encoder was configured by isFilterEnabled during initialize.
            byte b[] = filter.encode(record.getFormula());
            if (b != null) {
                formula = b;
            }
        }
        write(formula);
        endRecord();
    }
    
    /**
     * Writes a series text record.
     * 
     * @param record  a series text record
     * @throws IOException
     */
    protected void write(DataPointFormat record) throws IOException {
        // The reserved value is written before the text.
        write((short)4109);
        writeValue(record.getReserved());
        String text = record.getText();
        // Texts longer than 255 characters are cut to their first 255; a 300-character title is
        // written as its first 255 characters, encoded with the current locale encoding.
        writeValue(text != null && text.length() > 255 ? text.substring(0, 255) : text, getEncoding());
        endRecord();
    }
    
    /**
     * Writes a data format block.
     * 
     * @param record  a data format block.
     * @throws IOException
     */
    protected void write(DataFormatBlock record) throws IOException {
        // The data format record opens the block; the bar shape has no null check and must be
        // present, while the line, area, pie and series formats, the fill effect, the marker
        // format and the attached label follow in this fixed order only when present.
        write(record.getDataFormat());
        writeHeaderEnd();
        write(record.getBarShape());
        if (record.getLineFormat() != null) {
            write(record.getLineFormat());
        }
        if (record.getAreaFormat() != null) {
            write(record.getAreaFormat());
        }
        if (record.getPieFormat() != null) {
            write(record.getPieFormat());
        }
        if (record.getSeriesFormat() != null) {
            write(record.getSeriesFormat());
        }
        if (record.getFillEffect() != null) {
            write(record.getFillEffect());
        }
        if (record.getMarkerFormat() != null) {
            write(record.getMarkerFormat());
        }
        if (record.getAttachedLabel() != null) {
            write(record.getAttachedLabel());
        }
        writeFooterEnd();
    }
    
    /**
     * Writes a data format record.
     * 
     * @param record  a data format record.
     * @throws IOException
     */
    protected void write(DataFormatRecord record) throws IOException {
        // Point index, series index, series order and options are written in that order.
        write((short)4102);
        writeValue(record.getPointIndex());
        writeValue(record.getSeriesIndex());
        writeValue(record.getSeriesOrder());
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a 3d bar shape record.
     * 
     * @param record  a 3d bar shape record.
     * @throws IOException
     */
    protected void write(BarShapeRecord record) throws IOException {
        // The base shape is written before the top shape.
        write((short)4191);
        write(record.getBaseShape());
        write(record.getTopShape());
        endRecord();
    }
    
    /**
     * Writes a pie format record
     * 
     * @param record  a pie format record.
     * @throws IOException
     */
    protected void write(PieFormatRecord record) throws IOException {
        // Holds only the explosion value of a pie slice.
        write((short)4107);
        writeValue(record.getExplosion());
        endRecord();
    }
    
    /**
     * Writes a series format record.
     * 
     * @param record  a series format record.
     * @throws IOException
     */
    protected void write(SeriesFormatRecord record) throws IOException {
        // Holds only the options of the series format.
        write((short)4189);
        writeValue(record.getOptions());
        endRecord();
    }    
    
    
    /**
     * Writes a marker format record.
     * 
     * @param record  a marker format record.
     * @throws IOException
     */
    protected void write(MarkerFormatRecord record) throws IOException {
        // Both palette positions of the marker are remapped, and the marker size comes last, after
        // them.
        write((short)4105);
        writeValue(record.getForegroundColor());
        writeValue(record.getBackgroundColor());
        writeValue(record.getMarkerType());
        writeValue(record.getOptions());
        writeValue(mapColorIndex(record.getForegroundColorIndex()));
        writeValue(mapColorIndex(record.getBackgroundColorIndex()));
        write(record.getSize());
        endRecord();
    }
    
    /**
     * Writes an attached label record.
     * 
     * @param record  an attached label record.
     * @throws IOException
     */
    protected void write(AttachedLabelRecord record) throws IOException {
        // Holds only the options of the attached label.
        write((short)4108);
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes the chart group index of a series.
     * 
     * @param record  a series to chart group record.
     * @throws IOException
     */
    protected void write(SeriesToChartGroupRecord record) throws IOException {
        // Holds the index of the chart group the series belongs to.
        write((short)4165);
        writeValue(record.getChartGroupIndex());
        endRecord();
    }
    
    /**
     * Writes a series parent record.
     * 
     * @param record  a series parent record.
     * @throws IOException
     */
    protected void write(SeriesParentRecord record) throws IOException {
        // Holds the index of the parent series.
        write((short)4170);
        writeValue(record.getParentIndex());
        endRecord();
    }
    
    /**
     * Writes an error bar record.
     * 
     * @param record  an error bar record.
     * @throws IOException
     */
    protected void write(ErrorBarRecord record) throws IOException {
        // The tee-top flag becomes a single byte 1 or 0, and a constant byte 1 always follows it
        // whatever the model holds, before the value and the value count.
        write((short)4187);
        write(record.getBarType());
        write(record.getSourceType());
        if (record.hasTeeTop()) {
            write((byte)1);
        } else {
            write((byte)0);
        }
        write((byte)1);
        write(record.getValue());
        writeValue(record.getValueCount());
        endRecord();
    }
    
    /**
     * Writes a double.
     * 
     * @param data  a data will be written.
     */
    protected void writeValue(double data) {
        // Only NaN is replaced; infinities and every other double are written unchanged, and
        // doubles sent through write rather than writeValue never get this replacement.
        if (Double.isNaN(data)) {
            // a missing value is written with these fixed bits
            write(0xFFFF0100FFFFFFFFL);
        } else {
            write(data);            
        }
    }
    
    /**
     * Writes a trend line record.
     * 
     * @param record  a trend line record.
     * @throws IOException
     */
    protected void write(TrendLineRecord record) throws IOException {
        // Trend type and order come first, then the intercept, then the equation and R-squared
        // flags as one byte each, then forecast and backcast.
        write((short)4171);
        write(record.getTrendType());
        write(record.getOrder());
        writeValue(record.getIntercept());
        if (record.isEquationShown()) {
            write((byte)1);
        } else {
            write((byte)0);
        }
        if (record.isRSquaredShown()) {
            write((byte)1);
        } else {
            write((byte)0);
        }
        write(record.getForecast());
        write(record.getBackcast());
        endRecord();
    }
    
    
    /**
     * Writes a block holding a single record.
     * 
     * @param layoutBlock  a block.
     * @throws IOException 
     */
    protected void write(SingleRecordBlock layoutBlock) throws IOException {
        // Returning on null lets optional single-record blocks be passed unchecked; otherwise
        // header, header end, content and footer end are written.
        if (layoutBlock == null) {
            return;
        }
        // Write header record
        write(layoutBlock.getHeader());
        writeHeaderEnd();
        write(layoutBlock.getContent());
        writeFooterEnd();
        
    }
    
    /**
     * Writes a legend exception record with the point index it applies to and its options.
     */
    protected void write(LegendExceptionRecord record) throws IOException {
        write((short)4163);
        writeValue(record.getPointIndex());
        writeValue(record.getOptions());
        endRecord();
    }

    /**
     * Writes an attached label.
     * 
     * @param record  an attached label.
     * @throws IOException
     */
    protected void write(AttachedLabel record) throws IOException {
        // The text record opens the label block; the position and link are written without null
        // checks, while the font index, series text, frame, object link and data label contents
        // are added only when present.
        write(record.getText());
        writeHeaderEnd();
        write(record.getPosition());
        if (record.getFontIndexRecord() != null) {
            write(record.getFontIndexRecord());
        }
        if (record.getTextRuns() != null) {
        }
        write(record.getLink());
        if (record.getSeriesText() != null) {
            write(record.getSeriesText());
        }
        if (record.getFrame() != null) {
            write(record.getFrame());
        }
        if (record.getObjectLink() != null) {
            write(record.getObjectLink());
        }
        if (record.getDataLabelContents() != null) {
            write(record.getDataLabelContents());
        }
        writeFooterEnd();
    }
    
    
    /**
     * Writes a data label contents record.
     * 
     * @param record  a data label contents record.
     * @throws IOException
     */
    protected void write(DataLabelContentsRecord record) throws IOException {
        // The record type and flags of the data label contents come first, then four reserved
        // values and the options.
        write((short)2155);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getFirstReserved());
        writeValue(record.getSecondReserved());
        writeValue(record.getThirdReserved());
        writeValue(record.getFourthReserved());
        writeValue(record.getOptions());
        if (record.getSeparator() != null) {
            // The separator is written through the parent string writer with the locale encoding;
            // an absent separator is written as a single zero short instead.
            write(record.getSeparator(), getEncoding(), 2);
        } else {
            writeValue((short)0);
        }
        endRecord();
    }
    
    
    /**
     * Writes a text record.
     * 
     * @param record  a text record.
     * @throws IOException
     */
    protected void write(TextRecord record) throws IOException {
        // Alignment, background mode and text color come first, then the bounds, the options, the
        // remapped color position, the extra options and the rotation.
        write((short)4133);
        write(record.getHorizontalAlignment());
        write(record.getVerticalAlignment());
        writeValue(record.getBackgroundMode());
        writeValue(record.getTextColor());
        write(record.getX());
        write(record.getY());
        write(record.getWidth());
        write(record.getHeight());
        writeValue(record.getOptions());
        writeValue(mapColorIndex(record.getColorIndex()));
        writeValue(record.getExtraOptions());
        writeValue(record.getRotation());
        endRecord();
    }
    
    /**
     * Writes a position record.
     * 
     * @param record  a position record.
     * @throws IOException
     */
    protected void write(PositionRecord record) throws IOException {
        // The two corner modes come before the four coordinates.
        write((short)4175);
        writeValue(record.getTopLeftMode());
        writeValue(record.getBottomRightMode());
        write(record.getX1());
        write(record.getY1());
        write(record.getX2());
        write(record.getY2());
        endRecord();
    }
    
    /**
     * Writes a font index record.
     */
    protected void write(FontIndexRecord record) throws IOException {
        write((short)4134);
        // The stored font index is shifted by adjustShort before it is written, so 4 is written as
        // 5 while 0 to 3 are written unchanged.
        writeValue(adjustShort(record.getFontIndex()));
        endRecord();
    }
    
    /**
     * Writes the text runs.
     */
    protected void write(TextRunsRecord record) throws IOException {
        // The count is written first and then exactly that many runs, so the runs array must hold
        // at least runCount entries or an ArrayIndexOutOfBoundsException ends the save.
        write((short)4176);
        writeValue(record.getRunCount());
        int[] runs = record.getRuns();
        int runCount = record.getRunCount();
        for (int i=0; i<runCount; i++) {
            write(runs[i]);
        }
        endRecord();
    }

    /**
     * Writes an object link record.
     * 
     * @param record
     * @throws IOException
     */
    protected void write(ObjectLinkRecord record) throws IOException {
        // Link type, series index and point index are written in that order.
        write((short)4135);
        writeValue(record.getLinkType());
        writeValue(record.getSeriesIndex());
        writeValue(record.getPointIndex());
        endRecord();
    }
    
    /**
     * Writes a sheet properties record
     * 
     * @param record
     * @throws IOException
     */
    protected void write(SheetPropertiesRecord record) throws IOException {
        // The options are written before the blank mode.
        write((short)4164);
        writeValue(record.getOptions());
        write(record.getBlankMode());
        endRecord();
    }
    
    
    /**
     * Writes no framing of its own: the default text record is followed directly by its label
     * block, and neither part is checked for null.
     */
    protected void write(DefaultTextBlock record) throws IOException {
        write(record.getDefaultText());
        write(record.getLabel());
    }
    
    
    /**
     * Writes a default text record
     * 
     * @param record
     * @throws IOException
     */
    protected void write(DefaultTextRecord record) throws IOException {
        // Holds only the default text type.
        write((short)4132);
        writeValue(record.getTextType());
        endRecord();
    }
    
    /**
     * Holds only the number of axis sets in use.
     */
    protected void write(AxesUsedRecord record) throws IOException {
        write((short)4166);
        writeValue(record.getAxisCount());
        endRecord();
    }
    
    
    /**
     * Writes an axis parent with its axes, labels, plot area and chart groups.
     * 
     * @param doc
     * @throws IOException
     */
    protected void write(AxisParentBlock doc) throws IOException {
        // The axis parent record opens the block and the position follows; axes are looked up in
        // slots 0, 1 and 2 and written in that order when present, then up to three labels.
        write(doc.getAxisParent());
        writeHeaderEnd();
        write(doc.getPosition());
        if (doc.getAxis((byte)0) != null) {
            write(doc.getAxis((byte)0));
        }
        if (doc.getAxis((byte)1) != null) {
            write(doc.getAxis((byte)1));
        }
        if (doc.getAxis((byte)2) != null) {
            write(doc.getAxis((byte)2));
        }
        if (doc.getFirstLabel() != null) {
            write(doc.getFirstLabel());
        }
        if (doc.getSecondLabel() != null) {
            write(doc.getSecondLabel());
        } 
        if (doc.getThirdLabel() != null) {
            write(doc.getThirdLabel());
        }
        // The plot area record is written even when no plot frame follows it.
        writePlotArea();
        if (doc.getPlotFrame() != null ) {
            write(doc.getPlotFrame());
        }
        // Chart groups are fetched by index and written after the plot frame, before the footer
        // end.
        ArrayList chartGroups = doc.getChartGroups();
        int size = chartGroups.size();
        for (int i=0; i<size; i++) {
            write(doc.getChartGroup(i));
        }
        writeFooterEnd();
    }
    
    /**
     * Writes an empty record of type 4149.
     * 
     * @throws IOException
     */
    protected void writePlotArea() throws IOException {
        // The record has a type and no body.
        write((short)4149);
        endRecord();
    }
    
    /**
     * Writes an axis parent record
     * 
     * @param record  an axis parent record.
     * @throws IOException
     */
    protected void write(AxisParentRecord record) throws IOException {
        // The axis index comes before the bounds.
        write((short)4161);
        writeValue(record.getAxisIndex());
        write(record.getX());
        write(record.getY());
        write(record.getWidth());
        write(record.getHeight());
        endRecord();
    }
    
    /**
     * The axis record opens the block; ranges, category label, number format, tick, font, axis
     * line and its format, major and minor gridlines with their formats, wall line and format,
     * area format and fill effect follow in this fixed order, each only when present.
     */
    protected void write(AxisBlock record) throws IOException {
        write(record.getAxis());
        writeHeaderEnd();
        
        if (record.getValueRange() != null) {
            write(record.getValueRange());
        }
        if (record.getCategoryRange() != null) {
            write(record.getCategoryRange());
        }
        if (record.getDateRange() != null) {
            write(record.getDateRange());
        }
        if (record.getCategoryLabel() != null) {
            write(record.getCategoryLabel());
        }
        if (record.getNumberFormat() != null) {
            write(record.getNumberFormat());
        }
        if (record.getTick() != null) {
            write(record.getTick());
        }
        if (record.getFont() != null) {
            write(record.getFont());
        }
        if (record.getAxisLine() != null) {
            write(record.getAxisLine());
        }
        if (record.getAxisLineFormat() != null) {
            write(record.getAxisLineFormat());
        }
        if (record.getMajorGridLine() != null) {
            write(record.getMajorGridLine());
        }
        if (record.getMajorGridFormat() != null) {
            write(record.getMajorGridFormat());
        }
        if (record.getMinorGridLine() != null) {
            write(record.getMinorGridLine());
        }
        if (record.getMinorGridFormat() != null) {
            write(record.getMinorGridFormat());
        }
        if (record.getWallLine() != null) {
            write(record.getWallLine());
        }
        if (record.getWallFormat() != null) {
            write(record.getWallFormat());
        }
        if (record.getAreaFormat() != null) {
            write(record.getAreaFormat());
        }
        if (record.getFillEffect() != null) {
            write(record.getFillEffect());
        }
        
        writeFooterEnd();
    }
    
    /**
     * Writes an axis group.
     * 
     * @param record  an axis group.
     * @throws IOException
     */
    protected void write(AxisGroup record) throws IOException {
        // Nothing is written when the header is null; otherwise the header, exactly three entries
        // at positions 0 to 2, the trailer and the footer, with no header end or footer end
        // records of its own.
        if (record.getHeader() == null) {
            return;
        }
        write(record.getHeader());
        for (int i=0; i<3; i++) {
            write(record.getEntry(i));
        }
        write(record.getTrailer());
        write(record.getFooter());
    }

    /**
     * Writes an axis record
     * 
     * @param record  an axis record.
     * @throws IOException
     */
    protected void write(AxisRecord record) throws IOException {
        // The axis type is followed by 16 zero bytes, whatever the model holds.
        write((short)4125);
        writeValue(record.getAxisType());
        write(new byte[16]);
        endRecord();
    }
    
    /**
     * Writes a category axis range record
     * 
     * @param record  a category axis range record
     * @throws IOException
     */
    protected void write(CatAxisRecord record) throws IOException {
        // Crossing point, label frequency, mark frequency and options are written in that order.
        write((short)4128);
        writeValue(record.getCrossingPoint());
        writeValue(record.getLabelFrequency());
        writeValue(record.getMarkFrequency());
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a date axis record
     * 
     * @param record  a date axis record.
     * @throws IOException
     */
    protected void write(DateAxisRecord record) throws IOException {
        // Every int field is narrowed through writeIntAsShort, while the unit bases, base unit and
        // options are written as stored.
        write((short)4194);
        writeIntAsShort(record.getMinimum());
        writeIntAsShort(record.getMaximum());
        writeIntAsShort(record.getMajorUnit());        
        writeValue(record.getMajorUnitBase());
        writeIntAsShort(record.getMinorUnit());        
        writeValue(record.getMinorUnitBase());
        writeValue(record.getBaseUnit());
        writeIntAsShort(record.getCrossingDate());        
        writeValue(record.getOptions());
        endRecord();
    }
    
    /*
     * Converts an int to a short.
     */
    protected void writeIntAsShort(int value) {
        // Both branches keep only the low 16 bits: 70000 becomes 4464, and 40000 becomes the short
        // -25536, whose unsigned reading is 40000 again.
        if (value > Short.MAX_VALUE) {
            writeValue((short)(value & 0xffff));
        } else {
            writeValue((short)value);
        }
    }
   
    /**
     * Writes a number format index record.
     * 
     * @param record 
     * @throws IOException
     */
    protected void write(NumberFormatIndexRecord record) throws IOException {
        // Holds only the number format index of the axis.
        write((short)4174);
        writeValue(record.getFormatIndex());
        endRecord();
    }
    
    /**
     * Writes a tick record: tick types and label position, background mode, text color, a reserved
     * value, options, the remapped color position and the rotation.
     */
    protected void write(TickRecord record) throws IOException {
        write((short)4126);
        write(record.getMajorTickType());
        write(record.getMinorTickType());
        write(record.getLabelPosition());
        write(record.getBackgroundMode());
        writeValue(record.getTextColor());
        write(record.getReserved());
        writeValue(record.getOptions());
        writeValue(mapColorIndex(record.getColorIndex()));
        writeValue(record.getRotation());
        endRecord();
    }
    

    /**
     * Writes an axis line record.
     * 
     * @param record  an axis line record.
     * @throws IOException
     */
    protected void write(AxisLineRecord record) throws IOException {
        // Holds only the id of the axis line.
        write((short)4129);
        writeValue(record.getLineId());
        endRecord();
    }

    /**
     * Writes a value axis range record.
     * 
     * @param record  a value axis range record.
     * @throws IOException
     */
    protected void write(ValueAxisRecord record) throws IOException {
        // Minimum, maximum, major unit, minor unit and crossing value come first, then the
        // options.
        write((short)4127);
        write(record.getMinimum());
        write(record.getMaximum());
        write(record.getMajorUnit());
        write(record.getMinorUnit());
        write(record.getCrossingValue());
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a chart group.
     * 
     * @param doc  a chart group.
     * @throws IOException
     */
    protected void write(ChartGroup doc) throws IOException {
        // The chart format record opens the group; the chart type records follow in this fixed
        // order, each only when present.
        write(doc.getChartFormat());
        writeHeaderEnd();
        if (doc.getBar() != null) {
            write(doc.getBar());
        }
        if (doc.getLine() != null) {
            write(doc.getLine());
        }
        if (doc.getPie() != null) {
            write(doc.getPie());
        }
        if (doc.getArea() != null) {
            write(doc.getArea());
        }
        if (doc.getScatter() != null) {
            write(doc.getScatter());
        }
        if (doc.getRadar() != null) {
            write(doc.getRadar());
        }
        if (doc.getRadarArea() != null) {
            write(doc.getRadarArea());
        }
        if (doc.getSurface() != null) {
            write(doc.getSurface());
        }
        if (doc.getPieOfPie() != null) {
            write(doc.getPieOfPie());
        }
        if (doc.getPieOfPieCustom() != null) {
            write(doc.getPieOfPieCustom());
        }
        
        // This empty record always separates the chart type records from the series list and the
        // later parts of the group.
        writeChartFormatLink();

        if (doc.getSeriesList() != null) {
            write(doc.getSeriesList());
        }
        if (doc.getChart3D() != null) {
            write(doc.getChart3D());
        }
        if (doc.getLegend() != null) {
            write(doc.getLegend());
        }
        if (doc.getFirstDropBar() != null) {
            write(doc.getFirstDropBar());
        }
        if (doc.getSecondDropBar() != null) {
            write(doc.getSecondDropBar());
        }
        // Each chart line format is only considered when its chart line is present, so a format
        // without a line is not written.
        if (doc.getFirstChartLine() != null) {
            write(doc.getFirstChartLine());
            if (doc.getFirstChartLineFormat() != null) {
                write(doc.getFirstChartLineFormat());
            }
        }
        if (doc.getSecondChartLine() != null) {
            write(doc.getSecondChartLine());
            if (doc.getSecondChartLineFormat() != null) {
                write(doc.getSecondChartLineFormat());
            }
        }        
        if (doc.getThirdChartLine() != null) {
            write(doc.getThirdChartLine());
            if (doc.getThirdChartLineFormat() != null) {
                write(doc.getThirdChartLineFormat());
            }
        }
        // The default texts, data label contents and data format close the group just before its
        // footer end.
        if (doc.getFirstDefaultText() != null) {
            write(doc.getFirstDefaultText());
        }
        if (doc.getSecondDefaultText() != null) {
            write(doc.getSecondDefaultText());
        }
        if (doc.getDataLabelContents() != null) {
            write(doc.getDataLabelContents());
        }
        if (doc.getDataFormat() != null) {
            write(doc.getDataFormat());
        }
        
        // write footer end
        writeFooterEnd();        
    }
    
    /**
     * Writes a future record information record.
     * 
     * @param frame  a future record information record.
     * @throws IOException
     */
    protected void write(FrtInfoRecord frame) throws IOException {
        // All three range pairs are written whatever the range count says, so a count of 1 still
        // produces six range values.
        write((short)2128);
        writeValue(frame.getRecordType());
        writeValue(frame.getFrtFlags());
        writeValue(frame.getVersions());
        writeValue(frame.getRangeCount());
        writeValue(frame.getFirstRangeStart());
        writeValue(frame.getFirstRangeEnd());
        writeValue(frame.getSecondRangeStart());
        writeValue(frame.getSecondRangeEnd());
        writeValue(frame.getThirdRangeStart());
        writeValue(frame.getThirdRangeEnd());
        endRecord();        
    }
    
    /**
     * Writes a start block record: record type, flags, object kind, object context and two
     * instance values.
     */
    protected void write(StartBlockRecord record) throws IOException {
        write((short)2130);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getObjectKind());
        writeValue(record.getObjectContext());
        writeValue(record.getFirstInstance());
        writeValue(record.getSecondInstance());
        endRecord();        
    }
    
    /**
     * Writes a category label record: record type, flags, label offset, alignment, options and an
     * unused value.
     */
    protected void write(CategoryLabelRecord record) throws IOException {
        write((short)2134);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getLabelOffset());
        writeValue(record.getAlignment());
        writeValue(record.getOptions());
        writeValue(record.getUnused());
        endRecord();        
    }
    
    /**
     * Writes a data label extension record.
     * 
     * @param record
     * @throws IOException
     */
    protected void write(DataLabelExtensionRecord record) throws IOException {
        // Record type and flags are followed by four reserved values.
        write((short)2154);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getFirstReserved());
        writeValue(record.getSecondReserved());
        writeValue(record.getThirdReserved());
        writeValue(record.getFourthReserved());
        endRecord();
    }
    
    /**
     * Writes a start object record with the same field layout as the start block record.
     */
    protected void write(StartObjectRecord record) throws IOException {
        write((short)2132);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getObjectKind());
        writeValue(record.getObjectContext());
        writeValue(record.getFirstInstance());
        writeValue(record.getSecondInstance());
        endRecord();        
    }
    
    /**
     * The wrapped data bytes follow the wrapped type; when there are none a single zero short is
     * written instead.
     */
    protected void write(FrtWrapperRecord record) throws IOException {
        write((short)2129);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        write(record.getFirstReserved());
        write(record.getSecondReserved());
        writeValue(record.getWrappedType());
        if (record.getWrappedData() != null) {
            write(record.getWrappedData());
        } else {
            writeValue((short)0);
        }
        endRecord();
    }
    
    /**
     * Writes an end object record: record type, flags, object kind and three reserved values.
     */
    protected void write(EndObjectRecord record) throws IOException {
        write((short)2133);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getObjectKind());
        writeValue(record.getFirstReserved());
        writeValue(record.getSecondReserved());
        writeValue(record.getThirdReserved());
        endRecord();
    }
    
    
    /**
     * Writes an end block record with the same field layout as the end object record.
     */
    protected void write(EndBlockRecord record) throws IOException {
        write((short)2131);
        writeValue(record.getRecordType());
        writeValue(record.getFrtFlags());
        writeValue(record.getObjectKind());
        writeValue(record.getFirstReserved());
        writeValue(record.getSecondReserved());
        writeValue(record.getThirdReserved());
        endRecord();
    }
    

    // Writes the records that are wrapped into the blocks of an extension block
    private ChartWriter nestedWriter;

    /**
     * The optional info record comes first, then every start block in order; their count is kept
     * to close them at the end.
     */
    protected void write(ExtensionBlock chartGroups) throws IOException {
        if (chartGroups.getFrtInfo() != null) {
            write(chartGroups.getFrtInfo());
        }
        int seriesSize = chartGroups.getStartBlocks().size();
        for (int i=0; i<seriesSize; i++) {
            write(chartGroups.getStartBlock(i));
        }
        // With a data label extension, the optional start object follows it, then the wrapped
        // parts or the plain content, then an end object.
        if (chartGroups.getDataLabelExtension() != null) {
            write(chartGroups.getDataLabelExtension());
            if (chartGroups.getStartObject() != null) {
                write(chartGroups.getStartObject());
            }
            // Created once per outer writer and reused for later extension blocks; initialize
            // gives it its own buffer and serializer, separate from the outer ones.
            if (nestedWriter == null) {
                nestedWriter = new ChartWriter(docContext);
                nestedWriter.initialize();
            }
            // A wrapped default text writes its own label through the label overload, and that
            // overload also writes the block content.
            if (chartGroups.getWrappedDefaultText() != null) {
                writeWrapped(nestedWriter, chartGroups, chartGroups.getWrappedDefaultText());
            }
            if (chartGroups.getWrappedLabel() != null) {
                writeWrapped(nestedWriter, chartGroups, chartGroups.getWrappedLabel());
            }
            // Content is written directly only when neither wrapped part exists, because the
            // wrapped label path already writes it.
            if (chartGroups.getWrappedDefaultText() == null && chartGroups.getWrappedLabel() == null) {
                if (chartGroups.getContent() != null) {
                    write(chartGroups.getContent());                        
                }
            }
            // The stored end object is used when present.
            if (chartGroups.getEndObject() != null) {
                write(chartGroups.getEndObject());
            } else {
                if (chartGroups.getStartObject() != null) {
                    // close the started object when no end record is present
                    EndObjectRecord endObject = new EndObjectRecord();
                    // Only the object kind is copied from the start object; every other field
                    // keeps the default of a new EndObjectRecord.
                    endObject.setObjectKind(chartGroups.getStartObject().getObjectKind());
                    write(endObject);
                }
            }
        } else {
            // Without a data label extension only the plain content sits between the start and end
            // blocks.
            if (chartGroups.getContent() != null) {
                write(chartGroups.getContent());                        
            }
        }
        // close the started blocks in reverse order
        EndBlockRecord endBlock = new EndBlockRecord();
        // One EndBlockRecord is reused, its object kind reset on each pass; start blocks A then B
        // are closed as B then A.
        for (int i=seriesSize-1; i>=0; i--) {
            endBlock.setObjectKind(chartGroups.getStartBlock(i).getObjectKind());
            write(endBlock);
        }
    }

    /**
     * Resets the write position of the given writer.
     * 
     * @param writer
     */
    protected void resetCounter(ChartWriter writer) throws IOException {
        // Rewinding the position makes the nested writer's next records overwrite its buffer from
        // the start; older bytes stay in the array, but only the first position bytes are copied
        // later.
        writer.position = 0;
    }

    /**
     * Writes the buffered records of the given writer wrapped into a record of type 2129.
     * 
     * @param writer
     */
    protected void writeFrtWrapper(ChartWriter writer) throws IOException {
        // The wrapper type number is written again as the first body value, then a zero short,
        // then exactly the bytes the nested writer produced since its last reset.
        write((short)2129);
        writeValue((short)2129);
        writeValue((short)0);
        write(writer.buffer, 0, writer.position);
        endRecord();
    }

    /**
     * @param writer
     * @param defaultText
     */
    protected void writeWrapped(ChartWriter writer, ExtensionBlock chartGroups, DefaultTextBlock defaultText) throws IOException {
        // The default text record is wrapped on its own, and the label follows through the label
        // overload.
        resetCounter(writer);
        writer.write(defaultText.getDefaultText());
        writeFrtWrapper(writer);
    
        writeWrapped(writer, chartGroups, defaultText.getLabel());
    }

    /**
     * @param writer
     * @param plotAxis
     */
    protected void writeWrapped(ChartWriter writer, ExtensionBlock chartGroups, AttachedLabel plotAxis) throws IOException {
        // Each record or marker of the label gets its own wrapper: reset the nested writer, write
        // one piece, copy it out; the order matches write(AttachedLabel), but data label contents
        // are left out.
        resetCounter(writer);
        writer.write(plotAxis.getText());
        writeFrtWrapper(writer);
        resetCounter(writer);
        // The header end marker gets its own wrapper, separate from the text record before it.
        writer.writeHeaderEnd();
        writeFrtWrapper(writer);
        resetCounter(writer);
        writer.write(plotAxis.getPosition());
        writeFrtWrapper(writer);
        if (plotAxis.getFontIndexRecord() != null) {
            resetCounter(writer);
            writer.write(plotAxis.getFontIndexRecord());
            writeFrtWrapper(writer);
        }
        if (plotAxis.getTextRuns() != null) {
        }
        
        resetCounter(writer);
        writer.write(plotAxis.getLink());
        writeFrtWrapper(writer);
        if (plotAxis.getSeriesText() != null) {
            resetCounter(writer);
            writer.write(plotAxis.getSeriesText());
            writeFrtWrapper(writer);
        }
        // The frame is wrapped piece by piece through writeWrappedFrame instead of as one block.
        if (plotAxis.getFrame() != null) {
            writeWrappedFrame(writer, plotAxis.getFrame());
        }
        if (plotAxis.getObjectLink() != null) {
            resetCounter(writer);
            writer.write(plotAxis.getObjectLink());
            writeFrtWrapper(writer);
        }
        // The block content is written by this writer directly, not wrapped, between the object
        // link and the wrapped footer end.
        if (chartGroups.getContent() != null) {
            write(chartGroups.getContent());                        
        }

        // The closing footer end is wrapped last, after the unwrapped content.
        resetCounter(writer);
        writer.writeFooterEnd();
        writeFrtWrapper(writer);
    }

    /**
     * @param writer
     * @param optionalAxis
     */
    protected void writeWrappedFrame(ChartWriter writer, ChartFormat optionalAxis) throws IOException {
        // Mirrors write(ChartFormat) but wraps the frame record, header end, line format, area
        // format and footer end one at a time.
        if (optionalAxis == null) {
            return;
        }
        resetCounter(writer);
        writer.write(optionalAxis.getHeader());
        writeFrtWrapper(writer);
        resetCounter(writer);
        writer.writeHeaderEnd();
        writeFrtWrapper(writer);
        resetCounter(writer);
        writer.write(optionalAxis.getLineFormat());
        writeFrtWrapper(writer);
        resetCounter(writer);
        writer.write(optionalAxis.getAreaFormat());
        writeFrtWrapper(writer);
        if (optionalAxis.getFillEffect() != null) {
            int howMuchCanWrite = MAX_RECORD_DATA;
            // Serialized with the nested writer's serializer and measured against the same record
            // limit as the outer fill effect writer; larger fill effects do not appear in the
            // wrapped output.
            byte[] recordBuf = writer.serializer.serializeRecord(optionalAxis.getFillEffect());
            int recordLength = recordBuf.length;
            int countContinue = (recordLength / howMuchCanWrite);
            // only a fill effect that fits into one record is written
            if (countContinue == 0 || (countContinue == 1 && (recordLength % howMuchCanWrite) == 0)) {
                resetCounter(writer);
                writer.write((short)4198);
                writer.write(recordBuf);
                writer.endRecord();
                writeFrtWrapper(writer);
            }
        }
        
        resetCounter(writer);
        writer.writeFooterEnd();
        writeFrtWrapper(writer);        
    }

    /**
     * Writes a chart group format record: a reserved value, the options and the drawing order.
     */
    protected void write(ChartGroupFormatRecord record) throws IOException {
        write((short)4116);
        write(record.getReserved());
        writeValue(record.getOptions());
        writeValue(record.getDrawingOrder());
        endRecord();
    }
    
    /**
     * Writes a bar record
     * 
     */
    protected void write(BarRecord record) throws IOException {
        // Bar gap and category gap come before the options.
        write((short)4119);
        writeValue(record.getBarGap());
        writeValue(record.getCategoryGap());
        writeValue(record.getOptions());
        endRecord();        
    }
    
    /**
     * Writes a line record
     * 
     */
    protected void write(LineRecord record) throws IOException {
        // Holds only the options of the line chart group.
        write((short)4120);
        writeValue(record.getOptions());
        endRecord();        
    }
    
    /**
     * Writes a pie record
     * 
     */
    protected void write(PieRecord record) throws IOException {
        // Start angle and donut hole size come before the options.
        write((short)4121);
        writeValue(record.getStartAngle());
        writeValue(record.getDonutHoleSize());
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a pie of pie record
     * 
     */
    protected void write(PieOfPieRecord record) throws IOException {
        // The auto-split flag is written as one byte, while the shadow flag at the end is written
        // as a short 1 or 0.
        write((short)4193);
        write(record.getPieType());
        if (record.isAutoSplit()) {
            write((byte)1);
        } else {
            write((byte)0);
        }
        writeValue(record.getSplitType());
        writeValue(record.getSplitPosition());
        writeValue(record.getSplitPercent());
        writeValue(record.getSecondPieSize());
        writeValue(record.getGap());
        write(record.getSplitValue());
        if (record.hasShadow()) {
            writeValue((short)1);
        } else {
            writeValue((short)0);
        }
        endRecord();
    }
    
    /**
     * Writes a custom pie of pie record
     * 
     */
    protected void write(PieOfPieCustomRecord record) throws IOException {
        // The count is written before the bit data, which goes out as the record holds it.
        write((short)4199);
        writeValue(record.getCount());
        write(record.getBits());
        endRecord();
    }
    
    /**
     * Writes an area record
     * 
     */
    protected void write(AreaRecord record) throws IOException {
        // Holds only the options of the area chart group.
        write((short)4122);
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a radar record
     * 
     */
    protected void write(RadarRecord record) throws IOException {
        // Holds only the options of the radar chart group.
        write((short)4158);
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a radar area record
     * 
     */
    protected void write(RadarAreaRecord record) throws IOException {
        // Holds only the options of the filled radar chart group.
        write((short)4160);
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a surface record
     * 
     */
    protected void write(SurfaceRecord record) throws IOException {
        // Holds only the options of the surface chart group.
        write((short)4159);
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a scatter record
     * 
     */
    protected void write(ScatterRecord record) throws IOException {
        // Bubble size ratio and bubble size type come before the options.
        write((short)4123);
        writeValue(record.getBubbleSizeRatio());
        writeValue(record.getBubbleSizeType());
        writeValue(record.getOptions());
        endRecord();
    }
        
    /**
     * Writes an empty record of type 4130.
     * 
     */
    protected void writeChartFormatLink() throws IOException {
        // The record has a type and no body.
        write((short)4130);
        endRecord();
    }

    /**
     * Writes a 3d record
     * 
     * @param record  a 3d record.
     * @throws IOException
     */
    protected void write(Chart3DRecord record) throws IOException {
        // Rotation, elevation, distance, height, depth and gap come before the options.
        write((short)4154);
        writeValue(record.getRotation());
        writeValue(record.getElevation());
        writeValue(record.getDistance());
        writeValue(record.getHeight());
        writeValue(record.getDepth());
        writeValue(record.getGap());
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a legend block
     * 
     * @param record  a legend block.
     * @throws IOException
     */    
    protected void write(LegendBlock record) throws IOException {
        // The legend record opens the block; the position and label are written without null
        // checks and the frame only when present.
        write(record.getLegend());
        writeHeaderEnd();
        write(record.getPosition());
        write(record.getLabel());
        if (record.getFrame() != null) {
            write(record.getFrame());
        }
        writeFooterEnd();
    }
    
    /**
     * Writes a legend record
     * 
     * @param record  a legend record.
     * @throws IOException
     */
    protected void write(LegendRecord record) throws IOException {
        // The bounds are written first, then the legend position, spacing and options.
        write((short)4117);
        write(record.getX());
        write(record.getY());
        write(record.getWidth());
        write(record.getHeight());
        write(record.getPosition());
        write(record.getSpacing());
        writeValue(record.getOptions());
        endRecord();
    }
    
    
    /**
     * Writes a series list record
     * 
     * @param record  a series list.
     * @throws IOException
     */
    protected void write(SeriesListRecord record) throws IOException {
        // The count is written before the indices, and the indices go out as stored.
        write((short)4118);
        writeValue(record.getSeriesCount());
        write(record.getSeriesIndices());
        endRecord();
    }
    
    /**
     * Writes a block of two records 
     * 
     * @param record  a block.
     * @throws IOException
     */
    protected void write(PairRecordBlock record) throws IOException {
        // Header, header end, both contents and footer end are written with no null checks, so the
        // model must supply every part.
        write(record.getHeader());
        writeHeaderEnd();
        write(record.getFirstContent());
        write(record.getSecondContent());
        writeFooterEnd();
    }
    
    
    /**
     * Writes a drop bar record
     * 
     * @param record  a drop bar record.
     * @throws IOException
     */
    protected void write(DropBarRecord record) throws IOException {
        // Holds only the gap width of the drop bars.
        write((short)4157);
        writeValue(record.getGapWidth());
        endRecord();
    }
    
    /**
     * Writes a chart line record
     * 
     * @param record  a chart line record.
     * @throws IOException
     */
    protected void write(ChartLineRecord record) throws IOException {
        // Holds only the chart line type.
        write((short)4124);
        writeValue(record.getLineType());
        endRecord();
    }
    
    /**
     * Writes a data table block.
     * 
     * @param record  a data table block.
     * @throws IOException
     */
    protected void write(DataTableBlock record) throws IOException {
        // The data table record opens the block and only the legend part is nested inside it.
        write(record.getDataTable());
        writeHeaderEnd();
        write(record.getLegend());
        writeFooterEnd();
    }
    
    
    /**
     * Writes a data table record.
     * 
     * @param record  a data table record.
     * @throws IOException
     */
    protected void write(DataTableRecord record) throws IOException {
        // Holds only the options of the data table.
        write((short)4195);
        writeValue(record.getOptions());
        endRecord();
    }
    
    /**
     * Writes a cell table
     * 
     * @param cells
     * @throws IOException
     */
    protected void write(ChartDataSheet cells) throws IOException {
        // dimension
        write((short)512);
        // The last row and last column are written plus one, so rows 0 to 4 are written as first 0
        // and last 5; the columns are narrowed to shorts.
        write(cells.getFirstRow());
        write(cells.getLastRow() + 1);
        writeValue((short)cells.getFirstColumn());
        writeValue((short)(cells.getLastColumn() + 1));
        writeValue((short)0); // reserved
        endRecord();

        // Three sections follow in the order 2, 1, 3; each section record is written even when
        // writeCells finds no data for that axis type.
        write((short)4197);
        writeValue((short)2);
        endRecord();
        
        writeCells((byte)2, cells);
        
        write((short)4197);
        writeValue((short)1);
        endRecord();
        
        writeCells((byte)1, cells);
        
        write((short)4197);
        writeValue((short)3);
        endRecord();

        writeCells((byte)3, cells);
    }

    /**
     * Writes cells
     * @param cells
     * @throws IOException
     */
    protected void writeCells(byte axisType, ChartDataSheet cells) throws IOException {
        // The whole rectangle from the first to the last row and column, both inclusive, is
        // scanned for each axis type.
        if (cells.getSeriesData(axisType) == null) { // if the axis does not exist then do nothing;
            return;
        }
        int firstRow = cells.getFirstRow();
        int lastRow = cells.getLastRow();
        int firstColumn = cells.getFirstColumn();
        int lastColumn = cells.getLastColumn();
        for (int row=firstRow; row<=lastRow; row++) {
            for (int column=firstColumn; column<=lastColumn; column++) {
                ChartDataCell cell = cells.getCell(axisType, row, column);
                // Empty positions are skipped; non-number cells are only written when they have
                // text, so a non-number cell with null text is skipped as well.
                if (cell == null) {
                    continue;
                }
                if (cell.isNumber()) {
                    // VALUE type
                    write((short)515);
                    // Row and column are narrowed to shorts, followed by the cell's format index
                    // and the number.
                    writeValue((short)row);
                    writeValue((short)column);
                    writeValue(cell.getFormatIndex()); // xf index
                    write(cell.getNumber()); // value.
                    endRecord();
                } else {
                    // Text
                    if (cell.getText() != null) {
                        // Text cells use the same row, column and format index layout, followed by
                        // the text in the locale encoding.
                        write((short)516);
                        writeValue((short)row);
                        writeValue((short)column);
                        writeValue(cell.getFormatIndex());
                        
                        write(cell.getText(), getEncoding(), 2);
                        
                        endRecord();
                    }
                }
            }
        }
    }



    /**
     * Writes a header end
     * 
     * @throws IOException
     */
    protected void writeHeaderEnd() throws IOException {
        // Every block writer pairs this with exactly one footer end; an extra or missing call
        // would shift the nesting of all records that follow.
        write((short)4147);
        endRecord();
    }

    /**
     * Writes a footer end
     * 
     * @throws IOException
     */
    protected void writeFooterEnd() throws IOException {
        // Closes the most recent block opened by a header end.
        write((short)4148);
        endRecord();
    }

    /**
     * @param num
     * @return  the index shifted by one when it is greater than 3
     */
    protected short adjustShort(short num) {
        // Indices 0 to 3 are kept and larger ones move up by one, so 3 stays 3 and 4 becomes 5.
        return (short)( (num > 3)? num+1: num);
    }

    /**
     * @param colorIndex
     * @return  the palette index of the color
     */
    protected short mapColorIndex(int colorIndex) {
        // The stored position is looked up in the palette table and offset by 8; if the table
        // holds 2 at that position, 10 is written. An index outside the table throws
        // ArrayIndexOutOfBoundsException.
        return (short)(PaletteMapper.colorIndices[colorIndex]+8);
    }

    protected final byte[] encodeString(String string) {
        byte[] strBytes = null;
        String encoding = getEncoding();
        try {
            // Encodes with the current locale encoding and falls back to the platform default
            // charset when that name is not supported.
            strBytes = string.getBytes(encoding);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            
            // At least, use other default encoding.
            strBytes = string.getBytes();
        }
        return strBytes;
    }

    /**
     * @return  the encoding of the current locale, or the default encoding
     */
    private final String getEncoding() {
        // Looked up again on every call, so a locale change during a save affects the strings
        // written after it; when the locale has no encoding, the system default is used.
        String encoding = LocaleEncodings.getEncoding(LocaleEncodings.getLocale());
        if(encoding == null){
            encoding = SystemEncoding.getDefault();
        }
        return encoding;
    }
    
}
