/* Stand-in for the office suite's shape property writer (com.tf.drawing.filter). */
package com.tf.drawing.filter;

import com.tf.drawing.DrawingFill;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.filter.record.PropertyRecord;

import java.awt.Color;

/** Puts the OfficeArt properties of a shape and of its fill into a property record. */
public class ShapePropertyWriter {
    public static final int FILL_TYPE = 0x0180, FILL_COLOR = 0x0181, FILL_BACK_COLOR = 0x0183;
    public static final int FILL_STYLE_BOOLEANS = 0x01BF;
    /** fillStyleBooleanProperties: fFilled (bit 4) and fUseFilled (bit 20). */
    private static final int FILLED = 0x10, USE_FILLED = 0x100000;

    /** Adds the fill's type and colours. */
    public static void addFormatProperties(DrawingFill fill, PropertyRecord record) {
        if (fill == null) {
            return;
        }
        record.setProperty(FILL_TYPE, fill.getType());
        if (fill.getColor() != null) {
            record.setProperty(FILL_COLOR, colorRef(fill.getColor()));
        }
        if (fill.getBackColor() != null) {
            record.setProperty(FILL_BACK_COLOR, colorRef(fill.getBackColor()));
        }
    }

    /** Adds whether the shape is filled. */
    public static void addShapeProperties(DrawingShape shape, PropertyRecord record) {
        record.setProperty(FILL_STYLE_BOOLEANS, USE_FILLED | (shape.getFill() != null ? FILLED : 0));
    }

    /** An OfficeArtCOLORREF: red, green, blue in the low three bytes. */
    private static int colorRef(Color c) {
        return c.getRed() | c.getGreen() << 8 | c.getBlue() << 16;
    }
}
