/* Stand-in for the office suite's fill converter (com.tf.drawing.util). */
package com.tf.drawing.util;

import com.tf.drawing.DrawingFill;
import com.tf.drawing.DrawingShape;
import com.tf.xcom.control.FillSelection;

/** Converts between a shape's fill and the Fill Effects dialog's choice. */
public class FillConverter {

    /** The choice that shows the fill (of the shape if {@code fill} is null), or null if there is none. */
    public static FillSelection toFillSelection(DrawingFill fill, DrawingShape shape) {
        if (fill == null && shape != null) {
            fill = shape.getFill();
        }
        if (fill == null) {
            return null;
        }
        return new FillSelection(fill.getColor(), fill.getBackColor(), fill.getType() == DrawingFill.GRADIENT);
    }

    public static DrawingFill toDrawingFill(FillSelection selection) {
        return selection.isGradient()
                ? new DrawingFill(DrawingFill.GRADIENT, selection.getPrimaryColor(), selection.getSecondaryColor())
                : new DrawingFill(DrawingFill.SOLID, selection.getPrimaryColor(), null);
    }
}
