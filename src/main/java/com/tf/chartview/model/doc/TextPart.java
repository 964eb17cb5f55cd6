package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.TextRecord;

/**
 * TEXT block as the text controls see it (see {@link AttachedLabel}), with the obfuscated names
 * ChartFontProperties uses.
 */
public abstract class TextPart extends ChartElement {

    /** = {@link #getText()}. */
    public TextRecord a() {
        return getText();
    }

    /** = {@link #getFontIndexRecord()}. */
    public FontIndexRecord c() {
        return getFontIndexRecord();
    }

    /** = {@link #setFontIndexRecord(FontIndexRecord)}. */
    public void a(FontIndexRecord record) {
        setFontIndexRecord(record);
    }
}
