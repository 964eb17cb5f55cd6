package com.tf.chartview.view2.util;

import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DataLabelInfo;
import com.tf.chartview.model.doc.DataPointFormat;
import com.tf.chartview.model.doc.DefaultTextBlock;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.FillRecord;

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

    /**
     * @return the data label information of a new chart's first chart group. The factory passes
     *         (3, false) as ChartOptionsController passes them to createLegend; the model's
     *         DataLabelInfo has no fields to keep them in yet.
     */
    public static DataLabelInfo createDataLabelInfo(byte position, boolean flag) {
        return new DataLabelInfo();
    }
}
