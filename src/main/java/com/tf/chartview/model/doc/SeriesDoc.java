package com.tf.chartview.model.doc;

import java.util.ArrayList;

import com.tf.chartview.model.rec.SeriesFormatRecord;

/**
 * A series seen through its data formats (implemented by {@link ChartSeriesRecord}).
 */
public interface SeriesDoc {

    /** The DATAFORMAT block of the point, or null. */
    DataFormatDoc getDataFormat(int pointIndex);

    void addDataFormat(DataFormatBlock format);

    void addFormatRecord(SeriesFormatRecord record);

    ArrayList<DataPointFormat> getDataPoints();
}
