package com.tf.chartview.view2.util;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.ChartDataCell;
import com.tf.chartview.model.ChartDataSheet;
import com.tf.chartview.model.doc.ChartDocPart;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.ChartText;
import com.tf.chartview.model.doc.ChartTextFormat;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DataLabelInfo;
import com.tf.chartview.model.doc.DataPointFormat;
import com.tf.chartview.model.doc.DataTable;
import com.tf.chartview.model.doc.DefaultTextBlock;
import com.tf.chartview.model.doc.ExtensionBlock;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.model.doc.TextFormatOwner;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.ChartLinkRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.DataLabelContentsRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.ObjectLinkRecord;
import com.tf.chartview.model.rec.PieRecord;
import com.tf.chartview.model.rec.TrendLineRecord;
import com.tf.chartview.view2.ChartTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Factories of the chart model's records and blocks with Excel's defaults, helpers that reset
 * them, the data label flags of a series or point (its DATAFORMAT block's ATTACHEDLABEL, and the
 * label's TEXT block in the document's label list) or of the whole chart, the pairing of series
 * for bubble charts, and the selection after a series moved.
 */
public class IndexUtils {

    /** OBJECTLINK link type of a data label. */
    private static final short LINK_DATA_LABEL = 4;

    private IndexUtils() {
    }

    /**
     * @return a DATAFORMAT record for a point (-1: the whole series) of a series, the series
     *         drawn in its own position
     */
    public static DataFormatRecord createIndex(short series, short point) {
        DataFormatRecord r = new DataFormatRecord();
        r.setSeriesIndex(series);
        r.setPointIndex(point);
        // The plot order equals the series index, so the series keeps its place in the drawing
        // order.
        r.setSeriesOrder(series);
        return r;
    }

    /** @return an empty DATAFORMAT block for a whole series, with its series index and plot order */
    public static DataPointFormat createDataFormat(short series, short order) {
        DataPointFormat f = new DataPointFormat();
        f.getDataFormatRecord().setSeriesIndex(series);
        f.getDataFormatRecord().setSeriesOrder(order);
        return f;
    }

    /** Removes the graphic formats of a DATAFORMAT block: it keeps its indexes and gets flat bars. */
    public static void resetDataFormat(DataFormatBlock format) {
        format.setLineFormat((ChartRecord) null);
        format.setAreaFormat((FillRecord) null);
        format.setPieFormat(null);
        format.setSeriesFormat(null);
        format.setEffect(null);
        format.setMarkerFormat(null);
        // The block gets a fresh BAR SHAPE record rather than none.
        format.setBarShape(new BarShapeRecord());
    }

    /** @return the FRAME block of a chart area: automatic border and fill */
    public static ChartFormat createDefaultFrame() {
        return new ChartFormat();
    }

    /** @return the FRAME block of a 2-D plot area: a gray (50%) border around a gray (25%) fill */
    public static ChartFormat createDefaultChartFormat() {
        ChartFormat f = new ChartFormat();
        // Automatic is cleared on both records so the set colours take effect; each keeps its RGB
        // colour and palette index together.
        f.getLineFormat().setAutomatic(false);
        f.getLineFormat().setColor(0xff808080);
        f.getLineFormat().setColorIndex((short) 15);
        f.getAreaFormat().setAutomatic(false);
        f.getAreaFormat().setForegroundColor(0xffc0c0c0);
        f.getAreaFormat().setForegroundColorIndex((short) 31);
        return f;
    }

    /** @return a DEFAULTTEXT block (2 all text of the chart, 3 axis text) with a centred automatic TEXT */
    public static DefaultTextBlock createDefaultText(short textType) {
        return new DefaultTextBlock(textType);
    }

    /** The legend a new chart gets: docked at the position (0 bottom, 1 corner, 2 top, 3 right, 4 left). */
    public static DataLabelInfo createDataLabelInfo(byte position, boolean floating) {
        return createLegend(position, floating);
    }

    public static Legend createLegend(byte position, boolean floating) {
        Legend legend = new Legend();
        legend.getLegend().setDockedPosition(position);
        // A floating legend keeps its docked position but is not placed automatically.
        legend.getLegend().setAutoPosition(!floating);
        // Corner, right and left legends stack their entries vertically; top and bottom ones lie
        // horizontally.
        legend.getLegend().setVertical(position == 1 || position == 3 || position == 4);
        return legend;
    }

