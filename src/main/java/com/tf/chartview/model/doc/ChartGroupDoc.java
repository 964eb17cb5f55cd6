/*
 * Holds the records of one chart group and exposes them under many alias getters and setters, most
 * of which read or write the same few fields. All chart-type setters share a single type-record
 * slot, and the typed getters filter that slot by class. The three line slots are reached either
 * by explicit index or through line-neutral accessors that remember the last slot they named in
 * shared state, so getLineFormat and setLineFormat depend on which of getLineData, setLineData,
 * getRecordData or setRecordData ran last. Axis, series and document records are not stored here:
 * they are looked up through the owning axis group, and every such getter yields null until the
 * group has an owner. Cloning copies every record and block, but the clone keeps the same owner.
 */
package com.tf.chartview.model.doc;

import java.util.function.Function;

import com.tf.chartview.model.rec.DataLabelContentsRecord;
import com.tf.chartview.model.rec.AreaRecord;
import com.tf.chartview.model.rec.AxesUsedRecord;
import com.tf.chartview.model.rec.AxisParentRecord;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.BarOfPieRecord;
import com.tf.chartview.model.rec.BarRecord;
import com.tf.chartview.model.rec.BiffRecord;
import com.tf.chartview.model.rec.BopCustomRecord;
import com.tf.chartview.model.rec.CatAxisRecord;
import com.tf.chartview.model.rec.CategoryLabelRecord;
import com.tf.chartview.model.rec.ChartBoundsRecord;
import com.tf.chartview.model.rec.Chart3DRecord;
import com.tf.chartview.model.rec.ChartGroupFormatRecord;
import com.tf.chartview.model.rec.ChartLineRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DataTableRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.LabelFormatRecord;
import com.tf.chartview.model.rec.LineFlagsRecord;
import com.tf.chartview.model.rec.LineFormatRecord;
import com.tf.chartview.model.rec.LineRecord;
import com.tf.chartview.model.rec.NumberFormatIndexRecord;
import com.tf.chartview.model.rec.PieOfPieRecord;
import com.tf.chartview.model.rec.PieRecord;
import com.tf.chartview.model.rec.PlotRecord;
import com.tf.chartview.model.rec.RadarAreaRecord;
import com.tf.chartview.model.rec.RadarRecord;
import com.tf.chartview.model.rec.ScatterRecord;
import com.tf.chartview.model.rec.SeriesListRecord;
import com.tf.chartview.model.rec.ShapeRecord;
import com.tf.chartview.model.rec.SheetPropertiesRecord;
import com.tf.chartview.model.rec.SurfaceRecord;
import com.tf.chartview.model.rec.TextRecord;
import com.tf.chartview.model.rec.TickRecord;
import com.tf.chartview.model.rec.ValueAxisRecord;

/**
 * CHARTFORMAT block (a chart group): CHARTFORMAT, the chart-type record (BAR, LINE, PIE, AREA,
 * SCATTER, RADAR, RADARAREA, SURFACE or BOPPOP, with BOPPOPCUSTOM), SERIESLIST, CHART3D, the
 * LEGEND block, up and down DROPBAR blocks, three CHARTLINE/LINEFORMAT pairs (0 drop lines,
 * 1 high-low lines, 2 series lines), two DEFAULTTEXT blocks, DataLabExtContents and the default
 * DATAFORMAT block. A new group has its CHARTFORMAT record. The aliases below are empty
 * subclasses; {@link ChartGroup} is the one instantiated. A group added to an axis group links
 * back to it, so that ChartRecordWriter finds the group's context records (axes, series, document).
 */
public abstract class ChartGroupDoc implements DocumentModel, Cloneable {

