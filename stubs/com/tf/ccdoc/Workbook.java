/* Stand-in for the office suite's workbook (com.tf.ccdoc): what its charts share with its cells. */
package com.tf.ccdoc;

import com.tf.drawing.Drawing;
import com.tf.xcom.ccformat.format.FontFormatTable;
import com.tf.xcom.ccformat.format.FormatRegistry;
import com.tf.xcom.ccformat.format.NumberFormatTable;

/**
 * The workbook's fonts and number formats (which the charts' format indices point into), the format categories
 * of its Number pages, its drawing layer, and its date system: Excel's, which counts 29 February 1900.
 */
public class Workbook {
    private final FontFormatTable fonts = new FontFormatTable();
    private final NumberFormatTable numberFormats = new NumberFormatTable();
    private final FormatRegistry formatRegistry = new FormatRegistry();
    private final Drawing drawing = new Drawing();
    private final boolean excelMode = true;

    public FontFormatTable getFontTable() {
        return fonts;
    }

    public NumberFormatTable getNumberFormatLookup() {
        return numberFormats;
    }

    public FormatRegistry getFormatRegistry() {
        return formatRegistry;
    }

    public Drawing getDrawing() {
        return drawing;
    }

    public boolean isExcelMode() {
        return excelMode;
    }
}