    /** A text label: its string, and what it is attached to (link type 1 chart title, 2 value axis, ...). */
    public static ChartText createText(String text, short linkType, short series, short point) {
        ChartDocPart label = new ChartDocPart();
        // The string is held in the rec package's DataPointFormat, not the doc package's one
        // imported above.
        label.setDataPointFormat(new com.tf.chartview.model.rec.DataPointFormat(text));
        label.setObjectLink(new ObjectLinkRecord(linkType, series, point));
        return label;
    }

    public static DataFormatRecord makeIndex(short series, short point) {
        return createIndex(series, point);
    }

    /** @return the default DATAFORMAT block that the chart type updater gives new chart groups */
    public static DataPointFormat createDefaultFormat() {
        return createDataFormat((short) 0, (short) 0);
    }

    /** @return the labels' indexes of an axis that the view computes anew */
    public static int[] emptyIndexes() {
        return new int[0];
    }

    /** Removes the cell references of series links (title, values, categories, bubble sizes). */
    public static void detachRanges(ChartStyleConstants[] links) {
        for (ChartStyleConstants link : links) {
            if (link != null) {
                // Null entries are skipped; each link keeps its other settings.
                link.setFormula(null);
                link.setReferenceType((byte) 0);
            }
        }
    }

    /** @return a data table with its borders and legend keys shown */
    public static DataTable createDataTable() {
        DataTable table = new DataTable();
        table.getRecord().setHorizontalBorder(true);
        table.getRecord().setVerticalBorder(true);
        table.getRecord().setOutlineBorder(true);
        table.getRecord().setShowLegendKey(true);
        return table;
    }

    /** @return a label holder for the text of a series' labels (-1: of no series) */
    public static TextFormatOwner createFormatOwner(int series) {
        ExtensionBlock owner = new ExtensionBlock();
        ChartDocPart label = new ChartDocPart();
        // A holder for no series gets no OBJECTLINK.
        if (series >= 0) {
            label.setObjectLink(new ObjectLinkRecord(LINK_DATA_LABEL, (short) series, (short) -1));
        }
        owner.setTextFormat(label);
        return owner;
    }

    /** @return the text a title shows: its own, else the reference its link holds, else "" */
    public static String getText(ChartText text, ChartModel chart) {
        // Any non-null text of its own wins over the link.
        if (text.getSeriesText() != null && text.getSeriesText().getText() != null) {
            return text.getSeriesText().getText();
        }
        String formula = text.getLink() == null ? null : text.getLink().getFormula();
        // The "=" prefix shows the link as a formula.
        return formula == null ? "" : "=" + formula;
    }

    /** @return whether a point index (-1: the whole series) of a series of the given points is valid */
    public static boolean isValidSeriesIndex(ChartDocument doc, int pointCount, int point) {
        // Only the count of series is checked, not the series itself; with pointCount 0 only -1 is
        // valid.
        return doc.getSeriesCount() > 0 && point >= -1 && point < pointCount;
    }

    // trend lines

    /**
     * @return a trend line series (regression type 0 polynomial, 1 exponential, 2 logarithmic,
     *         3 power, 4 moving average) of a data series, in its chart group, not yet added
     */
    public static ChartSeriesRecord createTrendLine(ChartDocument doc, short parent, byte type) {
        ChartSeriesRecord series = doc.getSeries(parent);
        ChartSeriesRecord trend = new ChartSeriesRecord();
        // The new series' index follows all data, trend line and error bar series: with 3 series,
        // 1 trend line and no error bars it is 4.
        trend.setIdentifier(createIndex((short) (doc.getSeriesCount() + doc.getTrendLineSeriesList().size()
                + doc.getErrorBarSeriesList().size()), (short) -1));
        // Same value and category counts and chart group as its data series.
        trend.getSeries().setValueCount(series.getSeries().getValueCount());
        trend.getSeries().setCategoryCount(series.getSeries().getCategoryCount());
        trend.getGroupLink().setGroupIndex(series.getGroupLink().getChartGroupIndex());
        ChartLinkRecord link = new ChartLinkRecord();
        // The link holds the data series 1-based: parent 0 is written as 1.
        link.setSeriesIndex((short) (parent + 1));
        trend.setLink(link);
        TrendLineRecord record = new TrendLineRecord();
        record.setRegressionType(type);
        trend.setTrendLine(record);
        return trend;
    }

