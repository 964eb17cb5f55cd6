package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.IndexUtils;

/**
 * One data label (selection 24): the data-label options of its point, as {@link SeriesControl}
 * edits them, and the font of its series' labels; deleting it removes only that label.
 */
class ChartTitleControl extends SeriesControl implements SeriesLabelControl {
    /** The labels of the series, whose font the label shows; their changes are this control's. */
    private final ChartPointsControl labels;

    public ChartTitleControl(ChartModel chart) {
        super(chart);
        labels = new ChartPointsControl(chart);
        labels.addListener(e -> notifyListeners(e));
    }

    public void setShadow(boolean shadow) {
        labels.setShadow(shadow);
    }

    public short getLabelSize() {
        return labels.getLabelSize();
    }

    public void setLabelSize(short index) {
        labels.setLabelSize(index);
    }

    public short getBackMode() {
        return labels.getBackMode();
    }

    public void setLabelPosition(short position) {
        labels.setLabelPosition(position);
    }

    public int getLabelColor() {
        return labels.getLabelColor();
    }

    public void setLabelColor(int color) {
        labels.setLabelColor(color);
    }

    public short getLabelFontSize() {
        return labels.getLabelFontSize();
    }

    public void setLabelFontSize(short colorIndex) {
        labels.setLabelFontSize(colorIndex);
    }

    public boolean isLabelBold() {
        return labels.isLabelBold();
    }

    public void setLabelBold(boolean bold) {
        labels.setLabelBold(bold);
    }

    public boolean isLabelItalic() {
        return labels.isLabelItalic();
    }

    public void setLabelItalic(boolean italic) {
        labels.setLabelItalic(italic);
    }

    public void refresh() {
        int series = findSeriesView().getDataSeries(getSelection().getSeriesIndex()).getSeriesIndex();
        IndexUtils.deleteLabels(getChart().getDocument(), series, getSelection().getIndex());
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.parentOf(getSelection()), "DeleteItem",
                null, null, (byte) 3));
    }
}
