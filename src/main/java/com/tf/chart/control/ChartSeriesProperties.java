/*
 * Declares a chart series' settings as getter and setter pairs: its text with a default-text flag,
 * a short parent index, and regression settings (type, order, period, intercept, forecast,
 * backcast), plus flags for showing R squared and the equation.
 */
package com.tf.chart.control;

public interface ChartSeriesProperties extends ChartControl {

    public boolean isDefaultText();

    public String getText();
    public void setText(String text);

    public short getParentIndex();
    public void setParentIndex(short index);

    public byte getRegressionType();
    public void setRegressionType(byte type);

    public byte getOrder();
    public void setOrder(byte order);

    public byte getPeriod();
    public void setPeriod(byte period);

    public double getIntercept();
    public void setIntercept(double value);

    public boolean isDisplayRSquared();
    public void setDisplayRSquared(boolean b);

    public boolean isDisplayEquation();
    public void setDisplayEquation(boolean b);

    public double getForecast();
    public void setForecast(double forecast);

    public double getBackcast();
    public void setBackcast(double backcast);

}
