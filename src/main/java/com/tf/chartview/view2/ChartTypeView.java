package com.tf.chartview.view2;

import com.tf.chartview.model.doc.ChartAxis;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.ValueAxisRecord;
import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.model.rec.DateAxisRecord;

/** The axis views' other name. */
public class ChartTypeView extends AxisView {

    public ChartTypeView(DocumentModel model, int axisType) {
        super(109, model);
        this.index = axisType;
    }

    public byte getAxisType() {
        return (byte) index;
    }

    public byte getLineType() {
        return getAxisType();
    }

    public boolean isValueAxis() {
        return index == 1;
    }

    /** Whether the category axis shows dates. */
    public boolean isDateAxis() {
        DateAxisRecord dates = ((ChartAxis) model).getDateRange();
        return index == 0 && dates != null && dates.isDateAxis();
    }

    /** A label value of the axis, as the number format's preview shows it. */
    protected double sample;

    private ChartAxis axis() {
        return (ChartAxis) model;
    }

    /** The axis' label settings: its tick marks and font. */
    public ChartTypeView getAxisSettings() {
        return this;
    }

    public byte getTickLabelType() {
        return axis().getTick() == null ? 3 : axis().getTick().getLabelPosition();
    }

    public byte getMajorTickType() {
        return axis().getTick() == null ? 2 : axis().getTick().getMajorTickType();
    }

    public byte getMinorTickType() {
        return axis().getTick() == null ? 0 : axis().getTick().getMinorTickType();
    }

    public void setFontIndex(short fontIndex) {
        if (axis().getFont() == null) {
            axis().setFontIndexRecord(new FontIndexRecord());
        }
        axis().getFont().setFontIndex(fontIndex);
    }

    public boolean isAutoScale() {
        return axis().getFont() != null && axis().getFont().isAutoScale();
    }

    /** Whether the axis labels are numbers. */
    public boolean hasNumberFormat() {
        return isValueAxis() || isDateAxis() || isEnabled();
    }

    public short getNumberFormatIndex() {
        return axis().getNumberFormat() == null ? 0 : axis().getNumberFormat().getFormatIndex();
    }

    public double getValue() {
        return sample;
    }

    /** Whether the category axis is a value scale (of an XY chart). */
    public boolean isEnabled() {
        byte kind = getAncestor(AxisGroupView.class).getChartType();
        return index == 0 && (kind == 5 || kind == 11);
    }

    /** Where the other axis crosses this value axis. */
    public double getCrossValue() {
        ValueAxisRecord range = axis().getValueRange();
        return range == null || range.isCrossAuto() ? 0 : range.getCrossingValue();
    }
}
