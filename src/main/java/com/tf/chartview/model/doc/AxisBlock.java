/*
 * Holds one axis's records as plain fields. Most fields are reached by two or three getter and
 * setter names that read and write the same field, so a change through one name shows through the
 * others. Setters store the record passed in by reference, and only clone makes copies, taking
 * them field by field. getScaleRecord chooses between the category and value ranges, and
 * setNumberFormat wraps a bare index record into a NumberFormatRecord.
 */
package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.AxisLineRecord;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.AxisTextRecord;
import com.tf.chartview.model.rec.AxisTitleRecord;
import com.tf.chartview.model.rec.BiffRecord;
import com.tf.chartview.model.rec.CatAxisRecord;
import com.tf.chartview.model.rec.CategoryLabelRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.NumberFormatIndexRecord;
import com.tf.chartview.model.rec.NumberFormatRecord;
import com.tf.chartview.model.rec.TickRecord;
import com.tf.chartview.model.rec.ValueAxisRecord;

/**
 * AXIS block: AXIS, VALUERANGE or CATSERRANGE, AXCEXT, CATLAB, IFMT, TICK, FONTX, then
 * AXISLINEFORMAT + LINEFORMAT for the axis line, the major and minor gridlines and the walls
 * (or floor), whose fill are the AREAFORMAT and GELFRAME. A new block has its AXIS and IFMT.
 * The aliases below are empty subclasses; {@link ChartAxis} is the one instantiated. As a
 * {@link DocumentModel} (wall view) its chart record is the wall fill, its extra record the wall line.
 */
public abstract class AxisBlock implements DocumentModel, Cloneable {

    /**
     * This record is made with the block and has no setter, so getAxis and getAxisInfo return this
     * same object for the block's whole life.
     */
    private AxisRecord axis = new AxisRecord();
    /**
     * Null until setValueRange is called; getScaleRecord returns it only when categoryRange is
     * null.
     */
    private ValueAxisRecord valueRange;
    /**
     * When both ranges are set, this one wins in getScaleRecord.
     */
    private CatAxisRecord categoryRange;
    /**
     * Null by default; it is written through setDateAxisRecord or its alias setAxisOptions.
     */
    private DateAxisRecord dateRange;
    /**
     * The CATLAB record; null until setCategoryLabel is called, and clone copies it like the
     * others.
     */
    private CategoryLabelRecord categoryLabel;
    /**
     * Starts as a fresh NumberFormatRecord, but setNumberFormat(null) leaves it null.
     */
    private NumberFormatRecord numberFormat = new NumberFormatRecord();
    /**
     * The TICK record, read by getTick or getTickRecord; null until it is set.
     */
    private TickRecord tick;
    /**
     * The FONTX record; setFontIndexRecord and setAxisFont both write it.
     */
    private FontIndexRecord font;
    /**
     * Set apart from axisLineFormat, so either of the two can be null while the other is not.
     */
    private AxisLineRecord axisLine;
    private ChartRecord axisLineFormat;
    /**
     * The major gridline; getMajorGridLine, getMajorGridline and getPrimaryLineRecord all read
     * this field.
     */
    private AxisLineRecord majorGridLine;
    private ChartRecord majorGridFormat;
    /**
     * The minor gridline; getMinorGridLine, getMinorGridline and getSecondaryLineRecord all read
     * this field.
     */
    private AxisLineRecord minorGridLine;
    private ChartRecord minorGridFormat;
    /**
     * Reached only through getWallLine and setWallLine; the extra record methods use wallFormat
     * instead.
     */
    private AxisLineRecord wallLine;
    /**
     * Also the DocumentModel extra record: getExtraRecord and setExtraRecord reach this field.
     */
    private ChartRecord wallFormat;
    /**
     * Also the DocumentModel chart record, through getChartRecord and setChartRecord.
     */
    private FillRecord areaFormat;
    /**
     * Kept beside areaFormat but set on its own; clone copies the two independently.
     */
    private FillEffect fillEffect;
    /* not saved: kept for copying between axes and for the view */
    private AxisTextRecord axisText;
    private AxisTitleRecord axisTitle;
    /**
     * Unlike the record fields, clone duplicates this with its own clone method and not with
     * DataFormatBlock.copy.
     */
    private ChartTextFormat textFormat;
    /**
     * clone copies this array, so later writes to one block's entries do not reach the other
     * block.
     */
    private int[] labelIndexes;

    public AxisRecord getAxis() {
        return axis;
    }

    public AxisRecord getAxisInfo() {
        return axis;
    }

    public ValueAxisRecord getValueRange() {
        return valueRange;
    }

    public ValueAxisRecord getValueAxisRecord() {
        return valueRange;
    }

    public void setValueRange(ValueAxisRecord record) {
        valueRange = record;
    }

    public CatAxisRecord getCategoryRange() {
        return categoryRange;
    }

    public CatAxisRecord getCatAxisRecord() {
        return categoryRange;
    }

