package com.tf.chartview.view2.util;

import com.tf.chartview.model.doc.ChartDocPart;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartText;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DataLabelInfo;
import com.tf.chartview.model.doc.DataPointFormat;
import com.tf.chartview.model.doc.DefaultTextBlock;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.ObjectLinkRecord;

/**
 * Factories of the chart model's records and blocks with Excel's defaults, and helpers that
 * reset them.
 */
public class IndexUtils {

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
        format.setBarShape(new BarShapeRecord());
    }

    /** @return the FRAME block of a chart area: automatic border and fill */
    public static ChartFormat createDefaultFrame() {
        return new ChartFormat();
    }

    /** @return the FRAME block of a 2-D plot area: a gray (50%) border around a gray (25%) fill */
    public static ChartFormat createDefaultChartFormat() {
        ChartFormat f = new ChartFormat();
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
        legend.getLegend().setAutoPosition(!floating);
        legend.getLegend().setVertical(position == 1 || position == 3 || position == 4);
        return legend;
    }

    /** A text label: its string, and what it is attached to (link type 1 chart title, 2 value axis, ...). */
    public static ChartText createText(String text, short linkType, short series, short point) {
        ChartDocPart label = new ChartDocPart();
        label.setDataPointFormat(new com.tf.chartview.model.rec.DataPointFormat(text));
        label.setObjectLink(new ObjectLinkRecord(linkType, series, point));
        return label;
    }
}
