/*
 * Model contract for chart series described by cell ranges: one overall series range, per-series
 * name, label, value and category ranges, plus title and axis ranges. Indexed range setters
 * declare ChartIndexException, while setSeriesFormat and setAutoUpdate declare ChartException and
 * ChartStateException.
 */
package com.tf.chart.control;

import com.tf.ccdoc.CellRange;
import com.tf.chartview.exception.ChartException;
import com.tf.chartview.exception.ChartIndexException;
import com.tf.chartview.exception.ChartStateException;

public interface ChartSeriesModel extends ModelTarget {
  boolean isDataValid();

  CellRange getSeriesFormat();

  void setAutoUpdate(boolean update) throws ChartException, ChartStateException;

  /**
   * Replaces the overall series range and sets auto-update in one call.
   */
  void setSeriesFormat(CellRange format, boolean autoUpdate) throws ChartException,
      ChartStateException;

  boolean isShowLabel();

  boolean isShowValue();

  boolean isShowLegendKey();

  int getSeriesCount();

  String getSeriesName(int index);

  CellRange getSeriesLabelFormat(int index);

  CellRange getSeriesValueFormat(int index);

  CellRange getSeriesCategoryFormat(int index);

  CellRange getTitleFormat();

  CellRange getAxisFormat();

  CellRange getPointFormat(int index);

  /**
   * Unlike the indexed range setters, declares no checked exception.
   */
  void setSeriesName(int index, String name);

  void setSeriesFormatAt(int index, CellRange format) throws ChartIndexException;

  void setSeriesLabelFormatAt(int index, CellRange labelFormat)
      throws ChartIndexException;

  void setSeriesValueFormatAt(int index, CellRange valueFormat)
      throws ChartIndexException;

  void setSeriesCategoryFormatAt(int index, CellRange categoryFormat)
      throws ChartIndexException;

  void setTitleFormat(CellRange titleFormat);

  void setAxisFormat(CellRange axisFormat);
}