    /**
     * No setter replaces this record, so every CHARTFORMAT alias below returns this one instance,
     * and getDataSeries matches series against its getSeriesId().
     */
    private ChartGroupFormatRecord chartFormat = new ChartGroupFormatRecord();
    /** Chart type code: 0 bar, 1 stacked bar, 2 line, 3 stacked line, 4 pie, 5 radar, 6 area, ... */
    private byte formatType;
    /**
     * One slot shared by every chart-type setter: each setter overwrites it, so the type set last
     * replaces any earlier one.
     */
    private BiffRecord typeRecord;
    /**
     * Kept apart from typeRecord, so changing the chart-type record leaves this record in place.
     */
    private BopCustomRecord pieOfPieCustom;
    private SeriesListRecord seriesList;
    private Chart3DRecord chart3D;
    private Legend legend;
    private ChartAxisData upBars;
    private ChartAxisData downBars;
    /**
     * Fixed length 3, indexed by slot (0 drop, 1 high-low, 2 series lines); a slot outside 0..2
     * throws ArrayIndexOutOfBoundsException.
     */
    private ShapeRecord[] lines = new ShapeRecord[3];
    /**
     * Parallel to lines: lineFormats[i] formats lines[i].
     */
    private LineFormatRecord[] lineFormats = new LineFormatRecord[3];
    private DefaultTextBlock firstDefaultText;
    private DefaultTextBlock secondDefaultText;
    private DataLabelContentsRecord dataLabelContents;
    private DataPointFormat dataFormat;
    /** The line slot that the line-neutral accessors (getLineFormat(), ...) refer to. */
    private int lineSlot;
    /** The axis group holding this group, set by {@link AxisParentBlock#addMember}; not cloned deeply. */
    AxisParentBlock owner;

    // CHARTFORMAT and chart type

    public ChartGroupFormatRecord getChartFormat() {
        return chartFormat;
    }

    /**
     * The same CHARTFORMAT record under other names, so a change made through any alias is seen
     * through all of them.
     */
    public ChartGroupFormatRecord getSeriesInfo() {
        return chartFormat;
    }

    public ChartGroupFormatRecord getChartFormatRecord() {
        return chartFormat;
    }

    public ChartGroupFormatRecord getSettings() {
        return chartFormat;
    }

    public ChartGroupFormatRecord getBeginRecord() {
        return chartFormat;
    }

    /** The BIFF id of the block's header record (CHARTFORMAT). */
    public short getRecordType() {
        // A constant that does not depend on the group's state or chart type.
        return 0x1014;
    }

    public byte getFormatType() {
        return formatType;
    }

    public byte getChartType() {
        return formatType;
    }

    /**
     * Changes only the code; the chart-type record is set separately through its own setter.
     */
    public void setFormatType(byte type) {
        formatType = type;
    }

    // chart-type records: a group has one, the typed getters return it when it is of their type

    private <T> T typeRecord(Class<T> type) {
        // isInstance is false for null, so this returns null when no type record is set; after
        // setLineRecord(r), getLine() returns r and getBar() returns null.
        return type.isInstance(typeRecord) ? type.cast(typeRecord) : null;
    }

    public BarRecord getBar() {
        return typeRecord(BarRecord.class);
    }

    public BarRecord getBarRecord() {
        return getBar();
    }

    public void setBarRecord(BarRecord record) {
        typeRecord = record;
    }

    public LineRecord getLine() {
        return typeRecord(LineRecord.class);
    }

    public LineRecord getLineRecord() {
        return getLine();
    }

    /** The area record: a chart that offers drop lines alone and no vary colours (the Options page's test). */
    public AreaRecord getLineChartRecord() {
        return getArea();
    }

    public void setLineRecord(LineRecord record) {
        typeRecord = record;
    }

    public PlotRecord getPie() {
        return typeRecord(PlotRecord.class);
    }

    public PlotRecord getPieRecord() {
        return getPie();
    }

    /** The pie record, which only pie groups have (the 3-D view dialog's test). */
    public PlotRecord getSecondaryAxis() {
        return getPie();
    }

    public void setPieRecord(PieRecord record) {
        // A PieRecord that is not already a PlotRecord is wrapped in a new PlotRecord, because
        // getPie only finds records that are PlotRecords; null clears the slot.
        typeRecord = record == null || record instanceof PlotRecord ? record : new PlotRecord(record);
    }

    public AreaRecord getArea() {
        return typeRecord(AreaRecord.class);
    }

    public AreaRecord getAreaRecord() {
        return getArea();
    }

    /** The line record: a chart that offers high-low lines and up-down bars (the Options page's test). */
    public LineRecord getAreaChartRecord() {
        return getLine();
    }

    public void setAreaRecord(AreaRecord record) {
        typeRecord = record;
    }

    public ScatterRecord getScatter() {
        return typeRecord(ScatterRecord.class);
    }

    public ScatterRecord getScatterRecord() {
        return getScatter();
    }

    public void setScatterRecord(ScatterRecord record) {
        typeRecord = record;
    }

