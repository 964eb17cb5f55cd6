package com.tf.chartview.model.doc;

import com.tf.chartview.model.IBaseChartPeer;
import com.tf.chartview.model.rec.LegendRecord;
import com.tf.chartview.model.rec.PositionRecord;

/**
 * LEGEND block: LEGEND, POS, the TEXT block of the entries and an optional FRAME block.
 * A new block has its LEGEND, POS and TEXT. The aliases below are empty subclasses;
 * {@link Legend} is the one instantiated.
 */
public abstract class LegendBlock implements IBaseChartPeer, ShapePart, DocumentModel, Cloneable {

    private LegendRecord legend = new LegendRecord();
    private PositionRecord position = new PositionRecord();
    private ChartDocPart label = new ChartDocPart();
    private ChartFormat frame;

    public LegendRecord getLegend() {
        return legend;
    }

    public LegendRecord getLegendRecord() {
        return legend;
    }

    public LegendRecord getRecord() {
        return legend;
    }

    public PositionRecord getPosition() {
        return position;
    }

    public ChartDocPart getLabel() {
        return label;
    }

    public ChartDocPart getDocPart() {
        return label;
    }

    public ChartFormat getFrame() {
        return frame;
    }

    public ChartFormat getFormat() {
        return frame;
    }

    public void setFormat(ChartFormat format) {
        frame = format;
    }

    public Object clone() {
        try {
            LegendBlock c = (LegendBlock) super.clone();
            c.legend = DataFormatBlock.copy(legend);
            c.position = DataFormatBlock.copy(position);
            c.label = (ChartDocPart) label.clone();
            c.frame = frame == null ? null : (ChartFormat) frame.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
