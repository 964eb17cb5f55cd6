package com.tf.chartview.model.rec;

/**
 * FONTX (0x1026): the font of a text, as an index into the font table. Auto-scaling of the font
 * is kept for the views but not saved.
 */
public class FontIndexRecord extends BiffRecord {

    private short fontIndex;
    /**
     * Only in memory, for the views; the saved record holds the index alone.
     */
    private boolean autoScale;

    public short getFontIndex() {
        return fontIndex;
    }

    /**
     * Stored as given; the font table decides what a given index names.
     */
    public void setFontIndex(short index) {
        this.fontIndex = index;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }
}