    public RadarRecord getRadar() {
        return typeRecord(RadarRecord.class);
    }

    public RadarRecord getRadarRecord() {
        return getRadar();
    }

    public void setRadarRecord(RadarRecord record) {
        typeRecord = record;
    }

    public void setRadarAreaRecord(RadarAreaRecord record) {
        typeRecord = record;
    }

    public RadarAreaRecord getRadarArea() {
        return typeRecord(RadarAreaRecord.class);
    }

    public RadarAreaRecord getRadarAreaRecord() {
        return getRadarArea();
    }

    public SurfaceRecord getSurface() {
        return typeRecord(SurfaceRecord.class);
    }

    public void setSurfaceRecord(SurfaceRecord record) {
        typeRecord = record;
    }

    public BarOfPieRecord getPieOfPie() {
        return typeRecord(BarOfPieRecord.class);
    }

    public BarOfPieRecord getPieOfPieRecord() {
        return getPieOfPie();
    }

    public BarOfPieRecord getBarOfPieRecord() {
        return getPieOfPie();
    }

    public void setPieOfPieRecord(PieOfPieRecord record) {
        // Same wrapping as setPieRecord: getPieOfPie only matches BarOfPieRecord, so any other
        // PieOfPieRecord is wrapped in a new one.
        typeRecord = record == null || record instanceof BarOfPieRecord ? record : new BarOfPieRecord(record);
    }

    public BopCustomRecord getPieOfPieCustom() {
        return pieOfPieCustom;
    }

    public BopCustomRecord getBopCustomRecord() {
        return pieOfPieCustom;
    }

    public void setBopCustomRecord(BopCustomRecord record) {
        pieOfPieCustom = record;
    }

    // SERIESLIST, CHART3D, legend

    public SeriesListRecord getSeriesList() {
        return seriesList;
    }

    public void setSeriesIndexList(SeriesListRecord record) {
        seriesList = record;
    }

    public Chart3DRecord getChart3D() {
        return chart3D;
    }

    public Chart3DRecord get3DRecord() {
        return chart3D;
    }

    public Chart3DRecord getChart3DRecord() {
        return chart3D;
    }

    public Chart3DRecord getFormat3D() {
        return chart3D;
    }

    public void set3DRecord(Chart3DRecord record) {
        chart3D = record;
    }

    /** Makes the group 3-D (with a default CHART3D if it has none) or flat. */
    public void setThreeD(boolean threeD) {
        // Turning 3-D on keeps an existing CHART3D and its settings; turning it off discards the
        // record, so a later call with true starts from a default one.
        if (!threeD) {
            chart3D = null;
        } else if (chart3D == null) {
            chart3D = new Chart3DRecord();
        }
    }

    public Legend getLegend() {
        return legend;
    }

    public void setLegend(Legend block) {
        legend = block;
    }

    /** The legend, which a chart-type change carries over to the new group. */
    public Legend getTrendline() {
        // Same field as getLegend, so setting a trendline replaces the legend and the reverse.
        return legend;
    }

    public void setTrendline(Legend block) {
        setLegend(block);
    }

    // up and down bars

    public ChartAxisData getFirstDropBar() {
        return upBars;
    }

    public ChartAxisData getUpBars() {
        return upBars;
    }

    public ChartAxisData getUpBar() {
        return upBars;
    }

    /** The up bars, which a line group has in its stock variants. */
    public ChartAxisData getSecondaryPlot() {
        return upBars;
    }

    public void setUpBars(PairRecordBlock block) {
        // The cast throws ClassCastException for a PairRecordBlock that is not a ChartAxisData;
        // null is stored as is.
        upBars = (ChartAxisData) block;
    }

    public void setUpBar(PairRecordBlock block) {
        setUpBars(block);
    }

    public void setFirstSeriesFormat(PairRecordBlock block) {
        setUpBars(block);
    }

    public ChartAxisData getSecondDropBar() {
        return downBars;
    }

    public ChartAxisData getDownBars() {
        return downBars;
    }

    public ChartAxisData getDownBar() {
        return downBars;
    }

    public ChartAxisData getDropBars() {
        return downBars;
    }

    public void setDownBars(PairRecordBlock block) {
        downBars = (ChartAxisData) block;
    }

    public void setDownBar(PairRecordBlock block) {
        setDownBars(block);
    }

