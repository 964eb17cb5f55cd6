package com.tf.chart.control;

/**
 * The font format of a chart element's text, keys Font*. Read the names by the keys their setters
 * fire: isShadow/setShadow is the auto scale flag (FontAutoScale), getLabelSize/setLabelSize the
 * font index (FontIndex), getBackMode/setBackMode the background mode (FontBackMode),
 * getLabelColor/setLabelColor the colour (FontColor), getLabelFontSize/setLabelFontSize the colour
 * index (FontColorIndex), isLabelBold/setLabelBold the automatic colour flag (FontColorAuto) and
 * isLabelItalic/setLabelItalic the automatic background flag (FontBackModeAuto).
 */
public interface FontSettings extends ChartControl {
  boolean isShadow();
  void setShadow(boolean act);

  short getLabelSize();
  void setLabelSize(short i);

  short getBackMode();
  void setBackMode(short i);

  int getLabelColor();
  void setLabelColor(int alpha);

  short getLabelFontSize();
  void setLabelFontSize(short i);

  boolean isLabelBold();
  void setLabelBold(boolean act);

  boolean isLabelItalic();
  void setLabelItalic(boolean act);
}
