package com.tf.chartview.view2;

import com.tf.chartview.model.ChartDataCell;
import com.tf.chartview.model.ChartDataSheet;
import com.tf.chartview.model.doc.AttachedLabel;
import com.tf.chartview.model.doc.ChartAxis;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.BiffRecord;
import com.tf.chartview.model.rec.Chart3DRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.model.rec.DataTableRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.MarkerRecord;
import com.tf.chartview.model.rec.ErrorBarRecord;
import com.tf.chartview.model.rec.TrendLineRecord;
import com.tf.chartview.model.rec.ValueAxisRecord;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.AxisValueUtil;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.xcom.ccformat.format.FontFormat;
import com.tf.xcom.ccformat.format.FontFormatTable;
import com.tf.xcom.ccformat.format.NumberFormatTable;
import com.tf.xcom.format.FormatPattern;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The chart area (view code 102) and the root of the view tree, which it builds from the
 * document and lays out in the chart's size: title, legend, data table, plot area with its axis
 * groups, axes, gridlines, chart groups, series, points and data labels. The painting is a plain
 * stand-in for the suite's chart renderer.
 */
public class ChartRootView extends ChartView {

    /** Excel's default series fill and line colours (palette indices 24-31 and 32-39). */
    private static final int[] FILLS = {0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 0xFF8080, 0x0066CC, 0xCCCCFF};

    private static final int[] LINES = {0x000080, 0xFF00FF, 0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 0x0000FF};

    private static final Font TEXT = new Font(Font.SANS_SERIF, Font.PLAIN, 11);

    /** Where the texts are measured. */
    private static final Graphics2D MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

    private final ChartDocument document;

    private TextView titleView;

    private ChartTypeGroupView legendView;

    private ChartTypeGroupView dataTableView;

    private PlotAreaView plotView;

    private boolean locked;

    /** The workbook's number formats, which the value axes' format indices point into (null: none). */
    private final NumberFormatTable formats;

    /** The workbook's fonts, which the texts' font indices (FONTX) point into. */
    private final FontFormatTable fonts;

    /** The chart's default text font (its first default text's), in which the texts without their own are drawn. */
    private Font standard;

    public ChartRootView(ChartDocument document, double width, double height, NumberFormatTable formats,
            FontFormatTable fonts) {
        super(102, document);
        this.document = document;
        this.formats = formats;
        this.fonts = fonts;
        // The bounds end one pixel short of the given size, so the right and bottom borders fall
        // inside a width by height image: 400 x 300 gives 0..399 by 0..299.
        layout(new Rectangle2D.Double(0, 0, width - 1, height - 1));
    }

