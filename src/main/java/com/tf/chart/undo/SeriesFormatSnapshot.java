/*
 * Keeps clones of a series' default data-point format and of each point's format, taken when the
 * snapshot is built; point formats are read by index from 0 to getPointCount() - 1.
 */
package com.tf.chart.undo;

import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataPoint;

class SeriesFormatSnapshot {
    
    private DataPoint defaultFormat;
    private DataPoint[] pointFormats;
    
    SeriesFormatSnapshot(ChartSeriesRecord series) {
        defaultFormat  = (DataPoint)series.getDefaultDataPoint().clone();
        int count = series.getDataPoints().size();
        // A series with no points leaves pointFormats null, so getPointCount() returns 0 and
        // getPointFormat must not be called.
        if (count > 0) {
            pointFormats  = new DataPoint[count];
            for (int i = 0; i < count; i++) {
                pointFormats[i] = (DataPoint)series.getDataPoints().get(i).clone();
            }
        }
    }
    
    int getPointCount() {
        return (pointFormats == null ? 0 : pointFormats.length);
        
    }
    
    DataPoint getPointFormat(int i) {
        return pointFormats[i];
    }
    
    DataPoint getDefaultFormat() {
        return defaultFormat;
    }
}
