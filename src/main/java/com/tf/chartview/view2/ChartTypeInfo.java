package com.tf.chartview.view2;

/**
 * The selection of a chart: the selected element's code (0 series, 1 point, 2 chart area,
 * 3 plot area, 4 legend, 5 chart title, 6 data table, 7 labels of a series, 8 axis title, 9 axis,
 * 10/11 legend key/entry, 12/13 gridlines, 15/16 up/down bars, 17-19 lines, 20 trendline,
 * 21 error bars, 22/23 walls/floor, 24 a data label; -1 none) and the indexes that find it: axis
 * group, chart group within the axis group, series, point (or entry) and part. Unused indexes are
 * -1. The static targets are the selections of change events; they are shared, so copy them
 * before changing one.
 */
public class ChartTypeInfo {

    /**
     * Type and every index are -1. It is shared like the targets below, so it must never be
     * changed in place.
     */
    public static final ChartTypeInfo EMPTY = new ChartTypeInfo();
    /** The chart type changed (ChartTypeControl): the whole chart is rebuilt. */
    public static final ChartTypeInfo CHART = new ChartTypeInfo((byte) 2);
    /**
     * CHART, CHART_AREA, SELECTION, SERIES_ORDER, GROUP_TARGET and DELETE_SERIES are equal under
     * equals (code 2, all indexes -1). Only == tells these separate instances apart.
     */
    public static final ChartTypeInfo CHART_AREA = new ChartTypeInfo((byte) 2);
    public static final ChartTypeInfo PLOT_AREA = new ChartTypeInfo((byte) 3);
    public static final ChartTypeInfo LEGEND = new ChartTypeInfo((byte) 4);
    public static final ChartTypeInfo DATA_TABLE = new ChartTypeInfo((byte) 6);
    public static final ChartTypeInfo TREND_LINE = new ChartTypeInfo((byte) 20);
    /** The label of a trendline (TrendLineControl.setText): an inner text view, code 120. */
    public static final ChartTypeInfo TREND_LINE_LABEL = new ChartTypeInfo((byte) 120);
    /** All records rebuilt (ChartItemCollector.refresh, which resets the selection to 2). */
    public static final ChartTypeInfo SELECTION = new ChartTypeInfo((byte) 2);
    /** The plot order of the series changed (SeriesControl): the plot and the legend entries. */
    public static final ChartTypeInfo SERIES_ORDER = new ChartTypeInfo((byte) 2);
    /** A series moved to the other axis group (SeriesControl): the axis groups of the plot area. */
    public static final ChartTypeInfo SERIES_AXIS = new ChartTypeInfo((byte) 3);
    /** A chart group's vary-colours flag or a deleted series (SeriesOptionController): plot, legend. */
    public static final ChartTypeInfo GROUP_TARGET = new ChartTypeInfo((byte) 2);
    /**
     * The separator/series name of a series' data labels (SeriesOptionController): inside the plot
     * area, as ChartOptionsController fires the same properties.
     */
    public static final ChartTypeInfo LABEL_TARGET = new ChartTypeInfo((byte) 3);
    /** Drop/high-low/series lines of a chart group removed (DropLineControl): in the plot area. */
    public static final ChartTypeInfo DELETE_LINES = new ChartTypeInfo((byte) 3);
    /** A series removed (LegendKeyControl): the plot and its legend entry. */
    public static final ChartTypeInfo DELETE_SERIES = new ChartTypeInfo((byte) 2);

    /**
     * Codes are stored in a byte, so they must stay within -128..127; 120 still fits.
     */
    private byte type;
    /**
     * Every index setter casts an int to short. A value above 32767 wraps, so 32768 is stored as
     * -32768.
     */
    private short groupIndex;
    private short typeIndex;
    private short seriesIndex;
    private short pointIndex;
    private short subIndex;

    public ChartTypeInfo() {
        reset();
    }

    public ChartTypeInfo(byte type) {
        reset();
        this.type = type;
    }

    /**
     * -1 means "none" both for the code and for every unused index.
     */
    public void reset() {
        type = -1;
        groupIndex = typeIndex = seriesIndex = pointIndex = subIndex = -1;
    }

    public byte getType() {
        return type;
    }

    public byte getChartType() { return getType(); }
    public byte getElementType() { return getType(); }
    public byte getItemType() { return getType(); }
    public byte getItemId() { return getType(); }
    public byte getTypeCode() { return getType(); }
    /** 0 for a series, 1 for a point: the series view's parent is its chart-type view, a point view's grandparent. */
    public short getPlotIndex() { return getType(); }

