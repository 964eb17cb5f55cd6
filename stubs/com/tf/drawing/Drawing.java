/* Stand-in for the office suite's drawing layer of a sheet (com.tf.drawing). */
package com.tf.drawing;

/** The drawing layer of a sheet, which the shapes of the chart's fill effects belong to. */
public class Drawing {
}
