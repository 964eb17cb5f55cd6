/* Stand-in for the office suite's drawing shape (com.tf.drawing). */
package com.tf.drawing;

/** A shape of a drawing; a chart's fill effect keeps one to hold its fill. */
public class DrawingShape implements Cloneable {

    private Drawing drawing;
    private DrawingFill fill;

    public void setDrawing(Drawing drawing) {
        this.drawing = drawing;
    }

    public DrawingFill getFill() {
        return fill;
    }

    public void setFill(DrawingFill fill) {
        this.fill = fill;
    }

    /** The format properties the shape is saved with; a fill effect's shape has only its fill. */
    public DrawingFill getFormat() {
        return getFill();
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
