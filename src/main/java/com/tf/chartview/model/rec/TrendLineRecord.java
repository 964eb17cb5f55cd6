/*
 * Holds one trend line's settings as plain fields with getters and setters. Several accessors are
 * aliases over the same field, such as getRegressionType with getTrendType, and isDisplayEquation
 * with isEquationShown. Nothing checks that the order suits the trend type.
 */
package com.tf.chartview.model.rec;

/**
 * SERAUXTREND (0x104B): a trend line: regression type (0 polynomial, 1 exponential,
 * 2 logarithmic, 3 power, 4 moving average), order or period, intercept (NaN: none, the default),
 * equation and R-squared display, forecast and backcast.
 */
public class TrendLineRecord extends BiffRecord {

    private byte trendType;
    /**
     * Defaults to 1 while trendType defaults to 0 (polynomial), so a new record describes a
     * first-order polynomial.
     */
    private byte order = 1;
    /**
     * NaN marks that no intercept is set. Test it with Double.isNaN, since NaN == NaN is always
     * false.
     */
    private double intercept = Double.NaN;
    private boolean equationShown;
    private boolean rSquaredShown;
    /**
     * Forecast and backcast both start at 0, meaning no extension forward or backward.
     */
    private double forecast;
    private double backcast;

    public byte getTrendType() {
        return trendType;
    }

    public byte getRegressionType() {
        return getTrendType();
    }

    public void setRegressionType(byte type) {
        this.trendType = type;
    }

    public byte getOrder() {
        return order;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public double getIntercept() {
        return intercept;
    }

    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    public boolean isEquationShown() {
        return equationShown;
    }

    public boolean isDisplayEquation() {
        return isEquationShown();
    }

    public void setDisplayEquation(boolean shown) {
        this.equationShown = shown;
    }

    public boolean isRSquaredShown() {
        return rSquaredShown;
    }

    public boolean isDisplayRSquared() {
        return isRSquaredShown();
    }

    public void setDisplayRSquared(boolean shown) {
        this.rSquaredShown = shown;
    }

    public double getForecast() {
        return forecast;
    }

    public void setForecast(double forecast) {
        this.forecast = forecast;
    }

    public double getBackcast() {
        return backcast;
    }

    public void setBackcast(double backcast) {
        this.backcast = backcast;
    }
}
