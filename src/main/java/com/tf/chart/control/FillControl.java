/*
 * Shared fill-format logic for chart elements, with storage left to subclasses through the
 * abstract record accessors. Getters fall back to automatic values whenever the fill record is
 * missing or flagged auto. Setters first make sure a record exists, then write into it, then
 * notify listeners with the old and new values under a property name.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;

abstract class FillControl extends LineControl implements FillFormatControl {

    public FillControl(ChartModel chart) {
        super(chart);
    }

    /**
     * When fill is auto, the colour is the format settings' lookup of the auto colour index
     * narrowed to byte; otherwise it is the stored back colour.
     */
    public int getFillBackColor() {
        if (isAutoFill()) {
            return this.getFormatSettings().getColorValue((byte) this.getAutoFillColorIndex());
        }
        return this.getFillRecord().getBackColor();
    }

    public short getFillBackColorIndex() {
        if (isAutoFill()) {
            return this.getAutoFillColorIndex();
        }
        return this.getFillRecord().getBackColorIndex();
    }

    protected abstract FillRecord getFillRecord();

    protected abstract FillRecord getFillRecordOrCreate();

    protected abstract void setFillRecord(FillRecord record);

    /**
     * In auto mode the fore colour and back colour are the same, so this delegates to
     * getFillBackColor instead of reading the record.
     */
    public int getFillForeColor() {
        if (isAutoFill()) {
            return this.getFillBackColor();
        }
        return this.getFillRecord().getForeColor();
    }

    public short getFillForeColorIndex() {
        if (isAutoFill()) {
            return this.getAutoFillColorIndex();
        }
        return this.getFillRecord().getForeColorIndex();
    }

    /**
     * Auto fill reports pattern 1 whatever the record holds.
     */
    public short getFillPattern() {
        if (isAutoFill()) {
            return 1;
        }
        return this.getFillRecord().getPattern();
    }

    /**
     * A missing record counts as automatic. The other fill getters check this first, so they only
     * dereference getFillRecord when it is non-null.
     */
    public boolean isAutoFill() {
        if (this.getFillRecord() != null) {
            return this.getFillRecord().isAuto();
        } else {
            return true;
        }
    }

    public boolean isInvertNegative() {
        if (this.isAutoFill()) {
            return false;
        }
        return this.getFillRecord().isInvertedNegative();
    }

    /**
     * Runs onPrepareLineFormat before touching fill storage, then installs a fresh FillRecord if
     * the subclass has none. After this, each setter can call getFillRecordOrCreate and write into
     * the result.
     */
    private void ensureFillRecord() {
        onPrepareLineFormat();
        if (this.getFillRecordOrCreate() == null) {
            this.setFillRecord(new FillRecord());
        }
    }

    /**
     * The old value is read before ensureFillRecord, so with no record it reports true. For
     * example, setAutoFill(false) on an element with no record creates one, clears its auto flag
     * and fires FillAuto with old value true and new value false.
     */
    public void setAutoFill(boolean value) {
        Boolean oldValue = new Boolean(this.isAutoFill());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setAuto(value);

        Boolean newValue = new Boolean(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null, "FillAuto",
                oldValue, newValue,
                (byte) 1));
    }

    /**
     * Writes only the stored colour and leaves the auto flag unchanged. While auto is set,
     * getFillBackColor keeps returning the palette colour, and the event's old value is that auto
     * colour.
     */
    public void setFillBackColor(int value) {
        Integer oldValue = new Integer(this.getFillBackColor());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setBackColor(value);

        Integer newValue = new Integer(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillBackColor", oldValue, newValue,
                (byte) 1));
    }

    public void setFillBackColorIndex(short value) {
        Short oldValue = new Short(this.getFillBackColorIndex());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setBackColorIndex(value);

        Short newValue = new Short(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillBackColorIndex", oldValue, newValue,
                (byte) 1));
    }

    public void setFillForeColor(int value) {
        Integer oldValue = new Integer(this.getFillForeColor());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setForeColor(value);

        Integer newValue = new Integer(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillForeColor", oldValue, newValue,
                (byte) 1));
    }

    public void setFillForeColorIndex(short value) {
        Short oldValue = new Short(this.getFillForeColorIndex());

        this.ensureFillRecord();
        this.getFillRecordOrCreate().setForeColorIndex(value);
        
        Short newValue = new Short(value);

        this.notifyListeners(new ChartPropertyChangeEvent(null,
                "FillForeColorIndex", oldValue, newValue,
                (byte) 1));
    }

    public void setFillPattern(short value) {
        Short oldValue = new Short(this.getFillPattern());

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

    public FillEffect getFillEffect() {
        if ((this.getEffectRecord() != null)) {
            return this.getEffectRecord();
        } else {
            return null;
        }
    }

    protected abstract FillEffect getEffectRecord();
    
    protected abstract FillEffect getEffectRecordCopy();

    protected abstract void setEffectRecord(FillEffect record);

    /**
     * Captures the old effect before replacing it. The event carries clone() results of the old
     * and new effects, while the record keeps the given instance, which may be null.
     */
    public void setFillEffect(FillEffect value) {
        this.onPrepareLineFormat();
        Object oldValue = this.getFillEffect() == null ? null : this.getFillEffect().clone();
        Object newValue = value == null ? null : value.clone();
        
        this.setEffectRecord(value);
        
        this.notifyListeners(new ChartPropertyChangeEvent(null, "FillEffect", oldValue, newValue, (byte) 1));
    }

    /**
     * Both visibility checks here return a constant false.
     */
    public boolean isBorderVisible() {
        return false;
    }

    public boolean isFillVisible() {
        return false;
    }
}
