package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.TextRecord;

/**
 * A label holder as the font controls edit it (see {@link ExtensionBlock}).
 */
public interface TextFormatOwner extends ChartLabelHolder {

    void setTextFormat(ChartTextFormat format);

    /** The TEXT record of the wrapped label (its deleted flag hides the label), or null. */
    TextRecord getState();
}