    public void setSecondSeriesFormat(PairRecordBlock block) {
        setDownBars(block);
    }

    public AxisBound getFirstBound() {
        // Builds a new AxisBound around the up bars on each call, so two calls return distinct
        // wrappers over the same block.
        return upBars == null ? null : new AxisBound(upBars);
    }

    public void setFirstBound(AxisBound bound) {
        // Only the bar block inside the bound is stored; the AxisBound wrapper itself is not kept.
        upBars = bound == null ? null : bound.getBar();
    }

    public AxisBound getSecondBound() {
        return downBars == null ? null : new AxisBound(downBars);
    }

    public void setSecondBound(AxisBound bound) {
        downBars = bound == null ? null : bound.getBar();
    }

    // CHARTLINE / LINEFORMAT slots: 0 drop lines, 1 high-low lines, 2 series lines

    public ShapeRecord getChartLine(int slot) {
        // No range check beyond the array's own, so slot must be 0, 1 or 2.
        return lines[slot];
    }

    public void setChartLine(int slot, ChartLineRecord record) {
        // A ChartLineRecord that is not a ShapeRecord is wrapped in a new ShapeRecord so the slot
        // always holds ShapeRecords; null clears the slot.
        lines[slot] = record == null || record instanceof ShapeRecord ? (ShapeRecord) record : new ShapeRecord(record);
    }

    public LineFormatRecord getChartLineFormat(int slot) {
        return lineFormats[slot];
    }

    public void setChartLineFormat(int slot, ChartRecord record) {
        // Same rule for formats: any other ChartRecord is wrapped in a new LineFormatRecord, and
        // null clears the slot.
        lineFormats[slot] = record == null || record instanceof LineFormatRecord
                ? (LineFormatRecord) record : new LineFormatRecord(record);
    }

    /**
     * Aliases of slot 0 go through getChartLine and setChartLine, so unlike getLineData they leave
     * lineSlot unchanged.
     */
    public ShapeRecord getFirstChartLine() {
        return getChartLine(0);
    }

    public ShapeRecord getFirstLine() {
        return getChartLine(0);
    }

    public ShapeRecord getDropLine() {
        return getChartLine(0);
    }

    public ShapeRecord getShape() {
        return getChartLine(0);
    }

    public void setFirstLine(ChartLineRecord record) {
        setChartLine(0, record);
    }

    public void setDropLine(ChartLineRecord record) {
        setChartLine(0, record);
    }

    public void setShape(ChartLineRecord record) {
        setChartLine(0, record);
    }

    public LineFormatRecord getFirstChartLineFormat() {
        return getChartLineFormat(0);
    }

    public LineFormatRecord getFirstLineFormat() {
        return getChartLineFormat(0);
    }

    public LineFormatRecord getDropLineFormat() {
        return getChartLineFormat(0);
    }

    public LineFormatRecord getShapeFormat() {
        return getChartLineFormat(0);
    }

    public void setFirstLineFormat(ChartRecord record) {
        setChartLineFormat(0, record);
    }

    public void setDropLineFormat(ChartRecord record) {
        setChartLineFormat(0, record);
    }

    public void setShapeFormat(ChartRecord record) {
        setChartLineFormat(0, record);
    }

    /**
     * Slot 1 aliases; like the slot 0 ones, they leave lineSlot unchanged.
     */
    public ShapeRecord getSecondChartLine() {
        return getChartLine(1);
    }

    public ShapeRecord getSecondLine() {
        return getChartLine(1);
    }

    public ShapeRecord getHighLowLine() {
        return getChartLine(1);
    }

    public ShapeRecord getSecondaryShape() {
        return getChartLine(1);
    }

    public void setSecondLine(ChartLineRecord record) {
        setChartLine(1, record);
    }

    public void setHighLowLine(ChartLineRecord record) {
        setChartLine(1, record);
    }

    public void setHighLowLines(ChartLineRecord record) {
        setChartLine(1, record);
    }

    public void setSecondaryShape(ChartLineRecord record) {
        setChartLine(1, record);
    }

    public LineFormatRecord getSecondChartLineFormat() {
        return getChartLineFormat(1);
    }

    public LineFormatRecord getSecondLineFormat() {
        return getChartLineFormat(1);
    }

    public LineFormatRecord getHighLowLineFormat() {
        return getChartLineFormat(1);
    }

