package com.tf.chartview.model.doc;

import java.util.ArrayList;

import com.tf.chartview.model.rec.AreaFormatRecord;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.ChartLinkRecord;
import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.DataLabelContentsRecord;
import com.tf.chartview.model.rec.ErrorBarRecord;
import com.tf.chartview.model.rec.LegendExceptionRecord;
import com.tf.chartview.model.rec.LineFormatRecord;
import com.tf.chartview.model.rec.SeriesDataRecord;
import com.tf.chartview.model.rec.SeriesFormatRecord;
import com.tf.chartview.model.rec.SeriesParentRecord;
import com.tf.chartview.model.rec.SeriesToChartGroupRecord;
import com.tf.chartview.model.rec.TrendLineRecord;

/**
 * SERIES block: SERIES, the 4 BRAI links (title, values, categories, bubble sizes), SERIESTEXT,
 * the series DATAFORMAT block and those of single points, SERTOCRT, SERPARENT (error bar and
 * trend line series), TRENDLINE or SERAUXERRBAR, LEGENDXN. A new series has its SERIES, links,
 * series format and SERTOCRT. Point formats are kept sorted by point index; point index -1
 * (0xFFFF) addresses the series format.
 */
public class ChartSeriesRecord implements SeriesDoc, DataSeriesDocument, DocumentModel, Cloneable {

    private SeriesDataRecord series = new SeriesDataRecord();
    private ChartStyleConstants[] links = new ChartStyleConstants[4];
    private com.tf.chartview.model.rec.DataPointFormat title;
    /** The name of the series whose values are this series' bubble sizes, while the chart is a bubble chart. */
    private com.tf.chartview.model.rec.DataPointFormat bubbleSizesTitle;
    private DataPointFormat format = new DataPointFormat();
    private ArrayList<DataPointFormat> points = new ArrayList<DataPointFormat>();
    private SeriesToChartGroupRecord groupLink = new SeriesToChartGroupRecord();
    private ChartLinkRecord parent;
    private TrendLineRecord trendLine;
    private ErrorBarRecord errorBar;
    private ArrayList<LegendExceptionRecord> legendExceptions = new ArrayList<LegendExceptionRecord>();

    public ChartSeriesRecord() {
        for (int i = 0; i < links.length; i++) {
            links[i] = new ChartStyleConstants();
            links[i].setLinkId((byte) i);
        }
    }

    // SERIES record

    public SeriesDataRecord getSeries() {
        return series;
    }

    public SeriesDataRecord getSeriesData() {
        return series;
    }

    public SeriesDataRecord getSeriesInfo() {
        return series;
    }

    public SeriesDataRecord getData() {
        return series;
    }

    /** The BIFF id of the block's header record (SERIES). */
    public short getRecordType() {
        return 0x1003;
    }

    // BRAI links

    public ChartStyleConstants getTitleLink() {
        return links[0];
    }

    public ChartStyleConstants getTextLink() {
        return links[0];
    }

    public void setTextLink(ChartStyleConstants link) {
        links[0] = link;
    }

    public ChartStyleConstants getValuesLink() {
        return links[1];
    }

    public ChartStyleConstants getValues() {
        return links[1];
    }

    public void setValues(ChartStyleConstants link) {
        links[1] = link;
    }

    public ChartStyleConstants getCategoriesLink() {
        return links[2];
    }

    public ChartStyleConstants getCategories() {
        return links[2];
    }

    public void setCategories(ChartStyleConstants link) {
        links[2] = link;
    }

    public ChartStyleConstants getBubbleSizesLink() {
        return links[3];
    }

    public ChartStyleConstants getBubbleSizes() {
        return links[3];
    }

    public void setBubbleSizes(ChartStyleConstants link) {
        links[3] = link;
    }

    /** The values link (link id {@code PLOT_STYLE}); the sample data's name. */
    public ChartStyleConstants getPlotFormat() {
        return links[1];
    }

    /** The categories link (link id {@code AREA_STYLE}); the sample data's name. */
    public ChartStyleConstants getAreaFormat() {
        return links[2];
    }

    /** The bubble sizes link (link id {@code PIE_STYLE}); the sample data's name. */
    public ChartStyleConstants getPieFormat() {
        return links[3];
    }

    /** The four links: title, values, categories, bubble sizes. */
    public ChartStyleConstants[] getRanges() {
        return links;
    }

    // SERIESTEXT

    public com.tf.chartview.model.rec.DataPointFormat getTitle() {
        return title;
    }

    public com.tf.chartview.model.rec.DataPointFormat getLabel() {
        return title;
    }

    public com.tf.chartview.model.rec.DataPointFormat getSeriesText() {
        return title;
    }

