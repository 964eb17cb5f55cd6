/*
 * Unboxes a Boolean into a DataTableFormatSettings target's auto-minor flag; a null value throws.
 */
package com.tf.chart.control;

public class DataTableShowLegendKeyHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    DataTableFormatSettings options = (DataTableFormatSettings)target;
    options.setAutoMinor(((Boolean)object).booleanValue());
  }

}
