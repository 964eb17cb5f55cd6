/*
 * Makes a UI-side copy of a chart model: a clone flagged for UI use, with its undo manager set to
 * null and a duplicate of the source's selection state. By default the copy gets zoom 0.6 and size
 * 205 by 175; with sameBounds true it keeps the source's zoom, width and height.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.constant.ChartConstants;

import lombok.SneakyThrows;

public class ChartCopier implements ChartConstants {
    public static final float SCALE = 0.6f;
    public static final int DEFAULT_WIDTH = 205;
    public static final int DEFAULT_HEIGHT = 175;

    private ChartCopier() {
    }

    public static ChartModel createCopy(ChartModel chart) {
        return createCopy(chart, false);
    }

    @SneakyThrows
    public static ChartModel createCopy(ChartModel chart, boolean sameBounds) {
        ChartModel copy = (ChartModel) chart.clone();
        copy.setModelForUI(true);
        float zoom = sameBounds ? chart.getZoom() : SCALE;
        copy.setZoom(zoom);
        copy.setUndoManager(null);
        copy.setSize(sameBounds ? chart.getWidth() : DEFAULT_WIDTH,
                sameBounds ? chart.getHeight() : DEFAULT_HEIGHT);

        copyState(chart, copy);

        return copy;
    }

    private static void copyState(ChartModel from, ChartModel to) {
        ChartTypeInfo typeInfo = from.getState();
        to.setState(typeInfo.duplicate());
    }
}
