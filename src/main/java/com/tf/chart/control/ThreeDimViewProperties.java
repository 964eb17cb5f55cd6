/*
 * Paired accessors for back mode, index, color index and color level, plus automatic flags for
 * color and back mode, exposed by a control target.
 */
package com.tf.chart.control;

public interface ThreeDimViewProperties extends ControlTarget {

    short getBackMode();
    void setBackMode(short backMode);

    short getIndex();
    void setIndex(short index);

    short getColorIndex();
    void setColorIndex(short colorIndex);

    short getColorLevel();
    void setColorLevel(short colorLevel);

    boolean isColorAuto();
    void setColorAuto(boolean colorAuto);

    boolean isBackModeAuto();
    void setBackModeAuto(boolean autoBackMode);
}
