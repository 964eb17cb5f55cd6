package com.tf.chart.control;

/**
 * 
 * getSize/setSize로 Size 값을 가져오거나 설정함을 나타내는 인터페이스
 * 
 */
public interface SizeControl extends ChartControl{
	public short getSize();
	public void setSize(short size);
}
