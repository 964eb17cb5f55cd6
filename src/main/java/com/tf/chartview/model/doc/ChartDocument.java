package com.tf.chartview.model.doc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.tf.chartview.model.ChartDataSheet;
import com.tf.chartview.model.rec.AxesUsedRecord;
import com.tf.chartview.model.rec.AxisParentRecord;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.CatAxisRecord;
import com.tf.chartview.model.rec.ChartBoundsRecord;
import com.tf.chartview.model.rec.ChartOptionsRecord;
import com.tf.chartview.model.rec.ChartSettingsRecord;
import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.ObjectLinkRecord;
import com.tf.chartview.model.rec.SheetPropertiesRecord;

/**
 * The chart substream: the chart area ({@link ChartProperties}), the data series with their
 * error-bar and trendline series, SHTPROPS, two DEFAULTTEXT blocks, AXESUSED, the axis groups,
 * the plot-area layout, the data table, the TEXT blocks of the chart (title, data labels), the
 * future-record blocks (label holders) and the cached data sheet. Two unsaved records keep the
 * chart options and settings that a chart-type change saves for undo.
 * A new document has its chart area, SHTPROPS, AXESUSED and the two unsaved records.
 */
public class ChartDocument implements DataSeriesCollection, ChartSpace, DocumentModel, Cloneable {

    /** OBJECTLINK link types. */
    private static final short LINK_TITLE = 1;
    static final short LINK_DATA_LABEL = 4;

    private ChartProperties properties = new ChartProperties();
    private ArrayList<ChartSeriesRecord> series = new ArrayList<>();
    private ArrayList<ChartSeriesRecord> errorBars = new ArrayList<>();
    private ArrayList<ChartSeriesRecord> trendLines = new ArrayList<>();
    private SheetPropertiesRecord sheetProperties = new SheetPropertiesRecord();
    private DefaultTextBlock firstDefaultText;
    private DefaultTextBlock secondDefaultText;
    private AxesUsedRecord axesUsed = new AxesUsedRecord();
    private ArrayList<AxisParentBlock> groups = new ArrayList<>();
    private SingleRecordBlock plotAreaLayout;
    private DataTable dataTable;
    private ArrayList<AttachedLabel> labels = new ArrayList<>();
    private ArrayList<ExtensionBlock> extensionBlocks = new ArrayList<>();
    private ChartDataSheet dataSheet;
    private ChartSettingsRecord settings = new ChartSettingsRecord();
    private ChartOptionsRecord options = new ChartOptionsRecord();

    // chart area

    public ChartProperties getProperties() {
        return properties;
    }

    public ChartProperties getChartArea() {
        return properties;
    }

    public ChartProperties getFormatHolder() {
        return properties;
    }

    public ChartProperties getFloor() {
        return properties;
    }

    public ChartProperties getBeginRecord() {
        return properties;
    }

    /** The CHART bounds records of the document: a list holding its one {@link ChartBoundsRecord}. */
    public ArrayList<ChartBoundsRecord> getMarkerDataList() {
        // A new one-element list is made on each call, so changes to it do not reach the document.
        // List.of throws NullPointerException if the chart has no bounds record.
        return new ArrayList<>(List.of(properties.getChart()));
    }

    public ChartBoundsRecord getMarkerData(int index) {
        return getMarkerDataList().get(index);
    }

    // series: data series, error-bar series and trendline series are kept in separate lists

    public ArrayList<ChartSeriesRecord> getSeriesList() {
        return series;
    }

    public ArrayList<ChartSeriesRecord> getSeriesRecords() {
        return series;
    }

    public ArrayList<ChartSeriesRecord> getDataSeriesList() {
        return series;
    }

    public ArrayList<ChartSeriesRecord> getLineSeriesList() {
        return series;
    }

    public ArrayList<ChartSeriesRecord> getErrorBarSeriesList() {
        return errorBars;
    }

    public ArrayList<ChartSeriesRecord> getBarSeriesList() {
        return errorBars;
    }

    public ArrayList<ChartSeriesRecord> getTrendLineSeriesList() {
        return trendLines;
    }

    public ArrayList<ChartSeriesRecord> getAreaSeriesList() {
        return trendLines;
    }

    public int getSeriesCount() {
        return series.size();
    }

