/*
 * Receives integer 3D view angles and proportions, and sets or reads a byte chart type code.
 */
package com.tf.chart.ui.dialogs;

public interface Chart3DOptionListener {
    
    void setElevation(int val);
    
    void setRotation(int val);
    
    void setPerspective(int val);
    
    void setHeightPercent(int val);
    
    void setChartType(byte type);
    
    byte getChartType();
}
