/*
 * Holds the records of one DATAFORMAT block, each behind a getter, several aliases and a setter.
 * Only the DATAFORMAT and 3DBARSHAPE records exist in a new block; every other record, the label
 * and the legend entry stay null until a setter stores one. The setters take the broader record
 * interfaces and convert them to the concrete record class, so callers can pass any matching
 * record. clone gives a copy whose records can be edited apart from this block, except the
 * labelling TEXT block, which both share.
 */
package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.AreaFormatRecord;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.BiffRecord;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.EffectRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.LineFlagsRecord;
import com.tf.chartview.model.rec.LineFormatRecord;
import com.tf.chartview.model.rec.MarkerFormatRecord;
import com.tf.chartview.model.rec.MarkerRecord;
import com.tf.chartview.model.rec.PieFormatRecord;
import com.tf.chartview.model.rec.SeriesFormatRecord;

/**
 * DATAFORMAT block: the format of a series (point index 0xFFFF) or of one data point.
 * Holds DATAFORMAT, 3DBARSHAPE, LINEFORMAT, AREAFORMAT, PIEFORMAT, SERFMT, GELFRAME,
 * MARKERFORMAT and ATTACHEDLABEL, plus a link to the TEXT block that labels the point.
 * The aliases below are empty subclasses; {@link DataPointFormat} is the one instantiated.
 */
public abstract class DataFormatBlock implements DocumentModel, Cloneable {

    /**
     * Carries the series index, series order and point index; ChartSeriesRecord sorts and matches
     * point formats by the point index, and a point index of -1 makes the block the series format.
     */
    private DataFormatRecord dataFormat = new DataFormatRecord();
    private BarShapeRecord barShape = new BarShapeRecord();
    private LineFormatRecord lineFormat;
    private AreaFormatRecord areaFormat;
    private PieFormatRecord pieFormat;
    private LineFlagsRecord seriesFormat;
    private EffectRecord fillEffect;
    private MarkerFormatRecord markerFormat;
    private AttachedLabelRecord attachedLabel;
    /** The TEXT block labelling this point (kept in the document's label list, not copied). */
    private AttachedLabel label;
    /** The text of the legend entry of this series or point (its deleted flag hides the entry), or null. */
    private ExtensionBlock legendEntry;

    public DataFormatRecord getDataFormat() {
        return dataFormat;
    }

    public DataFormatRecord getDataFormatRecord() {
        return dataFormat;
    }

    public DataFormatRecord getPointInfo() {
        return dataFormat;
    }

    public DataFormatRecord getSeriesOrderRecord() {
        return dataFormat;
    }

    public DataFormatRecord getLocation() {
        return dataFormat;
    }

    public void setDataFormatRecord(DataFormatRecord record) {
        dataFormat = record;
    }

    public void setSeriesOrderRecord(DataFormatRecord record) {
        setDataFormatRecord(record);
    }

    public BarShapeRecord getBarShape() {
        return barShape;
    }

    public void setBarShape(BarShapeRecord record) {
        barShape = record;
    }

    public LineFormatRecord getLineFormat() {
        return lineFormat;
    }

    /**
     * Null and a LineFormatRecord are stored as given; any other ChartRecord is wrapped in a new
     * LineFormatRecord built from it, so getLineFormat returns the concrete class. setAreaFormat,
     * setSeriesFormat, setEffect and setMarkerFormat follow the same rule for their own record
     * types.
     */
    public void setLineFormat(ChartRecord record) {
        lineFormat = record == null || record instanceof LineFormatRecord
                ? (LineFormatRecord) record : new LineFormatRecord(record);
    }

    public AreaFormatRecord getAreaFormat() {
        return areaFormat;
    }

    public AreaFormatRecord getFillRecord() {
        return areaFormat;
    }

    public AreaFormatRecord getPointFormat() {
        return areaFormat;
    }

    /**
     * ChartSeriesRecord.getFillRecord calls this with a fresh AreaFormatRecord when none is set,
     * which is stored as is.
     */
    public void setAreaFormat(FillRecord record) {
        areaFormat = record == null || record instanceof AreaFormatRecord
                ? (AreaFormatRecord) record : new AreaFormatRecord(record);
    }

    public void setFill(FillRecord record) {
        setAreaFormat(record);
    }

    public void setFillRecord(FillRecord record) {
        setAreaFormat(record);
    }

    public PieFormatRecord getPieFormat() {
        return pieFormat;
    }

    public PieFormatRecord getValuePlacement() {
        return pieFormat;
    }

    public void setPieFormat(PieFormatRecord record) {
        pieFormat = record;
    }

