/*
 * Declares boolean queries and setters for bubble, negative-value, area-scale and shading flags on
 * top of ChartControl; setBubble3D and setBubble3D2 both take the 3D bubble flag, and their
 * behaviour is left to implementations.
 */
package com.tf.chart.control;

public interface VisibilityFlagControl extends ChartControl {
  boolean isBubble3D();
  boolean isShowNegative();
  boolean isShowBubbleSize();
  void setBubble3D(boolean act);
  boolean isAreaScale();
  void setBubble3D2(boolean act);
  boolean isDoubleShaded();
  void setShowBubbleSize(boolean act);
}
