package com.tf.chartview.model.doc;

/**
 * A series as the series-format controls see it (implemented by {@link ChartSeriesRecord}).
 */
public interface DataSeriesDocument {

    /** The DATAFORMAT block of the whole series. */
    SeriesRecordDocument getSeriesRecord();

    /** The DATAFORMAT block of the point, or null. */
    SeriesRecordDocument getPointRecord(int pointIndex);

    void addPointRecord(DataFormatBlock format);
}
