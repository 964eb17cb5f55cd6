/* Stand-in for the office suite's style builder (com.tf.ccdoc): the document context of the chart writer. */
package com.tf.ccdoc;

import java.util.ArrayList;
import java.util.List;

/** Builds and keeps the chart styles of a document, one per chart, the chart id being its index. */
public class StyleBuilder {
    private final List<CellStyle> styles = new ArrayList<>();
    private final Workbook workbook = new Workbook();

    /** Makes the document hold {@code count} styles, keeping the existing ones. */
    public void setStyleCount(int count) {
        while (styles.size() > count) {
            styles.remove(styles.size() - 1);
        }
        while (styles.size() < count) {
            styles.add(new CellStyle(this, styles.size(), ""));
        }
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    public CellStyle getStyle(int index) {
        return styles.get(index);
    }
}