    public ChartSeriesRecord getSeries(int index) {
        return series.get(index);
    }

    public ChartSeriesRecord getSeriesAt(int index) {
        return getSeries(index);
    }

    public ChartSeriesRecord getSeriesRecord(int index) {
        return getSeries(index);
    }

    public ChartSeriesRecord getDataSeries(int index) {
        return getSeries(index);
    }

    /** The series of a legend entry: the data series, then the trendline series. */
    public ChartSeriesRecord getSeriesByIndex(int index) {
        // Legend indices run through the data series, then the trendline series. With 3 data
        // series, index 4 is trendLines.get(1). Error-bar series are never reached here.
        return index < series.size() ? getSeries(index) : trendLines.get(index - series.size());
    }

    private ArrayList<ChartSeriesRecord> listOf(ChartSeriesRecord s) {
        // An error-bar record takes precedence over a trendline record; a series with neither is a
        // data series.
        return s.getErrorBar() != null ? errorBars : s.getTrendLine() != null ? trendLines : series;
    }

    /** Adds a series to the end of its list: error-bar and trendline series to their own lists. */
    public void addSeries(ChartSeriesRecord s) {
        listOf(s).add(s);
    }

    public void addSeriesRecord(ChartSeriesRecord s) {
        addSeries(s);
    }

    public void addTrendLine(ChartSeriesRecord s) {
        addSeries(s);
    }

    /** Inserts a series at the given index of its list: data, error-bar or trendline series (a data series renumbers the later ones' records). */
    public void insertSeries(int index, ChartSeriesRecord s) {
        if (listOf(s) == series) {
            // Only data series renumber. Children of the series at index and later move up by one
            // to make room for the new one.
            renumber(index, 1);
        }
        listOf(s).add(index, s);
    }

    public void insertSeriesRecord(int index, ChartSeriesRecord s) {
        insertSeries(index, s);
    }

    /** Removes the data series at the given index with its error bars, trendlines, labels and label holders; the later ones' records are renumbered. */
    public ChartSeriesRecord removeSeries(int index) {
        // Children are detached while the numbering still names the removed series. Renumbering
        // first would mix them with those of the next series. The returned lists are discarded.
        getFormatList(index);
        getExtraFormatList(index);
        getLabelList(index);
        getElementList(index);
        // With the removed series' children gone, those of later series move down by one.
        renumber(index, -1);
        return series.remove(index);
    }

    /** Adds delta to the series number, from the data series at the index on, of the error-bar and trendline series, data labels and label holders. */
    private void renumber(int index, int delta) {
        ArrayList<ChartSeriesRecord> children = new ArrayList<>(errorBars);
        children.addAll(trendLines);
        for (ChartSeriesRecord s : children) {
            // Parent numbers are 1-based (see isChildOf), so > index selects the data series at
            // index and after. With index 2, parent 3 (series 2) shifts and parent 2 (series 1)
            // does not.
            if (s.getParent() != null && s.getParent().getParentIndex() > index) {
                s.getParent().setValue((short) (s.getParent().getParentIndex() + delta));
            }
        }
        ArrayList<AttachedLabel> texts = new ArrayList<>(labels);
        for (ExtensionBlock b : extensionBlocks) {
            texts.add(b.getTextFormat());
        }
        for (AttachedLabel l : texts) {
            // Label series numbers are 0-based, hence >= here. Label holders without a TEXT block,
            // and labels without a point record, are left as they are.
            if (l != null && l.getPointRecord() != null && l.getPointRecord().getSeriesIndex() >= index) {
                l.getPointRecord().setIndex((short) (l.getPointRecord().getSeriesIndex() + delta));
            }
        }
    }

    public ChartSeriesRecord removeSeriesAt(int index) {
        return removeSeries(index);
    }

    public ChartSeriesRecord deleteSeriesAt(int index) {
        return removeSeries(index);
    }

    /** Removes a series (data, error-bar or trendline) from its list: a data series as {@link #removeSeries(int)}. */
    public boolean removeSeries(ChartSeriesRecord s) {
        // A data series goes through the index path with its children. Other series are only taken
        // out of their list. Returns false when the series is in none of the lists.
        return series.contains(s) ? removeSeries(series.indexOf(s)) != null : listOf(s).remove(s);
    }

