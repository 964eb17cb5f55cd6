/*
 * Swing component that paints one chart view inside a thumbnail grid cell. It adds a selection
 * frame when enabled and selected, and a translucent white veil when disabled. Its size comes from
 * ThumbnailGrid's cell constants, and the chart is offset by half the gap between the cell size
 * and the inner size.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chartview.ChartContext;
import com.tf.chartview.view2.ChartPaintUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

@SuppressWarnings("serial")
public class ChartThumbnail extends JComponent {

    private ChartContext chartView;
    /**
     * -1 means no chart type; paintComponent then draws nothing beyond the superclass.
     */
    private byte chartType = -1;
    private boolean selected = false;

    public ChartThumbnail(ChartContext chartView, byte type) {
        this.chartView = chartView;
        this.chartType = type;
        initialize();
    }
    
    private void initialize() {
        setSize(ThumbnailGrid.cellWidth,
                ThumbnailGrid.cellHeight);
        setBorder(BorderFactory.createLoweredBevelBorder());
    }

    public ChartContext getChartView() {
        return chartView;
    }

    public byte getChartType() {
        return chartType;
    }

    public void setChartType(byte chartType) {
        this.chartType = chartType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    private int getHorizontalPadding() {
        // Math.abs keeps the padding positive whichever of the two sizes is larger.
        return  Math.abs(ThumbnailGrid.cellWidth - ThumbnailGrid.innerWidth);
    }

    private int getVerticalPadding() {
        return Math.abs(ThumbnailGrid.cellHeight - ThumbnailGrid.innerHeight);
    }
    
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if((getChartType() != -1) && chartView != null) {
            g.setColor(Color.white);
            g.fillRect(0, 0, getWidth(), getHeight());
            
            // Shifting by half the padding centres the chart in the cell (a 10-pixel gap gives a
            // 5-pixel offset); translating back keeps the selection frame and veil in component
            // coordinates.
            g.translate(getHorizontalPadding()/2, getVerticalPadding()/2);
            chartView.paint(g);
            g.translate(-getHorizontalPadding()/2, -getVerticalPadding()/2);
            
            if (isEnabled() && isSelected()) {
                // The frame is inset 3 pixels and sized width minus 5 by height minus 5.
                ChartPaintUtil.drawSelection(
                        (Graphics2D)g,
                        3.0, 3.0,
                        getWidth() - 5, getHeight() -5, true);
            }
            if(!isEnabled()) {
                ((Graphics2D) g).setColor(Color.white);
                // The composite is saved and restored so the 80% white overlay doesn't leave later
                // painting on this Graphics translucent.
                Composite comp = ((Graphics2D)g).getComposite();
                ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.8f));
                ((Graphics2D)g).fillRect(0, 0, getWidth(), getHeight());
                ((Graphics2D)g).setComposite(comp);
            }
        }
    }
}
