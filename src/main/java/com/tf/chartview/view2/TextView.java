package com.tf.chartview.view2;

import com.tf.chartview.model.doc.AttachedLabel;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.ChartTextFormat;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.DocumentModel;
import com.tf.chartview.model.doc.ExtensionBlock;
import com.tf.chartview.model.doc.TextFormatOwner;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.view2.data.DataSeriesView;

/**
 * A text of the chart: the chart title (view code 5), an axis title (8, label type 9, 10 or 11
 * for the category, value and series axis) or a data label (24).
 */
public class TextView extends ChartView {

    protected int labelType;

    protected int seriesIndex = -1;

    public TextView(int type, DocumentModel model) {
        super(type, model);
    }

    public byte getLabelType() {
        return (byte) labelType;
    }

    public short getSeriesIndex() {
        return (short) seriesIndex;
    }

    public short getPointIndex() {
        return (short) index;
    }

    /** The text block of the view: a title's own, a data label's that of its point or series. */
    protected AttachedLabel label() {
        if (model instanceof AttachedLabel) {
            return (AttachedLabel) model;
        }
        ChartSeriesRecord series = ((DataSeriesView) model).getRecord();
        DataFormatBlock format = series.getDataPoint(index);
        AttachedLabel label = format == null ? null : format.getFormat();
        return label != null ? label : series.getDataFormat().getFormat();
    }

    public void setFontIndex(short fontIndex) {
        AttachedLabel label = label();
        if (label.getFontIndexRecord() == null) {
            label.setFontIndexRecord(new FontIndexRecord());
        }
        label.getFontIndexRecord().setFontIndex(fontIndex);
    }

    public boolean isAutoScale() {
        AttachedLabel label = label();
        return label != null && label.getFontIndexRecord() != null && label.getFontIndexRecord().isAutoScale();
    }

    /** The label's text format as the owner of its font settings, or null when it has none. */
    public TextFormatOwner getFormatOwner() {
        AttachedLabel label = label();
        if (label == null) {
            return null;
        }
        ExtensionBlock owner = new ExtensionBlock();
        owner.setTextFormat((ChartTextFormat) label);
        return owner;
    }

    /** Gives a data label the text format. */
    public void setTextFormat(ChartTextFormat format) {
        ((DataSeriesView) model).getRecord().getDataFormat().setFormat(format);
    }
}
