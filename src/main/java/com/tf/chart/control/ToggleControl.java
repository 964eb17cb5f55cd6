package com.tf.chart.control;

/**
 * 
 * Visible속성을 제공하는 컨트롤을 위한 인터페이스이다.
 * 
 */
public interface ToggleControl extends ChartControl{
    public boolean isEnabled();
    public boolean isVisible2();
    public void setVisible(boolean visibleState);
}
