package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.FontIndexRecord;

/**
 * The text elements of an axis that a whole-chart font change touches: the TEXT block formatting
 * its labels (colour targets) and its FONTX (font index target). A view over the axis block.
 */
public class AxisElements {

    private final AxisBlock axis;

    public AxisElements(AxisBlock axis) {
        this.axis = axis;
    }

    public ChartTextFormat getElement() {
        return axis.getTextFormat();
    }

    public FontIndexRecord getChildElement() {
        return axis.getFont();
    }
}