    /** @return Excel's name of a trend line: its kind and its series, e.g. "Linear (Sales)" */
    public static String getDefaultText(ChartModel chart, TrendLineRecord trend, short parent) {
        return getDefaultText(chart.getDocument(), trend, parent);
    }

    public static String getDefaultText(ChartDocument doc, TrendLineRecord trend, short parent) {
        com.tf.chartview.model.rec.DataPointFormat title = parent >= 0 && parent < doc.getSeriesCount()
                ? doc.getSeries(parent).getTitle() : null;
        // An untitled series is named by its 1-based position: parent 2 is "Series3".
        String name = title != null && title.getText() != null ? title.getText() : "Series" + (parent + 1);
        String kind;
        switch (trend == null ? 0 : trend.getRegressionType()) {
            case 1:
                kind = "Expon.";
                break;
            case 2:
                kind = "Log.";
                break;
            case 3:
                kind = "Power";
                break;
            case 4:
                // Example: order 2 gives "2 per. Mov. Avg. (Sales)".
                kind = trend.getOrder() + " per. Mov. Avg.";
                break;
            default:
                // A null trend line, or a polynomial of order 1 or less, is named "Linear".
                kind = trend != null && trend.getOrder() > 1 ? "Poly." : "Linear";
        }
        return kind + " (" + name + ")";
    }

    // selections

    /** @return the selection of the series (or of its point) in the chart group it is in now */
    public static ChartTypeInfo findSelection(ChartTypeInfo selection, ChartDocument doc, int series) {
        // A copy, so the caller's selection is left unchanged.
        ChartTypeInfo info = selection.copy();
        short id = doc.getSeries(series).getGroupLink().getChartGroupIndex();
        // The last member with the series' group id wins; if none matches, group and type indexes
        // stay as in the selection.
        for (int g = 0; g < doc.getGroups().size(); g++) {
            List<ChartGroup> members = doc.getGroup(g).getMembers();
            for (int t = 0; t < members.size(); t++) {
                if (members.get(t).getSeriesInfo().getSeriesId() == id) {
                    info.setGroupIndex(g);
                    info.setTypeIndex(t);
                }
            }
        }
        info.setSeriesIndex(series);
        return info;
    }

    /**
     * @return the selection after a change of chart type: a series changed alone stays selected
     *         in its new chart group; the plot area, legend, title and data table stay; else the
     *         chart area
     */
    public static ChartTypeInfo selectionAfterTypeChange(ChartTypeInfo selection, ChartDocument doc, int series) {
        if (series >= 0 && series < doc.getSeriesCount()) {
            return findSelection(selection, doc, series);
        }
        switch (selection.getType()) {
            // These four selection types stay selected as they are.
            case 3:
            case 4:
            case 5:
            case 6:
                return selection.copy();
            default:
                return new ChartTypeInfo((byte) 2);
        }
    }

    // bubble charts: a series and its bubble sizes

    /**
     * Before a change to a bubble chart: each second series gives its values (link and cached
     * cells) and its name to the series before it as its bubble sizes, and leaves the chart.
     */
    public static void enterPairedMode(ChartDocument doc) {
        ChartDataSheet sheet = doc.getDataSheet();
        // Each pass removes the series after s, so pairs (0, 1), (2, 3) and so on become one
        // series each; with 5 series the last stays without sizes.
        for (int s = 0; s + 1 < doc.getSeriesCount(); s++) {
            ChartSeriesRecord series = doc.getSeries(s), sizes = doc.getSeries(s + 1);
            // A clone, so the link outlives the removed series; link id 3 marks it as bubble
            // sizes, as id 1 marks values in leavePairedMode.
            ChartStyleConstants link = (ChartStyleConstants) sizes.getValuesLink().clone();
            link.setLinkId((byte) 3);
            series.setBubbleSizes(link);
            series.setBubbleSizesTitle(sizes.getTitle());
            series.getSeries().setBubbleType(sizes.getSeries().getValueType());
            series.getSeries().setBubbleCount(sizes.getSeries().getValueCount());
            // Both columns must be read before removeSeries shifts the positions that column()
            // falls back on.
            copyColumn(sheet, 1, column(doc, s + 1), 3, column(doc, s));
            doc.removeSeries(s + 1);
        }
    }