    public LineFormatRecord getSecondaryShapeFormat() {
        return getChartLineFormat(1);
    }

    public void setSecondLineFormat(ChartRecord record) {
        setChartLineFormat(1, record);
    }

    public void setHighLowLineFormat(ChartRecord record) {
        setChartLineFormat(1, record);
    }

    public void setSecondaryShapeFormat(ChartRecord record) {
        setChartLineFormat(1, record);
    }

    /**
     * Slot 2 aliases; they also leave lineSlot unchanged.
     */
    public ShapeRecord getThirdChartLine() {
        return getChartLine(2);
    }

    public ShapeRecord getThirdLine() {
        return getChartLine(2);
    }

    public ShapeRecord getSeriesLine() {
        return getChartLine(2);
    }

    public ShapeRecord getAlternateShape() {
        return getChartLine(2);
    }

    public void setThirdLine(ChartLineRecord record) {
        setChartLine(2, record);
    }

    public void setSeriesLine(ChartLineRecord record) {
        setChartLine(2, record);
    }

    public void setSeriesLines(ChartLineRecord record) {
        setChartLine(2, record);
    }

    public void setAlternateShape(ChartLineRecord record) {
        setChartLine(2, record);
    }

    public LineFormatRecord getThirdChartLineFormat() {
        return getChartLineFormat(2);
    }

    public LineFormatRecord getThirdLineFormat() {
        return getChartLineFormat(2);
    }

    public LineFormatRecord getSeriesLineFormat() {
        return getChartLineFormat(2);
    }

    public LineFormatRecord getAlternateShapeFormat() {
        return getChartLineFormat(2);
    }

    public void setThirdLineFormat(ChartRecord record) {
        setChartLineFormat(2, record);
    }

    public void setSeriesLineFormat(ChartRecord record) {
        setChartLineFormat(2, record);
    }

    public void setAlternateShapeFormat(ChartRecord record) {
        setChartLineFormat(2, record);
    }

    /*
     * Line-neutral accessors of the line controls: getLineData() is the drop-line slot,
     * getRecordData() the high-low slot (the series-line slot if only that one is set), and
     * getLineFormat()/setLineFormat() the format of the slot last named by one of them.
     */

    public ShapeRecord getLineData() {
        // Side effect: a following getLineFormat or setLineFormat now refers to the drop-line
        // format.
        lineSlot = 0;
        return lines[0];
    }

    public void setLineData(ChartLineRecord record) {
        lineSlot = 0;
        setChartLine(0, record);
    }

    private int recordSlot() {
        // Falls back to the series-line slot only when high-low is empty and series line is set:
        // both null gives 1, only lines[2] set gives 2, both set gives 1.
        return lines[1] == null && lines[2] != null ? 2 : 1;
    }

    public ShapeRecord getRecordData() {
        lineSlot = recordSlot();
        return lines[lineSlot];
    }

    public void setRecordData(ChartLineRecord record) {
        // The slot is chosen before the write, so with high-low empty and a series line present,
        // this replaces the series line instead of filling high-low.
        lineSlot = recordSlot();
        setChartLine(lineSlot, record);
    }

    public LineFormatRecord getLineFormat() {
        // Reads whichever slot the last line-neutral call chose; lineSlot is 0 on a new group, and
        // clone copies the current value.
        return lineFormats[lineSlot];
    }

    public void setLineFormat(ChartRecord record) {
        // Writes the format of the remembered slot, so call getLineData or getRecordData first to
        // pick which line's format changes.
        setChartLineFormat(lineSlot, record);
    }

    // default texts (0 and 1: the data labels of the group)

    public DefaultTextBlock getFirstDefaultText() {
        return firstDefaultText;
    }

    public DefaultTextBlock getCustomLabel() {
        return firstDefaultText;
    }

    public DefaultTextBlock getFirstOption() {
        return firstDefaultText;
    }

    public DefaultTextBlock getSeriesText() {
        return firstDefaultText;
    }

    public void setSeriesText(DefaultTextBlock block) {
        firstDefaultText = block;
    }

    public DefaultTextBlock getSecondDefaultText() {
        return secondDefaultText;
    }

    public DefaultTextBlock getLabel() {
        return secondDefaultText;
    }

    public DefaultTextBlock getSecondOption() {
        return secondDefaultText;
    }

    public void setSecondDefaultText(DefaultTextBlock block) {
        secondDefaultText = block;
    }