    public ChartTypeGroupView getLegendView() {
        return legendView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ChartTypeGroupView getDataTableView() {
        return dataTableView;
    }

    public PlotAreaView getPlotView() {
        return plotView;
    }

    public PlotAreaView getPlotAreaView() {
        return plotView;
    }

    public PlotAreaView getPlotArea() {
        return plotView;
    }

    /** Whether the chart's layout may not be changed (a chart that is being edited elsewhere). */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    private void layout(Rectangle2D area) {
        shape = area;
        // The chart's bounds are written back into the document on every layout.
        document.getProperties().getChart().setBounds(area);
        look(this, document.getProperties().getFrame(), Color.WHITE, Color.BLACK);
        // Set before any text is styled, because every style call falls back to this font.
        standard = font(document.getFirstDefaultText() == null ? null : document.getFirstDefaultText().getLabel().getFontIndexRecord(), TEXT);
        // An 8 px margin on each side. For 400 x 300 the inner area is (8, 8, 383, 283), and
        // title, legend, data table and plot cut into it in that order.
        Rectangle2D inner = new Rectangle2D.Double(area.getX() + 8, area.getY() + 8, area.getWidth() - 16,
                area.getHeight() - 16);

        String title = text(document.getTitle());
        if (title != null) {
            titleView = add(new ChartPointView(5, document.getTitle()));
            titleView.text = title;
            style(titleView, document.getTitle(), standard);
            look(titleView, document.getTitle().getFormat(), null, null);
            double w = metrics(titleView.font).stringWidth(title) + 8, h = metrics(titleView.font).getHeight() + 6;
            titleView.shape = new Rectangle2D.Double(inner.getCenterX() - w / 2, inner.getY(), w, h);
            // The title's height plus a 4 px gap comes off the top, so everything after it starts
            // below the title.
            cut(inner, 0, h + 4);
        }

        List<ChartSeriesRecord> series = document.getSeriesList();
        Legend legend = findLegend();
        // Neither a legend nor a data table is built for a chart without series.
        if (legend != null && !series.isEmpty()) {
            legendView = layoutLegend(legend, series, inner);
        }
        if (document.getDataTable() != null && !series.isEmpty()) {
            dataTableView = layoutDataTable(series, inner);
        }

        plotView = add(new PlotAreaView(3, document));
        plotView.shape = inner;
        ChartMatrixView matrix = plotView.add(new ChartMatrixView(document));
        // Every axis group gets the same inner rectangle, so the secondary axis group lies over
        // the primary one.
        for (int i = 0; i < document.getGroups().size(); i++) {
            AxisParentBlock group = document.getGroup(i);
            AxisGroupView view = matrix.add(new AxisGroupView(group, i));
            // The plot area's frame comes from the first axis group only.
            if (i == 0) {
                look(plotView, group.getPlotFrame(), new Color(0xC0C0C0), Color.GRAY);
            }
            layoutAxisGroup(view, group, inner);
        }
    }

    private Legend findLegend() {
        // The first chart group with a legend wins, in axis group order; any later legends are not
        // shown.
        for (AxisParentBlock group : document.getGroups()) {
            for (ChartGroup member : group.getMembers()) {
                if (member.getLegend() != null) {
                    return member.getLegend();
                }
            }
        }
        return null;
    }

    /** The legend, docked at the side its record names; its entries are the series. */
    private ChartTypeGroupView layoutLegend(Legend legend, List<ChartSeriesRecord> series, Rectangle2D inner) {
        ChartTypeGroupView view = add(new PlotEffectView(4, legend));
        look(view, legend.getFrame(), Color.WHITE, Color.BLACK);
        // Entry mode is taken from the first chart group of the first axis group, so at least one
        // must exist.
        ChartGroup first = document.getGroup(0).getMember(0);
        // Mode 1, one entry per point, for pies and vary-colour groups; mode 0, one entry per
        // series and then per trendline.
        view.entryMode = first.getPieRecord() != null || first.getChartFormat().isVaryColor() ? 1 : 0;
        List<String> names = new ArrayList<String>();
        List<Integer> shown = new ArrayList<Integer>(); // the entries not deleted: the series (or points), then the trendlines
        List<DataFormatBlock> formats = new ArrayList<DataFormatBlock>(); // their format blocks: state and font
        // In point mode the trendlines are left out as an empty list.
        List<ChartSeriesRecord> trends = view.entryMode == 1 ? new ArrayList<ChartSeriesRecord>() : document.getTrendLineSeriesList();
        for (int i = 0; i < (view.entryMode == 1 ? pointCount() : series.size() + trends.size()); i++) {
            // In series mode i runs past the series into the trendlines, and getSeriesByIndex(i)
            // is read for both kinds.
            DataFormatBlock own = view.entryMode == 1 ? series.get(0).getDataPoint(i) : document.getSeriesByIndex(i).getDataFormat();
            // An entry is dropped only when its legend entry state says deleted; no format or no
            // state keeps it.
            if (own == null || own.getLegendEntry() == null || own.getLegendEntry().getState() == null
                    || !own.getLegendEntry().getState().isDeleted()) {
                // The original index i is kept, so colours, keys and indices use i, not the
                // entry's position n.
                shown.add(i);
                formats.add(own);
                names.add(view.entryMode == 1 ? categoryName(i) : i < series.size() ? seriesName(series.get(i))
                        : trendName(trends.get(i - series.size())));
            }
        }
        int position = legend.getLegend().getPosition();
        // Bottom (0) and top (2) lay the entries in a row; every other position lays them in a
        // column.
        boolean vertical = position != 0 && position != 2;
        style(view, legend.getDocPart(), standard);
        FontMetrics metrics = metrics(view.font);
        int line = metrics.getHeight() + 4;
        double width = 0;
        for (String name : names) {
            // Every entry takes the widest name plus 24 px for its key and padding.
            width = Math.max(width, metrics.stringWidth(name) + 24);
        }
        // Three names, the widest 36 px wide, with a 17 px line give a column 68 x 59 or a row 200
        // x 25.
        double w = vertical ? width + 8 : names.size() * (width + 4) + 8;
        double h = vertical ? names.size() * line + 8 : line + 8;
        double x, y;
        switch (position) {
            case 0: // bottom
                x = inner.getCenterX() - w / 2;
                y = inner.getMaxY() - h;
                cut(inner, 3, h + 6);
                break;
            case 2: // top
                x = inner.getCenterX() - w / 2;
                y = inner.getY();
                cut(inner, 0, h + 6);
                break;
            // The corner legend sits at the top right and takes its width off the right side.
            case 1: // corner
                x = inner.getMaxX() - w;
                y = inner.getY();
                cut(inner, 1, w + 6);
                break;
            case 4: // left
                x = inner.getX();
                y = inner.getCenterY() - h / 2;
                cut(inner, 2, w + 6);
                break;
            default: // right
                x = inner.getMaxX() - w;
                y = inner.getCenterY() - h / 2;
                cut(inner, 1, w + 6);
                break;
        }
        view.shape = new Rectangle2D.Double(x, y, w, h);
        ChartView entries = view.add(new ChartView(103, legend));
        for (int n = 0; n < names.size(); n++) {
            int i = shown.get(n);
            double ex = vertical ? x + 4 : x + 4 + n * (width + 4), ey = vertical ? y + 4 + n * line : y + 4;
            // Types without bars, areas or pies show a series' key in its line colour, the others
            // in its fill.
            boolean lines = first.getBarRecord() == null && first.getAreaRecord() == null && first.getPieRecord() == null;
            Color color = view.entryMode == 1 ? pointFill(series.get(0), i, new Color(FILLS[i % FILLS.length])) : i >= series.size()
                    ? lineColor(document.getSeriesByIndex(i).getDataFormat().getLineFormat())
                    : lines ? seriesLine(series.get(i), i) : seriesFill(series.get(i), i);
            LegendEntryView entry = entry(entries, legend, i, names.get(n), color, new Rectangle2D.Double(ex, ey, width, line));
            if (view.entryMode == 0 && i >= series.size()) { // a trendline's key: a line in its colour
                // The row that entry() just added sits second from the end, because entry() adds
                // the text after the row; its child 0 is the key.
                ChartView key = entries.getChild(entries.getChildCount() - 2).getChild(0);
                key.drawn = new Line2D.Double(ex + 1, ey + line / 2.0, ex + 11, ey + line / 2.0);
                key.fill = null;
                key.line = color;
            }
            DataFormatBlock own = formats.get(n);
            if (own != null && own.getLegendEntry() != null && own.getLegendEntry().getTextFormat() != null) { // its own font
                style(entry, own.getLegendEntry().getTextFormat(), view.font);
                // The text is re-measured in its own font; the x offset of 14 matches the one
                // entry() gives.
                entry.shape = new Rectangle2D.Double(ex + 14, ey, metrics(entry.font).stringWidth(names.get(n)) + 6, line);
            }
            if (view.entryMode == 1) {
                entry.seriesIndex = 0;
                entry.pointIndex = i;
                // In point mode every entry is a point of the first series, so key and text carry
                // series 0 and the point index.
                LegendEntryView key = (LegendEntryView) entries.getChild(entries.getChildCount() - 2).getChild(0);
                key.pointIndex = i;
                key.seriesIndex = 0;
            }
        }
        return view;
    }

    /**
     * The data table under the plot area: a row of values for each series, with the borders its
     * record turns on in its frame's line colour, and the legend keys where it shows them.
     */
    private ChartTypeGroupView layoutDataTable(List<ChartSeriesRecord> series, Rectangle2D inner) {
        ChartTypeGroupView view = add(new PlotEffectView(6, document.getDataTable()));
        look(view, document.getDataTable().getLegend().getFormat(), Color.WHITE, Color.BLACK);
        DataTableRecord flags = document.getDataTable().getRecord();
        // The frame's line colour is saved before view.line may be cleared, because the grid lines
        // still use it.
        Color border = view.line;
        view.line = flags.isOutlineBorder() ? border : null;
        style(view, document.getDataTable().getLegend().getDocPart(), standard); // the table's texts in its font
        int line = metrics(view.font).getHeight() + 4;
        // One header row plus one row per series: 3 series with 17 px lines give 68 px.
        double h = (series.size() + 1) * line;
        view.shape = new Rectangle2D.Double(inner.getX(), inner.getMaxY() - h, inner.getWidth(), h);
        ChartView rows = view.add(new ChartView(103, document.getDataTable().getLegend()));
        int points = pointCount();
        // The name column is at most 120 px or a quarter of the width, and the rest is shared by
        // the points. Width 400 with 5 points gives 100 and 60. The max(1, ...) keeps an empty
        // sheet from dividing by zero.
        double first = Math.min(120, inner.getWidth() / 4), cell = (inner.getWidth() - first) / Math.max(1, points);
        ChartView grid = rows.add(new ChartView(104, document.getDataTable()));
        Path2D lines = new Path2D.Double();
        grid.drawn = lines;
        grid.line = border;
        for (int p = 0; p < points; p++) { // the header row: the category names
            ChartView name = grid.add(new ChartView(104, document.getDataTable()));
            name.text = categoryName(p);
            name.font = view.font;
            name.textColor = view.textColor;
            name.drawn = new Rectangle2D.Double(inner.getX() + first + p * cell, inner.getMaxY() - h, cell, line);
        }
        for (int i = 0; i < series.size(); i++) {
            double y = inner.getMaxY() - h + (i + 1) * line;
            LegendEntryView entry = entry(rows, document.getDataTable(), i, seriesName(series.get(i)),
                    seriesFill(series.get(i), i), new Rectangle2D.Double(inner.getX(), y, first, line));
            if (!flags.isShowLegendKey()) {
                // Without legend keys the row holding the key is removed; as in the legend, it is
                // second from the end.
                rows.children.remove(rows.getChildCount() - 2);
            }
            if (flags.isHorizontalBorder()) {
                lines.append(new Line2D.Double(inner.getX(), y, inner.getMaxX(), y), false);
            }
            for (int p = 0; p < points; p++) {
                // The value cells go into the same list as the entry text (entry.parent is rows).
                ChartView value = entry.parent.add(new ChartView(104, document.getDataTable()));
                value.text = format(value(series.get(i), i, p));
                value.font = view.font;
                value.textColor = view.textColor;
                value.drawn = new Rectangle2D.Double(inner.getX() + first + p * cell, y, cell, line);
            }
        }
        for (int p = 0; flags.isVerticalBorder() && p < points; p++) {
            double x = inner.getX() + first + p * cell;
            lines.append(new Line2D.Double(x, inner.getMaxY() - h, x, inner.getMaxY()), false);
        }
        // The plot is laid out after this, so it ends 24 px above the table.
        cut(inner, 3, h + 24);
        return view;
    }

    /** A legend or data table entry: its key (10), in a row, beside its text (11). */
    private LegendEntryView entry(ChartView entries, DocumentModel model, int i, String name, Color color,
            Rectangle2D r) {
        ChartView row = entries.add(new ChartView(104, model));
        // In point mode every key's series is series 0; otherwise it is series i.
        LegendEntryView key = row.add(new ChartPieEntryView(10, new DataSeriesView(i, document.getSeriesByIndex(
                ((ChartTypeGroupView) entries.getParent()).entryMode == 1 ? 0 : i))));
        key.index = i;
        key.seriesIndex = i;
        key.shape = new Rectangle2D.Double(r.getX() + 2, r.getCenterY() - 4, 8, 8);
        // The automatic fill index cycles through 40..47: i = 9 gives 41.
        key.autoFill = (short) (40 + i % 8);
        key.fill = color;
        key.line = Color.BLACK;
        // The text is added to entries after its row, not inside it. Callers find the row at
        // getChildCount() - 2 and rely on this order.
        LegendEntryView entry = entries.add(new ChartPieEntryView(11, key.model));
        entry.index = i;
        entry.seriesIndex = i;
        entry.text = name;
        entry.font = entries.getParent().font; // the legend's or data table's
        entry.textColor = entries.getParent().textColor;
        entry.shape = new Rectangle2D.Double(r.getX() + 14, r.getY(), metrics(entry.font).stringWidth(name) + 6, r.getHeight());
        return entry;
    }

    private void layoutAxisGroup(AxisGroupView view, AxisParentBlock group, Rectangle2D inner) {
        List<ChartGroup> members = group.getMembers();
        // An axis group without chart groups gets no views beyond its own.
        if (members.isEmpty()) {
            return;
        }
        ChartGroup first = members.get(0);
        // Pies have no axes; their scale stays null.
        boolean round = first.getPieRecord() != null;
        boolean horizontal = first.getBarRecord() != null && first.getBarRecord().isHorizontal();
        Rectangle2D plot = new Rectangle2D.Double(inner.getX() + 6, inner.getY() + 6, inner.getWidth() - 12,
                inner.getHeight() - 12);
        double[] scale = null;
        if (!round) {
            scale = scale(group);
            boolean labels = hasLabels(group.getAxis(1));
            // the primary value axis' labels on the left, the secondary's on the right: one plot for both axis groups
            double left = margin(document.getGroup(0), horizontal), bottom = labels ? 20 : 0;
            double right = Math.max(labels ? 18 : 0, horizontal || document.getGroups().size() < 2 ? 0 : margin(document.getGroup(1), false));
            // 18 px is kept for a value axis title on the left and for a category axis title at
            // the bottom.
            plot = new Rectangle2D.Double(plot.getX() + left + (group.getTitle(1) != null ? 18 : 0), plot.getY(),
                    plot.getWidth() - left - right - (group.getTitle(1) != null ? 18 : 0),
                    plot.getHeight() - bottom - (group.getTitle(0) != null ? 18 : 0));
            layoutAxes(view, group, plot, scale, horizontal, left);
        }
        Rectangle2D marks = plot;
        int[] dates = round ? null : dates(group.getAxis(0));
        // A date axis with first date 3 shifts the marks two slots left, so points 1 and 2 fall
        // outside the plot and are clipped.
        if (dates != null) { // the points at their dates (the category numbers) within the date axis' range
            // One slot per date, not per point.
            double slot = (horizontal ? plot.getHeight() : plot.getWidth()) / dates[1];
            int points = pointCount();
            marks = horizontal ? new Rectangle2D.Double(plot.getX(), plot.getMaxY() + (dates[0] - 1 - points) * slot,
                    plot.getWidth(), points * slot)
                    : new Rectangle2D.Double(plot.getX() - (dates[0] - 1) * slot, plot.getY(), points * slot, plot.getHeight());
        }
        ChartView types = view.add(new ChartView(112, group));
        // The clip is set on the chart-group container, so every series, label and line inside it
        // is cut to the plot.
        types.clip = plot; // the marks stay in the plot area
        if (!round && first.get3DRecord() != null) {
            // With depth, the clip grows to take in the walls' offset.
            types.clip = layoutWalls(view, group, plot, first.get3DRecord());
        }
        for (int j = 0; j < members.size(); j++) {
            ChartElementView type = types.add(new ChartElementView(113, members.get(j)));
            type.index = j;
            layoutChartGroup(type, members.get(j), marks, scale, horizontal);
        }
    }

    /** The room beside the plot that an axis group's value axis labels take: its longest label's, none without labels. */
    private double margin(AxisParentBlock group, boolean horizontal) {
        // Calling scale here also writes the automatic values into the axis record.
        double[] scale = scale(group);
        ChartAxis values = group.getAxis(1);
        String high = format(unscaled(scale, scale[1]), values), low = format(unscaled(scale, scale[0]), values);
        // A fixed 60 px when bars are horizontal; otherwise the longer of the top and bottom
        // labels plus 10.
        return group.getMembers().isEmpty() || !hasLabels(values) ? 0
                : horizontal ? 60 : metrics(standard).stringWidth(high.length() > low.length() ? high : low) + 10;
    }

    private void layoutAxes(AxisGroupView view, AxisParentBlock group, Rectangle2D plot, double[] scale,
            boolean horizontal, double left) {
        ChartAxisGroupView axes = view.add(new ChartAxisGroupView(108, group));
        int[] dates = dates(group.getAxis(0));
        // On a date axis the categories are the dates, not the sheet's rows.
        int points = dates == null ? pointCount() : dates[1];
        for (int t = 0; t < 2; t++) {
            ChartAxis axis = group.getAxis(t);
            if (axis == null) {
                continue;
            }
            ChartTypeView wrapper = axes.add(new ChartTypeView(axis, t));
            wrapper.sample = t == 1 ? unscaled(scale, scale[1]) : 0;
            // alongX holds for the category axis of upright charts and the value axis of
            // horizontal ones. Only the second axis group's upright value axis goes on the right.
            boolean alongX = (t == 0) != horizontal, right = t == 1 && !alongX && view.index == 1; // a secondary value axis: on the right
            // The value span is in major units: 0..50 with a step of 10 gives 5.
            double span = t == 0 ? points : (scale[1] - scale[0]) / scale[2]; // in major units
            // The 1e-9 keeps a quotient such as 4.9999999 from flooring to 4.
            int ticks = t == 0 ? points : (int) Math.floor(span + 1e-9);
            if (axis.getMinorGridLine() != null) { // under the major ones
                ValueAxisRecord range = axis.getValueRange();
                // The record's minor unit is used when it is positive; otherwise a fifth of the
                // major unit.
                double unit = range != null && range.getMinorUnit() > 0 ? range.getMinorUnit() : scale[2] / 5;
                // The category axis draws as many minor gridlines as major ones.
                double minor = t == 0 ? ticks : (scale[1] - scale[0]) / unit;
                gridlines(wrapper.add(new ChartContainerView(13, axis)), axis.getMinorGridFormat(), plot, t,
                        (int) Math.floor(minor + 1e-9), minor, alongX);
            }
            if (axis.getMajorGridLine() != null) {
                gridlines(wrapper.add(new ChartContainerView(12, axis)), axis.getMajorGridFormat(), plot, t, ticks, span, alongX);
            }
            ChartRecord format = axis.getAxisLineFormat();
            // Gridlines are added before this check, so a hidden axis keeps its gridlines but
            // loses its line, labels and title.
            if (format != null && !format.isAuto() && format.getPattern() == 5) {
                continue; // a deleted (hidden) axis: no line and no labels
            }
            ChartPartView line = wrapper.add(new ChartContainerView(110, axis));
            Path2D path = new Path2D.Double();
            if (alongX) {
                path.append(new Line2D.Double(plot.getX(), plot.getMaxY(), plot.getMaxX(), plot.getMaxY()), false);
            } else {
                double x = right ? plot.getMaxX() : plot.getX();
                path.append(new Line2D.Double(x, plot.getY(), x, plot.getMaxY()), false);
            }
            line.drawn = path;
            line.line = lineColor(format);
            // The hit area is the line stroked 6 px wide, grown below by each label's bounds.
            Rectangle2D area = new BasicStroke(6).createStrokedShape(path).getBounds2D(); // the line and its labels
            line.shape = area;
            for (int k = 0; hasLabels(axis) && k <= ticks; k++) {
                // Category labels come from the sheet only when the axis is not a date axis; k ==
                // points gets null and is skipped.
                String label = t == 0 ? (k < points && dates == null ? categoryName(k) : null)
                        : format(unscaled(scale, scale[0] + k * scale[2]), axis);
                if (t == 0 && dates != null) { // a date at each major step, in the workbook's (Excel's) date system
                    // Only every step-th date is labelled; dates[3] is the base unit passed to the
                    // formatter.
                    label = k < points && k % dates[2] == 0
                            ? AxisValueUtil.formatAxisValue(dates[0] + k, (short) dates[3], true) : null;
                }
                if (label == null) {
                    continue;
                }
                ChartView text = line.add(new ChartView(107, axis));
                text.text = label;
                style(text, axis.getFontIndexRecord(), axis.getTick() == null || axis.getTick().isColorAuto(),
                        axis.getTick() == null ? 0 : axis.getTick().getColor(), standard);
                // A category label is centred in its slot, a value label at its tick: 4 points
                // with k = 1 put it at 0.375 of the width.
                double w = metrics(text.font).stringWidth(label) + 4, at = t == 0 ? (k + 0.5) / points : k / span;
                text.drawn = alongX
                        ? new Rectangle2D.Double(plot.getX() + at * plot.getWidth() - w / 2, plot.getMaxY() + 2, w, 16)
                        : new Rectangle2D.Double(right ? plot.getMaxX() + 4 : plot.getX() - w - 4, plot.getMaxY() - at * plot.getHeight() - 8, w, 16);
                area.add(text.drawn.getBounds2D());
            }
            String title = text(group.getTitle(t));
            if (title != null) {
                TextView tv = view.add(new ChartPointView(8, group.getTitle(t)));
                // Label type 9 is the category axis title, 10 the value axis title.
                tv.labelType = 9 + t;
                tv.text = title;
                style(tv, group.getTitle(t), standard);
                look(tv, group.getTitle(t).getFormat(), null, null);
                double w = metrics(tv.font).stringWidth(title) + 8;
                tv.shape = alongX ? new Rectangle2D.Double(plot.getCenterX() - w / 2, plot.getMaxY() + 20, w, 16)
                        : new Rectangle2D.Double(plot.getX() - left - 18, plot.getCenterY() - w / 2, 16, w);
            }
        }
    }

    /** Gridlines (view code 12 or 13) of an axis of the given type across the plot: count lines, one a step of the span's steps. */
    private static void gridlines(ChartPartView grid, ChartRecord format, Rectangle2D plot, int t, int count,
            double span, boolean alongX) {
        Path2D lines = new Path2D.Double();
        // Category gridlines start at k = 1, so there is no line over the value axis; value
        // gridlines include the minimum.
        for (int k = t == 0 ? 1 : 0; k <= count; k++) {
            // A span of 0 or less counts as 1, so nothing divides by zero.
            double at = k / (span > 0 ? span : 1);
            if (alongX) {
                double x = plot.getX() + at * plot.getWidth();
                lines.append(new Line2D.Double(x, plot.getY(), x, plot.getMaxY()), false);
            } else {
                double y = plot.getMaxY() - at * plot.getHeight();
                lines.append(new Line2D.Double(plot.getX(), y, plot.getMaxX(), y), false);
            }
        }
        grid.drawn = lines;
        grid.shape = new BasicStroke(5).createStrokedShape(lines);
        grid.line = lineColor(format);
    }

    /**
     * The walls (22, formatted in the category axis) and floor (23, in the value axis) of a 3-D chart,
     * seen from the 3-D view as the bars are: the walls behind all, the thin floor over the gridlines and
     * axes (so that a click reaches it) but under the bars.
     * @return the plot with the depth, where the marks are drawn
     */
    private Rectangle2D layoutWalls(AxisGroupView axes, AxisParentBlock group, Rectangle2D plot, Chart3DRecord view) {
        // The depth is 18 px scaled by cos(rotation) and sin(elevation). Rotation 20 and elevation
        // 15 give dx ≈ 16.9 and dy ≈ -4.7.
        double dx = 18 * Math.cos(Math.toRadians(view.getRotation())), dy = -18 * Math.sin(Math.toRadians(view.getElevation()));
        // The side wall is on the right when dx is negative.
        double x = plot.getX(), y = plot.getY(), b = plot.getMaxY(), side = dx < 0 ? plot.getMaxX() : x;
        Path2D walls = new Path2D.Double(new Rectangle2D.Double(x + dx, y + dy, plot.getWidth(), plot.getHeight()));
        walls.append(quad(side, y, side + dx, y + dy, side + dx, b + dy, side, b), false);
        Shape floor = quad(x, b, plot.getMaxX(), b, plot.getMaxX() + dx, b + dy, x + dx, b + dy);
        for (int t = 0; t < 2; t++) {
            ChartAxis axis = group.getAxis(t);
            if (axis != null) {
                ItemView part = new ItemView(22 + t, axis);
                part.shape = t == 0 ? walls : floor;
                look(part, axis.getAreaFormat(), axis.getWallFormat(), new Color(t == 0 ? 0xC0C0C0 : 0x969696));
                // The walls go first among the plot area's children, behind everything. The floor
                // goes just before the chart-group container, which is the last child of axes:
                // over the axes and gridlines, under the marks.
                part.parent = t == 0 ? plotView : axes;
                part.parent.children.add(t == 0 ? 0 : axes.children.size() - 1, part);
            }
        }
        // The clip takes in the walls, so marks drawn with depth are not cut.
        return plot.createUnion(walls.getBounds2D());
    }

    private static Path2D quad(double... xy) {
        Path2D path = new Path2D.Double();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.closePath();
        return path;
    }

    /**
     * A line chart's up and down bars (15, 16) between its first and last series, its drop lines (17)
     * from the highest point down and high-low lines (18) from the highest to the lowest, and a stacked
     * bar chart's series lines (19) joining the tops of each series' bars; behind the series. ends[n][p]
     * is the point or bar of point p of the group's n-th series.
     */
    private void layoutLines(ChartElementView view, ChartGroup group, Rectangle2D[][] ends, Rectangle2D plot,
            boolean horizontal) {
        ChartView parts = new ChartView(115, group);
        Path2D up = new Path2D.Double(), down = new Path2D.Double(), drop = new Path2D.Double();
        Path2D highLow = new Path2D.Double(), seriesLines = new Path2D.Double();
        int points = ends.length == 0 ? 0 : ends[0].length;
        // Only groups without BAR records get these. ends[0] is the first series, ends[ends.length
        // - 1] the last.
        for (int p = 0; p < points && group.getBarRecord() == null; p++) {
            double x = ends[0][p].getX(), first = ends[0][p].getY(), last = ends[ends.length - 1][p].getY();
            // Screen y grows downward, so the highest value has the least y. An up bar is one
            // where the last series ends at or above the first. Bars are 40% of a category slot
            // wide.
            double high = first, low = first, w = plot.getWidth() / points * 0.4;
            for (Rectangle2D[] series : ends) {
                high = Math.min(high, series[p].getY());
                low = Math.max(low, series[p].getY());
            }
            (last <= first ? up : down).append(new Rectangle2D.Double(x - w / 2, Math.min(first, last), w,
                    Math.abs(last - first)), false);
            drop.append(new Line2D.Double(x, high, x, plot.getMaxY()), false);
            highLow.append(new Line2D.Double(x, high, x, low), false);
        }
        // Series lines join each series' bar p to its bar p + 1, and only for bar groups.
        for (int p = 0; p + 1 < points && group.getBarRecord() != null; p++) {
            for (Rectangle2D[] series : ends) {
                Rectangle2D a = series[p], b = series[p + 1];
                seriesLines.append(horizontal ? new Line2D.Double(a.getMaxX(), a.getY(), b.getMaxX(), b.getMaxY())
                        : new Line2D.Double(a.getMaxX(), a.getY(), b.getX(), b.getY()), false);
            }
        }
        // Up and down bars need at least two series.
        if (group.getUpBars() != null && ends.length > 1) {
            look(parts.add(new ChartPartView(15, group.getUpBars())), group.getUpBars().getAreaFormat(),
                    group.getUpBars().getLineFormat(), Color.WHITE).shape = up;
        }
        if (group.getDownBars() != null && ends.length > 1) {
            look(parts.add(new ChartPartView(16, group.getDownBars())), group.getDownBars().getAreaFormat(),
                    group.getDownBars().getLineFormat(), Color.BLACK).shape = down;
        }
        Path2D[] lines = {drop, highLow, seriesLines};
        for (int slot = 0; slot < 3; slot++) {
            // Slots 0 (drop) and 1 (high-low) go to non-bar groups. Slot 2 goes to any stacked
            // group, but its path is only filled for bar groups.
            if (group.getChartLine(slot) != null && (slot < 2 ? group.getBarRecord() == null : isStacked(group))) {
                ChartPartView line = parts.add(new ChartPartView(17 + slot, group));
                line.drawn = lines[slot];
                line.shape = new BasicStroke(5).createStrokedShape(lines[slot]);
                line.line = lineColor(group.getChartLineFormat(slot));
            }
        }
        if (parts.getChildCount() > 0) {
            parts.parent = view;
            // Inserted at index 0, so these lines are drawn behind the series.
            view.children.add(0, parts);
        }
    }

    /** The series of a chart group, drawn as its chart type draws them. */
    private void layoutChartGroup(ChartElementView view, ChartGroup group, Rectangle2D plot, double[] scale,
            boolean horizontal) {
        List<ChartSeriesRecord> all = document.getSeriesList();
        List<Integer> mine = seriesOf(group);
        int points = pointCount();
        boolean stacked = isStacked(group), percent = isPercent(group);
        // base holds each point's running stack top across the group's series, in their order.
        double[] base = new double[points];
        // Pies get no rows, so layoutLines finds nothing to draw for them.
        Rectangle2D[][] ends = new Rectangle2D[group.getPieRecord() != null ? 0 : mine.size()][points];
        for (int n = 0; n < mine.size(); n++) {
            int s = mine.get(n);
            ChartSeriesRecord record = all.get(s);
            SeriesView series = view.add(new ChartViewGroup(114, new DataSeriesView(s, record)));
            series.index = s;
            Color fill = seriesFill(record, s), line = seriesLine(record, s);
            if (group.getPieRecord() != null) {
                if (n == 0) {
                    // Only the pie group's first series is drawn; the others keep empty series
                    // views.
                    layoutPie(view, series, record, s, plot, points);
                }
                continue;
            }
            Path2D path = new Path2D.Double();
            // below is the stack before this series adds to it: the lower edge of a stacked area
            // band.
            double[] below = base.clone(), xs = new double[points];
            for (int p = 0; p < points; p++) {
                // Percent stacking uses the point's share of the absolute values: 30 of a total of
                // 120 gives 25.
                double v = value(record, s, p), total = percent ? total(mine, p) : 1;
                double from = stacked ? base[p] : 0, to = from + (percent ? 100 * v / total : v);
                // Without stacking base goes back to 0, so every series starts from the axis.
                base[p] = stacked ? to : 0;
                double slot = plot.getWidth() / points, x = plot.getX() + (p + 0.5) * slot;
                double lx = x, ly = y(plot, scale, to) - 11;
                if (group.getBarRecord() != null) {
                    // Stacked bars all take the single position 0; clustered bars take position n
                    // of the group's series.
                    int k = stacked ? 0 : n, count = stacked ? 1 : mine.size();
                    // Horizontal categories count from the bottom, so point 0 is the lowest bar.
                    Rectangle2D bar = horizontal
                            ? bar(group, plot, scale, from, to, plot.getY() + (points - p - 1) * (plot.getHeight() / points), plot.getHeight() / points, k, count, true)
                            : bar(group, plot, scale, from, to, plot.getX() + p * slot, slot, k, count, false);
                    point(series, record, s, p, bar, group.get3DRecord() == null ? bar : block(bar, group.get3DRecord()),
                            pointFill(record, p, fill), Color.BLACK);
                    ends[n][p] = bar;
                    xs[p] = bar.getCenterX();
                    // A label sits 20 px beyond a horizontal bar's end, or 11 px above an upright
                    // bar's top, or below it when the value is negative.
                    lx = horizontal ? (to < from ? bar.getX() - 20 : bar.getMaxX() + 20) : bar.getCenterX();
                    ly = horizontal ? bar.getCenterY() : to < from ? bar.getMaxY() + 11 : bar.getY() - 11;
                } else {
                    double y = y(plot, scale, to);
                    ends[n][p] = new Rectangle2D.Double(x, y, 0, 0);
                    if (p == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                    if (group.getAreaRecord() == null) {
                        marker(series, record, s, p, x, y, line);
                    }
                    xs[p] = x;
                }
                label(view, record, s, p, v, lx, ly);
            }
            if (group.getBarRecord() == null && points > 0) {
                // Lines and areas get one view of the whole series, with index -1 so it is never
                // taken for a point.
                SeriesItemView whole = new ChartLegendView(1, series.model);
                whole.index = -1;
                whole.seriesIndex = s;
                whole.itemType = (byte) (group.getAreaRecord() != null ? 0 : 1);
                whole.autoLine = (short) (whole.itemType == 1 ? 48 + s % 8 : 0);
                whole.autoFill = (short) (40 + s % 8);
                if (group.getAreaRecord() != null) { // down along the band below (the axis when not stacked)
                    for (int p = points - 1; p >= 0; p--) {
                        // The area closes right to left along the band below it, or along 0 when
                        // not stacked.
                        path.lineTo(plot.getX() + (p + 0.5) * plot.getWidth() / points, y(plot, scale, stacked ? below[p] : 0));
                    }
                    path.closePath();
                    whole.shape = path;
                    whole.fill = fill;
                    whole.line = Color.BLACK;
                } else {
                    ChartRecord own = record.getDataFormat().getLineFormat() != null || group.getDataFormat() == null
                            ? record.getDataFormat().getLineFormat() : group.getDataFormat().getLineFormat(); // else the chart group's
                    whole.drawn = path;
                    whole.shape = new BasicStroke(6).createStrokedShape(path);
                    whole.line = own != null && !own.isAuto() && own.getPattern() == 5 ? null : line;
                    whole.stroke = new BasicStroke(2);
                }
                // It goes first, so the whole line or area is drawn under the point views.
                series.children.add(0, whole);
                whole.parent = series;
            }
            if (group.getBarRecord() == null || !horizontal) {
                // Stacked series pass their cumulative tops, so trendlines and error bars follow
                // the drawn heights.
                layoutAuxiliaries(series, record, s, plot, scale, points, stacked ? base : null, xs);
            }
        }
        layoutLines(view, group, ends, plot, horizontal);
    }

    /**
     * The trendlines (view code 20) and error bars (21) of a series: the series of the document's
     * trendline and error bar lists whose parent is this series.
     */
    private void layoutAuxiliaries(SeriesView series, ChartSeriesRecord record, int s, Rectangle2D plot,
            double[] scale, int points, double[] stackedTops, double[] xs) {
        double[] y = new double[points];
        for (int p = 0; p < points; p++) {
            y[p] = stackedTops != null ? stackedTops[p] : value(record, s, p);
        }
        double slot = plot.getWidth() / Math.max(1, points);
        List<ChartSeriesRecord> trends = document.getTrendLineSeriesList();
        for (int t = 0; t < trends.size(); t++) {
            // The parent value is the series' 1-based index.
            if (trends.get(t).getParent().getValue() - 1 != s || trends.get(t).getTrendLine() == null) {
                continue;
            }
            TrendLineRecord trend = trends.get(t).getTrendLine();
            Path2D path = new Path2D.Double();
            boolean average = trend.getRegressionType() == 4; // a line through the means, from the period-th point
            // A moving average runs from max(2, period) to the last point, one step per point:
            // period 3 with 10 points gives x 3..10 in 7 steps. Other types run in 40 steps from 1
            // - backcast to points + forecast.
            double from = average ? Math.max(2, trend.getOrder()) : 1 - trend.getBackcast(), to = points + (average ? 0 : trend.getForecast());
            int steps = average ? (int) (to - from) : 40;
            for (int k = 0; k <= steps; k++) {
                double x = from + (to - from) * k / Math.max(1, steps), v = Trend.value(trend, y, x);
                // x is a 1-based point number; the - 0.5 puts point 1 at the centre of the first
                // slot.
                double px = plot.getX() + (x - 0.5) * slot, py = y(plot, scale, v);
                if (k == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            ChartPartView view = series.add(new DualSeriesView(20, new DataSeriesView(t, trends.get(t))));
            view.seriesIndex = s;
            view.index = t;
            view.drawn = path;
            view.shape = new BasicStroke(6).createStrokedShape(path);
            view.line = lineColor(trends.get(t).getDataFormat().getLineFormat());
            List<String> shown = new ArrayList<String>(); // the equation and R-squared, above the line's end
            if (trend.isDisplayEquation() && !average) {
                shown.add(Trend.equation(trend, y));
            }
            if (trend.isDisplayRSquared() && !average) {
                shown.add("R\u00b2 = " + new DecimalFormat("0.####").format(Trend.rSquared(trend, y)));
            }
            double top = path.getCurrentPoint() == null ? 0 : path.getCurrentPoint().getY() - 6 - shown.size() * 16;
            // The texts are 16 px per line above the line's end; they move below it when there is
            // no room, then are kept inside the plot.
            top = top < plot.getY() ? top + 12 + shown.size() * 16 : top; // below the end where there is no room above
            top = Math.max(plot.getY(), Math.min(top, plot.getMaxY() - shown.size() * 16));
            for (int k = 0; k < shown.size(); k++) {
                ChartView text = view.add(new ChartView(120, view.model));
                text.text = shown.get(k);
                text.font = standard;
                double w = metrics(standard).stringWidth(text.text) + 4;
                text.drawn = new Rectangle2D.Double(Math.min(path.getCurrentPoint().getX(), plot.getMaxX()) - w, top + k * 16, w, 16);
            }
        }
        List<ChartSeriesRecord> bars = document.getErrorBarSeriesList();
        // Each bar is paired with the previous one of the same direction, so a plus and a minus
        // bar link up.
        ErrorBarView[] previous = new ErrorBarView[2]; // the last X bars (types 1, 2) and Y bars (3, 4)
        double[] numbers = new double[points]; // the X values: the points' numbers, at which they are drawn
        for (int p = 0; p < points; p++) {
            numbers[p] = p + 1;
        }
        for (int b = 0; b < bars.size(); b++) {
            ErrorBarRecord error = bars.get(b).getErrorBar();
            if (bars.get(b).getParent().getValue() - 1 != s || error == null) {
                continue;
            }
            // Types 1 and 2 are X bars, 3 and 4 Y bars.
            boolean alongX = error.getBarType() < 3; // X bars across, as Y bars up and down
            Path2D path = new Path2D.Double();
            for (int p = 0; p < points; p++) {
                double amount = Trend.errorAmount(error, alongX ? numbers : y, p), x = xs[p], at = y(plot, scale, y[p]);
                // Types 1 and 3 point plus, 2 and 4 minus.
                double end = alongX ? x + (error.getBarType() == 1 ? amount : -amount) * slot
                        : y(plot, scale, y[p] + (error.getBarType() == 3 ? amount : -amount));
                path.append(alongX ? new Line2D.Double(x, at, end, at) : new Line2D.Double(x, at, x, end), false);
                if (error.isTShaped()) {
                    path.append(alongX ? new Line2D.Double(end, at - 4, end, at + 4) : new Line2D.Double(x - 4, end, x + 4, end), false);
                }
            }
            ErrorBarView view = series.add(new DualSeriesView(21, new DataSeriesView(b, bars.get(b))));
            view.seriesIndex = s;
            view.index = b;
            view.direction = error.getBarType();
            view.drawn = path;
            Area hit = new Area(new BasicStroke(6).createStrokedShape(path));
            for (ChartView point : series.children) { // a marker selects its series, not the bars over it
                // Markers are point views (index >= 0) of type 1; the whole-series view has index
                // -1 and is not subtracted.
                if (point instanceof SeriesItemView && point.index >= 0 && ((SeriesItemView) point).itemType == 1) {
                    hit.subtract(new Area(point.shape));
                }
            }
            view.shape = hit;
            view.line = lineColor(bars.get(b).getDataFormat().getLineFormat());
            ErrorBarView other = previous[alongX ? 0 : 1];
            if (other != null) {
                // With three bars of one direction, the third relinks to the second and the first
                // keeps its old link.
                other.linked = view;
                view.linked = other;
                ((DualSeriesView) view).pairedView = (DualSeriesView) other;
                ((DualSeriesView) other).pairedView = (DualSeriesView) view;
            }
            previous[alongX ? 0 : 1] = view;
        }
    }

    /** The pie of the first series: a slice per point and its label in the middle of the slice's outer part. */
    private void layoutPie(ChartElementView view, SeriesView series, ChartSeriesRecord record, int s, Rectangle2D plot,
            int points) {
        double size = Math.min(plot.getWidth(), plot.getHeight()) * 0.9, total = 0;
        for (int p = 0; p < points; p++) {
            // Slices are sized by absolute values, so a negative point still gets a slice.
            total += Math.abs(value(record, s, p));
        }
        // The first slice starts at 90° (12 o'clock); negative extents run clockwise. Four equal
        // points take -90° each.
        double start = 90;
        for (int p = 0; p < points; p++) {
            double extent = total == 0 ? 0 : -360 * Math.abs(value(record, s, p)) / total;
            Arc2D arc = new Arc2D.Double(plot.getCenterX() - size / 2, plot.getCenterY() - size / 2, size, size,
                    start, extent, Arc2D.PIE);
            point(series, record, s, p, arc, arc, pointFill(record, p, new Color(FILLS[p % FILLS.length])), Color.BLACK);
            double middle = Math.toRadians(start + extent / 2);
            // The label sits at size / 3 from the centre, two thirds of the radius. Sine is
            // subtracted because screen y grows downward.
            label(view, record, s, p, value(record, s, p), plot.getCenterX() + Math.cos(middle) * size / 3,
                    plot.getCenterY() - Math.sin(middle) * size / 3);
            start += extent;
        }
    }

    /** A bar as a block seen from the 3-D view's rotation and elevation: its front, top and side faces. */
    private static Shape block(Rectangle2D r, Chart3DRecord view) {
        double dx = 18 * Math.cos(Math.toRadians(view.getRotation())), dy = -18 * Math.sin(Math.toRadians(view.getElevation()));
        double x = r.getX(), y = r.getY(), w = r.getWidth(), h = r.getHeight();
        // The side face is on the left when dx is negative, matching the walls.
        double side = dx < 0 ? x : x + w;
        Path2D block = new Path2D.Double(r);
        // The top and side faces are rounded to whole pixels by Polygon.
        block.append(new java.awt.Polygon(new int[] {(int) x, (int) (x + w), (int) (x + w + dx), (int) (x + dx)},
                new int[] {(int) y, (int) y, (int) (y + dy), (int) (y + dy)}, 4), false);
        block.append(new java.awt.Polygon(new int[] {(int) side, (int) (side + dx), (int) (side + dx), (int) side},
                new int[] {(int) y, (int) (y + dy), (int) (y + h + dy), (int) (y + h)}, 4), false);
        return block;
    }

    private void point(SeriesView series, ChartSeriesRecord record, int s, int p, Shape area, Shape drawn, Color fill,
            Color line) {
        SeriesItemView view = series.add(new ChartLegendView(1, series.model));
        view.index = p;
        view.seriesIndex = s;
        // The series view's parent must be a chart group view whose model is a ChartGroup.
        ChartGroup group = (ChartGroup) series.parent.model;
        boolean filled = group.getBarRecord() != null || group.getPieRecord() != null || group.getAreaRecord() != null;
        view.itemType = (byte) (filled ? 0 : 1);
        view.autoLine = (short) (filled ? 0 : 48 + s % 8);
        // A pie's automatic fill follows the point, the other types' fill follows the series: pie
        // point 10 gives 42.
        view.autoFill = (short) (40 + (group.getPieRecord() != null ? p : s) % 8);
        view.shape = area;
        view.drawn = drawn;
        view.fill = fill;
        view.line = line;
    }

    /** A point's own fill where its format sets one (none where its pattern is none), else the given colour. */
    private static Color pointFill(ChartSeriesRecord record, int p, Color standard) {
        DataFormatBlock point = record.getDataPoint(p);
        return fill(point == null ? null : point.getAreaFormat(), standard);
    }

    /** An area's fill: the given colour where it is automatic, none where its pattern is none. */
    private static Color fill(FillRecord area, Color standard) {
        return area == null || area.isAuto() ? standard : area.getPattern() == 0 ? null : new Color(area.getForeColor());
    }

    /**
     * A line point's marker in its MARKERFORMAT (the point's, else the series', else the chart
     * group's): its style, size and colours; an automatic marker is a square in the line's colour.
     */
    private void marker(SeriesView series, ChartSeriesRecord record, int s, int p, double x, double y, Color line) {
        DataFormatBlock own = record.getDataPoint(p);
        MarkerRecord m = own != null && own.getMarkerFormat() != null ? own.getMarkerFormat() : record.getDataFormat().getMarkerFormat();
        DataFormatBlock all = ((ChartGroup) series.parent.model).getDataFormat();  // the chart group's, as the pages read it
        // The search order is the point's marker, then the series', then the chart group's.
        m = m == null && all != null ? all.getMarkerFormat() : m;
        boolean auto = m == null || m.isAutomatic();
        int type = auto ? 1 : m.getMarkerType();
        // Size 100 gives a radius of about 3.3 px; the hit box keeps at least 3 px so small
        // markers stay clickable.
        double r = auto ? 3 : m.getSize() / 30.0, hit = Math.max(r, 3);
        Path2D mark = new Path2D.Double();
        switch (type) {
            case 0: // none
                break;
            case 2: // diamond
                mark.append(new java.awt.Polygon(new int[] {0, 10, 0, -10}, new int[] {-10, 0, 10, 0}, 4), false);
                break;
            case 3: // triangle
                mark.append(new java.awt.Polygon(new int[] {0, 10, -10}, new int[] {-10, 10, 10}, 3), false);
                break;
            case 5: // star
                mark.append(new Line2D.Double(0, -10, 0, 10), false);
                // fall through: and an X
            case 4: // X
                mark.append(new Line2D.Double(-10, -10, 10, 10), false);
                mark.append(new Line2D.Double(-10, 10, 10, -10), false);
                break;
            case 6: // Dow-Jones
                mark.append(new Line2D.Double(0, 0, 10, 0), false);
                break;
            case 7: // standard deviation
                mark.append(new Line2D.Double(-10, 0, 10, 0), false);
                break;
            case 8: // circle
                mark.append(new java.awt.geom.Ellipse2D.Double(-10, -10, 20, 20), false);
                break;
            case 9: // plus
                mark.append(new Line2D.Double(-10, 0, 10, 0), false);
                mark.append(new Line2D.Double(0, -10, 0, 10), false);
                break;
            default: // square
                mark.append(new Rectangle2D.Double(-10, -10, 20, 20), false);
                break;
        }
        // Every shape is drawn in a ±10 box, then scaled by r / 10 and moved to (x, y).
        mark.transform(new java.awt.geom.AffineTransform(r / 10, 0, 0, r / 10, x, y));
        // An automatic marker is filled and bordered in the line's colour.
        point(series, record, s, p, new Rectangle2D.Double(x - hit, y - hit, 2 * hit, 2 * hit), mark,
                auto ? line : m.isNotShowBack() ? null : new Color(m.getBackColor()),
                auto ? line : m.isNotShowFore() ? null : new Color(m.getForeColor()));
    }

    /**
     * A data label (24) in the series' label group (7), centred at (x, y), when the series shows
     * its labels: series name, category name, value and percentage (the point's share of the
     * series' total) as its record turns them on, in its text block's font and frame.
     */
    private void label(ChartElementView group, ChartSeriesRecord record, int s, int p, double value, double x, double y) {
        AttachedLabelRecord shown = record.getDataFormat().getAttachedLabel();
        DataFormatBlock point = record.getDataPoint(p);
        // A point's own label settings replace the series', even where they turn every part off.
        if (point != null && point.getAttachedLabel() != null) {
            shown = point.getAttachedLabel();
        }
        if (shown == null || !(shown.isShowValue() || shown.isShowCategoryName() || shown.isShowPercent()
                || shown.isShowSeriesName())) {
            return;
        }
        String separator = IndexUtils.getSeparator(document, s, p);
        List<String> parts = new ArrayList<String>();
        if (shown.isShowSeriesName()) {
            parts.add(seriesName(record));
        }
        if (shown.isShowCategoryName()) {
            parts.add(categoryName(p));
        }
        if (shown.isShowValue()) {
            parts.add(format(value));
        }
        if (shown.isShowPercent()) {
            double total = 0;
            // The share is over the series' absolute values: 30 of 120 shows 25%.
            for (int k = 0; k < pointCount(); k++) {
                total += Math.abs(value(record, s, k));
            }
            parts.add(new DecimalFormat("0%").format(total == 0 ? 0 : Math.abs(value) / total));
        }
        SeriesGroupView labels = null;
        for (ChartView child : group.children) {
            // Labels are grouped by series index within the chart group; the last match wins.
            if (child instanceof SeriesGroupView && child.index == s) {
                labels = (SeriesGroupView) child;
            }
        }
        if (labels == null) {
            labels = group.add(new SeriesGroupView(new DataSeriesView(s, record), s));
        }
        TextView label = labels.add(new ChartPointView(24, labels.model));
        label.index = p;
        label.seriesIndex = s;
        // Parts are joined with a space where no separator is set.
        label.text = String.join(separator != null ? separator : " ", parts);
        AttachedLabel text = document.getPointFormat(s, p) != null ? document.getPointFormat(s, p)
                : document.getSeriesLabelFormat(s);
        style(label, text, standard);
        look(label, text == null ? null : text.getFormat(), null, null);
        FontMetrics metrics = metrics(label.font);
        boolean key = IndexUtils.isShowLegendKey(document, s, p);
        // 26 px with a key (3 px margin, 8 px key, then padding), 6 px without.
        double w = metrics.stringWidth(label.text) + (key ? 26 : 6), h = metrics.getHeight() + 2;
        label.shape = new Rectangle2D.Double(x - w / 2, y - h / 2, w, h);
        if (key) { // the series' legend key left of the text, as the legend draws it
            ChartGroup type = (ChartGroup) group.model;
            ChartView mark = label.add(new ChartView(104, label.model));
            mark.drawn = new Rectangle2D.Double(x - w / 2 + 3, y - 4, 8, 8);
            mark.fill = type.getPieRecord() != null ? pointFill(record, p, new Color(FILLS[p % FILLS.length]))
                    : type.getBarRecord() == null && type.getAreaRecord() == null ? seriesLine(record, s) : seriesFill(record, s);
            mark.line = Color.BLACK;
        }
    }

    /**
     * The k-th of count bars in a category's slot: the bars' overlap and the gap between the
     * categories (percent of a bar's width) as the chart group's BAR record gives them (a negative
     * overlap in the record overlaps the bars, as Excel's stacked types set -100).
     */
    private Rectangle2D bar(ChartGroup group, Rectangle2D plot, double[] scale, double from, double to, double at,
            double slot, int k, int count, boolean horizontal) {
        // With one bar per slot there is no overlap. A record overlap of -100 gives 1, so the bars
        // start together.
        double overlap = count == 1 ? 0 : -group.getBarRecord().getOverlap() / 100.0, gap = group.getBarRecord().getGap() / 100.0;
        // Two bars with overlap 0, gap 150 and a 70 px slot are each 20 px wide, starting 15 px
        // and 35 px into the slot.
        double width = slot / (count - (count - 1) * overlap + gap), start = at + width * gap / 2 + k * width * (1 - overlap);
        if (horizontal) {
            double a = x(plot, scale, from), b = x(plot, scale, to);
            return new Rectangle2D.Double(Math.min(a, b), start, Math.abs(b - a), width);
        }
        double a = y(plot, scale, from), b = y(plot, scale, to);
        return new Rectangle2D.Double(start, Math.min(a, b), width, Math.abs(b - a));
    }

    private static double y(Rectangle2D plot, double[] scale, double v) {
        return plot.getMaxY() - at(scale, v) * plot.getHeight();
    }

    private static double x(Rectangle2D plot, double[] scale, double v) {
        return plot.getX() + at(scale, v) * plot.getWidth();
    }

    /** Where a value lies on the value axis: 0 at its minimum, 1 at its maximum; on a log axis by its power of ten. */
    private static double at(double[] scale, double v) {
        // On a log axis, values at or below zero sit at the minimum. A scale of 0..3 puts 100 at
        // 2/3.
        double t = scale[3] == 0 ? v : v > 0 ? Math.log10(v) : scale[0];
        return (t - scale[0]) / (scale[1] - scale[0]);
    }

    /** The value of a point of the value axis' scale (a log axis' scale is in powers of ten). */
    private static double unscaled(double[] scale, double t) {
        return scale[3] == 0 ? t : Math.pow(10, t);
    }

    /**
     * The value axis' minimum, maximum, major unit and whether it is logarithmic: the record's, or nice
     * ones over the data, the maximum a major unit above the largest value; a log axis' values are the
     * exponents of ten that its Scale page reads.
     */
    private double[] scale(AxisParentBlock group) {
        // min and max start at 0, so the automatic range always includes zero.
        double min = 0, max = 0, low = Double.MAX_VALUE;
        boolean percent = false;
        for (ChartGroup member : group.getMembers()) {
            percent |= isPercent(member);
            double[] sums = new double[pointCount()];
            for (int s : seriesOf(member)) {
                for (int p = 0; p < sums.length; p++) {
                    double v = value(document.getSeries(s), s, p);
                    // Stacked sums run per point across one chart group's series and restart for
                    // each group.
                    sums[p] = isStacked(member) ? sums[p] + v : v;
                    min = Math.min(min, sums[p]);
                    max = Math.max(max, sums[p]);
                    // low is the smallest positive value, used only by the log axis.
                    low = sums[p] > 0 ? Math.min(low, sums[p]) : low;
                }
            }
        }
        if (percent) {
            min = 0;
            max = 100;
        }
        // Flat data gets a range of 1.
        if (max == min) {
            max = min + 1;
        }
        // For 0..37: 37 / 5 = 7.4 gives a base of 1; the multiplier 10 is the first that gives ≤ 6
        // steps, so the step is 10 and the max 40. The multiplier 10 always fits.
        double step = Math.pow(10, Math.floor(Math.log10((max - min) / 5)));
        for (double m : new double[] {1, 2, 5, 10}) {
            if ((max - min) / (step * m) <= 6) {
                step *= m;
                break;
            }
        }
        ChartAxis axis = group.getAxis(1);
        ValueAxisRecord range = axis == null ? null : axis.getValueRange();
        boolean log = range != null && range.isLogScale();
        if (log) { // the powers of ten below and above the positive values
            low = low == Double.MAX_VALUE ? 1 : low;
            // A low of 3 and a max of 450 give the exponents 0..3, that is 1 to 1000.
            min = Math.ceil(Math.log10(low)) - 1;
            max = Math.floor(Math.log10(Math.max(max, low))) + 1;
            step = 1;
        } else {
            min = Math.floor(min / step) * step;
            // The max is rounded down and a step added when positive and not percent, so 40
            // becomes 50.
            max = Math.floor(max / step) * step + (max > 0 && !percent ? step : 0);
        }
        if (range != null) {
            min = range.isMinAuto() ? min : range.getMinimum();
            max = range.isMaxAuto() ? max : range.getMaximum();
            step = range.isMajorAuto() || range.getMajorUnit() <= 0 ? step : range.getMajorUnit();
        }
        // A fixed max at or below the min is moved one step above it.
        if (max <= min) {
            max = min + step;
        }
        // Every call writes the automatic values back into the record, so margin and
        // layoutAxisGroup both store them.
        if (range != null) { // the automatic values keep what was computed, as Excel saves them
            range.setMinimum(range.isMinAuto() ? min : range.getMinimum());
            range.setMaximum(range.isMaxAuto() ? max : range.getMaximum());
            range.setMajorUnit(range.isMajorAuto() ? step : range.getMajorUnit());
            range.setMinorUnit(range.isMinorAuto() ? (log ? 1 : step / 5) : range.getMinorUnit());
            // The automatic crossing is at the minimum.
            range.setCrossValue(range.isCrossAuto() ? min : range.getCross());
        }
        return new double[] {min, max, step, log ? 1 : 0};
    }

    /**
     * A date axis' first date, number of dates, major step (in dates) and base unit, or null for a
     * category axis. Its automatic range is the category numbers (1, 2 ...) as dates; its maximum is
     * the last date drawn, as the Scale page reads and stores it.
     */
    private int[] dates(ChartAxis axis) {
        DateAxisRecord range = axis == null ? null : axis.getDateRange();
        if (range == null || !range.isDateAxis()) {
            return null;
        }
        // Automatic values are written into the record: 12 points give dates 1..12.
        range.setMin(range.isMinAuto() ? 1 : range.getMinimum());
        range.setMax(range.isMaxAuto() ? Math.max(1, pointCount()) : range.getMaximum());
        range.setCross(range.isCrossAuto() ? range.getMinimum() : range.getCrossingDate());
        // Inclusive: dates 3..10 are 8 dates.
        int count = Math.max(1, range.getMaximum() - range.getMinimum() + 1);
        // Only base 0 takes the record's major unit, and at least 1; other bases step by one date.
        int step = range.getMajorUnitBase() == 0 ? Math.max(1, range.getMajorUnit()) : 1;
        return new int[] {range.getMinimum(), count, step, range.getBaseUnit()};
    }

    /** The indices of the document's series that the chart group draws. */
    private List<Integer> seriesOf(ChartGroup group) {
        List<Integer> series = new ArrayList<Integer>();
        for (int i = 0; i < document.getSeriesCount(); i++) {
            // A series belongs to the group whose series id matches its link's chart group index.
            if (document.getSeries(i).getGroupLink().getChartGroupIndex() == group.getSeriesInfo().getSeriesId()) {
                series.add(i);
            }
        }
        return series;
    }

    private static boolean isStacked(ChartGroup g) {
        return g.getBarRecord() != null ? g.getBarRecord().isStacked()
                : g.getLineRecord() != null ? g.getLineRecord().isStacked()
                : g.getAreaRecord() != null && g.getAreaRecord().isStacked();
    }

    private static boolean isPercent(ChartGroup g) {
        return g.getBarRecord() != null ? g.getBarRecord().isPercentStacked()
                : g.getLineRecord() != null ? g.getLineRecord().isPercentStacked()
                : g.getAreaRecord() != null && g.getAreaRecord().isPercentStacked();
    }

    private double total(List<Integer> series, int p) {
        double total = 0;
        for (int s : series) {
            total += Math.abs(value(document.getSeries(s), s, p));
        }
        // An all-zero total counts as 1, so the shares come out 0.
        return total == 0 ? 1 : total;
    }

    private int pointCount() {
        ChartDataSheet sheet = document.getDataSheet();
        // Rows are inclusive; a chart without a data sheet has no points.
        return sheet == null ? 0 : sheet.getLastRow() - sheet.getFirstRow() + 1;
    }

    /** The value of a point: the cached data's cell in the series' column of the values sheet. */
    private double value(ChartSeriesRecord series, int s, int p) {
        ChartDataSheet sheet = document.getDataSheet();
        // A negative series index in the format falls back to the series' own position s.
        int column = series.getDataFormat().getDataFormat().getSeriesIndex();
        ChartDataCell cell = sheet.getCell((byte) 1, sheet.getFirstRow() + p,
                sheet.getFirstColumn() + (column < 0 ? s : column));
        // Sheet type 1 holds the values; missing or non-numeric cells count as 0.
        return cell != null && cell.isNumber() ? cell.getNumber() : 0;
    }

    private String categoryName(int p) {
        ChartDataSheet sheet = document.getDataSheet();
        ChartDataCell cell = sheet.getCell((byte) 2, sheet.getFirstRow() + p, sheet.getFirstColumn());
        // Category names are type 2 cells of the first column; a missing one shows the 1-based
        // point number.
        return cell == null ? String.valueOf(p + 1) : cell.isNumber() ? format(cell.getNumber()) : cell.getText();
    }

    private static String seriesName(ChartSeriesRecord series) {
        com.tf.chartview.model.rec.DataPointFormat title = series.getTitle();
        return title != null && title.getText() != null ? title.getText() : "Series";
    }

    /** A trendline's name: its own, or its type and its series' name, as Excel names it. */
    private String trendName(ChartSeriesRecord trend) {
        int parent = trend.getParent().getValue() - 1;
        return trend.getLabel() != null && trend.getLabel().getText() != null ? trend.getLabel().getText()
                : IndexUtils.getDefaultText(document, trend.getTrendLine(), (short) parent);
    }

    private static String text(AttachedLabel label) {
        return label == null || label.getSeriesText() == null ? null : label.getSeriesText().getText();
    }

    private static Color seriesFill(ChartSeriesRecord series, int s) {
        FillRecord fill = series.getDataFormat().getAreaFormat();
        return fill != null && !fill.isAuto() ? new Color(fill.getForeColor()) : new Color(FILLS[s % FILLS.length]);
    }

    private static Color seriesLine(ChartSeriesRecord series, int s) {
        ChartRecord line = series.getDataFormat().getLineFormat();
        // Unlike lineColor, a none pattern here gives the default colour, not null.
        return line != null && !line.isAuto() && line.getPattern() != 5 ? line.getBorder() : new Color(LINES[s % LINES.length]);
    }

    /** Whether the axis shows its labels (its TICK places them anywhere but none); no axis: the default. */
    private static boolean hasLabels(ChartAxis axis) {
        // Label position 0 means no labels.
        return axis == null || axis.getTick() == null || axis.getTick().getLabelPosition() != 0;
    }

    /** A line's colour: black where it is automatic, none where its pattern is none. */
    private static Color lineColor(ChartRecord line) {
        return line == null || line.isAuto() ? Color.BLACK : line.getPattern() == 5 ? null : line.getBorder();
    }

    /** A text's font and colour from its TEXT block, or the given font where it names none. */
    private void style(ChartView view, AttachedLabel label, Font standard) {
        style(view, label == null ? null : label.getFontIndexRecord(), label == null || label.getText().isColorAuto(),
                label == null ? 0 : label.getText().getColor(), standard);
    }

    /** A text's font: the workbook font its FONTX names (or the given one); its colour (BIFF's R, G, B) unless automatic. */
    private void style(ChartView view, FontIndexRecord index, boolean autoColor, int color, Font standard) {
        view.font = font(index, standard);
        view.textColor = autoColor ? null : new Color(BiffRecord.rgb(color));
    }

    /** The workbook font a FONTX names, or the given one where it names none. */
    private Font font(FontIndexRecord index, Font standard) {
        FontFormat f = index == null ? null : fonts.getFont(index.getFontIndex());
        // A negative height keeps the fallback size. Heights are scaled by 11 / 10: 10 pt gives 11
        // px, 12 pt gives 13.
        return f == null ? standard : new Font(f.getFontName(), (f.isBold() ? Font.BOLD : 0)
                | (f.isItalic() ? Font.ITALIC : 0), f.getHeight() < 0 ? standard.getSize()
                : Math.round((float) f.getHeightInPoints() * 11 / 10)); // 11 px stands in for 10 pt
    }

    private static FontMetrics metrics(Font font) {
        return MEASURE.getFontMetrics(font);
    }

    /** A frame's fill and border, or the defaults where they are automatic. */
    private static void look(ChartView view, ChartFormat frame, Color fill, Color border) {
        FillRecord area = frame == null ? null : frame.getAreaFormat();
        ChartRecord line = frame == null ? null : frame.getLineFormat();
        view.fill = fill(area, fill);
        view.line = line == null || line.isAuto() ? border : line.getPattern() == 5 ? null : line.getBorder();
    }

    /** A part's fill and border from its records, or the given fill and black where they are automatic. */
    private static <T extends ChartView> T look(T view, FillRecord area, ChartRecord line, Color fill) {
        view.fill = fill(area, fill);
        view.line = lineColor(line);
        return view;
    }

    private static String format(double v) {
        return new DecimalFormat("0.##").format(v);
    }

    /** A value axis label in the axis' number format. */
    private String format(double v, ChartAxis axis) {
        FormatPattern code = formats == null || axis == null || axis.getNumberFormat() == null ? null
                : formats.getFormat(axis.getNumberFormat().getFormatIndex());
        return code == null ? format(v) : code.format(v);
    }

    /** Takes the given length off one side of the rectangle: 0 top, 1 right, 2 left, 3 bottom. */
    private static void cut(Rectangle2D r, int side, double length) {
        // The rectangle is changed in place, so every caller sees the cut: side 2 by 50 turns (8,
        // 8, 383, 283) into (58, 8, 333, 283).
        double x = r.getX() + (side == 2 ? length : 0), y = r.getY() + (side == 0 ? length : 0);
        double w = r.getWidth() - (side == 1 || side == 2 ? length : 0);
        double h = r.getHeight() - (side == 0 || side == 3 ? length : 0);
        r.setRect(x, y, w, h);
    }
}
