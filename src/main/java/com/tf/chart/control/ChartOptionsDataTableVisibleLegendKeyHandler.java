/*
 * Sets the legend-key flag of a DataTableOptions target from the value; the value must be a
 * Boolean and the target a DataTableOptions.
 */
package com.tf.chart.control;

public class ChartOptionsDataTableVisibleLegendKeyHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    DataTableOptions flagModel = (DataTableOptions) model;
    Boolean bvalue = (Boolean) value;
    flagModel.setShowLegendKey(bvalue);
  }
}
