package com.tf.chart.control;

public interface ChartSeriesProperties extends ChartControl {

    public boolean isAvailable();

    public String getName();
    public void setName(String name);

    public short getColorIndex();
    public void setColorIndex(short colorIndex);

    public byte getType();
    public void setType(byte type);

    public byte getOrder();
    public void setOrder(byte order);

    public byte getPeriod();
    public void setPeriod(byte period);

    public double getIntercept();
    public void setIntercept(double value);

    public boolean isInterceptSet();
    public void setInterceptSet(boolean value);

    public boolean isShowEquation();
    public void setShowEquation(boolean showEquation);

    public double getForward();
    public void setForward(double forward);

    public double getBackward();
    public void setBackward(double backward);

}
