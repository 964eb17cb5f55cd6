/*
 * Shows a chart preview by handing painting to a ChartContext, inside a lowered bevel border on a
 * white background.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chartview.ChartContext;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

@SuppressWarnings("serial")
public class ChartPreviewPanel extends JComponent {

    private ChartContext chartView;

    public ChartPreviewPanel(ChartContext chartView) {
        this.chartView = chartView;
        setBorder(BorderFactory.createLoweredBevelBorder());
        setBackground(Color.white);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The base painting runs first so the chart is drawn over it; chartView must be non-null
        // because it is used unchecked.
        super.paintComponent(g);
        chartView.paint(g);
    }

    public ChartContext getChartView() {
        return chartView;
    }

}
