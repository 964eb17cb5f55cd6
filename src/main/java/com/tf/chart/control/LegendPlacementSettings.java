package com.tf.chart.control;

import java.awt.Rectangle;

/**
 * Bounds, placement, spacing and the auto and vertical flags the Legend* handlers write.
 */
public interface LegendPlacementSettings extends ChartControl {

    Rectangle getBounds();

    void setBounds(Rectangle bounds);

    byte getPlacement();

    void setPlacement(byte placement);

    byte getSpacing();

    void setSpacing(byte spacing);

    boolean isAutoPosition();

    void setAutoPosition(boolean value);

    boolean isVertical();

    void setVertical(boolean value);

}
