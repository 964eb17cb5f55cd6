/* Stand-in for the office suite's shape fill (com.tf.drawing). */
package com.tf.drawing;

import java.awt.Color;

/** The fill of a shape: its OfficeArt fill type, colour and back colour (the second gradient colour). */
public class DrawingFill {

    /** OfficeArt fill types: solid colour, two-colour gradient. */
    public static final int SOLID = 0;
    public static final int GRADIENT = 7;

    private final int type;
    private final Color color;
    private final Color backColor;

    public DrawingFill(int type, Color color, Color backColor) {
        this.type = type;
        this.color = color;
        this.backColor = backColor;
    }

    public int getType() {
        return type;
    }

    public Color getColor() {
        return color;
    }

    public Color getBackColor() {
        return backColor;
    }
}
