/*
 * Extends the category-axis control with date-axis settings kept in the axis model's
 * DateAxisRecord: base, major and minor units, minimum, maximum, crossing date and their auto
 * flags. Setters read the old value through this class's getters, write the record, then fire a
 * ChartPropertyChangeEvent keyed by a DateAxis name with the same trailing byte 2, so listeners
 * see the already-updated record. Settings shared with the category axis, such as between and
 * cross-at-maximum, still come from the inherited CatAxisRecord.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.view2.constant.DateAxisDoubleSettings;

class DateAxisControl extends CategoryAxisControl implements
        IntPropertyModel, DateAxisDoubleSettings {

    public DateAxisControl(ChartModel chart) {
        super(chart);
    }

    /**
     * Fetched from the axis model on every call. All date getters and setters use it rather than
     * getAxisScale, which still returns the category record.
     */
    protected DateAxisRecord getDateRecord() {
        return getAxisModel().getDateAxisRecord();
    }

    public short getUnitsOfBase() {
        return getDateRecord().getBaseUnit();
    }

    public int getCrossDate() {
        return getDateRecord().getCrossingDate();
    }

    public int getMajorValue() {
        return getDateRecord().getMajorUnit();
    }

    public short getUnitsOfMajor() {
        return getDateRecord().getMajorUnitBase();
    }

    /**
     * The offset added to the record's maximum is taken away again whenever it is non-zero, so the
     * result equals the stored maximum truncated to int. Example: a maximum of 40 with the axis
     * between flag set gives offset 1, maxValue 41.0 and a return of 40. With neither flag set,
     * the offset is 0 and the return is also 40.
     */
    public int getMaxValue() {
        // The reported maximum is one less when either flag is set
        int offset = 0;
        if (getAxisScale().isBetweenCategories()) {
            offset = 1;
        } else if (getChart().getChartDocument().getPlotOptions().isCrossBetween()) {
            offset = 1;
        }
        double maxValue = getDateRecord().getMaximum() + offset; // the scale ends one date past the last where between
        if (offset != 0) {
            return (int) maxValue - 1;
        } else {
            return (int) maxValue;
        }
    }

    public int getMinValue() {
        return getDateRecord().getMinimum();
    }

    public int getMinorValue() {
        return getDateRecord().getMinorUnit();
    }

    public short getUnitsOfMinor() {
        return getDateRecord().getMinorUnitBase();
    }

    /**
     * Reads the record's between flag, which the inherited setReverse writes, while the inherited
     * isReverse reads isBetweenCategories instead.
     */
    public boolean isBetweenCategories() {
        return getAxisScale().isBetween();
    }

    public boolean isBaseAuto() {
        return getDateRecord().isBaseAuto();
    }

    public boolean isCrossAuto() {
        return getDateRecord().isCrossAuto();
    }

    /**
     * Returns the same record flag as the inherited isCrossAtMax.
     */
    public boolean isCrossAtMax2() {
        return getAxisScale().isCrossAtMax();
    }

    public boolean isMajorAuto() {
        return getDateRecord().isMajorAuto();
    }

    public boolean isMaxAuto() {
        return getDateRecord().isMaxAuto();
    }

    public boolean isMinAuto() {
        return getDateRecord().isMinAuto();
    }

    public boolean isMinorAuto() {
        return getDateRecord().isMinorAuto();
    }

    /**
     * The only date setter that fires no change event, so listeners are not told of this write.
     */
    public void setLabelOnTick(boolean value) {
        this.getDateRecord().setLabelOnTick(value);
    }

    public void setBaseAuto(boolean value) {
        Boolean oldValue = new Boolean(this.isBaseAuto());
        Boolean newValue = new Boolean(value);

        this.getDateRecord().setBaseAuto(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisBaseAuto", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Like the other date setters, this fires even when the new value equals the current one,
     * because nothing compares them.
     */
    public void setUnitsOfBase(short value) {
        Short oldValue = new Short(this.getUnitsOfBase());
        Short newValue = new Short(value);

        this.getDateRecord().setBaseUnit(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisUnitsOfBase", oldValue, newValue,
                (byte) 2));
    }

    public void setCrossDate(int value) {
        Integer oldValue = new Integer(this.getCrossDate());
        Integer newValue = new Integer(value);

        this.getDateRecord().setCross(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisCross", oldValue, newValue,
                (byte) 2));
    }

    public void setCrossAuto(boolean value) {
        Boolean oldValue = new Boolean(this.isCrossAuto());
        Boolean newValue = new Boolean(value);

        this.getDateRecord().setCrossAuto(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisCrossAuto", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Delegates to the inherited setCrossAtMax, so the event fired carries the
     * CatSerAxisCrossAtMax key, not a DateAxis one.
     */
    public void setReservedFlag(boolean flag) {
        setCrossAtMax(flag);
    }

    public void setMajorValue(int value) {
        Integer oldValue = new Integer(this.getMajorValue());
        Integer newValue = new Integer(value);

        this.getDateRecord().setMajor(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMajor", oldValue, newValue,
                (byte) 2));
    }

    public void setMajorAuto(boolean value) {
        Boolean oldValue = new Boolean(this.isMajorAuto());
        Boolean newValue = new Boolean(value);

        this.getDateRecord().setMajorAuto(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMajorAuto", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Writes through the record's setMajorUnit, while the old value and getUnitsOfMajor read
     * getMajorUnitBase. setUnitsOfMinor below pairs setMinorUnit with getMinorUnitBase in the same
     * way.
     */
    public void setUnitsOfMajor(short value) {
        Short oldValue = new Short(this.getUnitsOfMajor());
        Short newValue = new Short(value);

        this.getDateRecord().setMajorUnit(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisUnitsOfMajor", oldValue, newValue,
                (byte) 2));
    }

    /**
     * The old value is read through getMaxValue rather than straight from the record, so it passes
     * through that method's offset handling.
     */
    public void setMaxValue(int value) {
        Integer oldValue = new Integer(this.getMaxValue());
        Integer newValue = new Integer(value);

        this.getDateRecord().setMax(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMax", oldValue, newValue,
                (byte) 2));
    }

    public void setMaxAuto(boolean value) {
        Boolean oldValue = new Boolean(this.isMaxAuto());
        Boolean newValue = new Boolean(value);

        this.getDateRecord().setMaxAuto(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMaxAuto", oldValue, newValue,
                (byte) 2));
    }

    public void setMinValue(int value) {
        Integer oldValue = new Integer(this.getMinValue());
        Integer newValue = new Integer(value);

        this.getDateRecord().setMin(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMin", oldValue, newValue,
                (byte) 2));
    }

    public void setMinAuto(boolean value) {
        Boolean oldValue = new Boolean(this.isMinAuto());
        Boolean newValue = new Boolean(value);

        this.getDateRecord().setMinAuto(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMinAuto", oldValue, newValue,
                (byte) 2));
    }

    public void setMinorValue(int value) {
        Integer oldValue = new Integer(this.getMinorValue());
        Integer newValue = new Integer(value);

        this.getDateRecord().setMinor(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMinor", oldValue, newValue,
                (byte) 2));
    }

    public void setMinorAuto(boolean value) {
        Boolean oldValue = new Boolean(this.isMinorAuto());
        Boolean newValue = new Boolean(value);

        this.getDateRecord().setMinorAuto(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisMinorAuto", oldValue, newValue,
                (byte) 2));
    }

    public void setUnitsOfMinor(short value) {
        Short oldValue = new Short(this.getUnitsOfMinor());
        Short newValue = new Short(value);

        this.getDateRecord().setMinorUnit(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisUnitsOfMinor", oldValue, newValue,
                (byte) 2));
    }

}
