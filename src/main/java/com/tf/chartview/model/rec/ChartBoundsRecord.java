package com.tf.chartview.model.rec;

import java.awt.geom.Rectangle2D;

/** CHART (0x1002): position and size of the chart, in points as 16.16 fixed-point numbers. */
public class ChartBoundsRecord extends BiffRecord {

    private int x;
    private int y;
    private int width;
    private int height;

    /** Sets the position and size of the chart as it is laid out, in points (the views' units). */
    public void setBounds(Rectangle2D r) {
        x = (int) Math.round(r.getX() * 65536);
        y = (int) Math.round(r.getY() * 65536);
        width = (int) Math.round(r.getWidth() * 65536);
        height = (int) Math.round(r.getHeight() * 65536);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