    /** The TEXT record of the first default text, if it is held as a LabelFormatRecord; else null. */
    public LabelFormatRecord getLabelFormat() {
        // Null-safe only for a missing first default text; a TEXT record of another class, or
        // none, also gives null.
        TextRecord text = firstDefaultText == null ? null : firstDefaultText.getLabel().getText();
        return text instanceof LabelFormatRecord ? (LabelFormatRecord) text : null;
    }

    // DataLabExtContents

    public DataLabelInfo getDataLabelInfo() {
        // The DataLabExtContents info shares the legend field, so it is the same object getLegend
        // returns.
        return legend;
    }

    public void setDataLabelInfo(DataLabelInfo info) {
        // Replaces the legend; the cast throws ClassCastException for a DataLabelInfo that is not
        // a Legend.
        legend = (Legend) info;
    }

    public DataLabelContentsRecord getDataLabelContents() {
        return dataLabelContents;
    }

    // default DATAFORMAT block

    public DataPointFormat getDataFormat() {
        return dataFormat;
    }

    public DataPointFormat getDefaultSeriesRecord() {
        return dataFormat;
    }

    public DataPointFormat getDefaultDataFormat() {
        return dataFormat;
    }

    public DataPointFormat getFormatRecord() {
        return dataFormat;
    }

    public void setDataFormat(DataFormatBlock block) {
        // The cast throws ClassCastException for a DataFormatBlock that is not a DataPointFormat;
        // null clears the default format.
        dataFormat = (DataPointFormat) block;
    }

    public void setFormatRecord(DataFormatBlock block) {
        setDataFormat(block);
    }

    /** The SERFMT of the default data format, or null. */
    public LineFlagsRecord getSeriesFormat() {
        return dataFormat == null ? null : dataFormat.getSeriesFormat();
    }

    /** The border (LINEFORMAT) of the default data format, or null. */
    public LineFormatRecord getBorderFormat() {
        return dataFormat == null ? null : dataFormat.getLineFormat();
    }

    // context records of ChartRecordWriter: those of the owning axis group and document, or null

    private static <T, R> R from(T source, Function<T, R> getter) {
        // Null-safe apply; chaining two calls, as getDataGridOptions does, yields null if either
        // the document or its data table is missing.
        return source == null ? null : getter.apply(source);
    }

    private ChartDocument document() {
        // owner is null until the group is added to an axis group, so every context getter returns
        // null before then.
        return owner == null ? null : owner.document;
    }

    private ChartAxis axis(int type) {
        // Index 0 is the category axis and 1 the value axis, as the getters below use them.
        return owner == null ? null : owner.getAxis(type);
    }

    /** The category axis if it is (date) or is not (!date) a date axis, else null. */
    private ChartAxis categoryAxis(boolean date) {
        ChartAxis a = axis(0);
        // An axis with no date range counts as non-date: categoryAxis(false) returns it and
        // categoryAxis(true) returns null; a missing axis gives null for both.
        return a != null && (a.getDateRange() != null && a.getDateRange().isDateAxis()) == date ? a : null;
    }

    public AxisParentRecord getAxisParent() {
        return from(owner, AxisParentBlock::getAxisParent);
    }

    /** The AXIS record of the value axis. */
    public AxisRecord getAxis() {
        return from(axis(1), ChartAxis::getAxis);
    }

    /** The VALUERANGE of the value axis. */
    public ValueAxisRecord getAxisType() {
        return from(axis(1), ChartAxis::getValueRange);
    }

    /** The CATSERRANGE of the category axis. */
    public CatAxisRecord getCategoryAxis() {
        return from(axis(0), ChartAxis::getCategoryRange);
    }

    public TickRecord getCategoryAxisCommonTick() {
        // The category getters return null when the category axis is a date axis, and the date
        // getters return null when it is not, so at most one of each pair is non-null.
        return from(categoryAxis(false), ChartAxis::getTick);
    }

    public FontIndexRecord getCategoryAxisTick() {
        return from(categoryAxis(false), ChartAxis::getFont);
    }

    public CategoryLabelRecord getCategoryAxisExtraData() {
        return from(categoryAxis(false), ChartAxis::getCategoryLabel);
    }

    public TickRecord getNumericalAxisCommonTick() {
        // The value-axis getters use axis(1) directly, with no date test.
        return from(axis(1), ChartAxis::getTick);
    }

