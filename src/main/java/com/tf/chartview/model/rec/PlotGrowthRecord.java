package com.tf.chartview.model.rec;

/** PLOTGROWTH (0x1064): font scaling of the plot, as 16.16 fixed-point factors; 1.0 for a new chart. */
public class PlotGrowthRecord extends BiffRecord {

    private int horizontalGrowth = 0x10000;
    private int verticalGrowth = 0x10000;

    public int getHorizontalGrowth() {
        return horizontalGrowth;
    }

    public int getVerticalGrowth() {
        return verticalGrowth;
    }
}
