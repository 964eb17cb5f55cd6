/*
 * Declares a control target that exposes a CellStyle document and saves or loads it by name, where
 * load can throw ChartViewException.
 */
package com.tf.chart.control;

import com.tf.ccdoc.CellStyle;
import com.tf.chartview.exception.ChartViewException;

public interface ChartDocumentSource extends ControlTarget {

    public CellStyle getDocument();

    public void save(String name);

    public void load(String name) throws ChartViewException;
}
