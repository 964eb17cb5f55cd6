package com.tf.chart.control;

import com.tf.chartview.model.doc.ChartAxis;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.rec.NumberFormatIndexRecord;
import com.tf.chartview.model.rec.NumberFormatRecord;
import com.tf.chartview.model.rec.TickRecord;
import com.tf.xcom.ccformat.format.CellAlignment;
import com.tf.xcom.ccformat.format.CellNumberFormat;

/**
 * The formats of the labels of an axis (category or value) of a chart, its number format and its
 * text orientation, read from the chart a chart type is applied to and given to the same axes of
 * the chart that replaces it ({@link ChartDocumentUpdater}). A format the chart lacks is null.
 */
public class ChartFormatSource {

    private CellNumberFormat numberFormat;

    private CellAlignment alignment;

    /**
     * Only axis group 0 is read; with no groups, or no axis of this type, both formats stay null.
     */
    private ChartFormatSource(ChartDocument doc, int axisType) {
        ChartAxis axis = doc.getGroups().isEmpty() ? null : doc.getGroup(0).getAxis(axisType);
        if (axis != null) {
            NumberFormatIndexRecord format = axis.getNumberFormat();
            // Each format stays null when its record is absent from the axis.
            numberFormat = format == null ? null : new CellNumberFormat(format.getFormatIndex(), format.getFormatString());
            TickRecord tick = axis.getTickRecord();
            alignment = tick == null ? null : new CellAlignment(tick.getRotationType(), tick.getRotation());
        }
    }

    public static ChartFormatSource getCategoryFormatSource(ChartDocument doc) {
        // Axis type 0 is the category axis.
        return new ChartFormatSource(doc, 0);
    }

    public static ChartFormatSource getValueFormatSource(ChartDocument doc) {
        // Axis type 1 is the value axis.
        return new ChartFormatSource(doc, 1);
    }

    public CellNumberFormat getNumberFormat() {
        return numberFormat;
    }

    public CellAlignment getAlignment() {
        return alignment;
    }

    /** Gives the axes of the type (0 category, 1 value) in each axis group of the chart the number format. */
    public static void applyNumberFormat(ChartDocument doc, CellNumberFormat format, int axisType) {
        for (AxisParentBlock group : doc.getGroups()) {
            ChartAxis axis = group.getAxis(axisType);
            // A null format changes nothing. Each axis gets a new record of its own, not one
            // record shared between axes.
            if (axis != null && format != null) {
                NumberFormatRecord record = new NumberFormatRecord();
                record.setFormatIndex(format.getIndex());
                record.setFormatString(format.getPattern());
                axis.setNumberFormat(record);
            }
        }
    }

    /** Gives the labels of the axes of the type in each axis group of the chart the orientation. */
    public static void applyAlignment(ChartDocument doc, CellAlignment alignment, int axisType) {
        for (AxisParentBlock group : doc.getGroups()) {
            ChartAxis axis = group.getAxis(axisType);
            // Axes without a tick record are skipped, and a null alignment changes nothing.
            if (axis != null && alignment != null && axis.getTickRecord() != null) {
                axis.getTickRecord().setRotationType(alignment.getOrientation());
                axis.getTickRecord().setRotation(alignment.getRotation());
            }
        }
    }
}
