package com.tf.chartview.model.rec;

/**
 * AXCEXT (0x1062): the date scaling of a category axis. Values (minimum, maximum, major and minor
 * unit, crossing date) are set with setMin/Max/Major/Minor/Cross; the time units of the steps
 * (0 days, 1 months, 2 years) with setMajorUnit/setMinorUnit/setBaseUnit. A new record holds
 * Excel's defaults: steps of 1 day, everything automatic, not a date axis.
 */
public class DateAxisRecord extends BiffRecord {

    private int minimum;
    private int maximum;
    private int majorUnit = 1;
    private int minorUnit = 1;
    private int crossingDate;
    private short majorUnitBase;
    private short minorUnitBase;
    private short baseUnit;
    private short options = 0xEF;
    /** Not in BIFF8: labels on the tick marks rather than between them. */
    private boolean labelOnTick;

    /** @return a new record with Excel's defaults */
    public static DateAxisRecord create() {
        return new DateAxisRecord();
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMin(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMax(int maximum) {
        this.maximum = maximum;
    }

    /** @return the major step value (its unit is {@link #getMajorUnitBase()}) */
    public int getMajorUnit() {
        return majorUnit;
    }

    public void setMajor(int majorUnit) {
        this.majorUnit = majorUnit;
    }

    public int getMinorUnit() {
        return minorUnit;
    }

    public void setMinor(int minorUnit) {
        this.minorUnit = minorUnit;
    }

    public int getCrossingDate() {
        return crossingDate;
    }

    public void setCross(int crossingDate) {
        this.crossingDate = crossingDate;
    }

    public short getMajorUnitBase() {
        return majorUnitBase;
    }

    /** Sets the time unit of the major step. */
    public void setMajorUnit(short majorUnitBase) {
        this.majorUnitBase = majorUnitBase;
    }

    public short getMinorUnitBase() {
        return minorUnitBase;
    }

    /** Sets the time unit of the minor step. */
    public void setMinorUnit(short minorUnitBase) {
        this.minorUnitBase = minorUnitBase;
    }

    public short getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(short baseUnit) {
        this.baseUnit = baseUnit;
    }

    public short getOptions() {
        return options;
    }

    public boolean isMinAuto() {
        return is(0x01);
    }

    public void setMinAuto(boolean auto) {
        set(0x01, auto);
    }

    public boolean isMaxAuto() {
        return is(0x02);
    }

    public void setMaxAuto(boolean auto) {
        set(0x02, auto);
    }

    public boolean isMajorAuto() {
        return is(0x04);
    }

    public void setMajorAuto(boolean auto) {
        set(0x04, auto);
    }

    public boolean isMinorAuto() {
        return is(0x08);
    }

    public void setMinorAuto(boolean auto) {
        set(0x08, auto);
    }

    public boolean isDateAxis() {
        return is(0x10);
    }

    public void setDateAxis(boolean dateAxis) {
        set(0x10, dateAxis);
    }

    public boolean isBaseAuto() {
        return is(0x20);
    }

    public void setBaseAuto(boolean auto) {
        set(0x20, auto);
    }

    public boolean isCrossAuto() {
        return is(0x40);
    }

    public void setCrossAuto(boolean auto) {
        set(0x40, auto);
    }

    /** @return whether the axis type (date or text) is chosen from the data */
    public boolean isAutomatic() {
        return is(0x80);
    }

    public void setAutomatic(boolean auto) {
        set(0x80, auto);
    }

    public boolean isLabelOnTick() {
        return labelOnTick;
    }

    public void setLabelOnTick(boolean labelOnTick) {
        this.labelOnTick = labelOnTick;
    }

    private boolean is(int bit) {
        return (options & bit) != 0;
    }

    private void set(int bit, boolean on) {
        options = (short) (on ? options | bit : options & ~bit);
    }
}
