package com.tf.chartview.model;

/**
 * The cached data sheet under the name the sample data builds it with (see {@link ChartDataSheet}).
 */
public class ChartDataTable extends ChartDataSheet {

    public ChartDataTable(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        super(firstRow, firstColumn, lastRow, lastColumn);
    }
}
