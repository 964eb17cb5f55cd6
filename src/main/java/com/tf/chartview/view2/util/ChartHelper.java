package com.tf.chartview.view2.util;

/**
 * A helper a marker format panel may be given by its owner (kept, not read, by SymbolFormatPanel).
 */
public class ChartHelper {
}
