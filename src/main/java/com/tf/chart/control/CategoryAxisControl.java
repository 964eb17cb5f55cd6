/*
 * Reads and writes category-axis settings on the CatAxisRecord held by the axis model, and reports
 * each write to listeners. Getters read through getAxisScale and setters write through
 * getSeriesRecord, and both return the same record here. Each setter captures the old value,
 * writes the new one, then fires a ChartPropertyChangeEvent keyed by a CatSerAxis name, so
 * listeners see the record already updated.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.CatAxisRecord;
import com.tf.chartview.view2.util.IndexUtils;

class CategoryAxisControl extends FontControl implements AxisTickProperties {

    public CategoryAxisControl(ChartModel chart) {
        super(chart);
    }

    /**
     * Fetched from the axis model on every call, with no field here, so writes always land on the
     * model's current record.
     */
    protected CatAxisRecord getSeriesRecord() {
        return getAxisModel().getCatAxisRecord();
    }

    /**
     * Only the getters read through this hook, so a subclass overriding it changes what they read
     * but not what the setters write.
     */
    protected CatAxisRecord getAxisScale() {
        return getSeriesRecord();
    }

    public short getMajorTickType() {
        return (short) getAxisScale().getCross();
    }

    public short getMinorTickType() {
        return getAxisScale().getLabelFrequency();
    }

    public short getLabelPosition() {
        return getAxisScale().getTickFrequency();
    }

    /**
     * Reads isBetweenCategories, while setReverse writes the record's between flag through
     * setBetween.
     */
    public boolean isReverse() {
        return getAxisScale().isBetweenCategories();
    }

    public boolean isCrossAtMax() {
        return getAxisScale().isCrossAtMax();
    }

    public boolean isAutoScale() {
        return getAxisScale().isReversed();
    }

    public void setReverse(boolean value) {
        Boolean oldValue = new Boolean(this.getSeriesRecord().isBetween());
        Boolean newValue = new Boolean(value);

        this.getSeriesRecord().setBetween(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "CatSerAxisBetween", oldValue, newValue,
                (byte) 2));
    }

    public void setMajorTickType(short value) {
        Short oldValue = new Short(this.getSeriesRecord().getCross());
        Short newValue = new Short(value);

        this.getSeriesRecord().setCross(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "CatSerAxisCross", oldValue, newValue,
                (byte) 2));
    }

    public void setCrossAtMax(boolean value) {
        Boolean oldValue = new Boolean(this.getSeriesRecord().isCrossAtMax());
        Boolean newValue = new Boolean(value);

        this.getSeriesRecord().setCrossAtMax(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "CatSerAxisCrossAtMax", oldValue, newValue,
                (byte) 2));
    }

    /**
     * This is the only setter here that returns early when the value is unchanged, so no event
     * fires then. On a real change it also replaces the axis model's label indexes with an empty
     * set, dropping any held before.
     */
    public void setMinorTickType(short value) {
        if (this.getMinorTickType() == value)
            return;

        Short oldValue = new Short(this.getMinorTickType());
        Short newValue = new Short(value);

        this.getSeriesRecord().setLabelFrequency(value);
        this.getAxisModel().setLabelIndexes(IndexUtils.emptyIndexes());

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "CatSerAxisLabelFrequency", oldValue, newValue,
                (byte) 2));
    }

    public void setAutoScale(boolean value) {
        Boolean oldValue = new Boolean(this.getSeriesRecord().isReversed());
        Boolean newValue = new Boolean(value);

        this.getSeriesRecord().setReversed(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "CatSerAxisReverse", oldValue, newValue,
                (byte) 2));
    }

    public void setLabelPosition2(short value) {
        Short oldValue = new Short(this.getSeriesRecord().getTickFrequency());
        Short newValue = new Short(value);

        this.getSeriesRecord().setTickFrequency(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "CatSerAxisTickFrequency", oldValue, newValue,
                (byte) 2));
    }

}
