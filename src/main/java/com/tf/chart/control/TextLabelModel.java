/*
 * Label contract that adds bounds and text accessors to frame border and font settings.
 */
package com.tf.chart.control;

import java.awt.Rectangle;

public interface TextLabelModel extends FrameBorderProperties,
    FontSettings {

  Rectangle getBounds();

  void setBounds(Rectangle bounds);

  String getText();

  void setText(String text);
}