    /**
     * After a change from a bubble chart: the bubble sizes of each series become a series of
     * their own after it, under their name, in a column of the cached data that no series uses (sizes that find no
     * free column stay with their series).
     */
    public static void leavePairedMode(ChartDocument doc) {
        ChartDataSheet sheet = doc.getDataSheet();
        for (int s = 0; s < doc.getSeriesCount(); s++) {
            ChartSeriesRecord series = doc.getSeries(s);
            // Looked up anew for each series, since each inserted sizes series may take a free
            // column.
            int free = freeColumn(doc);
            if (series.getSeries().getBubbleCount() == 0 || free < 0) {
                continue;
            }
            // A copy of the series, so the sizes series keeps its other settings; its formats are
            // reset.
            ChartSeriesRecord sizes = (ChartSeriesRecord) series.clone();
            sizes.resetFormats();
            sizes.setTitle(series.getBubbleSizesTitle());
            sizes.setIdentifier(createIndex((short) free, (short) -1));
            ChartStyleConstants values = (ChartStyleConstants) series.getBubbleSizesLink().clone();
            values.setLinkId((byte) 1);
            sizes.setValues(values);
            sizes.getSeries().setValueType(series.getSeries().getBubbleSizeType());
            sizes.getSeries().setValueCount(series.getSeries().getBubbleCount());
            // Neither series keeps bubble sizes: the data series gave them away and the copy was
            // cloned with them.
            for (ChartSeriesRecord r : new ChartSeriesRecord[] {series, sizes}) {
                ChartStyleConstants none = new ChartStyleConstants();
                none.setLinkId((byte) 3);
                r.setBubbleSizes(none);
                r.getSeries().setBubbleCount((short) 0);
            }
            // free is an offset, so the first column is added; cells go from sheet 3 back to sheet
            // 1.
            copyColumn(sheet, 3, column(doc, s), 1, (sheet == null ? 0 : sheet.getFirstColumn()) + free);
            // ++s puts the sizes series right after its data series and steps over it, so it is
            // not paired again.
            doc.insertSeries(++s, sizes);
        }
    }

    /** The column of a series' cells in the cached data: its DATAFORMAT series index, else its position. */
    private static int column(ChartDocument doc, int s) {
        ChartSeriesRecord series = doc.getSeries(s);
        int index = series.getDataFormat() == null ? -1
                : series.getDataFormat().getDataFormatRecord().getSeriesIndex();
        // Example: with the cached data starting at column 1, series index 2 is column 3; a
        // missing or negative index uses the series' position.
        return (doc.getDataSheet() == null ? 0 : doc.getDataSheet().getFirstColumn()) + (index < 0 ? s : index);
    }

    /** @return the first column offset of the cached data that no series uses (any if there is no data), or -1 */
    private static int freeColumn(ChartDocument doc) {
        ChartDataSheet sheet = doc.getDataSheet();
        // Without cached data the search runs to Short.MAX_VALUE, so some offset is always free.
        int last = sheet == null ? Short.MAX_VALUE : sheet.getLastColumn() - sheet.getFirstColumn();
        List<Integer> used = new ArrayList<Integer>();
        for (int s = 0; s < doc.getSeriesCount(); s++) {
            used.add(column(doc, s) - (sheet == null ? 0 : sheet.getFirstColumn()));
        }
        for (int c = 0; c <= last; c++) {
            if (!used.contains(c)) {
                return c;
            }
        }
        return -1;
    }

    private static void copyColumn(ChartDataSheet sheet, int from, int fromColumn, int to, int toColumn) {
        // Without cached data, or with a column past the last, nothing is copied.
        if (sheet == null || fromColumn > sheet.getLastColumn() || toColumn > sheet.getLastColumn()) {
            return;
        }
        for (int row = sheet.getFirstRow(); row <= sheet.getLastRow(); row++) {
            ChartDataCell cell = sheet.getCell((byte) from, row, fromColumn);
            // Numbers stay numbers and anything else is copied as text; missing cells leave the
            // target untouched.
            if (cell != null && cell.isNumber()) {
                sheet.setCellValue(to, row, toColumn, cell.getNumber());
            } else if (cell != null) {
                sheet.setCellText(to, row, toColumn, cell.getText());
            }
        }
    }

