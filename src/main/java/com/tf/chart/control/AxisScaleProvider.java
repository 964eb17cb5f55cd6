package com.tf.chart.control;

/** {@link ByteProvider} under the name GridLinePanel casts to: the gridlines' axis kind. */
public interface AxisScaleProvider {
    /**
     * This is the byte GridLinePanel reads as the gridlines' axis kind.
     */
    byte getByteValue();
}
