/*
 * Reads and writes value-axis scale settings on the ValueAxisRecord held by the axis model:
 * minimum, maximum, major and minor units, crossing value, log scale, reversal and
 * cross-at-maximum, plus their auto flags. Getters read through getAxisScale and setters write
 * through getValueRecord, and both return the same record here. Each setter reads the old value
 * straight from the record, writes the new one, then notifies listeners with a
 * ChartPropertyChangeEvent keyed by a ValueAxis name. The five auto-flag setters choose the
 * event's trailing byte from the new value, 2 when switching the flag on and 0 when switching it
 * off, while every other setter passes 2.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.ValueAxisRecord;

class ValueAxisControl extends FontControl implements DoublePropertyModel {

    public ValueAxisControl(ChartModel chart) {
        super(chart);
    }

    /**
     * Looked up from the axis model on every call, so no record reference is kept in this object.
     */
    protected ValueAxisRecord getValueRecord() {
        return getAxisModel().getValueAxisRecord();
    }

    /**
     * Only the getters read through this hook, so a subclass overriding it changes what they read
     * but not the record the setters write.
     */
    protected ValueAxisRecord getAxisScale() {
        return getValueRecord();
    }

    public double getCrossValue() {
        return getAxisScale().getCross();
    }

    public double getMinorUnit() {
        return getAxisScale().getMinor();
    }

    public double getMinimum() {
        return getAxisScale().getMin();
    }

    public double getMajorUnit() {
        return getAxisScale().getMajor();
    }

    public double getMaximum() {
        return getAxisScale().getMax();
    }

    public boolean isLogScale() {
        return getAxisScale().isLogScale();
    }

    public boolean isCrossAuto() {
        return getAxisScale().isCrossAuto();
    }

    public boolean isMajorAuto() {
        return getAxisScale().isMajorAuto();
    }

    public boolean isMaxAuto() {
        return getAxisScale().isMaxAuto();
    }

    public boolean isMinAuto() {
        return getAxisScale().isMinAuto();
    }

    public boolean isMinorAuto() {
        return getAxisScale().isMinorAuto();
    }

    public boolean isCrossAtMax() {
        return getAxisScale().isCrossAtMax();
    }

    public boolean isReversed() {
        return getAxisScale().isReversed();
    }

    /**
     * No setter in this class compares the old and new values, so an event fires even when the
     * value is unchanged.
     */
    public void setCrossValue(double value) {
        Double oldValue = new Double(this.getValueRecord().getCross());
        Double newValue = new Double(value);

        this.getValueRecord().setCross(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisCross", oldValue, newValue,
                (byte) 2));
    }

    /**
     * The event's byte follows the new flag: 2 when auto is switched on and 0 when switched off.
     * Example: setCrossAuto(false) on a record whose flag was true sends old true, new false and
     * byte 0.
     */
    public void setCrossAuto(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isCrossAuto());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setCrossAuto(value);

        if (value)
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisCrossAuto", oldValue, newValue,
                    (byte) 2));
        else
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisCrossAuto", oldValue, newValue,
                    (byte) 0));
    }

    /**
     * A plain setter whose event byte is 2 whichever way the flag moves, unlike the auto setters.
     */
    public void setLogScale(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isLogScale());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setLogScale(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisLogScale", oldValue, newValue,
                (byte) 2));
    }

    public void setMajorValue(double value) {
        Double oldValue = new Double(this.getValueRecord().getMajor());
        Double newValue = new Double(value);

        this.getValueRecord().setMajor(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisMajor", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Uses the same byte rule as setCrossAuto: 2 when enabling, 0 when disabling.
     */
    public void setMajorAuto(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isMajorAuto());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setMajorAuto(value);

        if (value)
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMajorAuto", oldValue, newValue,
                    (byte) 2));
        else
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMajorAuto", oldValue, newValue,
                    (byte) 0));
    }

    /**
     * Writes only the maximum and leaves the max-auto flag as it is, which setMaxAuto changes
     * separately.
     */
    public void setMaxValue(double value) {
        Double oldValue = new Double(this.getValueRecord().getMax());
        Double newValue = new Double(value);

        this.getValueRecord().setMax(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisMax", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Uses the same byte rule as the other auto setters: 2 when enabling, 0 when disabling.
     */
    public void setMaxAuto(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isMaxAuto());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setMaxAuto(value);

        if (value)
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMaxAuto", oldValue, newValue,
                    (byte) 2));
        else
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMaxAuto", oldValue, newValue,
                    (byte) 0));
    }

    /**
     * Like setMaxValue, this leaves the min-auto flag untouched.
     */
    public void setMinValue(double value) {
        Double oldValue = new Double(this.getValueRecord().getMin());
        Double newValue = new Double(value);

        this.getValueRecord().setMin(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisMin", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Sends byte 2 when enabling and byte 0 when disabling.
     */
    public void setMinAuto(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isMinAuto());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setMinAuto(value);

        if (value)
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMinAuto", oldValue, newValue,
                    (byte) 2));
        else
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMinAuto", oldValue, newValue,
                    (byte) 0));
    }

    /**
     * Always sends byte 2, unlike setMinorAuto below, which sends 0 when the flag is switched off.
     */
    public void setMinorValue(double value) {
        Double oldValue = new Double(this.getValueRecord().getMinor());
        Double newValue = new Double(value);

        this.getValueRecord().setMinor(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisMinor", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Sends byte 2 in both directions, unlike the auto-flag setters.
     */
    public void setReversed(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isReversed());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setReversed(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisReverse", oldValue, newValue,
                (byte) 2));
    }

    /**
     * Uses the same byte rule as the other auto setters: 2 when enabling, 0 when disabling.
     */
    public void setMinorAuto(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isMinorAuto());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setMinorAuto(value);

        if (value)
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMinorAuto", oldValue, newValue,
                    (byte) 2));
        else
            this.notifyListeners(new ChartPropertyChangeEvent(null,
                    "ValueAxisMinorAuto", oldValue, newValue,
                    (byte) 0));
    }

    /**
     * Writes this axis's own ValueAxisRecord, whereas the category control's setCrossAtMax writes
     * a separate CatAxisRecord and fires CatSerAxisCrossAtMax.
     */
    public void setCrossAtMax(boolean value) {
        Boolean oldValue = new Boolean(this.getValueRecord().isCrossAtMax());
        Boolean newValue = new Boolean(value);

        this.getValueRecord().setCrossAtMax(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "ValueAxisCrossAtMax", oldValue, newValue,
                (byte) 2));
    }

}
