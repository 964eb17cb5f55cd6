package com.tf.chartview.model.rec;

import com.tf.chartview.model.doc.DataFormatBlock;

/**
 * The chart's settings, kept at document level and copied for type-change undo: the default data
 * format the chart type updater gives new chart groups. Not saved.
 */
public class PointRecord extends BiffRecord {

    private DataFormatBlock defaultFormat;

    public DataFormatBlock getDefaultFormat() {
        return defaultFormat;
    }

    public void setDefaultFormat(DataFormatBlock format) {
        this.defaultFormat = format;
    }

    /**
     * The default format is cloned, so an undo copy never shares it with the live settings; null
     * stays null.
     */
    public Object clone() {
        PointRecord c = (PointRecord) super.clone();
        c.defaultFormat = defaultFormat == null ? null : (DataFormatBlock) defaultFormat.clone();
        return c;
    }
}
