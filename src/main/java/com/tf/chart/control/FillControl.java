package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;

abstract class FillControl extends LineControl implements FillFormatControl {

    public FillControl(ChartModel chart) {
        super(chart);
    }

    public int getFillColor() {
        if (isSmooth()) {
            return this.getFormatSettings().getColorValue((byte) this.getLineWidth());
        }
        return this.getFillRecord().getBackColor();
    }

    public short getLineStyle() {
        if (isSmooth()) {
            return this.getLineWidth();
        }
        return this.getFillRecord().getBackColorIndex();
    }

    protected abstract FillRecord getFillRecord();

    protected abstract FillRecord getFillRecordOrCreate();

    protected abstract void setFillRecord(FillRecord record);

    public int getLineColor() {
        if (isSmooth()) {
            return this.getFillColor();
        }
        return this.getFillRecord().getForeColor();
    }

    public short getFillPattern() {
        if (isSmooth()) {
            return this.getLineWidth();
        }
        return this.getFillRecord().getForeColorIndex();
    }

    public short getMarkerStyle() {
        if (isSmooth()) {
            return 1;
        }
        return this.getFillRecord().getPattern();
    }

    public boolean isSmooth() {
        if (this.getFillRecord() != null) {
            return this.getFillRecord().isAuto();
        } else {
            return true;
        }
    }

    public boolean isInvertNegative() {
        if (this.isSmooth()) {
            return false;
        }
        return this.getFillRecord().isInvertedNegative();
    }

    private void ensureFillRecord() {
        onPrepareLineFormat();
        if (this.getFillRecordOrCreate() == null) {
            this.setFillRecord(new FillRecord());
        }
    }

    public void setSmooth(boolean value) {
        Boolean oldValue = new Boolean(this.isSmooth());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setAuto(value);

        Boolean newValue = new Boolean(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null, "FillAuto",
                oldValue, newValue,
                (byte) 1));
    }

    public void setFillColor(int value) {
        Integer oldValue = new Integer(this.getFillColor());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setBackColor(value);

        Integer newValue = new Integer(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillBackColor", oldValue, newValue,
                (byte) 1));
    }

    public void setLineStyle(short value) {
        Short oldValue = new Short(this.getLineStyle());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setBackColorIndex(value);

        Short newValue = new Short(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillBackColorIndex", oldValue, newValue,
                (byte) 1));
    }

    public void setLineColor(int value) {
        Integer oldValue = new Integer(this.getLineColor());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setForeColor(value);

        Integer newValue = new Integer(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillForeColor", oldValue, newValue,
                (byte) 1));
    }

    public void setFillPattern(short value) {
        Short oldValue = new Short(this.getFillPattern());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setForeColorIndex(value);
        
        Short newValue = new Short(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillForeColorIndex", oldValue, newValue,
                (byte) 1));
    }

    public void setMarkerStyle(short value) {
        Short oldValue = new Short(this.getMarkerStyle());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setPattern(value);
        
        Short newValue = new Short(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillPattern", oldValue, newValue,
                (byte) 1));
    }

    public void setInvertNegative(boolean value) {
        Boolean oldValue = new Boolean(this.isInvertNegative());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setInvertedNegative(value);

        Boolean newValue = new Boolean(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillInvertedNegative", oldValue, newValue,
                (byte) 1));
    }

    public FillEffect getSeriesData() {
        if ((this.getEffectRecord() != null)) {
            return this.getEffectRecord();
        } else {
            return null;
        }
    }

    protected abstract FillEffect getEffectRecord();
    
    protected abstract FillEffect getEffectRecordCopy();

    protected abstract void setEffectRecord(FillEffect record);

    public void setSeriesData(FillEffect value) {
        this.onPrepareLineFormat();
        Object oldValue = this.getSeriesData() == null ? null : this.getSeriesData().clone();
        Object newValue = value == null ? null : value.clone();
        
        this.setEffectRecord(value);
        
        this.notifyListeners(new ChartPropertyChangeEvent(null, "FillEffect", oldValue, newValue, (byte) 1));
    }

    public boolean isBorderVisible() {
        return false;
    }

    public boolean isFillVisible() {
        return false;
    }
}
