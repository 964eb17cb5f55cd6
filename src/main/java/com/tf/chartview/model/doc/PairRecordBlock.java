/*
 * Holds the records of one up- or down-bar block and hands them out under several names. Each
 * group of getters returns the same field, so an edit made through getBorder is seen through
 * getLineFormat and getFirstContent. The setters swap whole records rather than change them. clone
 * gives undo snapshots records that the live block does not share.
 */
package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.AreaFormatRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DropBarRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.LineFormatRecord;

/**
 * DROPBAR block (up or down bars): DROPBAR, LINEFORMAT, AREAFORMAT, plus an unsaved GELFRAME and
 * TEXT block. A new block has all but the GELFRAME. The aliases below are empty subclasses;
 * {@link ChartAxisData} and {@link DropBarDoc} are instantiated.
 */
public abstract class PairRecordBlock implements DocumentModel, Cloneable {

    /**
     * A new block starts with its DROPBAR, LINEFORMAT and AREAFORMAT; fillEffect stays null until
     * setEffectRecord is called.
     */
    private DropBarRecord dropBar = new DropBarRecord();
    private ChartRecord lineFormat = new LineFormatRecord();
    private FillRecord areaFormat = new AreaFormatRecord();
    private FillEffect fillEffect;
    /* not saved: the text that whole-chart font changes reach (ChartItemCollector) */
    private ChartDocPart label = new ChartDocPart();

    public DropBarRecord getHeader() {
        return dropBar;
    }

    public DropBarRecord getDropBar() {
        return dropBar;
    }

    public DropBarRecord getDropBarRecord() {
        return dropBar;
    }

    public ChartRecord getFirstContent() {
        return lineFormat;
    }

    public ChartRecord getBorder() {
        return lineFormat;
    }

    public ChartRecord getLineFormat() {
        return lineFormat;
    }

    public void setLineFormat(ChartRecord record) {
        lineFormat = record;
    }

    public FillRecord getSecondContent() {
        return areaFormat;
    }

    public FillRecord getFill() {
        return areaFormat;
    }

    public FillRecord getAreaFormat() {
        return areaFormat;
    }

    public FillRecord getFillRecord() {
        return areaFormat;
    }

    public void setFillRecord(FillRecord record) {
        areaFormat = record;
    }

    public FillEffect getEffectRecord() {
        return fillEffect;
    }

    public void setEffectRecord(FillEffect effect) {
        fillEffect = effect;
    }

    public ChartDocPart getElement() {
        return label;
    }

    /**
     * super.clone copies only references, so each record and the label are replaced by copies
     * here. Without this, editing the live block would also change a stored undo snapshot.
     */
    public Object clone() {
        try {
            PairRecordBlock c = (PairRecordBlock) super.clone();
            c.dropBar = DataFormatBlock.copy(dropBar);
            c.lineFormat = DataFormatBlock.copy(lineFormat);
            c.areaFormat = DataFormatBlock.copy(areaFormat);
            c.fillEffect = DataFormatBlock.copy(fillEffect);
            c.label = (ChartDocPart) label.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
