package com.tf.chart.control;

/**
 * The fill (area) format of a chart element, keys Fill*: whether it is automatic (FillAuto), its
 * fore and back colours and colour indices, its pattern (0 none, 1 solid), the colour index of the
 * automatic fill, and the invert-if-negative flag; the fill effect is {@link SeriesDataControl}'s.
 * isFillVisible and isBorderVisible tell whether the page shows its two option boxes.
 */
public interface FillFormatControl extends ChartControl, SeriesDataControl {
  boolean isFillVisible();
  boolean isBorderVisible();

  short getAutoFillColorIndex();

  /**
   * Colours are ints, set through the FillForeColor and FillBackColor keys; colour indices are
   * shorts, set through the Index keys.
   */
  int getFillForeColor();
  void setFillForeColor(int color);

  int getFillBackColor();
  void setFillBackColor(int color);

  short getFillForeColorIndex();
  void setFillForeColorIndex(short index);

  short getFillBackColorIndex();
  void setFillBackColorIndex(short index);

  /**
   * Pattern 0 is none and 1 is solid; the FillPattern handler passes a Short.
   */
  short getFillPattern();
  void setFillPattern(short i);

  boolean isAutoFill();
  void setAutoFill(boolean auto);

  boolean isInvertNegative();
  void setInvertNegative(boolean act);
}
