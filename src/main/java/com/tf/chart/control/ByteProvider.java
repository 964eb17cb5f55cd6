package com.tf.chart.control;

/**
 * 
 * 숫자 속성을 제공하는 컨트롤을 위한 인터페이스이다.
 * 
 */
public interface ByteProvider extends AxisScaleProvider {
    public byte getByteValue();
}