    public void setTitle(com.tf.chartview.model.rec.DataPointFormat text) {
        title = text;
    }

    public void setLabel(com.tf.chartview.model.rec.DataPointFormat text) {
        setTitle(text);
    }

    public void setDataPointFormat(com.tf.chartview.model.rec.DataPointFormat text) {
        setTitle(text);
    }

    public com.tf.chartview.model.rec.DataPointFormat getBubbleSizesTitle() {
        return bubbleSizesTitle;
    }

    public void setBubbleSizesTitle(com.tf.chartview.model.rec.DataPointFormat text) {
        bubbleSizesTitle = text;
    }

    // series DATAFORMAT block

    public DataPointFormat getSeriesFormat() {
        return format;
    }

    public DataPointFormat getFormat() {
        return format;
    }

    public DataPointFormat getFormatGroup() {
        return format;
    }

    public DataPointFormat getDataFormat() {
        return format;
    }

    public DataPointFormat getDefaultDataPoint() {
        return format;
    }

    public DataPointFormat getSeriesRecord() {
        return format;
    }

    public void setFormat(DataFormatBlock block) {
        format = (DataPointFormat) block;
    }

    public void setDataFormat(DataFormatBlock block) {
        setFormat(block);
    }

    /** Sets the DATAFORMAT record (series and point index) of the series format. */
    public void setIdentifier(DataFormatRecord record) {
        format.setDataFormatRecord(record);
    }

    public void setIndex(DataFormatRecord record) {
        setIdentifier(record);
    }

    public void addFormatRecord(SeriesFormatRecord record) {
        format.setSeriesFormat(record);
    }

    /** AREAFORMAT of the series format, created when missing. */
    public AreaFormatRecord getFillRecord() {
        if (format.getAreaFormat() == null) {
            format.setAreaFormat(new AreaFormatRecord());
        }
        return format.getAreaFormat();
    }

    /** LINEFORMAT of the series format, created when missing. */
    public LineFormatRecord getBorderRecord() {
        if (format.getLineFormat() == null) {
            format.setLineFormat(new LineFormatRecord());
        }
        return format.getLineFormat();
    }

    /** ATTACHEDLABEL of the series format, or null. */
    public AttachedLabelRecord getSeriesLabeling() {
        return format.getAttachedLabel();
    }

    /** DataLabExtContents of the series format's label, or null. */
    public DataLabelContentsRecord getLabelExtContents() {
        AttachedLabel label = format.getFormat();
        return label == null ? null : label.getDataLabelContents();
    }

    public SeriesDoc getSeriesDoc() {
        return this;
    }

    // point DATAFORMAT blocks

    public ArrayList<DataPointFormat> getDataFormats() {
        return points;
    }

    public ArrayList<DataPointFormat> getDataPoints() {
        return points;
    }

    /** The format of the point (-1: the series format), or null. */
    public DataPointFormat getDataPoint(int pointIndex) {
        if ((short) pointIndex == -1) {
            return format;
        }
        int i = find(pointIndex);
        return i < 0 ? null : points.get(i);
    }

    public DataPointFormat getPointRecord(int pointIndex) {
        return getDataPoint(pointIndex);
    }

    public DataPointFormat getDataFormat(int pointIndex) {
        return getDataPoint(pointIndex);
    }

    /** Adds the format of a point, replacing the one of the same point (-1: the series format). */
    public void setDataPoint(DataFormatBlock block) {
        short pointIndex = block.getDataFormatRecord().getPointIndex();
        if (pointIndex == -1) {
            setFormat(block);
            return;
        }
        int i = find(pointIndex);
        if (i >= 0) {
            points.set(i, (DataPointFormat) block);
        } else {
            points.add(-i - 1, (DataPointFormat) block);
        }
    }

    public void addPointFormat(DataFormatBlock block) {
        setDataPoint(block);
    }

    public void addPointRecord(DataFormatBlock block) {
        setDataPoint(block);
    }

    public void addDataFormat(DataFormatBlock block) {
        setDataPoint(block);
    }

    /** Removes the format of the point (-1: the series format). */
    public void removeDataPoint(int pointIndex) {
        if ((short) pointIndex == -1) {
            format = null;
            return;
        }
        int i = find(pointIndex);
        if (i >= 0) {
            points.remove(i);
        }
    }

    public void clearPointFormats() {
        points.clear();
    }

    /** Drops the formatting of single points and legend entries. */
    public void resetFormats() {
        points.clear();
        legendExceptions.clear();
    }

    /** As a series added to another chart's template: its own formats dropped, in the template's first chart group. */
    public void resetFormatting() {
        resetFormats();
        groupLink.setMemberId((short) 0);
    }

