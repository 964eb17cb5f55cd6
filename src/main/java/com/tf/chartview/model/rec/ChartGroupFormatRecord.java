package com.tf.chartview.model.rec;

/**
 * CHARTFORMAT (0x1014): header of a chart group: whether the colours vary by point, and the
 * drawing order of the group (its series id).
 */
public class ChartGroupFormatRecord extends BiffRecord {

    private short options;
    private short drawingOrder;

    /** @return the 16 reserved bytes, zero in BIFF8 */
    public byte[] getReserved() {
        return new byte[16];
    }

    public short getOptions() {
        return options;
    }

    public boolean isVaryColor() {
        return (options & 0x1) != 0;
    }

    public void setVaryColor(boolean vary) {
        options = (short) (vary ? options | 0x1 : options & ~0x1);
    }

    public void setVaryColors(boolean vary) {
        setVaryColor(vary);
    }

    public short getDrawingOrder() {
        return drawingOrder;
    }

    public short getSeriesId() {
        return getDrawingOrder();
    }

    public void setSeriesId(short drawingOrder) {
        this.drawingOrder = drawingOrder;
    }

    /** Sets the drawing order (SeriesControl resets it to 0 before moving a group to another axis). */
    public void setType(short drawingOrder) {
        setSeriesId(drawingOrder);
    }

    /** @return whether the record still holds the values of a new record */
    public boolean isDefault() {
        return options == 0 && drawingOrder == 0;
    }
}
