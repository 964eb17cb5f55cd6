package com.tf.chartview.model.rec;

/** CHART (0x1002): position and size of the chart, in points as 16.16 fixed-point numbers. */
public class ChartBoundsRecord extends BiffRecord {

    private int x;
    private int y;
    private int width;
    private int height;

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