    public void setCategoryRange(CatAxisRecord record) {
        categoryRange = record;
    }

    public DateAxisRecord getDateRange() {
        return dateRange;
    }

    public DateAxisRecord getDateAxisRecord() {
        return dateRange;
    }

    public void setDateAxisRecord(DateAxisRecord record) {
        dateRange = record;
    }

    /**
     * An alias of setDateAxisRecord; only the date range changes.
     */
    public void setAxisOptions(DateAxisRecord record) {
        setDateAxisRecord(record);
    }

    /** The scale record of the axis: CATSERRANGE of a category or series axis, VALUERANGE of a value axis. */
    public BiffRecord getScaleRecord() {
        // For example, an axis with both ranges set returns the CATSERRANGE, one with only
        // VALUERANGE returns that record, and one with neither returns null.
        return categoryRange != null ? categoryRange : valueRange;
    }

    public CategoryLabelRecord getCategoryLabel() {
        return categoryLabel;
    }

    public void setCategoryLabel(CategoryLabelRecord record) {
        categoryLabel = record;
    }

    public NumberFormatRecord getNumberFormat() {
        return numberFormat;
    }

    public NumberFormatRecord getNumberFormatRecord() {
        return numberFormat;
    }

    public void setNumberFormat(NumberFormatIndexRecord record) {
        // A null value or a NumberFormatRecord is stored as it is, and any other index record is
        // wrapped in a new NumberFormatRecord, so the field keeps its declared type.
        numberFormat = record == null || record instanceof NumberFormatRecord
                ? (NumberFormatRecord) record : new NumberFormatRecord(record);
    }

    /**
     * An alias of setNumberFormat, with the same null and wrapping rules.
     */
    public void setNumberFormatRecord(NumberFormatIndexRecord record) {
        setNumberFormat(record);
    }

    public TickRecord getTick() {
        return tick;
    }

    public TickRecord getTickRecord() {
        return tick;
    }

    public void setTickRecord(TickRecord record) {
        tick = record;
    }

    public FontIndexRecord getFont() {
        return font;
    }

    public FontIndexRecord getFontIndexRecord() {
        return font;
    }

    public void setFontIndexRecord(FontIndexRecord record) {
        font = record;
    }

    /**
     * An alias of setFontIndexRecord.
     */
    public void setAxisFont(FontIndexRecord record) {
        setFontIndexRecord(record);
    }

    public AxisLineRecord getAxisLine() {
        return axisLine;
    }

    public AxisLineRecord getAxisLineRecord() {
        return axisLine;
    }

    public void setAxisLine(AxisLineRecord record) {
        axisLine = record;
    }

    /**
     * An alias of setAxisLine.
     */
    public void setAxisLineRecord(AxisLineRecord record) {
        setAxisLine(record);
    }

    public ChartRecord getAxisLineFormat() {
        return axisLineFormat;
    }

    public ChartRecord getLineFormat() {
        return axisLineFormat;
    }

    public void setAxisLineFormat(ChartRecord record) {
        axisLineFormat = record;
    }

    /**
     * An alias of setAxisLineFormat; getLineFormat reads the same field.
     */
    public void setLineFormat(ChartRecord record) {
        setAxisLineFormat(record);
    }

    public AxisLineRecord getMajorGridLine() {
        return majorGridLine;
    }

    public AxisLineRecord getMajorGridline() {
        return majorGridLine;
    }

    /**
     * "Primary" names the major gridline; three getters share this one field.
     */
    public AxisLineRecord getPrimaryLineRecord() {
        return majorGridLine;
    }

    public void setMajorGridline(AxisLineRecord record) {
        majorGridLine = record;
    }

    /**
     * An alias of setMajorGridline.
     */
    public void setPrimaryLineRecord(AxisLineRecord record) {
        setMajorGridline(record);
    }

    public ChartRecord getMajorGridFormat() {
        return majorGridFormat;
    }

    public ChartRecord getMajorGridlineFormat() {
        return majorGridFormat;
    }

    /**
     * "Primary" format is the major gridline format.
     */
    public ChartRecord getPrimaryLineFormat() {
        return majorGridFormat;
    }

    public void setMajorGridlineFormat(ChartRecord record) {
        majorGridFormat = record;
    }

    public void setPrimaryLineFormat(ChartRecord record) {
        setMajorGridlineFormat(record);
    }

    public AxisLineRecord getMinorGridLine() {
        return minorGridLine;
    }

    public AxisLineRecord getMinorGridline() {
        return minorGridLine;
    }

    /**
     * "Secondary" names the minor gridline; three getters share this one field.
     */
    public AxisLineRecord getSecondaryLineRecord() {
        return minorGridLine;
    }

    public void setMinorGridline(AxisLineRecord record) {
        minorGridLine = record;
    }

    public void setSecondaryLineRecord(AxisLineRecord record) {
        setMinorGridline(record);
    }

    public ChartRecord getMinorGridFormat() {
        return minorGridFormat;
    }

    public ChartRecord getMinorGridlineFormat() {
        return minorGridFormat;
    }

