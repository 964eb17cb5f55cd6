/*
 * Builds a replacement chart document from a stored template document and installs it in a view,
 * keeping the view's own data. applyTo clones the template, rejects it through checkSeriesCount
 * when the view's chart has too few series, and then makes the clone's series list match the
 * view's series count and data in copySeries. It then copies plot settings, data table and title,
 * applies a number format and alignment taken from the view's document, and only then sets the
 * clone on the view. The template document itself is never changed.
 */
package com.tf.chart.control;

import com.tf.chartview.exception.MultipleSeriesRequiredException;
import com.tf.chartview.exception.PairedSeriesRequiredException;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.ChartTypeGroup;
import com.tf.chartview.model.rec.SeriesDataRecord;
import com.tf.chartview.view2.ChartViewContainer;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.xcom.ccformat.format.CellAlignment;
import com.tf.xcom.ccformat.format.CellNumberFormat;

public class ChartDocumentUpdater {

    private String name;
    private String label;
    private ChartDocument document;

    public ChartDocumentUpdater(String name, String label, ChartDocument document) {
        this.name = name;
        this.label = label;
        this.document = document;
    }

    /**
     * Every step that can throw runs before setDocument, so a rejected template leaves the view
     * showing its old document. When changeCategory is true, the category format source supplies
     * the format and alignment. Otherwise the value format source does.
     */
    void applyTo(ChartViewContainer destView, boolean changeCategory)
            throws PairedSeriesRequiredException, MultipleSeriesRequiredException {
        ChartDocument newDoc = cloneDocument();
        ChartDocument sourceDoc = destView.getDocument();

        checkSeriesCount(destView, newDoc);
        copySeries(newDoc, sourceDoc);
        copySettings(newDoc, sourceDoc);

        CellNumberFormat format = changeCategory ? ChartFormatSource.getCategoryFormatSource(sourceDoc).getNumberFormat()
                : ChartFormatSource.getValueFormatSource(sourceDoc).getNumberFormat();
        CellAlignment alignment = changeCategory? ChartFormatSource.getCategoryFormatSource(sourceDoc).getAlignment()
                : ChartFormatSource.getValueFormatSource(sourceDoc).getAlignment();

        // The target passed on is 0 when changeCategory is true and 1 otherwise, mirroring which
        // format source was read above.
        ChartFormatSource.applyNumberFormat(newDoc, format, changeCategory ? 0 : 1);
        ChartFormatSource.applyAlignment(newDoc, alignment, changeCategory ? 0 : 1);

        destView.setDocument(newDoc);
    }

    private void checkSeriesCount(ChartViewContainer view, ChartDocument newDoc)
            throws PairedSeriesRequiredException, MultipleSeriesRequiredException {
        // The count comes from the view's current document, and the chart type comes from the
        // template's first chart group. The paired test runs first, so a type that is both paired
        // and multi-series raises PairedSeriesRequiredException.
        if (view.getDocument().getSeriesCount() < 2) {
            ChartTypeGroup doc = newDoc.getChartGroup(0);
            if (ChartTypeUtil.isPairedType(doc)) {
                throw new PairedSeriesRequiredException();
            } else if (ChartTypeUtil.isMultiSeriesType(doc)) {
                throw new MultipleSeriesRequiredException();
            }
        }
    }

    private ChartDocument cloneDocument() {
        // The clone, not the stored template, receives the default format, so later applyTo calls
        // on the same updater still start from the unmodified template.
        ChartDocument cloneDoc = (ChartDocument)document.clone();

        if (cloneDoc.getChartInfo().getDefaultFormat() == null) {
            cloneDoc.getChartInfo().setDefaultFormat(IndexUtils.createDefaultFormat());
        }

        return cloneDoc;
    }

    private void copySeries(ChartDocument expDoc, ChartDocument curDoc) {

        int expSeries = expDoc.getSeriesCount();
        int curSeries = curDoc.getSeriesCount();

        // Trims the template's extra series from the highest index down, so removals never shift
        // an index still to be removed. With 5 template series and 3 current series, indices 4 and
        // then 3 are removed, leaving 0 to 2.
        if (expSeries > curSeries) {
            for (int i = expSeries - 1; i >= curSeries; i--) {
                expDoc.removeSeries(i);
            }
        }

        for (int i = 0; i < curSeries; i++) {
            ChartSeriesRecord newSeries = curDoc.getSeries(i);

            // Appends a series that the template lacks. With 2 template series and 4 current ones,
            // the current records at indices 2 and 3 are detached from their ranges, stripped of
            // formatting and added.
            if (i >= expSeries) {
                IndexUtils.detachRanges(newSeries.getRanges());
                newSeries.resetFormatting();
                expDoc.addSeries(newSeries);

            } else {
                // A series present in both documents keeps the template's formatting but takes the
                // current series' data types, counts, values, categories, title, bubble sizes and
                // text link.
                ChartSeriesRecord expSeries1 = expDoc.getSeries(i);

                SeriesDataRecord from = newSeries.getSeriesData();
                SeriesDataRecord to = expSeries1.getSeriesData();

                to.setCategoryType(from.getCategoryType());
                to.setValueType(from.getValueType());
                to.setCategoryCount(from.getCategoryCount());
                to.setValueCount(from.getValueCount());
                to.setBubbleType(from.getBubbleType());
                to.setBubbleCount(from.getBubbleCount());

                expSeries1.setValues(newSeries.getValues());
                expSeries1.setCategories(newSeries.getCategories());
                expSeries1.setTitle(newSeries.getTitle());
                expSeries1.setBubbleSizes(newSeries.getBubbleSizes());
                expSeries1.setTextLink(newSeries.getTextLink());
            }
        }
    }

    /**
     * Plot settings, the data sheet and the title always come from the view's document, overriding
     * whatever the template held.
     */
    private static void copySettings(ChartDocument expDoc, ChartDocument docSource) {
        expDoc.setPlotSettings(docSource.getPlotSettings());
        expDoc.setDataTable(docSource.getDataSheet());
        expDoc.setTitle(docSource.getTitle());
    }

    public ChartDocument getDocument() {
        return document;
    }

    public String getName() {
        return name;
    }

    /**
     * Package-level accessors. The label has no instance getter, so labelOf is its only way out of
     * the class.
     */
    static String labelOf(ChartDocumentUpdater updater) {
        return updater.label;
    }

    static String nameOf(ChartDocumentUpdater updater) {
        return updater.name;
    }
}
