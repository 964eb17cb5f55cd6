package com.tf.chart.control;

public class DataTableShowLegendKeyHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    DateAxisFlagSettings options = (DateAxisFlagSettings)target;
    options.setAutoMinor(((Boolean)object).booleanValue());
  }

}
