/*
 * Declares a visibility check and accessors for bubble size type, size ratio and negative bubbles;
 * unlike its sibling interfaces it extends nothing.
 */
package com.tf.chart.control;

public interface BubbleSettings {

    boolean isVisible();

    short getBubbleSizeType();

    void setBubbleSizeType(short type);

    short getBubbleSizeRatio();

    void setBubbleSizeRatio(short ratio);

    boolean isShowNegativeBubbles();

    void setShowNegativeBubbles(boolean flag);

}
