package com.tf.chart.control;

import java.awt.Rectangle;

public interface LegendPlacementSettings extends ChartControl {

    Rectangle getBounds();

    void setBounds(Rectangle bounds);

    byte getLineWidth2();

    void setLineWidth(byte line_width);

    byte getLineStyle2();

    void setLineStyle(byte line_style);

    boolean isLineVisible();

    void setLineVisible(boolean value);

    boolean isLineAuto();

    void setLineAuto(boolean value);

}
