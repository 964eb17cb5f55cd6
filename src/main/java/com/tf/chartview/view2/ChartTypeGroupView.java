package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DataTableBlock;
import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.model.rec.DataTableRecord;

/** The legend and data table views' other name. */
public class ChartTypeGroupView extends LegendView {

    protected int entryMode;

    public ChartTypeGroupView(int type, DocumentModel model) {
        super(type, model);
    }

    /** Whether the entries are the rows of the data table rather than legend entries. */
    public boolean isLineGroup() {
        return type == 6;
    }

    /** The node of the entries and keys. */
    public ChartView getContentView() {
        return getChild(0);
    }

    public ChartView getLegendKeyView() {
        return getContentView();
    }

    /** The entries (their texts, view code 11). */
    public ViewList getEntryList() {
        ViewList list = new ChartGroupList();
        for (ChartView row : getContentView().children) {
            list.addAll(row.type == 11 ? java.util.List.of(row) : java.util.List.of());
        }
        return list;
    }

    /** What the entries stand for: 0 the series, 1 the points of a chart that varies colours by point. */
    public int getEntryMode() {
        return entryMode;
    }

    /** The data table's rows are its series. */
    public int getOrientation() {
        return 0;
    }

    /** The entries and keys of the series' point (-1 for the series' own). */
    public LegendEntryView[] findEntries(short series, short point) {
        return getContentView().children.stream().flatMap(c -> c.type == 104 ? c.children.stream() : java.util.stream.Stream.of(c))
                .filter(c -> c instanceof LegendEntryView && ((LegendEntryView) c).seriesIndex == series
                        && ((LegendEntryView) c).pointIndex == point)
                .toArray(LegendEntryView[]::new);
    }

    private DataTableRecord table() {
        return ((DataTableBlock) model).getDataTable();
    }

    public boolean isHorizontalBorder() {
        return table().isHorizontalBorder();
    }

    public boolean isVerticalBorder() {
        return table().isVerticalBorder();
    }

    public boolean isOutlineBorder() {
        return table().isOutlineBorder();
    }

    public boolean isShowLegendKey() {
        return table().isShowLegendKey();
    }
}
