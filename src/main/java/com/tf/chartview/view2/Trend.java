package com.tf.chartview.view2;

import com.tf.chartview.model.rec.ErrorBarRecord;
import com.tf.chartview.model.rec.TrendLineRecord;

import java.text.DecimalFormat;

/**
 * The regressions of trendlines and the amounts of error bars, over a series' values at
 * x = 1, 2, ... n.
 */
class Trend {

    private Trend() {
    }

    /** The trendline's value at x: polynomial (0), exponential (1), logarithmic (2), power (3), moving average (4). */
    static double value(TrendLineRecord trend, double[] y, double x) {
        int n = y.length, type = trend.getRegressionType();
        if (type == 4) { // the mean of the period's values up to x, from the period-th point on
            int period = Math.max(2, trend.getOrder()), at = (int) Math.round(x) - 1;
            double sum = 0;
            for (int i = Math.max(0, Math.min(n - 1, at) - period + 1); i <= Math.min(n - 1, at); i++) {
                sum += y[i] / period;
            }
            return sum;
        }
        double[] a = fit(trend, y);
        double at = type == 2 || type == 3 ? Math.log(x) : x, v = 0;
        for (int r = 0; r < a.length; r++) {
            v += a[r] * Math.pow(at, r);
        }
        return type == 1 || type == 3 ? Math.exp(v) : v;
    }

    /**
     * The coefficients a0..an of the least-squares polynomial of the trendline's order over
     * (x or ln x, y or ln y); a set intercept (polynomial, exponential) fixes a0 (ln of it for ln y).
     */
    static double[] fit(TrendLineRecord trend, double[] y) {
        int type = trend.getRegressionType(), m = (type == 0 ? Math.max(1, trend.getOrder()) : 1) + 1;
        boolean logX = type == 2 || type == 3, logY = type == 1 || type == 3;
        double fixed = type > 1 || Double.isNaN(trend.getIntercept()) ? Double.NaN
                : type == 1 ? Math.log(trend.getIntercept()) : trend.getIntercept();
        double[][] a = new double[m][m + 1];
        for (int i = 0; i < y.length; i++) {
            double xi = logX ? Math.log(i + 1) : i + 1, yi = (logY ? Math.log(y[i]) : y[i]) - (Double.isNaN(fixed) ? 0 : fixed);
            for (int r = 0; r < m; r++) {
                for (int c = 0; c < m; c++) {
                    a[r][c] += Math.pow(xi, r + c);
                }
                a[r][m] += yi * Math.pow(xi, r);
            }
        }
        if (!Double.isNaN(fixed)) { // a0 = the intercept; the others fit what is left above it
            for (int c = 0; c <= m; c++) {
                a[0][c] = c == 0 ? 1 : c == m ? fixed : 0;
            }
            for (int r = 1; r < m; r++) {
                a[r][0] = 0;
            }
        }
        for (int c = 0; c < m; c++) {
            int pivot = c;
            for (int r = c + 1; r < m; r++) {
                pivot = Math.abs(a[r][c]) > Math.abs(a[pivot][c]) ? r : pivot;
            }
            double[] t = a[c];
            a[c] = a[pivot];
            a[pivot] = t;
            for (int r = 0; r < m; r++) {
                if (r != c && a[c][c] != 0) {
                    double f = a[r][c] / a[c][c];
                    for (int k = c; k <= m; k++) {
                        a[r][k] -= f * a[c][k];
                    }
                }
            }
        }
        double[] coefficients = new double[m];
        for (int r = 0; r < m; r++) {
            coefficients[r] = a[r][r] == 0 ? 0 : a[r][m] / a[r][r];
        }
        return coefficients;
    }

    /** R-squared of the fit over (x or ln x, y or ln y); about the intercept where one is set. */
    static double rSquared(TrendLineRecord trend, double[] y) {
        int type = trend.getRegressionType();
        double[] a = fit(trend, y);
        boolean fixed = type < 2 && !Double.isNaN(trend.getIntercept());
        double mean = 0, residual = 0, total = 0;
        for (double v : y) {
            mean += (type == 1 || type == 3 ? Math.log(v) : v) / y.length;
        }
        for (int i = 0; i < y.length; i++) {
            double xi = type == 2 || type == 3 ? Math.log(i + 1) : i + 1, yi = type == 1 || type == 3 ? Math.log(y[i]) : y[i], f = 0;
            for (int r = 0; r < a.length; r++) {
                f += a[r] * Math.pow(xi, r);
            }
            residual += (yi - f) * (yi - f);
            total += (yi - (fixed ? a[0] : mean)) * (yi - (fixed ? a[0] : mean));
        }
        return total == 0 ? 1 : 1 - residual / total;
    }

    /** The trendline's equation as Excel writes it: y = 5x + 5, y = 2e^0.3x, y = 4ln(x) + 1, y = 3x^0.5. */
    static String equation(TrendLineRecord trend, double[] y) {
        double[] a = fit(trend, y);
        DecimalFormat f = new DecimalFormat("0.####");
        switch (trend.getRegressionType()) {
            case 1:
                return "y = " + f.format(Math.exp(a[0])) + "e^" + f.format(a[1]) + "x";
            case 2:
                return "y = " + f.format(a[1]) + "ln(x)" + term(a[0], "", f);
            case 3:
                return "y = " + f.format(Math.exp(a[0])) + "x^" + f.format(a[1]);
            default:
                StringBuilder s = new StringBuilder("y = " + f.format(a[a.length - 1]) + power(a.length - 1));
                for (int r = a.length - 2; r >= 0; r--) {
                    s.append(term(a[r], power(r), f));
                }
                return s.toString();
        }
    }

    private static String power(int r) {
        return r == 0 ? "" : r == 1 ? "x" : "x" + "\u2070\u00b9\u00b2\u00b3\u2074\u2075\u2076".charAt(r);
    }

    private static String term(double v, String x, DecimalFormat f) {
        return v == 0 ? "" : (v < 0 ? " - " : " + ") + f.format(Math.abs(v)) + x;
    }

    /** The error bar's amount at the point: percentage (1), fixed (2), standard deviation(s) (3), standard error (5). */
    static double errorAmount(ErrorBarRecord error, double[] y, int p) {
        double mean = 0, squares = 0;
        for (double v : y) {
            mean += v / y.length;
        }
        for (double v : y) {
            squares += (v - mean) * (v - mean);
        }
        switch (error.getSourceType()) {
            case 1:
                return Math.abs(y[p]) * error.getValue() / 100;
            case 3:
                return error.getValue() * Math.sqrt(squares / Math.max(1, y.length - 1));
            case 5:
                return Math.sqrt(squares / Math.max(1, y.length - 1)) / Math.sqrt(y.length);
            default:
                return error.getValue();
        }
    }
}
