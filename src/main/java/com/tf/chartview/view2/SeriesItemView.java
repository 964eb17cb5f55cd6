package com.tf.chartview.view2;

import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.model.doc.DocumentModel;

/**
 * A data point of a series (view code 1): a bar, a pie slice, a marker, or the line or area of
 * the whole series (entry index -1).
 */
public class SeriesItemView extends ChartView {

    protected int seriesIndex;

    /** 0 a filled item (bar, slice, area), 1 a line or marker, 3 error bars. */
    protected byte itemType;

    /** The palette indices of the automatic line and fill colours (CellFormat's order). */
    protected short autoLine, autoFill;

    public SeriesItemView(int type, DocumentModel model) {
        super(type, model);
    }

    public short getSeriesIndex() {
        return (short) seriesIndex;
    }

    /** The point index, or -1 for the series' line or area. */
    public short getEntryIndex() {
        return (short) index;
    }

    public short getPointIndex() {
        return (short) index;
    }

    public byte getItemType() {
        return itemType;
    }

    /** The line format in effect: the point's, else the series'. */
    private ChartRecord line() {
        ChartSeriesRecord series = ((DataSeriesView) model).getRecord();
        DataFormatBlock point = series.getDataPoint(index);
        return point != null && point.getLineFormat() != null ? point.getLineFormat() : series.getDataFormat().getLineFormat();
    }

    public short getBorderStyle() {
        return line() == null || line().isAuto() ? getPatternIndex() : line().getPattern();
    }

    public short getBorderWeight() {
        return line() == null || line().isAuto() ? getGradientIndex() : line().getWeight();
    }

    public short getBorderColorIndex() {
        return line() == null || line().isAuto() ? getFillColorIndex() : line().getColorIndex();
    }

    /** The automatic fill's colour index: a filled item's, or a line's marker's (the line's colour). */
    public short getLineStyle() {
        return itemType == 1 ? autoLine : autoFill;
    }

    /** The automatic marker's border colour index: the line's. */
    public short getLineWeight() {
        return autoLine;
    }

    /** The automatic marker's type: a square, as the chart draws it. */
    public short getLineColor() {
        return 1;
    }

    /** The automatic line's colour index. */
    public short getFillColorIndex() {
        return autoLine;
    }

    /** The automatic line's pattern: solid. */
    public short getPatternIndex() {
        return 0;
    }

    /** The automatic line's weight: medium for a line, narrow for a border. */
    public short getGradientIndex() {
        return (short) (itemType == 1 ? 1 : 0);
    }

    /** The automatic fill's colour index. */
    public short getLineWidth() {
        return autoFill;
    }
}