    public boolean deleteSeries(ChartSeriesRecord s) {
        return removeSeries(s);
    }

    public boolean removeTrendLine(ChartSeriesRecord s) {
        return removeSeries(s);
    }

    public void remove(DataSeriesDocument s) {
        removeSeries((ChartSeriesRecord) s);
    }

    private static boolean isChildOf(ChartSeriesRecord s, int parent) {
        // Error-bar and trendline series store their parent 1-based, so parent 0 matches a stored
        // value of 1.
        return s.getParent() != null && s.getParent().getParentIndex() == parent + 1;
    }

    /** The error-bar series of the data series at the given index. */
    public ArrayList<ChartSeriesRecord> getSeriesRecords(int parent) {
        // Unlike getFormatList, this leaves the error-bar series in the document.
        ArrayList<ChartSeriesRecord> result = new ArrayList<>();
        for (ChartSeriesRecord s : errorBars) {
            if (isChildOf(s, parent)) {
                result.add(s);
            }
        }
        return result;
    }

    private static ArrayList<ChartSeriesRecord> detachChildren(List<ChartSeriesRecord> list, int parent) {
        ArrayList<ChartSeriesRecord> result = new ArrayList<>();
        for (ChartSeriesRecord s : list) {
            if (isChildOf(s, parent)) {
                result.add(s);
            }
        }
        // Matches are collected first and removed afterwards, because removing while iterating
        // would throw ConcurrentModificationException.
        list.removeAll(result);
        return result;
    }

    /** Removes the error-bar series of a data series from the document and returns them. */
    public ArrayList<ChartSeriesRecord> getFormatList(int parent) {
        return detachChildren(errorBars, parent);
    }

    /** Removes the trendline series of a data series from the document and returns them. */
    public ArrayList<ChartSeriesRecord> getExtraFormatList(int parent) {
        return detachChildren(trendLines, parent);
    }

    // document records

    public SheetPropertiesRecord getSheetProperties() {
        return sheetProperties;
    }

    public AxesUsedRecord getAxesUsed() {
        return axesUsed;
    }

    public AxesUsedRecord getGroupInfo() {
        return axesUsed;
    }

    public AxesUsedRecord getTypeRecord() {
        return axesUsed;
    }

    public ChartSettingsRecord getSettingsRecord() {
        return settings;
    }

    public ChartSettingsRecord getChartInfo() {
        return settings;
    }

    public ChartSettingsRecord getPlotSettings() {
        return settings;
    }

    public void setPlotSettings(ChartSettingsRecord record) {
        settings = record;
    }

    public ChartOptionsRecord getOptionsRecord() {
        return options;
    }

    public ChartOptionsRecord getChartOptions() {
        return options;
    }

    public ChartOptionsRecord getPlotOptions() {
        return options;
    }

    // default texts (2: all text of the chart, 3: axis text)

    public DefaultTextBlock getFirstDefaultText() {
        return firstDefaultText;
    }

    public DefaultTextBlock getPart() {
        return firstDefaultText;
    }

    public void setDefaultText(DefaultTextBlock block) {
        firstDefaultText = block;
    }

    public DefaultTextBlock getSecondDefaultText() {
        return secondDefaultText;
    }

    public void setSecondaryDefaultText(DefaultTextBlock block) {
        secondDefaultText = block;
    }

    /** The TEXT block of the default text of the whole chart, or null. */
    public ChartElement getElement() {
        return firstDefaultText == null ? null : firstDefaultText.getElement();
    }

    /** The TEXT block of the default axis text, or null. */
    public ChartElement getGridlines() {
        return secondDefaultText == null ? null : secondDefaultText.getElement();
    }

    // axis groups

    public ArrayList<AxisParentBlock> getGroups() {
        return groups;
    }

    public ArrayList<AxisParentBlock> getAxisParents() {
        return groups;
    }

    public ArrayList<AxisParentBlock> getAxisGroups() {
        return groups;
    }

    public ArrayList<AxisParentBlock> getChartGroups() {
        return groups;
    }

    public AxisParentBlock getGroup(int index) {
        return groups.get(index);
    }

    public AxisParentBlock getAxisParent(int index) {
        return getGroup(index);
    }

    public AxisParentBlock getAxisGroup(int index) {
        return getGroup(index);
    }

