package com.tf.chart.control;

/**
 * The font format of a chart element's text: its auto scale flag, font index, background mode and
 * its automatic flag, and its colour, colour index and automatic colour flag.
 */
public interface FontSettings extends ChartControl {
  boolean isFontAutoScale();
  void setFontAutoScale(boolean act);

  short getFontIndex();
  void setFontIndex(short i);

  short getBackMode();
  void setBackMode(short i);

  /**
   * The colour is an int from the FontColor key's Integer; the index comes from FontColorIndex's
   * Short.
   */
  int getLabelColor();
  void setLabelColor(int alpha);

  short getFontColorIndex();
  void setFontColorIndex(short i);

  boolean isFontColorAuto();
  void setFontColorAuto(boolean act);

  /**
   * The back mode has its own automatic flag, separate from the back mode value.
   */
  boolean isFontBackModeAuto();
  void setFontBackModeAuto(boolean act);
}
