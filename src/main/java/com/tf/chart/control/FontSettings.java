package com.tf.chart.control;

public interface FontSettings extends ChartControl {
  boolean isShadow();
  void setShadow(boolean act);

  short getLabelSize();
  void setLabelSize(short i);

  short getBackMode();
  void setLabelPosition(short i);

  int getLabelColor();
  void setLabelColor(int alpha);

  short getLabelFontSize();
  void setLabelFontSize(short i);

  boolean isLabelBold();
  void setLabelBold(boolean act);

  boolean isLabelItalic();
  void setLabelItalic(boolean act);
}
