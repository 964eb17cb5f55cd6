package com.tf.chartview.model.rec;

/**
 * MARKERFORMAT (0x1009): type, colours and size of a data point's marker. A new record is
 * automatic, with Excel's default size of 5 points.
 */
public class MarkerRecord extends BiffRecord {

    private int foregroundColor;
    private int backgroundColor;
    private short markerType;
    private short options = 0x1;
    private short foregroundColorIndex;
    private short backgroundColorIndex;
    private int size = 100;

    public MarkerRecord() {
    }

    /** A copy of the given marker format. */
    protected MarkerRecord(MarkerRecord r) {
        foregroundColor = r.foregroundColor;
        backgroundColor = r.backgroundColor;
        markerType = r.markerType;
        options = r.options;
        foregroundColorIndex = r.foregroundColorIndex;
        backgroundColorIndex = r.backgroundColorIndex;
        size = r.size;
    }

    /** @return the border colour */
    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getForeColor() {
        return rgb(getForegroundColor());
    }

    public void setForeColor(int color) {
        this.foregroundColor = biff(color);
    }

    /** @return the interior colour */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackColor() {
        return rgb(getBackgroundColor());
    }

    public void setBackColor(int color) {
        this.backgroundColor = biff(color);
    }

    /** @return 0 none, 1 square, 2 diamond, 3 triangle, 4 X, 5 star, 6 Dow-Jones, 7 std dev, 8 circle, 9 plus */
    public short getMarkerType() {
        return markerType;
    }

    public short getType() {
        return getMarkerType();
    }

    public void setMarkerType(short type) {
        this.markerType = type;
    }

    public void setType(short type) {
        setMarkerType(type);
    }

    public short getOptions() {
        return options;
    }

    public boolean isAutomatic() {
        return (options & 0x1) != 0;
    }

    public void setAutomatic(boolean auto) {
        options = (short) (auto ? options | 0x1 : options & ~0x1);
    }

    /** @return whether the interior is not drawn */
    public boolean isNotShowBack() {
        return (options & 0x10) != 0;
    }

    public void setNotShowBack(boolean hidden) {
        options = (short) (hidden ? options | 0x10 : options & ~0x10);
    }

    /** @return whether the border is not drawn */
    public boolean isNotShowFore() {
        return (options & 0x20) != 0;
    }

    public void setNotShowFore(boolean hidden) {
        options = (short) (hidden ? options | 0x20 : options & ~0x20);
    }

    public short getForegroundColorIndex() {
        return foregroundColorIndex;
    }

    public short getForeColorIndex() {
        return getForegroundColorIndex();
    }

    public void setForeColorIndex(short index) {
        this.foregroundColorIndex = index;
    }

    public short getBackgroundColorIndex() {
        return backgroundColorIndex;
    }

    public short getBackColorIndex() {
        return getBackgroundColorIndex();
    }

    public void setBackColorIndex(short index) {
        this.backgroundColorIndex = index;
    }

    /** @return the size in twips */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
