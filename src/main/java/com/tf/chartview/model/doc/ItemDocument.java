package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.AxisLineRecord;
import com.tf.chartview.model.rec.AxisRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;

/**
 * The walls (or floor) of an axis: its AXISLINEFORMAT id 3 with LINEFORMAT, AREAFORMAT and GELFRAME.
 * A view over the axis block, whose own line format is the axis line.
 */
public class ItemDocument {

    private final AxisBlock axis;

    public ItemDocument(AxisBlock axis) {
        this.axis = axis;
    }

    /** The AXIS record of the owning axis (its type tells walls from floor). */
    public AxisRecord getHeader() {
        return axis.getAxis();
    }

    public AxisLineRecord getItemRecord() {
        return axis.getWallLine();
    }

    public void setItemRecord(AxisLineRecord record) {
        axis.setWallLine(record);
    }

    public ChartRecord getLineFormat() {
        return axis.getWallFormat();
    }

    public void setLineFormat(ChartRecord record) {
        axis.setWallLineFormat(record);
    }

    public FillRecord getFillRecord() {
        return axis.getAreaFormat();
    }

    public void setFillRecord(FillRecord record) {
        axis.setFill(record);
    }

    public FillEffect getEffectRecord() {
        return axis.getFillEffect();
    }

    public void setEffectRecord(FillEffect effect) {
        axis.setFillEffect(effect);
    }
}