    public AxisParentBlock getChartGroup(int index) {
        return getGroup(index);
    }

    public AxisParentBlock getChartDocument(int index) {
        return getGroup(index);
    }

    public AxisParentBlock getSeriesTemplate(int index) {
        return getGroup(index);
    }

    public void addGroup(AxisParentBlock group) {
        groups.add(group);
        group.document = this;
    }

    /** The axis group holding the chart group with the given drawing order (series id), or null. */
    public AxisParentBlock findGroup(short id) {
        for (AxisParentBlock g : groups) {
            for (ChartGroup m : g.getMembers()) {
                // The first match wins, searching axis groups in order, then their chart groups in
                // order.
                if (m.getSeriesInfo().getSeriesId() == id) {
                    return g;
                }
            }
        }
        return null;
    }

    /** The chart group with the given drawing order (series id), or null. */
    public ChartGroup findMember(short id) {
        // The found group is searched again for the chart group itself.
        AxisParentBlock g = findGroup(id);
        if (g != null) {
            for (ChartGroup m : g.getMembers()) {
                if (m.getSeriesInfo().getSeriesId() == id) {
                    return m;
                }
            }
        }
        return null;
    }

    public AxisParentRecord getAxisParentRecord() {
        return groups.isEmpty() ? null : getGroup(0).getAxisParent();
    }

    /** The AXIS record of the primary category axis, or null. */
    public AxisRecord getAxisRecord() {
        // Only the first axis group is looked at; with no groups or no category axis the result is
        // null.
        ChartAxis axis = groups.isEmpty() ? null : getGroup(0).getCategoryAxis();
        return axis == null ? null : axis.getAxis();
    }

    /** The CATSERRANGE record of the primary category axis, or null. */
    public CatAxisRecord getCategoryAxisRecord() {
        ChartAxis axis = groups.isEmpty() ? null : getGroup(0).getCategoryAxis();
        return axis == null ? null : axis.getCategoryRange();
    }

    // plot-area layout and data table

    public SingleRecordBlock getPlotAreaLayout() {
        return plotAreaLayout;
    }

    public void setPlotInfo(ChartPlotInfo block) {
        plotAreaLayout = block;
    }

    public void setFillInfo(ChartFillInfo block) {
        plotAreaLayout = block;
    }

    public DataTable getDataTable() {
        return dataTable;
    }

    public void setDataTable(DataTable table) {
        dataTable = table;
    }

    public void setPlotEffect(PlotEffect table) {
        setDataTable((DataTable) table);
    }

    // cached data

    public ChartDataSheet getDataSheet() {
        return dataSheet;
    }

    public void setDataTable(ChartDataSheet sheet) {
        dataSheet = sheet;
    }

    // TEXT blocks of the document: the chart title (OBJECTLINK type 1), data labels (type 4), ...

    static boolean isLabelOf(AttachedLabel label, int series, int point) {
        ObjectLinkRecord link = label.getObjectLink();
        // The point is compared as a short, so (short) 65535 is -1 and matches the series-wide
        // label.
        return link != null && link.getLinkType() == LINK_DATA_LABEL
                && link.getSeriesIndex() == series && link.getPointIndex() == (short) point;
    }

    public ArrayList<AttachedLabel> getAttachedLabels() {
        return labels;
    }

    public ArrayList<AttachedLabel> getPointFormats() {
        return labels;
    }

    public ArrayList<AttachedLabel> getPointLabelList() {
        return labels;
    }

    public ArrayList<AttachedLabel> getFilledRegions() {
        return labels;
    }

    public ChartTextFormat getAttachedLabel(int index) {
        return (ChartTextFormat) labels.get(index);
    }

    public ChartTextFormat getPointFormatAt(int index) {
        return getAttachedLabel(index);
    }

    public ChartTextFormat getPointLabel(int index) {
        return getAttachedLabel(index);
    }

    public ChartTextFormat getFilledRegion(int index) {
        return getAttachedLabel(index);
    }

    public void addPointLabel(AttachedLabel label) {
        labels.add(label);
    }

    public void addLabelRecord(AttachedLabel label) {
        addPointLabel(label);
    }