    /**
     * "Secondary" format is the minor gridline format.
     */
    public ChartRecord getSecondaryLineFormat() {
        return minorGridFormat;
    }

    public void setMinorGridlineFormat(ChartRecord record) {
        minorGridFormat = record;
    }

    public void setSecondaryLineFormat(ChartRecord record) {
        setMinorGridlineFormat(record);
    }

    public AxisLineRecord getWallLine() {
        return wallLine;
    }

    public void setWallLine(AxisLineRecord record) {
        wallLine = record;
    }

    public ChartRecord getWallFormat() {
        return wallFormat;
    }

    /**
     * The same field as getWallFormat and getExtraRecord.
     */
    public ChartRecord getWallLineFormat() {
        return wallFormat;
    }

    public void setWallLineFormat(ChartRecord record) {
        wallFormat = record;
    }

    public FillRecord getAreaFormat() {
        return areaFormat;
    }

    /**
     * Writes areaFormat, which setChartRecord and getChartRecord also reach.
     */
    public void setFill(FillRecord record) {
        areaFormat = record;
    }

    public FillEffect getFillEffect() {
        return fillEffect;
    }

    public void setFillEffect(FillEffect effect) {
        fillEffect = effect;
    }

    /**
     * Seen as a DocumentModel, the wall fill is the chart record.
     */
    public FillRecord getChartRecord() {
        return areaFormat;
    }

    /**
     * An alias of setFill.
     */
    public void setChartRecord(FillRecord record) {
        setFill(record);
    }

    /**
     * Seen as a DocumentModel, the extra record is wallFormat and not wallLine.
     */
    public ChartRecord getExtraRecord() {
        return wallFormat;
    }

    /**
     * Goes through setWallLineFormat, so getWallFormat sees the same record.
     */
    public void setExtraRecord(ChartRecord record) {
        setWallLineFormat(record);
    }

    public AxisTextRecord getAxisText() {
        return axisText;
    }

    public void setAxisText(AxisTextRecord record) {
        axisText = record;
    }

    public AxisTitleRecord getAxisTitle() {
        return axisTitle;
    }

    public void setAxisTitle(AxisTitleRecord record) {
        axisTitle = record;
    }

    /** The TEXT block that formats the axis labels, or null for the chart's default. */
    public ChartTextFormat getTextFormat() {
        return textFormat;
    }

    public void setTextFormat(ChartTextFormat format) {
        textFormat = format;
    }

    /** The indexes of the categories whose labels are shown; the view recomputes them when empty. */
    public int[] getLabelIndexes() {
        return labelIndexes;
    }

    /**
     * Stores the caller's array itself, so the caller's later writes show through until the block
     * is cloned.
     */
    public void setLabelIndexes(int[] indexes) {
        labelIndexes = indexes;
    }

    /**
     * Object.clone gives a field-by-field copy that would share every reference. Each reference
     * field is then reassigned: the records through DataFormatBlock.copy, the text format through
     * its own clone and the index array through an array clone. A reference field left out of this
     * list stays shared with the source block.
     */
    public Object clone() {
        try {
            AxisBlock c = (AxisBlock) super.clone();
            c.axis = DataFormatBlock.copy(axis);
            c.valueRange = DataFormatBlock.copy(valueRange);
            c.categoryRange = DataFormatBlock.copy(categoryRange);
            c.dateRange = DataFormatBlock.copy(dateRange);
            c.categoryLabel = DataFormatBlock.copy(categoryLabel);
            c.numberFormat = DataFormatBlock.copy(numberFormat);
            c.tick = DataFormatBlock.copy(tick);
            c.font = DataFormatBlock.copy(font);
            c.axisLine = DataFormatBlock.copy(axisLine);
            c.axisLineFormat = DataFormatBlock.copy(axisLineFormat);
            c.majorGridLine = DataFormatBlock.copy(majorGridLine);
            c.majorGridFormat = DataFormatBlock.copy(majorGridFormat);
            c.minorGridLine = DataFormatBlock.copy(minorGridLine);
            c.minorGridFormat = DataFormatBlock.copy(minorGridFormat);
            c.wallLine = DataFormatBlock.copy(wallLine);
            c.wallFormat = DataFormatBlock.copy(wallFormat);
            c.areaFormat = DataFormatBlock.copy(areaFormat);
            c.fillEffect = DataFormatBlock.copy(fillEffect);
            c.axisText = DataFormatBlock.copy(axisText);
            c.axisTitle = DataFormatBlock.copy(axisTitle);
            // The null check is needed because calling clone on a null text format would throw.
            c.textFormat = textFormat == null ? null : (ChartTextFormat) textFormat.clone();
            // An int array clone copies the entries, and a null array stays null.
            c.labelIndexes = labelIndexes == null ? null : labelIndexes.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            // This cannot happen because AxisBlock implements Cloneable, so it is turned into an
            // error rather than declared.
            throw new InternalError(e);
        }
    }
}