    // data labels of a series (point -1) or of a point

    /** @return the ATTACHEDLABEL that a point shows: its own, else its series' (or null) */
    private static AttachedLabelRecord shown(ChartDocument doc, int series, int point) {
        DataFormatBlock own = doc.getSeries(series).getDataPoint(point);
        if (own != null && own.getAttachedLabel() != null) {
            return own.getAttachedLabel();
        }
        DataFormatBlock whole = doc.getSeries(series).getDataPoint(-1);
        // A series (point -1) with no label of its own shows none; only points fall back to their
        // series.
        return point == -1 || whole == null ? null : whole.getAttachedLabel();
    }

    /** @return the point's own DATAFORMAT block, created if missing */
    private static DataFormatBlock block(ChartDocument doc, int series, int point) {
        ChartSeriesRecord record = doc.getSeries(series);
        DataFormatBlock format = record.getDataPoint(point);
        if (format == null) {
            DataFormatBlock whole = record.getDataPoint(-1);
            DataFormatRecord own = whole == null ? null : whole.getDataFormatRecord();
            // A new point block takes the series block's index and plot order, else the series'
            // position for both.
            format = createDataFormat(own == null ? (short) series : own.getSeriesIndex(),
                    own == null ? (short) series : own.getSeriesOrder());
            format.getDataFormatRecord().setPointIndex((short) point);
            record.setDataPoint(format);
        }
        return format;
    }

    /** @return the point's own DATAFORMAT block with its ATTACHEDLABEL, created from what it shows */
    private static DataFormatBlock format(ChartDocument doc, int series, int point) {
        DataFormatBlock format = block(doc, series, point);
        if (format.getAttachedLabel() == null) {
            AttachedLabelRecord from = shown(doc, series, point);
            // A clone, so later changes to the point do not reach its series' label.
            format.setAttachedLabel(from == null ? new AttachedLabelRecord() : (AttachedLabelRecord) from.clone());
        }
        return format;
    }

    /** @return the point's own ATTACHEDLABEL, with its label's TEXT block, created if missing */
    private static AttachedLabelRecord editable(ChartDocument doc, int series, int point) {
        DataFormatBlock format = format(doc, series, point);
        // Every edit ties the point's block to its TEXT block, creating it in the document's label
        // list if needed.
        format.setFormat(label(doc, series, point, true));
        return format.getAttachedLabel();
    }

    /** @return the point's label's own TEXT block (its frame and font), created if missing, not what it shows */
    public static ChartTextFormat editableLabel(ChartDocument doc, int series, int point) {
        ChartTextFormat label = label(doc, series, point, true);
        // Only the DATAFORMAT block is ensured here; no ATTACHEDLABEL is created.
        block(doc, series, point).setFormat(label);
        return label;
    }

    /**
     * @return the label's TEXT block in the document's label list, created if asked (a point's
     *         as a copy of its series' label), else null
     */
    private static ChartTextFormat label(ChartDocument doc, int series, int point, boolean create) {
        ChartTextFormat label = doc.getPointFormat(series, point);
        if (label == null && create) {
            // A point's new TEXT block starts as a copy of its series' one, so its frame and font
            // match until changed.
            ChartTextFormat whole = point == -1 ? null : doc.getPointFormat(series, -1);
            label = whole == null ? new ChartDocPart() : (ChartTextFormat) whole.clone();
            // Linked as a data label of this series and point, which getPointFormat uses to find
            // it.
            label.setObjectLink(new ObjectLinkRecord(LINK_DATA_LABEL, (short) series, (short) point));
            doc.addPointLabel(label);
        }
        return label;
    }

