package com.tf.chart.control;

/** The line format of a chart element (LineControl, BaseFormatControl): keys Line*. */
public interface LineFormatControl extends ChartControl {

    public int getOutlineColor();

    public short getOutlineColorIndex();

    public short getOutlinePattern();

    public short getOutlineWeight();

    public boolean isOutlineAuto();

    public void setOutlineAuto(boolean auto);

    public void setOutlineColor(int color);

    public void setOutlineColorIndex(short index);

    public void setOutlinePattern(short pattern);

    public void setOutlineWeight(short weight);

    /** The automatic line's colour index, weight and style, as the Automatic option and the sample take them. */
    public default short getDefaultOutlineColorIndex() {
        // All three return 0 unless overridden; the getAutoOutline* defaults pass them through.
        return 0;
    }

    public default short getDefaultOutlineWeight() {
        return 0;
    }

    public default short getDefaultOutlineStyle() {
        return 0;
    }

    /** Whether the line may be set to None (pattern 5). */
    public default boolean isCustomAllowed() {
        return true;
    }

    /** Whether the Patterns page offers the shadow box: the control keeps a shadow flag or size. */
    public default boolean hasShowOption() {
        return this instanceof TextFlagModel || this instanceof SizeControl;
    }

    /** Whether the Patterns page offers the legend key box: no control keeps that flag. */
    public default boolean hasMarkerOption() {
        return false;
    }

    /** Whether the Patterns page offers the smoothed line box: the control keeps that flag. */
    public default boolean hasSmoothOption() {
        return this instanceof TextFlagModel;
    }

    /** Whether the sample draws the automatic line instead of the line format's. */
    public default boolean hasAutoOutline() {
        // If an implementation keeps this default, the sample's automatic line follows the
        // Automatic option exactly.
        return isOutlineAuto();
    }

    /**
     * Overriding a getDefault* method changes its getAutoOutline* counterpart too, unless that is
     * overridden as well.
     */
    public default short getAutoOutlineStyle() {
        return getDefaultOutlineStyle();
    }

    public default short getAutoOutlineWeight() {
        return getDefaultOutlineWeight();
    }

    public default short getAutoOutlineColorIndex() {
        return getDefaultOutlineColorIndex();
    }
}
