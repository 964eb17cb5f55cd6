package com.tf.chartview.model.rec;

/**
 * CHART3D (0x103A): the 3-D view of a chart group: rotation, elevation, perspective distance,
 * height and depth (percent of the base), gap between series, and the view options.
 */
public class View3DRecord extends BiffRecord {

    /**
     * In degrees; ChartRootView offsets the depth by 18·cos of it.
     */
    private short rotation;
    private short elevation;
    private short distance;
    private short height;
    private short depth;
    private short gap;
    /**
     * Bits 0x01 perspective, 0x02 clustered, 0x04 auto scaling, 0x20 2-D walls; 0x08 and 0x10 have
     * no accessor and are kept as read.
     */
    private short options;
    /** Not in the record: whether its chart group's bars are horizontal (set when the group is made). */
    private boolean depthChart;

    public short getRotation() {
        return rotation;
    }

    public void setRotation(short rotation) {
        this.rotation = rotation;
    }

    public short getElevation() {
        return elevation;
    }

    public void setElevation(short elevation) {
        this.elevation = elevation;
    }

    public short getDistance() {
        return distance;
    }

    public void setDistance(short distance) {
        this.distance = distance;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public short getDepth() {
        return depth;
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    public short getGap() {
        return gap;
    }

    public void setGap(short gap) {
        this.gap = gap;
    }

    public short getOptions() {
        return options;
    }

    public boolean isPerspective() {
        return is(0x01);
    }

    public void setPerspective(boolean perspective) {
        set(0x01, perspective);
    }

    public boolean isClustered() {
        return is(0x02);
    }

    public void setClustered(boolean clustered) {
        set(0x02, clustered);
    }

    public boolean isAutoScaling() {
        return is(0x04);
    }

    public void setAutoScaling(boolean autoScaling) {
        set(0x04, autoScaling);
    }

    public boolean isWalls2D() {
        return is(0x20);
    }

    public void setWalls2D(boolean walls2D) {
        set(0x20, walls2D);
    }

    /**
     * @return whether this is the 3-D view of a bar chart (horizontal bars), which the 3-D View dialog
     *         shows with right angle axes and an elevation and rotation of 0-44
     */
    public boolean isDepth() {
        return depthChart;
    }

    /**
     * Only this setter decides isDepth; nothing here derives it from the record's fields.
     */
    public void setDepthChart(boolean depthChart) {
        this.depthChart = depthChart;
    }

    private boolean is(int bit) {
        return (options & bit) != 0;
    }

    /**
     * Sets or clears only the given bit; the cast back to short keeps the others.
     */
    private void set(int bit, boolean on) {
        options = (short) (on ? options | bit : options & ~bit);
    }
}
