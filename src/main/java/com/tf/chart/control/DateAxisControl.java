package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.DateAxisRecord;
import com.tf.chartview.view2.constant.DateAxisDoubleSettings;

class DateAxisControl extends CategoryAxisControl implements
        IntPropertyModel, DateAxisDoubleSettings {

    public DateAxisControl(ChartModel chart) {
        super(chart);
    }

    protected DateAxisRecord getDateRecord() {
        return getAxisModel().getDateAxisRecord();
    }

    public short getUnitsOfBase() {
        return getAxisScale().getBaseUnit();
    }

    public int getCrossDate() {
        return (int) getAxisScale().getCross();
    }

    public int getMajorValue() {
        return (int) getAxisScale().getMajor();
    }

    public short getUnitsOfMajor() {
        return getAxisScale().getMajorUnit();
    }

    public int getMaxValue() {
        // The reported maximum is one less when either flag is set
        int offset = 0;
        if (getAxisScale().isBetweenCategories()) {
            offset = 1;
        } else if (getChart().getChartDocument().getPlotOptions().isCrossBetween()) {
            offset = 1;
        }
        double maxValue = getAxisScale().getMax();
        if (offset != 0) {
            return (int) maxValue - 1;
        } else {
            return (int) maxValue;
        }
    }

    public int getMinValue() {
        return (int) getAxisScale().getMin();
    }

    public int getMinorValue() {
        return (int) getAxisScale().getMinor();
    }

    public short getUnitsOfMinor() {
        return getAxisScale().getMinorUnit();
    }

    public boolean isBetweenCategories() {
        return getAxisScale().isBetween();
    }

    public boolean isBaseAuto() {
        return getAxisScale().isBaseAuto();
    }

    public boolean isCrossAuto() {
        return getAxisScale().isCrossAuto();
    }

    public boolean isCrossAtMax2() {
        return getAxisScale().isDateCrossAtMax();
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

    public void setReservedFlag(boolean flag) {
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

    public void setUnitsOfMajor(short value) {
        Short oldValue = new Short(this.getUnitsOfMajor());
        Short newValue = new Short(value);

        this.getDateRecord().setMajorUnit(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "DateAxisUnitsOfMajor", oldValue, newValue,
                (byte) 2));
    }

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
