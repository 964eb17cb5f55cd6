package com.tf.chartview.view2;

import com.tf.chartview.model.rec.ErrorBarRecord;
import com.tf.chartview.model.rec.TrendLineRecord;

/**
 * The regressions of trendlines and the amounts of error bars, over a series' values at
 * x = 1, 2, ... n.
 */
class Trend {

    private Trend() {
    }

    /** The trendline's value at x: polynomial (0), exponential (1), logarithmic (2), power (3), moving average (4). */
    static double value(TrendLineRecord trend, double[] y, double x) {
        int n = y.length;
        switch (trend.getRegressionType()) {
            case 1:
                return Math.exp(polynomial(y, 1, true, false, x));
            case 2:
                return polynomial(y, 1, false, true, x);
            case 3:
                return Math.exp(polynomial(y, 1, true, true, x));
            case 4: {
                int period = Math.max(2, trend.getOrder()), at = (int) Math.round(x) - 1;
                double sum = 0;
                int count = 0;
                for (int i = Math.max(0, Math.min(n - 1, at) - period + 1); i <= Math.min(n - 1, at); i++, count++) {
                    sum += y[i];
                }
                return count == 0 ? 0 : sum / count;
            }
            default:
                return polynomial(y, Math.max(1, trend.getOrder()), false, false, x);
        }
    }

    /** The least-squares polynomial of the order over (x or ln x, y or ln y), at x. */
    private static double polynomial(double[] y, int order, boolean logY, boolean logX, double x) {
        int m = order + 1;
        double[][] a = new double[m][m + 1];
        for (int i = 0; i < y.length; i++) {
            double xi = logX ? Math.log(i + 1) : i + 1, yi = logY ? Math.log(y[i]) : y[i];
            for (int r = 0; r < m; r++) {
                for (int c = 0; c < m; c++) {
                    a[r][c] += Math.pow(xi, r + c);
                }
                a[r][m] += yi * Math.pow(xi, r);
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
        double at = logX ? Math.log(x) : x, v = 0;
        for (int r = 0; r < m; r++) {
            v += (a[r][r] == 0 ? 0 : a[r][m] / a[r][r]) * Math.pow(at, r);
        }
        return v;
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
