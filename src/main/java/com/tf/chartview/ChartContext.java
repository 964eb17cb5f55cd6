package com.tf.chartview;

import com.tf.ccdoc.CellStyle;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.view2.ChartRootView;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.ChartViewContainer;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.ccformat.format.FontFormatTable;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * A chart on a component: its document, the cell style of the sheet it belongs to, its owner,
 * the workbook's font table and the view tree, built from the document in the component's size
 * and painted at the chart's zoom. The live chart extends it.
 */
public class ChartContext extends JComponent implements Chart, ChartViewContainer {
    protected ChartDocument document;
    protected CellStyle cellStyle;
    protected FontFormatTable fontTable = new FontFormatTable();
    protected CellFormat cellFormat = new CellFormat();
    protected ChartOwner owner;
    protected float zoom = 1;
    private ChartRootView rootView;

    public ChartContext(ChartDocument document, CellStyle cellStyle) {
        this.document = document;
        this.cellStyle = cellStyle;
        if (cellStyle != null) {
            fontTable = cellStyle.getDocument().getWorkbook().getFontTable();
        }
    }

    public ChartDocument getDocument() {
        return document;
    }

    public void setDocument(ChartDocument document) {
        this.document = document;
        reload();
    }

    public ChartDocument getModel() {
        return document;
    }

    public CellStyle getCellStyle() {
        return cellStyle;
    }

    /** The workbook's colour palette. */
    public CellFormat getCellFormat() {
        return cellFormat;
    }

    public FontFormatTable getFontTable() {
        return fontTable;
    }

    public void setOwner(ChartOwner owner) {
        this.owner = owner;
    }

    /** The host that takes the chart's edits. */
    public ChartOwner getController() {
        return owner;
    }

    /** The view tree, laid out anew when the document changed or the size did. */
    public ChartRootView getRootView() {
        double w = Math.max(getWidth(), 50) / zoom, h = Math.max(getHeight(), 50) / zoom;
        if (rootView == null || rootView.getShape().getBounds2D().getWidth() != w - 1
                || rootView.getShape().getBounds2D().getHeight() != h - 1) {
            rootView = new ChartRootView(document, w, h,
                    cellStyle == null ? null : cellStyle.getDocument().getWorkbook().getNumberFormatLookup(), fontTable);
        }
        return rootView;
    }

    /** Builds the views anew from the document. */
    public void reload() {
        rootView = null;
        repaint();
    }

    public void refresh() {
        reload();
    }

    public void updateView(ChartView view) {
        reload();
    }

    public void updateView() {
        reload();
    }

    /** Repaints the chart over its document as it is now. */
    public void updateChart() {
        reload();
    }

    /** After a change that recalculates the chart: lays it out anew (a chart without selection selects nothing). */
    public void setSelectedView(ChartView view) {
        reload();
    }

    /** What is told while series are removed or added (the document renumbers their data labels itself). */
    public ChartContext getDataLabelSystem() {
        return this;
    }

    public void beforeChange(ChartContext chart) {
    }

    public void afterChange(ChartContext chart) {
        reload();
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.scale(zoom, zoom);
        getRootView().paint(g2);
        paintSelection(g2);
        g2.dispose();
    }

    /** Marks the selected element; a chart without selection marks none. */
    protected void paintSelection(Graphics2D g) {
    }
}
