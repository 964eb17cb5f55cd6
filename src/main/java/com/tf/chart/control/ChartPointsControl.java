/*
 * Edits the data-label text format of one chart series. At construction it gathers the series'
 * point-level text formats and their font index records, which are returned as the color and index
 * targets. Reads use getDocumentPart, which falls back from a point format to a label holder and
 * then to the chart default. Edits use getDocumentPartAlt, which makes sure a series-level label
 * format exists and pushes it to every point view of the series through updatePointProperties.
 * refresh either deletes the series' labels or hides a single label, then notifies listeners.
 */
package com.tf.chart.control;

import java.util.ArrayList;

import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartLabelHolder;
import com.tf.chartview.model.doc.ChartTextFormat;
import com.tf.chartview.model.doc.LabelDocument;
import com.tf.chartview.model.rec.DataPointRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.DataPointView;
import com.tf.chartview.view2.SeriesGroupView;
import com.tf.chartview.view2.util.IndexUtils;

class ChartPointsControl extends ChartFontProperties implements AxisRefreshSettings {


    /**
     * Text formats of this series' points, gathered once by collectPoints from both the point
     * formats and the label holders; returned as is by getColorTargets.
     */
    private ArrayList points = new ArrayList();
    /**
     * Font index records of the formats in points that have one, so it can hold fewer entries than
     * points.
     */
    private ArrayList pointLabels = new ArrayList();

    public ChartPointsControl(com.tf.chart.ChartModel model) {
        super(model);
        collectPoints();
    }

    private SeriesGroupView getChartView() {
        // When the current view's type is 24 its parent is taken as the series group; otherwise
        // the view itself must be the series group.
        return (SeriesGroupView) (getView().getType() == 24 ? getView().getParent() : getView());
    }

    /**
     * A newly created format starts with automatic line and area turned off, using line pattern 5
     * and area pattern 0.
     */
    protected void onFormatCreated(ChartFormat format) {
        format.getLineFormat().setAuto(false);
        format.getLineFormat().setPattern((short)5);
        format.getAreaFormat().setAuto(false);
        format.getAreaFormat().setPattern((short)0);
    }

    protected ChartTextFormat getDocumentPart() {
        ChartElementView parentView = (ChartElementView)getChartView().getParent();
        ChartDocument document = getChart().getDocument();
        int idxSeries = getChartView().getSeriesIndex();
        // Point index -1 is passed to every lookup, so each lookup here addresses the series as a
        // whole rather than one point.
        int idxPoint = -1;

        // Read-only lookup: the series' point format first, then the text format of its label
        // holder, then the chart default; nothing is created in the document.
        ChartTextFormat part = document.getPointFormat(idxSeries, idxPoint);
        if (part == null) {
            ChartLabelHolder holder = document.getLabelHolder(idxSeries, idxPoint);
            part = (holder == null)? null : holder.getTextFormat();
        }

        if (part == null) {
            part = getChart().getDefaultTextFormat();
        }

        return part;
    }

    protected ChartTextFormat getDocumentPartAlt() {
        ChartElementView parentView = (ChartElementView)getChartView().getParent();
        ChartDocument document = getChart().getDocument();
        int idxSeries = getChartView().getSeriesIndex();
        int idxPoint = -1;

        ChartTextFormat part = document.getSeriesLabelFormat(idxSeries);
        if (part == null) {
            ChartLabelHolder holder = document.getLabelHolder(idxSeries, idxPoint);
            part = (holder == null)? null : holder.getTextFormat();
        }

        if (part == null) {
            // re-apply the current settings so that a series-level format is created
            boolean angle = IndexUtils.isAngle(document, idxSeries, idxPoint);
            boolean ar = IndexUtils.isAutoRotate(document, idxSeries, idxPoint);
            boolean fill = IndexUtils.isFill(document, idxSeries, idxPoint);
            boolean stroke = IndexUtils.isStroke(document, idxSeries, idxPoint);
            boolean symbol = IndexUtils.isSymbol(document, idxSeries, idxPoint);
            boolean effect = IndexUtils.isEffect(document, idxSeries, idxPoint);
            String vary = IndexUtils.getVary(document, idxSeries, idxPoint);

            IndexUtils.setAngle(document, idxSeries, idxPoint, angle);
            IndexUtils.setAutoRotate(document, idxSeries, idxPoint, ar);
            IndexUtils.setFill(document, idxSeries, idxPoint, fill);
            IndexUtils.setStroke(document, idxSeries, idxPoint, stroke);
            IndexUtils.setSymbol(document, idxSeries, idxPoint, symbol);
            IndexUtils.setVary(document, idxSeries, idxPoint, vary);
            IndexUtils.setEffect(document, idxSeries, idxPoint, effect);
            // The lookup is repeated after the setters; if there is still no series label format
            // the label holder's format is used, and part can still be null here.
            part = document.getSeriesLabelFormat(idxSeries);
            if(part == null){
                ChartLabelHolder holder = document.getLabelHolder(idxSeries, idxPoint);
                part = (holder == null)? null : holder.getTextFormat();
            }
        }

        // Each return from this path also re-syncs the point views with the series format.
        updatePointProperties(part);
        return part;
    }

