package com.tf.chartview.model.doc;

import com.tf.chartview.model.IBaseChartPeer;
import com.tf.chartview.model.rec.DataTableRecord;

/**
 * DAT block (data table): DAT and the LEGEND block of its legend keys. A new block has both.
 * The aliases below are empty subclasses; {@link DataTable} is the one instantiated.
 */
public abstract class DataTableBlock implements IBaseChartPeer, DocumentModel, PlotEffect, Cloneable {

    private DataTableRecord dataTable = new DataTableRecord();
    private Legend legend = new Legend();

    public DataTableRecord getDataTable() {
        return dataTable;
    }

    public DataTableRecord getRecord() {
        return dataTable;
    }

    public Legend getLegend() {
        return legend;
    }

    public Object clone() {
        try {
            DataTableBlock c = (DataTableBlock) super.clone();
            c.dataTable = DataFormatBlock.copy(dataTable);
            c.legend = (Legend) legend.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
