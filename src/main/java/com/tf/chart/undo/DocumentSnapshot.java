package com.tf.chart.undo;

import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataPoint;

class DocumentSnapshot {
    
    private DataPoint chartClone;
    private DataPoint[] seriesClones;
    
    DocumentSnapshot(ChartSeriesRecord series) {
        chartClone  = (DataPoint)series.getDefaultDataPoint().clone();
        int count = series.getDataPoints().size();
        if (count > 0) {
            seriesClones  = new DataPoint[count];
            for (int i = 0; i < count; i++) {
                seriesClones[i] = (DataPoint)series.getDataPoints().get(i).clone();
            }
        }
    }
    
    int getSeriesCount() {
        return (seriesClones == null ? 0 : seriesClones.length);
        
    }
    
    DataPoint getSeriesClone(int i) {
        return seriesClones[i];
    }
    
    DataPoint getChartClone() {
        return chartClone;
    }
}
