package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartDocFactory;
import com.tf.chartview.exception.ChartException;
import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;

/**
 * Builds the chart sub-type grids of the Chart Type dialog: for each of the 14 standard types a
 * {@link SelectionGridPanel} of thumbnails, one sample chart per sub-type code.
 */
public class ThumbnailGrid {

    public static int cellWidth = 76;
    public static int cellHeight = 60;
    public static int innerWidth = 70;
    public static int innerHeight = 54;

    /** The first sub-type code of each type, then the end (as ChartTypeUtil groups them). */
    private static final byte[] GROUP_START = {0, 7, 13, 20, 26, 31, 37, 39, 42, 46, 48, 52, 59, 66, 73};

    private static final ThumbnailGrid INSTANCE = new ThumbnailGrid();

    public static ThumbnailGrid getInstance() {
        return INSTANCE;
    }

    /** A new grid of the sub-types of the standard type (0-13). */
    public SelectionGridPanel getItem(byte type) {
        ChartThumbnail[] items = new ChartThumbnail[GROUP_START[type + 1] - GROUP_START[type]];
        for (int i = 0; i < items.length; i++) {
            byte code = (byte) (GROUP_START[type] + i);
            items[i] = new ChartThumbnail(createSample(code), code);
        }
        return new SelectionGridPanel(this, items);
    }

    /** The sample chart of a sub-type, sized to a cell's inside; null if the type cannot show the sample. */
    private static ChartContext createSample(byte code) {
        ChartDocument doc = new ChartDocument();
        SampleChartData.applySampleByType(doc, code);
        try {
            ChartDocFactory.buildChartDoc(doc, code);
        } catch (ChartException e) {
            return null;
        }
        ChartContext chart = new ChartContext(doc, SampleChartData.defaultStyle);
        chart.setSize(innerWidth, innerHeight);
        return chart;
    }
}
