package com.tf.chartview;

import com.tf.ccdoc.CellStyle;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.xcom.ccformat.format.FontFormatTable;

import javax.swing.JComponent;

/**
 * A chart on a component: its document, the cell style of the sheet it belongs to and the
 * workbook's font table. The live chart extends it.
 */
public class ChartContext extends JComponent {
    protected ChartDocument document;
    protected CellStyle cellStyle;
    protected FontFormatTable fontTable = new FontFormatTable();

    public ChartContext(ChartDocument document, CellStyle cellStyle) {
        this.document = document;
        this.cellStyle = cellStyle;
    }

    public ChartDocument getDocument() {
        return document;
    }

    public FontFormatTable getFontTable() {
        return fontTable;
    }
}
