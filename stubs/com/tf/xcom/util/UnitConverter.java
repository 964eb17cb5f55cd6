/* Stand-in for the office suite's unit converter (com.tf.xcom.util). */
package com.tf.xcom.util;

/** Converts between twips, as sizes are stored, and points, as spin controls show them (20 twips a point). */
public class UnitConverter {
    public static double toSpinValue(short twips) {
        return twips / 20.0;
    }

    public static int fromSpinValue(double points) {
        return (int) Math.round(points * 20);
    }
}
