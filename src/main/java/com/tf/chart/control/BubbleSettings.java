package com.tf.chart.control;

public interface BubbleSettings {

    boolean isVisible();

    short getLineStyle3();

    void setLineStyle2(short line_style);

    short getLineWidth3();

    void setLineWidth(short line_width);

    boolean isAutoColor();

    void setAutoColor(boolean flag);

}
