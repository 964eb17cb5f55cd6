/*
 * Marks chart controls as control targets, adding no members of its own.
 */
package com.tf.chart.control;

public interface ChartControl extends ControlTarget{

}