    public FontIndexRecord getNumericalAxisMajorTickLabel() {
        return from(axis(1), ChartAxis::getFont);
    }

    public NumberFormatIndexRecord getNumericalAxisExtraData() {
        return from(axis(1), ChartAxis::getNumberFormat);
    }

    public TickRecord getDateAxisCommonTick() {
        return from(categoryAxis(true), ChartAxis::getTick);
    }

    public FontIndexRecord getDateAxisMajorTickLabel() {
        return from(categoryAxis(true), ChartAxis::getFont);
    }

    public NumberFormatIndexRecord getDateAxisExtraData() {
        return from(categoryAxis(true), ChartAxis::getNumberFormat);
    }

    public AxesUsedRecord getAxesRecord() {
        return from(document(), ChartDocument::getAxesUsed);
    }

    public SheetPropertiesRecord getGeneralRecord() {
        return from(document(), ChartDocument::getSheetProperties);
    }

    /** The DAT record of the document's data table. */
    public DataTableRecord getDataGridOptions() {
        return from(from(document(), ChartDocument::getDataTable), DataTable::getRecord);
    }

    /** The CHART record (bounds) of the document. */
    public ChartBoundsRecord getChartData() {
        // The bounds record is reached through the document's properties block.
        return from(document(), d -> d.getProperties().getChart());
    }

    /** The first data series of the document plotted in this group (SERTOCRT = drawing order), or null. */
    public ChartSeriesRecord getDataSeries() {
        // A linear scan in the document's series order; the first series whose group link member
        // id equals this group's series id wins, e.g. member ids 1, 0, 0 against id 0 return the
        // second series.
        if (document() != null) {
            for (ChartSeriesRecord s : document().getSeriesList()) {
                if (s.getGroupLink().getMemberId() == chartFormat.getSeriesId()) {
                    return s;
                }
            }
        }
        return null;
    }

    public ChartSeriesRecord getLineSeries() {
        // Each typed variant returns the same series as getDataSeries, but only when the type
        // record is of that type; otherwise null without scanning.
        return getLine() == null ? null : getDataSeries();
    }

    public ChartSeriesRecord getBarSeries() {
        return getBar() == null ? null : getDataSeries();
    }

    public ChartSeriesRecord getAreaSeries() {
        return getArea() == null ? null : getDataSeries();
    }

    /** Non-null (the first series) when the group has series. */
    public ChartSeriesRecord getEndMarker() {
        // The same lookup as getDataSeries, so it is null for a group with no owner or with no
        // matching series.
        return getDataSeries();
    }

    public Object clone() {
        try {
            // super.clone copies owner, lineSlot and formatType as they are, so the clone's
            // context getters read the original's axis group until it is added elsewhere.
            ChartGroupDoc c = (ChartGroupDoc) super.clone();
            c.chartFormat = DataFormatBlock.copy(chartFormat);
            c.typeRecord = DataFormatBlock.copy(typeRecord);
            c.pieOfPieCustom = DataFormatBlock.copy(pieOfPieCustom);
            c.seriesList = DataFormatBlock.copy(seriesList);
            c.chart3D = DataFormatBlock.copy(chart3D);
            // Nested blocks are copied with their own clone, and single records with
            // DataFormatBlock.copy; null fields stay null.
            c.legend = legend == null ? null : (Legend) legend.clone();
            c.upBars = upBars == null ? null : (ChartAxisData) upBars.clone();
            c.downBars = downBars == null ? null : (ChartAxisData) downBars.clone();
            // New arrays are needed because super.clone shares the array references; without them,
            // setting a slot on the clone would also change the original.
            c.lines = new ShapeRecord[3];
            c.lineFormats = new LineFormatRecord[3];
            for (int i = 0; i < 3; i++) {
                c.lines[i] = DataFormatBlock.copy(lines[i]);
                c.lineFormats[i] = DataFormatBlock.copy(lineFormats[i]);
            }
            c.firstDefaultText = firstDefaultText == null ? null : (DefaultTextBlock) firstDefaultText.clone();
            c.secondDefaultText = secondDefaultText == null ? null : (DefaultTextBlock) secondDefaultText.clone();
            c.dataLabelContents = DataFormatBlock.copy(dataLabelContents);
            c.dataFormat = dataFormat == null ? null : (DataPointFormat) dataFormat.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
