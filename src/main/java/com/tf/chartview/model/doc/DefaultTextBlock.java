package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.DefaultTextRecord;
import com.tf.chartview.model.rec.FontIndexRecord;

/**
 * DEFAULTTEXT and the TEXT block it applies to: the default format of a kind of text
 * (2 all text and 3 axis text of the chart; 0 and 1 the data labels of a chart group).
 */
public class DefaultTextBlock implements Cloneable {

    private DefaultTextRecord defaultText;
    private ChartTextFormat label = new ChartDocPart();

    public DefaultTextBlock(short textType) {
        defaultText = new DefaultTextRecord(textType);
        label.setFontIndexRecord(new FontIndexRecord());
    }

    public DefaultTextRecord getDefaultText() {
        return defaultText;
    }

    public ChartTextFormat getLabel() {
        return label;
    }

    public ChartElement getElement() {
        return label;
    }

    /** Shows or hides the text (the deleted flag of its TEXT record). */
    public void setVisible(boolean visible) {
        label.getText().setDeleted(!visible);
    }

    public void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    public Object clone() {
        try {
            DefaultTextBlock c = (DefaultTextBlock) super.clone();
            c.defaultText = DataFormatBlock.copy(defaultText);
            c.label = (ChartTextFormat) label.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
