package com.tf.chart.control;

import java.awt.Rectangle;

public interface LegendPlacementSettings extends ChartControl {

    Rectangle getBounds();

    void setBounds(Rectangle bounds);

    byte getPlacement();

    void setPlacement(byte line_width);

    byte getSpacing();

    void setSpacing(byte line_style);

    boolean isAutoPosition();

    void setAutoPosition(boolean value);

    boolean isVertical();

    void setVertical(boolean value);

}