    /** The data label of a point (point -1: of the whole series), or null. */
    public ChartTextFormat getPointFormat(int series, int point) {
        for (AttachedLabel l : labels) {
            if (isLabelOf(l, series, point)) {
                return (ChartTextFormat) l;
            }
        }
        return null;
    }

    public ChartTextFormat getSeriesLabelFormat(int series) {
        return getPointFormat(series, -1);
    }

    /** Removes the data labels of a series from the document and returns them. */
    public ArrayList<AttachedLabel> getLabelList(int series) {
        ArrayList<AttachedLabel> result = new ArrayList<>();
        for (AttachedLabel l : labels) {
            ObjectLinkRecord link = l.getObjectLink();
            // Only data labels (link type 4) are removed; a title or other link with the same
            // series number stays.
            if (link != null && link.getLinkType() == LINK_DATA_LABEL && link.getSeriesIndex() == series) {
                result.add(l);
            }
        }
        labels.removeAll(result);
        return result;
    }

    /** The chart title, or null. */
    public ChartTitle getTitle() {
        for (AttachedLabel l : labels) {
            if (l.getObjectLink() != null && l.getObjectLink().getLinkType() == LINK_TITLE) {
                // The cast requires the title label to be a ChartTitle.
                return (ChartTitle) l;
            }
        }
        return null;
    }

    /** Replaces the chart title (null removes it). */
    public void setTitle(ChartText title) {
        // Any previous title is removed first, and the new one goes to the front of the list.
        labels.remove(getTitle());
        if (title != null) {
            labels.add(0, title);
        }
    }

    public void setPointLabel(ChartText title) {
        setTitle(title);
    }

    // future-record blocks: the label holders

    public ArrayList<ExtensionBlock> getExtensionBlocks() {
        return extensionBlocks;
    }

    public ArrayList<ExtensionBlock> getLabelHolders() {
        return extensionBlocks;
    }

    public ArrayList<ExtensionBlock> getLabelList() {
        return extensionBlocks;
    }

    public ArrayList<ExtensionBlock> getLineRegions() {
        return extensionBlocks;
    }

    public ExtensionBlock getExtensionBlock(int index) {
        return extensionBlocks.get(index);
    }

    public ExtensionBlock getLabelHolderAt(int index) {
        return getExtensionBlock(index);
    }

    public ExtensionBlock getLabel(int index) {
        return getExtensionBlock(index);
    }

    public ExtensionBlock getLineRegion(int index) {
        return getExtensionBlock(index);
    }

    public void addLabel(ChartLabel block) {
        // The cast throws ClassCastException for a ChartLabel that is not an ExtensionBlock.
        extensionBlocks.add((ExtensionBlock) block);
    }

    public void addElementRecord(ChartLabel block) {
        addLabel(block);
    }

    /** The label holder of a point's label (point -1: of the whole series), or null. */
    public ExtensionBlock getLabelHolder(int series, int point) {
        for (ExtensionBlock b : extensionBlocks) {
            if (b.isLabelOf(series, point)) {
                return b;
            }
        }
        return null;
    }

    /** Removes the label holders of a series from the document and returns them. */
    public ArrayList<ExtensionBlock> getElementList(int series) {
        ArrayList<ExtensionBlock> result = new ArrayList<>();
        for (ExtensionBlock b : extensionBlocks) {
            ObjectLinkRecord link = b.getTextFormat() == null ? null : b.getTextFormat().getObjectLink();
            // Unlike getLabelList, label holders match on series number alone, whatever their link
            // type.
            if (link != null && link.getSeriesIndex() == series) {
                result.add(b);
            }
        }
        extensionBlocks.removeAll(result);
        return result;
    }

    /** Removes all TEXT blocks and label holders of the document. */
    public void clearLabels() {
        labels.clear();
        extensionBlocks.clear();
    }

    // cell references: cleared when the series are rebuilt from the other orientation

    private static void detach(ChartStyleConstants link) {
        if (link != null) {
            // Clears the formula and sets the reference type to 0. Null links are skipped.
            link.setFormula(null);
            link.setReferenceType((byte) 0);
        }
    }

    /** Removes the cell references of the data labels. */
    public void clearDataLabelRanges() {
        for (AttachedLabel l : labels) {
            if (l.getObjectLink() != null && l.getObjectLink().getLinkType() == LINK_DATA_LABEL) {
                detach(l.getLink());
            }
        }
    }

