/*
 * Keeps a value axis' scale as five doubles and one short of flags, exposed through getter and
 * setter pairs plus alias names that forward to them, such as getMin to getMinimum and setCross to
 * setCrossValue. All flag accessors go through the private is and set helpers. Each flag owns one
 * bit of options: 0x01 auto minimum, 0x02 auto maximum, 0x04 auto major unit, 0x08 auto minor
 * unit, 0x10 auto crossing, 0x20 log scale, 0x40 reversed, 0x80 cross at maximum. A new record has
 * every flag off and every value 0.
 */
package com.tf.chartview.model.rec;

/**
 * VALUERANGE (0x101F): scaling of a value axis.
 */
public class ValueAxisRecord extends BiffRecord {

    /**
     * Each numeric value is stored as given even while its auto flag is on; nothing in this class
     * ties a value to its flag.
     */
    private double minimum;
    private double maximum;
    private double majorUnit;
    private double minorUnit;
    private double crossingValue;
    private short options;

    public double getMinimum() {
        return minimum;
    }

    public double getMin() {
        return getMinimum();
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMin(double minimum) {
        setMinimum(minimum);
    }

    public double getMaximum() {
        return maximum;
    }

    public double getMax() {
        return getMaximum();
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setMax(double maximum) {
        setMaximum(maximum);
    }

    public double getMajorUnit() {
        return majorUnit;
    }

    public double getMajor() {
        return getMajorUnit();
    }

    public void setMajorUnit(double majorUnit) {
        this.majorUnit = majorUnit;
    }

    public void setMajor(double majorUnit) {
        setMajorUnit(majorUnit);
    }

    public double getMinorUnit() {
        return minorUnit;
    }

    public double getMinor() {
        return getMinorUnit();
    }

    public void setMinorUnit(double minorUnit) {
        this.minorUnit = minorUnit;
    }

    public void setMinor(double minorUnit) {
        setMinorUnit(minorUnit);
    }

    public double getCrossingValue() {
        return crossingValue;
    }

    public double getCross() {
        return getCrossingValue();
    }

    public void setCrossValue(double crossingValue) {
        this.crossingValue = crossingValue;
    }

    public void setCross(double crossingValue) {
        setCrossValue(crossingValue);
    }

    public short getOptions() {
        return options;
    }

    /**
     * Each flag getter and setter passes one fixed bit to is or set. The alias methods add no
     * logic, so a bit value only has to change in the primary method.
     */
    public boolean isMinAuto() {
        return is(0x01);
    }

    public void setMinAuto(boolean auto) {
        set(0x01, auto);
    }

    public void setAutoMinimum(boolean auto) {
        setMinAuto(auto);
    }

    public boolean isMaxAuto() {
        return is(0x02);
    }

    public void setMaxAuto(boolean auto) {
        set(0x02, auto);
    }

    public void setAutoMaximum(boolean auto) {
        setMaxAuto(auto);
    }

    public boolean isMajorAuto() {
        return is(0x04);
    }

    public void setMajorAuto(boolean auto) {
        set(0x04, auto);
    }

    public void setAutoMajorUnit(boolean auto) {
        setMajorAuto(auto);
    }

    public boolean isMinorAuto() {
        return is(0x08);
    }

    public void setMinorAuto(boolean auto) {
        set(0x08, auto);
    }

    public void setAutoMinorUnit(boolean auto) {
        setMinorAuto(auto);
    }

    public boolean isCrossAuto() {
        return is(0x10);
    }

    public void setCrossAuto(boolean auto) {
        set(0x10, auto);
    }

    public void setAutoCrossValue(boolean auto) {
        setCrossAuto(auto);
    }

    public boolean isLogScale() {
        return is(0x20);
    }

    public void setLogScale(boolean log) {
        set(0x20, log);
    }

    public boolean isReversed() {
        return is(0x40);
    }

    public void setReversed(boolean reversed) {
        set(0x40, reversed);
    }

    public boolean isMaxCross() {
        return is(0x80);
    }

    public boolean isCrossAtMax() {
        return isMaxCross();
    }

    public void setMaxCross(boolean maxCross) {
        set(0x80, maxCross);
    }

    public void setCrossAtMax(boolean maxCross) {
        setMaxCross(maxCross);
    }

    /**
     * True when any bit of the mask is set in options. Every caller passes a single bit, so this
     * tests exactly one flag.
     */
    private boolean is(int bit) {
        return (options & bit) != 0;
    }

    /**
     * Sets or clears the given bits and keeps the rest. Example: options 0x21 (auto minimum, log
     * scale) with set(0x40, true) becomes 0x61, and then set(0x01, false) gives 0x60. The short
     * cast drops the high bits that ~bit sets in int arithmetic; for example, ~0x40 is 0xFFFFFFBF.
     */
    private void set(int bit, boolean on) {
        options = (short) (on ? options | bit : options & ~bit);
    }
}
