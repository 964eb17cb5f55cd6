/* Stand-in for the office suite's fill effects choice (com.tf.xcom.control). */
package com.tf.xcom.control;

import java.awt.Color;

/** A fill chosen in the Fill Effects dialog: one colour, or a two-colour gradient. */
public class FillSelection {
    private final Color primaryColor;
    private final Color secondaryColor;
    private final boolean gradient;

    public FillSelection(Color primaryColor, Color secondaryColor, boolean gradient) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.gradient = gradient;
    }

    public Color getPrimaryColor() {
        return primaryColor;
    }

    /** The second gradient colour; the primary colour for a one-colour fill. */
    public Color getSecondaryColor() {
        return gradient ? secondaryColor : primaryColor;
    }

    public boolean isGradient() {
        return gradient;
    }
}
