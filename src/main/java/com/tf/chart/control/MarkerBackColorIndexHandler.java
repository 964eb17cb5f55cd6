/*
 * Unboxes a Short into a MarkerFormatProperties target's marker back color index; a null value
 * throws.
 */
package com.tf.chart.control;

public class MarkerBackColorIndexHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    MarkerFormatProperties fmtModel = (MarkerFormatProperties) model;
    fmtModel.setMarkerBackColorIndex(((Short) value).shortValue());
  }
}