    /**
     * For each child of the series view with the same series index, a point with no format of its
     * own gets the series part itself as its text format, a shared reference. A point with its own
     * format gets a clone of the series ChartFormat, or null when the series has none. For
     * example, with three points where only point 1 has its own format, points 0 and 2 share part
     * and point 1 receives a copy.
     */
    private void updatePointProperties(ChartTextFormat part) {
        SeriesGroupView chartView = getChartView();
        ChartElementView parentView = (ChartElementView)chartView.getParent();
        ChartDocument document = getChart().getDocument();
        int tot = chartView.getChildCount();
        for (int n = 0; n < tot; n++) {
            // Every child is cast to DataPointView, so the series view may hold only data point
            // views.
            DataPointView curView = (DataPointView) chartView.getChild(n);
            if (curView.getSeriesIndex() == chartView.getSeriesIndex()) {
                int idxPet = curView.getSeriesIndex();
                ChartTextFormat myPart = document.getPointFormat(idxPet, curView.getPointIndex());
                if (myPart == null) {
                    curView.setTextFormat(part);

                } else if (part.getFormat() != null) {
                    // Cloned so that later edits to this point's format do not change the series
                    // format.
                    myPart.setFormat((ChartFormat) part.getFormat().clone());

                } else {
                    myPart.setFormat(null);
                }
            }
        }
    }

    /**
     * Read path; can return null only if the lookup chain yields no text format.
     */
    protected ChartFormat getFormat() {
        ChartTextFormat part = getDocumentPart();
        return (part == null)? null : part.getFormat();
    }

    /**
     * Edit path: goes through getDocumentPartAlt, so a series-level format is created if needed
     * before it is returned.
     */
    protected ChartFormat getEditableFormat() {
        return getDocumentPartAlt().getFormat();
    }

    /**
     * getDocumentPartAlt already syncs the points with the old format; the second sync after the
     * assignment pushes the new one.
     */
    protected void setFormat(ChartFormat format) {
        ChartTextFormat part = getDocumentPartAlt();
        part.setFormat(format);
        updatePointProperties(part);
    }

    /**
     * Scans the point formats, then the label holders, keeping each text format whose point record
     * belongs to this series. Label holders without a text format are skipped, while point formats
     * are expected to be non-null. It runs only from the constructor, so later document changes
     * are not reflected in the lists.
     */
    private void collectPoints() {
        ChartDocument document = getChart().getDocument();
        ChartElementView parentView = (ChartElementView)getChartView().getParent();
        int idxSeries = getChartView().getSeriesIndex();

        int count;

        count = document.getPointFormats().size();
        DataPointRecord point = null;
        for (int n = 0; n < count; n++) {
            ChartTextFormat myPart = document
                    .getPointFormatAt(n);
            point = myPart.getPointRecord();
            if (point != null && point.getSeriesIndex() == idxSeries) {
                points.add(myPart);

                if (myPart.getFontIndexRecord() != null) {
                    pointLabels.add(myPart.getFontIndexRecord());
                }
            }
        }

        ChartTextFormat myPart;
        count = document.getLabelHolders().size();
        for (int n = 0; n < count; n++) {
            myPart = document.getLabelHolderAt(n).getTextFormat();
            point = (myPart == null)? null : myPart.getPointRecord();
            if (point != null && point.getSeriesIndex() == idxSeries) {
                points.add(myPart);

                if (myPart.getFontIndexRecord() != null) {
                    pointLabels.add(myPart.getFontIndexRecord());
                }
            }
        }
    }

    /**
     * Returns the live list, so callers see and affect this control's own contents.
     */
    protected ArrayList getColorTargets() {
        return points;
    }

    protected ArrayList getIndexTargets() {
        return pointLabels;
    }


    /**
     * With a valid series index, all labels of the series are deleted and the event names the
     * selection's series. Otherwise the parent view's LabelDocument hides its custom label if
     * there is one, or else its plain label, and the event names the selection's parent.
     */
    public void refresh() {

        SeriesGroupView chartView = getChartView();
        if (chartView.getSeriesIndex() >= 0) {
            IndexUtils.deleteLabels(getChart().getDocument(), chartView.getSeriesIndex(), -1);
            notifyListeners(
                    new ChartPropertyChangeEvent(ChartTypeInfo.seriesOf(getSelection()),
                            "DeleteItem", null, null, (byte) 3));
        }
        else {
            // Reached when the series index is negative; the parent view's model must then be a
            // LabelDocument.
            LabelDocument doc2 = (LabelDocument) ((ChartElementView)(chartView.getParent())).getModel();

            if (doc2.getCustomLabel() != null) {
                doc2.getCustomLabel().setVisible(false);

            } else if (doc2.getLabel() != null) {
                doc2.getLabel().setVisible(false);
            }
            notifyListeners(
                    new ChartPropertyChangeEvent(ChartTypeInfo.parentOf(getSelection()),
                            "DeleteItem", null, null, (byte) 3));
        }
    }
}
