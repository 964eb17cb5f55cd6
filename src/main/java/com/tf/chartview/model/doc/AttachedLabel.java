package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.DataLabelContentsRecord;
import com.tf.chartview.model.rec.DataPointRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.ObjectLinkRecord;
import com.tf.chartview.model.rec.PositionRecord;
import com.tf.chartview.model.rec.TextRecord;
import com.tf.chartview.model.rec.TextRunsRecord;

/**
 * TEXT block (title, axis title, data label, legend or data table text): TEXT, POS, FONTX,
 * ALRUNS, BRAI, SERIESTEXT, FRAME block, OBJECTLINK and DataLabExtContents. A new block has
 * its TEXT, POS and BRAI records. The aliases below are empty subclasses; {@link ChartDocPart}
 * is the one instantiated.
 */
public abstract class AttachedLabel implements DocumentModel, ShapePart, Cloneable {

    /**
     * A new block starts with its TEXT, POS and link records; all the other records start as null.
     */
    private TextRecord text = new TextRecord();
    private PositionRecord position = new PositionRecord();
    private FontIndexRecord font;
    private TextRunsRecord textRuns;
    private ChartStyleConstants link = new ChartStyleConstants();
    private com.tf.chartview.model.rec.DataPointFormat seriesText;
    private ChartFormat frame;
    private DataPointRecord objectLink;
    private DataLabelContentsRecord dataLabelContents;

    public TextRecord getText() {
        return text;
    }

    public TextRecord getTextRecord() {
        return text;
    }

    /** The TEXT record, which holds the colours and background mode of the font. */
    public TextRecord getFont() {
        return text;
    }

    public PositionRecord getPosition() {
        return position;
    }

    /** The TEXT record, as the chart's default text settings. */
    public TextRecord getTextDefaults() {
        return getText();
    }

    /** The FONTX record, as the chart's default font. */
    public FontIndexRecord getFontDefaults() {
        return getFontIndexRecord();
    }

    /** FONTX, or null. */
    public FontIndexRecord getFontIndexRecord() {
        return font;
    }

    /**
     * Same FONTX record as getFontIndexRecord; may be null.
     */
    public FontIndexRecord getChildElement() {
        return font;
    }

    /**
     * Same FONTX record as getFontIndexRecord; may be null.
     */
    public FontIndexRecord getLinkedFormat() {
        return font;
    }

    public void setFontIndexRecord(FontIndexRecord record) {
        font = record;
    }

    public TextRunsRecord getTextRuns() {
        return textRuns;
    }

    public void setTextRuns(TextRunsRecord record) {
        textRuns = record;
    }

    public ChartStyleConstants getLink() {
        return link;
    }

    /** SERIESTEXT, or null. */
    public com.tf.chartview.model.rec.DataPointFormat getSeriesText() {
        return seriesText;
    }

    /**
     * Same SERIESTEXT record as getSeriesText.
     */
    public com.tf.chartview.model.rec.DataPointFormat getDataPointFormat() {
        return seriesText;
    }

    public void setDataPointFormat(com.tf.chartview.model.rec.DataPointFormat record) {
        seriesText = record;
    }

    /**
     * Sets SERIESTEXT, not the TEXT record; TEXT has no setter here.
     */
    public void setTextRecord(com.tf.chartview.model.rec.DataPointFormat record) {
        setDataPointFormat(record);
    }

    /** FRAME block, or null. */
    public ChartFormat getFrame() {
        return frame;
    }

    public ChartFormat getFormat() {
        return frame;
    }

    public void setFormat(ChartFormat format) {
        frame = format;
    }

    /** OBJECTLINK, or null. */
    public DataPointRecord getObjectLink() {
        return objectLink;
    }

    /** OBJECTLINK of a data label (a point's or a series'), or null: a title is no point's. */
    public DataPointRecord getPointRecord() {
        // Only an OBJECTLINK whose link type is LINK_DATA_LABEL is returned; any other link gives
        // null.
        return objectLink != null && objectLink.getLinkType() == ChartDocument.LINK_DATA_LABEL ? objectLink : null;
    }

    /**
     * Unlike getPointRecord, this returns the OBJECTLINK whatever its link type.
     */
    public DataPointRecord getIndexRecord() {
        return objectLink;
    }

    public void setObjectLink(ObjectLinkRecord record) {
        // A DataPointRecord, or null, is stored as given; any other ObjectLinkRecord is wrapped in
        // a new DataPointRecord.
        objectLink = record == null || record instanceof DataPointRecord
                ? (DataPointRecord) record : new DataPointRecord(record);
    }

    public DataLabelContentsRecord getDataLabelContents() {
        return dataLabelContents;
    }

    public void setDataLabelContents(DataLabelContentsRecord record) {
        dataLabelContents = record;
    }

    /** This block, as the element that a title shows. */
    public AttachedLabel getElement() {
        return this;
    }

    /**
     * super.clone copies only the references. Each record is then replaced with
     * DataFormatBlock.copy of it, and the FRAME block with its own clone when present.
     */
    public Object clone() {
        try {
            AttachedLabel c = (AttachedLabel) super.clone();
            c.text = DataFormatBlock.copy(text);
            c.position = DataFormatBlock.copy(position);
            c.font = DataFormatBlock.copy(font);
            c.textRuns = DataFormatBlock.copy(textRuns);
            c.link = DataFormatBlock.copy(link);
            c.seriesText = DataFormatBlock.copy(seriesText);
            c.frame = frame == null ? null : (ChartFormat) frame.clone();
            c.objectLink = DataFormatBlock.copy(objectLink);
            c.dataLabelContents = DataFormatBlock.copy(dataLabelContents);
            return c;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable; InternalError marks it as a
            // program error instead of a checked exception.
            throw new InternalError(e);
        }
    }
}
