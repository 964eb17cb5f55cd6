/*
 * Keeps one lazily built preview chart per type (column, line or pie) and pushes 3D view options
 * onto it. Construction builds a sample chart document for the type, gives its first series an
 * explicit fill and wraps it in a 110 by 100 chart context with no owner. The instances sit in
 * static fields, so all callers share them and each getInstance call overwrites the options left
 * by the previous call.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartDocFactory;
import com.tf.chart.control.ThreeDimViewProperties;
import com.tf.chartview.ChartContext;
import com.tf.chartview.ChartOwner;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.LabelFormatRecord;
import com.tf.chartview.model.rec.View3DRecord;

/**
 * A small embedded preview of a chart series format, it's partially configured for a specific
 * chart type which is refered to as type.
 */
class ChartPreview {

    private ChartContext preview;

    /**
     * Shared by every caller that asks for the column type; it is created on the first request and
     * never replaced.
     */
    private static ChartPreview columnPreview;

    private static ChartPreview piePreview;

    private static ChartPreview linePreview;

    public static final byte COLUMN_TYPE = 0;

    public static final byte LINE_TYPE = 1;

    public static final byte PIE_TYPE = 2;

    /**
     * Set once in the constructor; it decides which chart document configure builds and how the
     * first series is filled.
     */
    private byte type;

    private ChartPreview(byte type) {
        this.type = type;
        configure();
    }

    /**
     * Builds the sample chart document for this preview's type.
     */
    private void configure() {
        ChartDocument doc = new ChartDocument();
        // The flag is true only for the pie type, so the pie preview gets a different sample than
        // the other two types.
        SampleChartData.applyDefaultSample(doc, getType() == PIE_TYPE);

        try {
            switch (getType()) {
                case COLUMN_TYPE:
                    ChartDocFactory.buildChartDoc(doc, (byte) 0x3);
                    break;
                case LINE_TYPE:
                    ChartDocFactory.buildChartDoc(doc, (byte) 0xA);
                    break;
                case PIE_TYPE:
                    ChartDocFactory.buildChartDoc(doc, (byte) 0x15);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A failed build is only printed; configure carries on, and the series lookup below
            // still runs on the document as it stands.
            e.printStackTrace();
        }

        // first series of the sample document
        ChartSeriesRecord series = doc.getSeries(0);

        FillRecord fillRec = series.getFormat().getFillRecord();
        // A missing fill record is created and attached, so the fill settings below always have a
        // record to write into.
        if (fillRec == null) {
            fillRec = new FillRecord();
            series.getFormat().setFillRecord(fillRec);
        }
        fillRec.setAutoFormat(false);

        if (getType() == PIE_TYPE) {
            fillRec.setFillType((short) 1);
            fillRec.setFirstColor((short) 0x27);
            fillRec.setSecondColor((short) 0x27);
        } else {
            fillRec.setFillType((short) 0);
        }

        preview = new ChartContext(doc, SampleChartData.defaultStyle);
        preview.setOwner((ChartOwner) null);
        preview.setSize(110, 100);
    }

    /**
     * Returns the single chart preview available for the requested option.
     * 
     * @param type
     *            - COLUMN_TYPE, LINE_TYPE or PIE_TYPE
     * @param options
     *            - the format options to display on the preview.
     * @return the single preview instance available.
     */
    static final ChartPreview getInstance(byte type, ThreeDimViewProperties options) {
        if (type == COLUMN_TYPE) {
            if (columnPreview == null) {
                columnPreview = new ChartPreview(type);
            }

            columnPreview.applyOptions(options);

            return columnPreview;
        } else if (type == PIE_TYPE) {
            if (piePreview == null) {
                piePreview = new ChartPreview(type);
            }

            piePreview.applyOptions(options);

            return piePreview;
        } else if (type == LINE_TYPE) {
            if (linePreview == null) {
                linePreview = new ChartPreview(type);
            }

            linePreview.applyOptions(options);

            return linePreview;
        }

        // Any byte other than the three type constants ends here, for example 3.
        throw new IllegalArgumentException("Preview type must be Column or Pie."); //$NON-NLS-1$
    }

    private View3DRecord getSeriesFormat() {
        return getPreview().getModel().getGroup(0).getSeries(0).get3DRecord();
    }

    private LabelFormatRecord getLabelFormat() {
        return getPreview().getModel().getGroup(0).getSeries(0).getLabelFormat();
    }

    void applyOptions(ThreeDimViewProperties options) {
        View3DRecord seriesFormat = getSeriesFormat();

        // Each option getter is copied into one 3D field exactly as paired here, for example
        // getIndex into elevation; renaming either side must keep these pairs intact.
        seriesFormat.setElevation(options.getIndex());
        seriesFormat.setRotation(options.getBackMode());
        seriesFormat.setDistance(options.getColorIndex());
        seriesFormat.setAutoScaling(options.isBackModeAuto());
        seriesFormat.setPerspective(options.isColorAuto());
        seriesFormat.setHeight(options.getColorLevel());

        LabelFormatRecord label = getLabelFormat();
        // When the series has no label format, only the 3D record changes.
        if (label != null) {
            label.setBackMode(options.getBackMode());
        }

        // reload comes before repaint, so the context is refreshed from the changed records before
        // it is drawn.
        preview.reload();
        preview.repaint();
    }

    byte getType() {
        return type;
    }

    ChartContext getPreview() {
        return preview;
    }
}