    /** Gives the point formats the series and order of the series format, sorted by point. */
    public void refresh() {
        DataFormatRecord own = format.getDataFormatRecord();
        for (DataPointFormat p : points) {
            p.getDataFormatRecord().setSeriesIndex(own.getSeriesIndex());
            p.getDataFormatRecord().setSeriesOrder(own.getSeriesOrder());
        }
        points.sort((a, b) -> a.getDataFormatRecord().getPointIndex() - b.getDataFormatRecord().getPointIndex());
    }

    /** Position of the point's format, or -(insertion point) - 1. */
    private int find(int pointIndex) {
        for (int i = 0; i < points.size(); i++) {
            int p = points.get(i).getDataFormatRecord().getPointIndex();
            if (p == pointIndex) {
                return i;
            }
            if (p > pointIndex) {
                return -i - 1;
            }
        }
        return -points.size() - 1;
    }

    // SERTOCRT, SERPARENT, trend line, error bar

    public SeriesToChartGroupRecord getChartGroupLink() {
        return groupLink;
    }

    public SeriesToChartGroupRecord getGroupLink() {
        return groupLink;
    }

    public SeriesToChartGroupRecord getGroupRecord() {
        return groupLink;
    }

    /** SERTOCRT, whose index (the chart group) the series-axis control finds the axis group of. */
    public SeriesToChartGroupRecord getIndexRecord() {
        return groupLink;
    }

    /** SERPARENT (error bar and trend line series), or null. */
    public ChartLinkRecord getParent() {
        return parent;
    }

    public ChartLinkRecord getSeriesIndex() {
        return parent;
    }

    public ChartLinkRecord getSeriesIndexRecord() {
        return parent;
    }

    public ChartLinkRecord getParentSeriesRef() {
        return parent;
    }

    public void setParent(SeriesParentRecord record) {
        parent = record == null || record instanceof ChartLinkRecord
                ? (ChartLinkRecord) record : new ChartLinkRecord(record);
    }

    public void setLink(SeriesParentRecord record) {
        setParent(record);
    }

    public TrendLineRecord getTrendLine() {
        return trendLine;
    }

    public TrendLineRecord getTrendLineRecord() {
        return trendLine;
    }

    public void setTrendLine(TrendLineRecord record) {
        trendLine = record;
    }

    public ErrorBarRecord getErrorBar() {
        return errorBar;
    }

    public void setErrorBar(ErrorBarRecord record) {
        errorBar = record;
    }

    // LEGENDXN

    public int getLegendExceptionCount() {
        return legendExceptions.size();
    }

    public LegendExceptionRecord getLegendException(int i) {
        return legendExceptions.get(i);
    }

    public void addLegendException(LegendExceptionRecord record) {
        legendExceptions.add(record);
    }

    /** Drops the LEGENDXN of the point (-1: the series' entry). */
    public void removeLegendException(int pointIndex) {
        legendExceptions.removeIf(r -> r.getPointIndex() == (short) pointIndex);
    }

    public int getAttributedPointCount() {
        return getLegendExceptionCount();
    }

    public LegendExceptionRecord getAttributedPointFormat(int i) {
        return getLegendException(i);
    }

    /** The LEGENDXN of the whole series (point 0xFFFF), or null. */
    public LegendExceptionRecord getSeriesDeleted() {
        for (LegendExceptionRecord r : legendExceptions) {
            if (r.getPointIndex() == -1) {
                return r;
            }
        }
        return null;
    }

    public Object clone() {
        try {
            ChartSeriesRecord c = (ChartSeriesRecord) super.clone();
            c.series = DataFormatBlock.copy(series);
            c.links = new ChartStyleConstants[links.length];
            for (int i = 0; i < links.length; i++) {
                c.links[i] = DataFormatBlock.copy(links[i]);
            }
            c.title = DataFormatBlock.copy(title);
            c.bubbleSizesTitle = DataFormatBlock.copy(bubbleSizesTitle);
            c.format = format == null ? null : (DataPointFormat) format.clone();
            c.points = new ArrayList<DataPointFormat>();
            for (DataPointFormat p : points) {
                c.points.add((DataPointFormat) p.clone());
            }
            c.groupLink = DataFormatBlock.copy(groupLink);
            c.parent = DataFormatBlock.copy(parent);
            c.trendLine = DataFormatBlock.copy(trendLine);
            c.errorBar = DataFormatBlock.copy(errorBar);
            c.legendExceptions = new ArrayList<LegendExceptionRecord>();
            for (LegendExceptionRecord r : legendExceptions) {
                c.legendExceptions.add(DataFormatBlock.copy(r));
            }
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    /** Makes the owner's text format the series' data labels' format. */
    public void setFormatOwner(TextFormatOwner owner) {
        getDataFormat().setFormat((AttachedLabel) owner.getTextFormat());
    }
}