    /** Removes the cell references of the series' categories. */
    public void clearCategoryRange() {
        for (ChartSeriesRecord s : series) {
            detach(s.getCategoriesLink());
        }
    }

    /** Removes the cell references of the series' names. */
    public void clearSeriesRange() {
        for (ChartSeriesRecord s : series) {
            detach(s.getTitleLink());
        }
    }

    /**
     * Puts back, at their places, the error-bar and trendline series, labels and label holders of
     * the data series at the index as a copy of this document from before the series' removal holds them.
     */
    public void restoreChildren(ChartDocument before, int index) {
        // Each copy of before's list is taken before the detaching call that follows it, since
        // Java evaluates arguments left to right. So all holds the full old order, while children
        // holds only this series' items. before loses these items.
        putBack(errorBars, new ArrayList<>(before.errorBars), before.getFormatList(index));
        putBack(trendLines, new ArrayList<>(before.trendLines), before.getExtraFormatList(index));
        putBack(labels, new ArrayList<>(before.labels), before.getLabelList(index));
        putBack(extensionBlocks, new ArrayList<>(before.extensionBlocks), before.getElementList(index));
    }

    /**
     * Runs a change that takes data series' records out and adds them back (a Series Order move), keeping
     * the order in which the error-bar and trendline series, labels and label holders stood before it.
     */
    public void keepOrder(Runnable change) {
        // Snapshots of the four lists are taken before the change. The lists themselves, not
        // copies, are sorted afterwards.
        List<List<?>> lists = List.of(errorBars, trendLines, labels, extensionBlocks);
        List<List<?>> before = new ArrayList<>();
        for (List<?> list : lists) {
            before.add(new ArrayList<>(list));
        }
        change.run();
        for (int i = 0; i < lists.size(); i++) {
            // List.sort is stable and indexOf uses equals. Items absent from the old list get -1,
            // so they move to the front in their current order.
            lists.get(i).sort(Comparator.comparingInt(before.get(i)::indexOf));
        }
    }

    private static <T> void putBack(List<T> list, List<T> all, List<T> children) {
        for (int i = 0; i < all.size(); i++) {
            // Walking the old order upward, each child goes back at its old position. With all [a,
            // b, c], list [a, c] and child b, b is inserted at 1. This holds only while list keeps
            // the other items in their old relative order.
            if (children.contains(all.get(i))) {
                list.add(i, all.get(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends DocumentModel> ArrayList<T> cloneList(ArrayList<T> list) {
        ArrayList<T> copy = new ArrayList<>(list.size());
        for (T item : list) {
            // Each item is cloned, so the copy's list holds clones, not the same items.
            copy.add((T) item.clone());
        }
        return copy;
    }

    public Object clone() {
        try {
            // super.clone copies fields shallowly. Every list, block and record below is replaced
            // so the copy can be edited without touching this document.
            ChartDocument c = (ChartDocument) super.clone();
            c.properties = (ChartProperties) properties.clone();
            c.series = cloneList(series);
            c.errorBars = cloneList(errorBars);
            c.trendLines = cloneList(trendLines);
            c.sheetProperties = DataFormatBlock.copy(sheetProperties);
            c.firstDefaultText = firstDefaultText == null ? null : (DefaultTextBlock) firstDefaultText.clone();
            c.secondDefaultText = secondDefaultText == null ? null : (DefaultTextBlock) secondDefaultText.clone();
            c.axesUsed = DataFormatBlock.copy(axesUsed);
            c.groups = new ArrayList<>();
            for (AxisParentBlock g : groups) {
                // addGroup links each cloned axis group to the copy rather than to this document.
                c.addGroup((AxisParentBlock) g.clone());
            }
            c.plotAreaLayout = plotAreaLayout == null ? null : (SingleRecordBlock) plotAreaLayout.clone();
            c.dataTable = dataTable == null ? null : (DataTable) dataTable.clone();
            c.labels = cloneList(labels);
            c.extensionBlocks = cloneList(extensionBlocks);
            c.dataSheet = dataSheet == null ? null : (ChartDataSheet) dataSheet.clone();
            c.settings = DataFormatBlock.copy(settings);
            c.options = DataFormatBlock.copy(options);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
