/*
 * Reads and edits the font of a chart text element, which is either a label view or the legend
 * entry of a series or point, and reports every change to listeners. Reads go through
 * getFontProperties, which falls back from the element's own text format to the enclosing axis
 * document's format and then to the chart default. Each setter first calls ensureFontProperties,
 * which gives the element an owner and a copy of the currently effective format, and then edits
 * that copy through getExistingFontProperties. refresh marks a legend entry as deleted and records
 * a legend exception for it.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.AxisDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.ChartTextFormat;
import com.tf.chartview.model.doc.DataFormatBlock;
import com.tf.chartview.model.doc.ExtensionBlock;
import com.tf.chartview.model.doc.TextFormatOwner;
import com.tf.chartview.model.rec.DataFormatRecord;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.LegendExceptionRecord;
import com.tf.chartview.view2.AutoScaleView;
import com.tf.chartview.view2.ChartTypeView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.LabelView;
import com.tf.chartview.view2.LegendEntryView;
import com.tf.chartview.view2.data.ChartSeriesView;
import com.tf.chartview.view2.util.IndexUtils;

class FontFormatControl extends AbstractChartControl
        implements FontSettings, AxisRefreshSettings {

    public FontFormatControl(ChartModel model) {
        super(model);
    }

    /**
     * The short-circuit keeps hasFontProperties from running for legend entries, because for them
     * it would create blocks in the record.
     */
    private ChartTextFormat getFontProperties() {
        ChartTextFormat part = !(getView() instanceof LegendEntryView) && hasFontProperties() ?
                getFontPropertiesOwner().getTextFormat() : null;
        if (getView() instanceof LegendEntryView) { // a legend entry's own font, read without giving it a format
            DataFormatBlock format = ((ChartSeriesView) getView().getModel()).getRecord()
                    .getDataPoint(((LegendEntryView) getView()).getPointIndex());
            part = format == null || format.getLegendEntry() == null ? null : format.getLegendEntry().getTextFormat();
        }

        // Reached also by a legend entry with no text; the grandparent view's model is checked for
        // an axis document.
        if (part == null && getView().getParent().getParent().getModel() instanceof AxisDocument) {
            AxisDocument dcTag = (AxisDocument) getView().getParent().getParent().getModel();
            part = dcTag.getTextFormat();
        }

        if (part == null) {
            part = getChart().getDefaultTextFormat();
        }

        return part;
    }

    private ChartTextFormat getExistingFontProperties() {
        if (hasFontProperties()) {
            return getFontPropertiesOwner().getTextFormat();
        } else {
            return null;
        }
    }

    /**
     * When the element has no text format yet, an owner is found or created. For a label view with
     * no owner, a new one is created with series index -1 when the grandparent is a ChartTypeView
     * of axis type 0, and with the series index otherwise, then attached to the series. The
     * owner's text format is then set to a clone of the effective format. The clone is taken while
     * the owner still has no text format, so it copies the fallback format and not a null.
     */
    private void ensureFontProperties() {
        ChartTextFormat props = getExistingFontProperties();
        if (props == null) {
            // The view's model must be a ChartSeriesView even when an owner already exists,
            // because the cast happens first.
            ChartSeriesView seriesView = (ChartSeriesView) getView().getModel();
            TextFormatOwner owner = getFontPropertiesOwner();

            if (owner == null) {
                ChartView axis = getView().getParent().getParent();
                boolean xAxis = axis instanceof ChartTypeView && ((ChartTypeView) axis).getAxisType() == 0;
                int idxSeries = xAxis ? -1 : seriesView.getSeriesIndex();
                owner = IndexUtils.createFormatOwner(idxSeries);
                seriesView.getSeries().setFormatOwner(owner);
            }

            props = (ChartTextFormat) getFontProperties().clone();
            owner.setTextFormat(props);
        }
    }

    /**
     * Only checks that an owner exists. For a legend entry this is always true, and the call
     * creates the point format and entry block as a side effect.
     */
    private boolean hasFontProperties() {
        return (getFontPropertiesOwner() != null);
    }

    private TextFormatOwner getFontPropertiesOwner() {
        if (getView() instanceof LegendEntryView) {
            // a legend entry: the text of its series' (or point's) legend entry, kept in that format
            ChartSeriesRecord record = ((ChartSeriesView) getView().getModel()).getRecord();
            short point = ((LegendEntryView) getView()).getPointIndex();
            DataFormatBlock format = record.getDataPoint(point);
            if (format == null) { // a point's entry: the point gets a format of its own, in its series' place
                DataFormatRecord whole = record.getDataFormat().getDataFormatRecord();
                // The new point format copies the series index and order from the series-wide
                // format record, and then takes this point's index.
                format = IndexUtils.createDataFormat(whole.getSeriesIndex(), whole.getSeriesOrder());
                format.getDataFormatRecord().setPointIndex(point);
                record.setDataPoint(format);
            }
            if (format.getLegendEntry() == null) {
                format.setLegendEntry(new ExtensionBlock());
            }
            return format.getLegendEntry();
        }
        LabelView itemView = (LabelView) getView();
        return itemView.getFormatOwner();
    }

    public short getBackMode() {
        return getFontProperties().getFont().getBackMode();
    }

    public int getLabelColor() {
        return getFontProperties().getFont().getColor();
    }

    public short getFontColorIndex() {
        return getFontProperties().getFont().getColorIndex();
    }

    /**
     * Falls back to the chart default's font index record when the effective format has none.
     */
    public short getFontIndex() {
        if (getFontProperties().getFontIndexRecord() != null) {
            return getFontProperties().getFontIndexRecord().getFontIndex();
        } else {
            return getChart().getDefaultTextFormat().getFontIndexRecord().getFontIndex();
        }
    }

    public boolean isFontColorAuto() {
        return getFontProperties().getFont().isColorAuto();
    }

    public boolean isFontBackModeAuto() {
        return getFontProperties().getFont().isBackModeAuto();
    }

    public void setFontColorAuto(boolean labelBold) {
        // The old value is read before ensureFontProperties, so it reflects the inherited value
        // when the element had no format of its own; the same order holds in the setters below
        // except setFontIndex.
        Boolean oldValue = new Boolean(isFontColorAuto());
        Boolean newValue = new Boolean(labelBold);

        ensureFontProperties();
        getExistingFontProperties().getFont().setColorAuto(labelBold);

        // Font attribute changes are reported with kind 1, a font index change with 2, and an
        // auto-scale change with 0.
        notifyListeners(new ChartPropertyChangeEvent(null, "FontColorAuto", oldValue, newValue,
                (byte) 1));
    }

    public void setBackMode(short backMode) {
        Short oldValue = new Short(getBackMode());
        Short newValue = new Short(backMode);

        ensureFontProperties();
        getExistingFontProperties().getFont().setBackMode(backMode);

        notifyListeners(new ChartPropertyChangeEvent(null, "FontBackMode", oldValue, newValue,
                (byte) 1));
    }

    public void setFontBackModeAuto(boolean labelItalic) {
        Boolean oldValue = new Boolean(isFontBackModeAuto());
        Boolean newValue = new Boolean(labelItalic);

        ensureFontProperties();
        getExistingFontProperties().getFont().setBackModeAuto(labelItalic);

        notifyListeners(new ChartPropertyChangeEvent(null, "FontBackModeAuto", oldValue, newValue,
                (byte) 1));
    }

    public void setLabelColor(int color) {
        Integer oldValue = new Integer(getLabelColor());
        Integer newValue = new Integer(color);

        ensureFontProperties();
        getExistingFontProperties().getFont().setColor(color);

        notifyListeners(new ChartPropertyChangeEvent(null, "FontColor", oldValue, newValue,
                (byte) 1));
    }

    public void setFontColorIndex(short fontSize) {
        Short oldValue = new Short(getFontColorIndex());
        Short newValue = new Short(fontSize);

        ensureFontProperties();
        getExistingFontProperties().getFont().setColorIndex(fontSize);

        notifyListeners(new ChartPropertyChangeEvent(null, "FontColorIndex", oldValue, newValue,
                (byte) 1));
    }

    /**
     * Here ensureFontProperties runs before the old value is read; since the new copy is a clone
     * of the effective format, getFontIndex still returns the prior value.
     */
    public void setFontIndex(short labelSize) {
        ensureFontProperties();

        FontIndexRecord text = getExistingFontProperties().getFontIndexRecord();
        Short oldValue = new Short(getFontIndex());

        // A missing record is created with the view's current auto-scale flag, so setting the
        // index does not change scaling.
        if (text == null) {
            text = new FontIndexRecord();
            text.setAutoScale(isFontAutoScale());
            getExistingFontProperties().setFontIndexRecord(text);
        }

        text.setFontIndex(labelSize);
        // The label view's own font index is updated as well as the record.
        if (getView() instanceof LabelView) ((LabelView)getView()).setFontIndex(labelSize);

        Short newValue = new Short(labelSize);
        notifyListeners(new ChartPropertyChangeEvent(null, "FontIndex", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Taken from the view, not from the text format; any view that is not an AutoScaleView reports
     * false.
     */
    public boolean isFontAutoScale() {
        ChartView view = getView();
        if (view instanceof AutoScaleView) {
            return ((AutoScaleView) view).isAutoScale();
        } else {
            return false;
        }
    }

    public void setFontAutoScale(boolean shadow) {
        Boolean oldValue = new Boolean(isFontAutoScale());
        Boolean newValue = new Boolean(shadow);

        ensureFontProperties();

        FontIndexRecord text = getExistingFontProperties().getFontIndexRecord();
        if (text == null) {
            // The new record is seeded with the current effective font index, so only the
            // auto-scale flag changes.
            text = new FontIndexRecord();
            text.setFontIndex(getFontIndex());
            getExistingFontProperties().setFontIndexRecord(text);
        }

        text.setAutoScale(shadow);

        notifyListeners(new ChartPropertyChangeEvent(null, "FontAutoScale", oldValue, newValue,
                (byte) 0));
    }

    /**
     * Assumes the view is a legend entry, since it is cast to LegendEntryView. The owner is
     * created if needed so that it can be flagged as deleted, and an exception for the entry's
     * point index is added to the series record.
     */
    public void refresh() {

        ensureFontProperties();

        TextFormatOwner itemView = getFontPropertiesOwner();
        itemView.getState().setDeleted(true);
        ((ChartSeriesView) getView().getModel()).getRecord().addLegendException( // the LEGENDXN the writer writes
                new LegendExceptionRecord(((LegendEntryView) getView()).getPointIndex(), true));

        ChartTypeInfo id = new ChartTypeInfo((byte) 107);
        notifyListeners(new ChartPropertyChangeEvent(id, "DeleteItem", null, null,
                (byte) 3));
    }


}