    public void setType(byte type) {
        this.type = type;
    }

    public void setTarget(byte type) { setType(type); }

    /** @return the axis group */
    public short getGroupIndex() {
        return groupIndex;
    }

    public short getChartGroupIndex() { return getGroupIndex(); }
    public short getItemIndex() { return getGroupIndex(); }

    public void setGroupIndex(int index) {
        groupIndex = (short) index;
    }

    /** @return the chart group within the axis group */
    public short getTypeIndex() {
        return typeIndex;
    }

    public short getElementIndex() { return getTypeIndex(); }

    public void setTypeIndex(int index) {
        typeIndex = (short) index;
    }

    public void setElementIndex(int index) { setTypeIndex(index); }

    public short getSeriesIndex() {
        return seriesIndex;
    }

    public void setSeriesIndex(int index) {
        seriesIndex = (short) index;
    }

    /** @return the axis of an axis (9) or axis title (8) selection: 0 category, 1 value, 2 series */
    public short getGroupCode() { return getSeriesIndex(); }

    /** @return the point, legend entry or label */
    public short getIndex() {
        return pointIndex;
    }

    public short getPointIndex() { return getIndex(); }

    public void setIndex(int index) {
        pointIndex = (short) index;
    }

    public void setPointIndex(int index) { setIndex(index); }

    /** @return the part (up/down bar, trendline of a series, ...) */
    public short getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int index) {
        subIndex = (short) index;
    }

    /**
     * Copies all six fields, so a later change to info does not reach this object. A null info
     * throws NullPointerException.
     */
    public void copyFrom(ChartTypeInfo info) {
        type = info.type;
        groupIndex = info.groupIndex;
        typeIndex = info.typeIndex;
        seriesIndex = info.seriesIndex;
        pointIndex = info.pointIndex;
        subIndex = info.subIndex;
    }

    /**
     * Returns a fresh instance, so callers can change it without touching a shared target.
     */
    public ChartTypeInfo copy() {
        ChartTypeInfo c = new ChartTypeInfo();
        c.copyFrom(this);
        return c;
    }

    public ChartTypeInfo duplicate() { return copy(); }
    public ChartTypeInfo getSelectionCopy() { return copy(); }

    public static ChartTypeInfo copyOf(ChartTypeInfo info) { return info.copy(); }
    public static ChartTypeInfo create(ChartTypeInfo info) { return info.copy(); }
    public static ChartTypeInfo fromSelection(ChartTypeInfo info) { return info.copy(); }
    public static ChartTypeInfo targetOf(ChartTypeInfo info) { return info.copy(); }

    /**
     * @return the selection one level up: a point's, a series' labels' or error bars' series, a
     *         label's series labels, a legend entry's or key's legend; else a copy
     */
    public static ChartTypeInfo parentOf(ChartTypeInfo info) {
        switch (info.type) {
            case 1:
            case 7:
            case 21:
                return seriesOf(info);
            // A label goes to its series' labels, e.g. {24, group 0, type 1, series 2, point 5}
            // becomes {7, 0, 1, 2, -1, -1}.
            case 24:
                ChartTypeInfo labels = seriesOf(info);
                labels.type = 7;
                return labels;
            case 10:
            case 11:
                // The legend target keeps no indexes, so the entry or key index is dropped.
                return new ChartTypeInfo((byte) 4);
            default:
                return info.copy();
        }
    }

    /** @return the series (0) of the selection's series */
    public static ChartTypeInfo seriesOf(ChartTypeInfo info) {
        // Keeps the axis group, chart group and series index. Point and part are cleared so the
        // result names the whole series.
        ChartTypeInfo s = info.copy();
        s.type = 0;
        s.pointIndex = s.subIndex = -1;
        return s;
    }

    /**
     * All six fields must match. Subclass instances such as Factory or SelectionKeys are equal to
     * a plain ChartTypeInfo with the same fields.
     */
    public boolean equals(Object o) {
        if (!(o instanceof ChartTypeInfo)) {
            return false;
        }
        ChartTypeInfo i = (ChartTypeInfo) o;
        return type == i.type && groupIndex == i.groupIndex && typeIndex == i.typeIndex
                && seriesIndex == i.seriesIndex && pointIndex == i.pointIndex && subIndex == i.subIndex;
    }

    public int hashCode() {
        // Uses the same six fields as equals, so equal selections hash alike. Int overflow only
        // scrambles the hash, which is harmless.
        return ((((type * 31 + groupIndex) * 31 + typeIndex) * 31 + seriesIndex) * 31 + pointIndex) * 31
                + subIndex;
    }
}
