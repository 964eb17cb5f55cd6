package com.tf.chartview.model.doc;

/**
 * The up or down bars of a chart group as the drop-bar delete undo saves and restores them:
 * a handle on the DROPBAR block (see {@link ChartGroupDoc#getFirstBound()}).
 */
public class AxisBound implements Cloneable {

    private final ChartAxisData bar;

    public AxisBound(ChartAxisData bar) {
        this.bar = bar;
    }

    public ChartAxisData getBar() {
        return bar;
    }

    /** A handle on a copy of the block. */
    public Object clone() {
        return new AxisBound((ChartAxisData) bar.clone());
    }
}
