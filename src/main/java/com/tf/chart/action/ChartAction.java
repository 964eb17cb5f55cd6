/*
 * Base Swing action for chart commands that keeps the chart model subclasses act on and an active
 * flag; its own actionPerformed does nothing, so subclasses override it.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ChartAction extends AbstractAction {

    private ChartModel chart;
    /**
     * Starts true; this class only stores and returns it and never consults it.
     */
    private boolean active = true;

    public ChartAction(ChartModel chart) {
        this.chart = chart;
    }

    protected ChartModel getChart() {
        return chart;
    }

    protected ChartDocument getDocument() {
        return chart.getDocument();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void actionPerformed(ActionEvent event) {
    }

}