    public LineFlagsRecord getSeriesFormat() {
        return seriesFormat;
    }

    public LineFlagsRecord getLineFlagsRecord() {
        return seriesFormat;
    }

    public LineFlagsRecord getBubbleFormat() {
        return seriesFormat;
    }

    /**
     * Stores the SERFMT record as a LineFlagsRecord, which getSeriesFormat, getLineFlagsRecord and
     * getBubbleFormat all return.
     */
    public void setSeriesFormat(SeriesFormatRecord record) {
        seriesFormat = record == null || record instanceof LineFlagsRecord
                ? (LineFlagsRecord) record : new LineFlagsRecord(record);
    }

    public void setLineFlagsRecord(SeriesFormatRecord record) {
        setSeriesFormat(record);
    }

    public EffectRecord getFillEffect() {
        return fillEffect;
    }

    public EffectRecord getEffect() {
        return fillEffect;
    }

    public EffectRecord getEffectRecord() {
        return fillEffect;
    }

    public void setEffect(FillEffect record) {
        fillEffect = record == null || record instanceof EffectRecord
                ? (EffectRecord) record : new EffectRecord(record);
    }

    public void setEffectRecord(FillEffect record) {
        setEffect(record);
    }

    public MarkerFormatRecord getMarkerFormat() {
        return markerFormat;
    }

    public MarkerFormatRecord getMarker() {
        return markerFormat;
    }

    public MarkerFormatRecord getMarkerRecord() {
        return markerFormat;
    }

    public void setMarkerFormat(MarkerRecord record) {
        markerFormat = record == null || record instanceof MarkerFormatRecord
                ? (MarkerFormatRecord) record : new MarkerFormatRecord(record);
    }

    public void setMarker(MarkerRecord record) {
        setMarkerFormat(record);
    }

    public void setMarkerRecord(MarkerRecord record) {
        setMarkerFormat(record);
    }

    public AttachedLabelRecord getAttachedLabel() {
        return attachedLabel;
    }

    public AttachedLabelRecord getDataLabel() {
        return attachedLabel;
    }

    public void setAttachedLabel(AttachedLabelRecord record) {
        attachedLabel = record;
    }

    /** The TEXT block labelling this point, or null. */
    public AttachedLabel getFormat() {
        return label;
    }

    public AttachedLabel getElement() {
        return label;
    }

    /**
     * Only the reference is kept; the TEXT block itself stays owned by the document's label list.
     */
    public void setFormat(AttachedLabel text) {
        label = text;
    }

    public ExtensionBlock getLegendEntry() {
        return legendEntry;
    }

    public void setLegendEntry(ExtensionBlock entry) {
        legendEntry = entry;
    }

    /** The SERIESTEXT of the point's label, or null. */
    public com.tf.chartview.model.rec.DataPointFormat getSeriesText() {
        // Reads the text through the label, so a point without a TEXT block yields null rather
        // than failing.
        return label == null ? null : label.getSeriesText();
    }

    /** The BIFF id of the block's header record (DATAFORMAT). */
    public short getRecordType() {
        return 0x1006;
    }

    /**
     * A change to a copied record or legend entry stays in the copy; a change to the label's text
     * shows in both blocks, as they point to the same TEXT block.
     */
    public Object clone() {
        try {
            // super.clone copies every field by reference, including label, which is left shared;
            // the lines below then replace each record with its own copy.
            DataFormatBlock c = (DataFormatBlock) super.clone();
            c.dataFormat = copy(dataFormat);
            c.barShape = copy(barShape);
            c.lineFormat = copy(lineFormat);
            c.areaFormat = copy(areaFormat);
            c.pieFormat = copy(pieFormat);
            c.seriesFormat = copy(seriesFormat);
            c.fillEffect = copy(fillEffect);
            c.markerFormat = copy(markerFormat);
            c.attachedLabel = copy(attachedLabel);
            // The legend entry goes with the copy, so hiding an entry through its deleted flag in
            // one block leaves the other's entry as it is.
            c.legendEntry = legendEntry == null ? null : (ExtensionBlock) legendEntry.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping it keeps the checked
            // exception out of clone's signature.
            throw new InternalError(e);
        }
    }

    /**
     * The cast is unchecked, so it relies on the record's clone returning an object of the
     * record's own class; ChartFormat, ChartProperties, ChartSeriesRecord and DataTableBlock also
     * copy their records through this package-private helper.
     */
    @SuppressWarnings("unchecked")
    static <T extends BiffRecord> T copy(T record) {
        // A null record stays null, so optional records can be copied without a check at each
        // call.
        return record == null ? null : (T) record.clone();
    }
}
