package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.AreaFormatRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.FrameRecord;
import com.tf.chartview.model.rec.LineFormatRecord;

/**
 * FRAME block: FRAME, LINEFORMAT (border), AREAFORMAT (fill) and GELFRAME (fill effect).
 * A new block has its FRAME, LINEFORMAT and AREAFORMAT.
 */
public class ChartFormat implements DocumentModel, Cloneable {

    private FrameRecord frame = new FrameRecord();
    private ChartRecord lineFormat = new LineFormatRecord();
    private FillRecord areaFormat = new AreaFormatRecord();
    private FillEffect fillEffect;

    public FrameRecord getHeader() {
        return frame;
    }

    public FrameRecord getFrame() {
        return frame;
    }

    public ChartRecord getLineFormat() {
        return lineFormat;
    }

    public FillRecord getAreaFormat() {
        return areaFormat;
    }

    /** The fill, as the legend and data table controls read its pattern (style) and auto flag. */
    public FillRecord getMarkerFormat() {
        return areaFormat;
    }

    public FillEffect getFillEffect() {
        return fillEffect;
    }

    public void setFillEffect(FillEffect effect) {
        fillEffect = effect;
    }

    /** The text element of the block for whole-chart font changes: a FRAME block has none (null). */
    public ChartDocPart getElement() {
        return null;
    }

    public Object clone() {
        try {
            ChartFormat c = (ChartFormat) super.clone();
            c.frame = DataFormatBlock.copy(frame);
            c.lineFormat = DataFormatBlock.copy(lineFormat);
            c.areaFormat = DataFormatBlock.copy(areaFormat);
            c.fillEffect = DataFormatBlock.copy(fillEffect);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
