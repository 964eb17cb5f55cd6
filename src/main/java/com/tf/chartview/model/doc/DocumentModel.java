package com.tf.chartview.model.doc;

import com.tf.chartview.model.ModelElement;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.SeriesRecord;

/**
 * The document element that a view shows (ChartView.getModel()). Undo snapshots clone it.
 * The record accessors serve the wall and floor snapshot: an element without such a record
 * keeps the defaults (none, and setting one is not supported).
 */
public interface DocumentModel extends ModelElement {

    Object clone();

    default DocumentModel getSeriesRecord() {
        return null;
    }

    default void setSeriesRecord(SeriesRecord record) {
        unsupported(record);
    }

    default FillRecord getChartRecord() {
        return null;
    }

    default void setChartRecord(FillRecord record) {
        unsupported(record);
    }

    default ChartRecord getExtraRecord() {
        return null;
    }

    default void setExtraRecord(ChartRecord record) {
        unsupported(record);
    }

    private void unsupported(Object record) {
        if (record != null) {
            throw new UnsupportedOperationException(getClass().getName() + " has no such record");
        }
    }
}