    /**
     * Takes out a point's own label when it shows what its series' label shows (as the undo of its
     * first change leaves it): its ATTACHEDLABEL, its TEXT block, and its DATAFORMAT block if that holds nothing else.
     */
    private static void inherit(ChartDocument doc, int series, int point) {
        ChartSeriesRecord record = doc.getSeries(series);
        DataFormatBlock own = record.getDataPoint(point), whole = record.getDataPoint(-1);
        AttachedLabelRecord from = whole == null ? null : whole.getAttachedLabel();
        // The whole series never inherits. A point does only when its options, legend key and
        // separator all match the series'; own is non-null because callers run editable first.
        if (point == -1 || own.getAttachedLabel().getOptions() != (from == null ? 0 : from.getOptions())
                || isShowLegendKey(doc, series, point) != isShowLegendKey(doc, series, -1)
                || !java.util.Objects.equals(getSeparator(doc, series, point), getSeparator(doc, series, -1))) {
            return;
        }
        own.setAttachedLabel(null);
        own.setFormat(null);
        // The TEXT block leaves the label list even when the DATAFORMAT block must stay.
        doc.getPointLabelList().remove(doc.getPointFormat(series, point));
        // A block that still holds a line, fill, pie, series, effect, marker format or legend
        // entry is kept.
        if (own.getLineFormat() == null && own.getAreaFormat() == null && own.getPieFormat() == null
                && own.getSeriesFormat() == null && own.getEffect() == null && own.getMarkerFormat() == null
                && own.getLegendEntry() == null) {
            record.removeDataPoint(point);
        }
    }

    /** @return the label's TEXT block: the point's own, else its series' (or null) */
    private static ChartTextFormat shownLabel(ChartDocument doc, int series, int point) {
        ChartTextFormat label = label(doc, series, point, false);
        // A point without a TEXT block of its own shows its series' one.
        return label != null || point == -1 ? label : label(doc, series, -1, false);
    }

    /** @return the PIE record of the series' chart group, or null */
    private static PieRecord pie(ChartDocument doc, int series) {
        ChartGroup group = doc.findMember(doc.getSeries(series).getGroupLink().getChartGroupIndex());
        return group == null ? null : group.getPieRecord();
    }

    /** @return whether the point (-1: the series) shows a data label */
    public static boolean hasDataLabel(ChartDocument doc, int series, int point) {
        AttachedLabelRecord r = shown(doc, series, point);
        // Options 0 means nothing is shown, even with an ATTACHEDLABEL present.
        return r != null && r.getOptions() != 0;
    }

    public static boolean isShowValue(ChartDocument doc, int series, int point) {
        AttachedLabelRecord r = shown(doc, series, point);
        return r != null && r.isShowValue();
    }

    public static void setShowValue(ChartDocument doc, int series, int point, boolean show) {
        editable(doc, series, point).setShowValue(show);
        inherit(doc, series, point);
    }

    public static boolean isShowPercent(ChartDocument doc, int series, int point) {
        AttachedLabelRecord r = shown(doc, series, point);
        return r != null && r.isShowPercent();
    }

    public static void setShowPercent(ChartDocument doc, int series, int point, boolean show) {
        editable(doc, series, point).setShowPercent(show);
        inherit(doc, series, point);
    }

    public static boolean isShowCategoryName(ChartDocument doc, int series, int point) {
        AttachedLabelRecord r = shown(doc, series, point);
        return r != null && r.isShowCategoryName();
    }

    public static void setShowCategoryName(ChartDocument doc, int series, int point, boolean show) {
        editable(doc, series, point).setShowCategoryName(show);
        inherit(doc, series, point);
    }

    public static boolean isShowBubbleSize(ChartDocument doc, int series, int point) {
        AttachedLabelRecord r = shown(doc, series, point);
        return r != null && r.isShowBubbleSize();
    }

    public static void setShowBubbleSize(ChartDocument doc, int series, int point, boolean show) {
        editable(doc, series, point).setShowBubbleSize(show);
        inherit(doc, series, point);
    }

    public static boolean isShowSeriesName(ChartDocument doc, int series, int point) {
        AttachedLabelRecord r = shown(doc, series, point);
        return r != null && r.isShowSeriesName();
    }

    public static void setShowSeriesName(ChartDocument doc, int series, int point, boolean show) {
        editable(doc, series, point).setShowSeriesName(show);
        inherit(doc, series, point);
    }

