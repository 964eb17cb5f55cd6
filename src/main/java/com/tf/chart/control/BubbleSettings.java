package com.tf.chart.control;

public interface BubbleSettings {

    boolean isVisible();

    short getBubbleSizeType();

    void setBubbleSizeType(short line_style);

    short getBubbleSizeRatio();

    void setBubbleSizeRatio(short line_width);

    boolean isShowNegativeBubbles();

    void setShowNegativeBubbles(boolean flag);

}
