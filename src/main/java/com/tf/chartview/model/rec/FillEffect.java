package com.tf.chartview.model.rec;

import com.tf.drawing.DrawingShape;

/**
 * GELFRAME (0x1066): a fill effect (gradient and the like), kept as a drawing shape whose
 * OfficeArt properties are the record's body.
 */
public class FillEffect extends BiffRecord {

    private DrawingShape shape;

    public FillEffect() {
    }

    /** A copy of the given fill effect. */
    protected FillEffect(FillEffect r) {
        shape = r.shape == null ? null : (DrawingShape) r.shape.clone();
    }

    public DrawingShape getShape() {
        return shape;
    }

    public void setShape(DrawingShape shape) {
        this.shape = shape;
    }

    public Object clone() {
        FillEffect c = (FillEffect) super.clone();
        c.shape = shape == null ? null : (DrawingShape) shape.clone();
        return c;
    }
}
