package com.tf.chart.control;

/**
 * 레벨 단위의 값을 가져올 수 있는 인터페이스이다.
 */
public interface LabelListControl extends ChartControl{
    public int getLabelCount();    
    public String[] getLabels();
    public void setLabelRange(int startIndex, int endIndex);
}