    /** @return whether the label shows the series' legend key (its TEXT record) */
    public static boolean isShowLegendKey(ChartDocument doc, int series, int point) {
        ChartTextFormat label = shownLabel(doc, series, point);
        return label != null && label.getText().isShowKey();
    }

    public static void setShowLegendKey(ChartDocument doc, int series, int point, boolean show) {
        // editable first, so the ATTACHEDLABEL that inherit compares exists.
        editable(doc, series, point);
        label(doc, series, point, true).getText().setShowKey(show);
        inherit(doc, series, point);
    }

    /** @return whether the labels of the series' chart group have leader lines (its PIE record) */
    public static boolean isShowLeaderLine(ChartDocument doc, int series, int point) {
        PieRecord pie = pie(doc, series);
        return pie != null && pie.isShowLeaderLines();
    }

    public static void setShowLeaderLine(ChartDocument doc, int series, int point, boolean show) {
        // The PIE record belongs to the chart group, so the setting reaches every series in it;
        // point only gets its own label block.
        editable(doc, series, point);
        if (pie(doc, series) != null) {
            pie(doc, series).setShowLeaderLines(show);
        }
    }

    /** @return the separator of the label's parts (its DataLabExtContents), or null: the default */
    public static String getSeparator(ChartDocument doc, int series, int point) {
        ChartTextFormat own = label(doc, series, point, false), whole = label(doc, series, -1, false);
        // The point's contents first, else its series'; a point with no contents of its own shows
        // the series' separator.
        DataLabelContentsRecord contents = own != null && own.getDataLabelContents() != null
                ? own.getDataLabelContents() : whole == null ? null : whole.getDataLabelContents();
        return contents == null ? null : contents.getSeparator();
    }

    public static void setSeparator(ChartDocument doc, int series, int point, String separator) {
        editable(doc, series, point);
        ChartTextFormat label = label(doc, series, point, true);
        // The contents record is created on the first set.
        if (label.getDataLabelContents() == null) {
            label.setDataLabelContents(new DataLabelContentsRecord());
        }
        label.getDataLabelContents().setSeparator(separator);
        inherit(doc, series, point);
    }

    /** Removes the data labels of a series (point -1) or hides the label of a point. */
    public static void deleteLabels(ChartDocument doc, int series, int point) {
        ChartSeriesRecord record = doc.getSeries(series);
        if (point == -1) {
            List<DataFormatBlock> formats = new ArrayList<DataFormatBlock>(record.getDataPoints());
            // The series-wide block may be null; the copy lets the point blocks be cleared while
            // iterating.
            formats.add(record.getDataPoint(-1));
            for (DataFormatBlock f : formats) {
                if (f != null) {
                    f.setAttachedLabel(null);
                    f.setFormat(null);
                }
            }
            // take the series' TEXT blocks and label holders out of the document
            doc.getLabelList(series);
            doc.getElementList(series);
        } else {
            // The point gets an empty ATTACHEDLABEL (options 0) rather than none, so it stops
            // showing its series' label.
            format(doc, series, point).setAttachedLabel(new AttachedLabelRecord());
            format(doc, series, point).setFormat(null);
            doc.getPointLabelList().remove(doc.getPointFormat(series, point));
            doc.getLabelHolders().remove(doc.getLabelHolder(series, point));
        }
    }

    // the names ChartPointsControl gives the flags it copies to the series' own label

    public static boolean isAngle(ChartDocument doc, int series, int point) {
        return isShowValue(doc, series, point);
    }

    public static void setAngle(ChartDocument doc, int series, int point, boolean show) {
        setShowValue(doc, series, point, show);
    }

    public static boolean isAutoRotate(ChartDocument doc, int series, int point) {
        return isShowCategoryName(doc, series, point);
    }

    public static void setAutoRotate(ChartDocument doc, int series, int point, boolean show) {
        setShowCategoryName(doc, series, point, show);
    }

    public static boolean isFill(ChartDocument doc, int series, int point) {
        return isShowSeriesName(doc, series, point);
    }

    public static void setFill(ChartDocument doc, int series, int point, boolean show) {
        setShowSeriesName(doc, series, point, show);
    }

    public static boolean isStroke(ChartDocument doc, int series, int point) {
        return isShowPercent(doc, series, point);
    }

    public static void setStroke(ChartDocument doc, int series, int point, boolean show) {
        setShowPercent(doc, series, point, show);
    }

