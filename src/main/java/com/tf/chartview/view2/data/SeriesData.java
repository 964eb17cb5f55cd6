package com.tf.chartview.view2.data;

import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DocumentModel;

/**
 * The series that a series view and its point, legend-entry, trendline and error-bar views
 * show: its SERIES block and its position in the document's list of that kind of series (data
 * series, trend lines or error bars). SeriesEntry, ChartSeriesView and DataSeriesView are the same
 * model under the callers' names; the views create {@link DataSeriesView}.
 */
public class SeriesData implements DocumentModel, Cloneable {

    private int index;

    private ChartSeriesRecord record;

    public SeriesData(int index, ChartSeriesRecord record) {
        this.index = index;
        this.record = record;
    }

    /** @return the position of the series in the document's list of its kind */
    public int getIndex() {
        return index;
    }

    public int getSeriesIndex() {
        return getIndex();
    }

    public ChartSeriesRecord getRecord() {
        return record;
    }

    public ChartSeriesRecord getSeriesRecord() {
        return getRecord();
    }

    public ChartSeriesRecord getSeriesData() {
        return getRecord();
    }

    public ChartSeriesRecord getSeriesDoc() {
        return getRecord();
    }

    public ChartSeriesRecord getSeries() {
        return getRecord();
    }

    /** @return the number of values of the series, as its SERIES record counts them */
    public int getPointCount() {
        return record.getSeries().getValueCount();
    }

    /** @return the series if it is a trend line (it has a TRENDLINE record), else null */
    public ChartSeriesRecord getTrendLine() {
        return record.getTrendLine() != null ? record : null;
    }

    /** A copy holding a copy of the series, which the undo edits keep. */
    public Object clone() {
        try {
            SeriesData c = (SeriesData) super.clone();
            c.record = (ChartSeriesRecord) record.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
