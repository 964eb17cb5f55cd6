package com.tf.chartview.model.rec;

/**
 * The chart's options (font auto-scaling, modified flag, date axis crossing between dates), kept at document level and copied for
 * type-change undo, where SeriesPointGroup stores it as its DataPointRecord. Not saved.
 */
public class ChartOptionsRecord extends DataPointRecord {

    private boolean autoScaled = true;
    private boolean modified;
    /** Whether the value axis crosses a date axis between dates (which then shows one date less). */
    private boolean crossBetween;

    public boolean isAutoScaled() {
        return autoScaled;
    }

    public void setAutoScaled(boolean autoScaled) {
        this.autoScaled = autoScaled;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isCrossBetween() {
        return crossBetween;
    }

    public void setCrossBetween(boolean crossBetween) {
        this.crossBetween = crossBetween;
    }
}