    public static boolean isSymbol(ChartDocument doc, int series, int point) {
        return isShowBubbleSize(doc, series, point);
    }

    public static void setSymbol(ChartDocument doc, int series, int point, boolean show) {
        setShowBubbleSize(doc, series, point, show);
    }

    public static boolean isEffect(ChartDocument doc, int series, int point) {
        return isShowLegendKey(doc, series, point);
    }

    public static void setEffect(ChartDocument doc, int series, int point, boolean show) {
        setShowLegendKey(doc, series, point, show);
    }

    public static String getVary(ChartDocument doc, int series, int point) {
        return getSeparator(doc, series, point);
    }

    public static void setVary(ChartDocument doc, int series, int point, String separator) {
        setSeparator(doc, series, point, separator);
    }

    // data labels of the whole chart: shown when every series shows them; set on every series and point

    /** A data label flag of a series or point. */
    private interface Flag {
        boolean get(ChartDocument doc, int series, int point);
    }

    /** A change of the labels of a series or point. */
    private interface Setter {
        void set(ChartDocument doc, int series, int point);
    }

    private static boolean all(ChartDocument doc, Flag flag) {
        for (int s = 0; s < doc.getSeriesCount(); s++) {
            if (!flag.get(doc, s, -1)) {
                return false;
            }
        }
        // A chart with no series shows no labels; only each series' own setting (point -1) is
        // checked.
        return doc.getSeriesCount() > 0;
    }

    /** Calls the setter for every series and for every point with a label of its own. */
    private static void each(ChartDocument doc, Setter setter) {
        for (int s = 0; s < doc.getSeriesCount(); s++) {
            // The series is set before its points, so inherit can fold back any point that now
            // matches it.
            setter.set(doc, s, -1);
            // Iterates a copy because inherit may remove a point's block; points without their own
            // ATTACHEDLABEL follow their series and are skipped.
            for (DataPointFormat p : new ArrayList<DataPointFormat>(doc.getSeries(s).getDataPoints())) {
                if (p.getAttachedLabel() != null) {
                    setter.set(doc, s, p.getDataFormatRecord().getPointIndex());
                }
            }
        }
    }

    public static boolean isShowValue(ChartDocument doc) {
        return all(doc, IndexUtils::isShowValue);
    }

    public static void setShowValue(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowValue(d, s, p, show));
    }

    public static boolean isShowPercent(ChartDocument doc) {
        return all(doc, IndexUtils::isShowPercent);
    }

    public static void setShowPercent(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowPercent(d, s, p, show));
    }

    public static boolean isShowCategoryName(ChartDocument doc) {
        return all(doc, IndexUtils::isShowCategoryName);
    }

    public static void setShowCategoryName(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowCategoryName(d, s, p, show));
    }

    public static boolean isShowBubbleSize(ChartDocument doc) {
        return all(doc, IndexUtils::isShowBubbleSize);
    }

    public static void setShowBubbleSize(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowBubbleSize(d, s, p, show));
    }

    public static boolean isShowSeriesName(ChartDocument doc) {
        return all(doc, IndexUtils::isShowSeriesName);
    }

    public static void setShowSeriesName(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowSeriesName(d, s, p, show));
    }

    /** @return whether every series' labels show the legend key */
    public static boolean isShowLegend(ChartDocument doc) {
        return all(doc, IndexUtils::isShowLegendKey);
    }

    public static void setShowLegend(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowLegendKey(d, s, p, show));
    }

    /** @return whether every series' labels have leader lines */
    public static boolean isShowLine(ChartDocument doc) {
        return all(doc, IndexUtils::isShowLeaderLine);
    }

    public static void setShowLine(ChartDocument doc, boolean show) {
        each(doc, (d, s, p) -> setShowLeaderLine(d, s, p, show));
    }

    /** @return the separator of the first series' labels, or null: the default */
    public static String getSeparator(ChartDocument doc) {
        // Only the first series is read; with no series the default is returned.
        return doc.getSeriesCount() == 0 ? null : getSeparator(doc, 0, -1);
    }

    public static void setSeparator(ChartDocument doc, String separator) {
        each(doc, (d, s, p) -> setSeparator(d, s, p, separator));
    }
}
