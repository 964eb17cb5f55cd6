package com.tf.chartview.view2.render;

import com.tf.chartview.model.ChartDataCell;
import com.tf.chartview.model.ChartDataSheet;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroupDoc;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.rec.BarOfPieRecord;
import com.tf.chartview.model.rec.BopCustomRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.data.SeriesData;

/**
 * The split of a pie-of-pie or bar-of-pie chart group: the points of its first series that go to
 * the second plot by its BOPPOP record (split type 0 position: the last n points; 1 value: the
 * points of values up to the split value; 2 percent: the points whose share is under the split
 * percent; 3 custom: the points set in BOPPOPCUSTOM), and that split told in each rule's terms,
 * which the series options take over when the user switches rules.
 */
public class BarOfPieHelper {

    private BarOfPieHelper() {
    }

    /** @return the number of points in the second plot */
    public static short getSplitPosition(ChartElementView group) {
        int n = 0;
        for (boolean second : split(group, values(group))) {
            n += second ? 1 : 0;
        }
        return (short) n;
    }

    /** @return the least whole percent above the share of each point in the second plot (0: none) */
    public static short getSplitPercent(ChartElementView group) {
        double[] values = values(group);
        boolean[] second = split(group, values);
        double total = 0, max = -1;
        for (double v : values) {
            total += Math.abs(v);
        }
        for (int p = 0; p < values.length; p++) {
            if (second[p] && total > 0) {
                max = Math.max(max, 100 * Math.abs(values[p]) / total);
            }
        }
        return (short) (max < 0 ? 0 : Math.floor(max) + 1);
    }

    /** @return the greatest value in the second plot (0: none) */
    public static double getSplitValue(ChartElementView group) {
        double[] values = values(group);
        boolean[] second = split(group, values);
        double max = -1;
        for (int p = 0; p < values.length; p++) {
            if (second[p]) {
                max = Math.max(max, Math.abs(values[p]));
            }
        }
        return max < 0 ? 0 : max;
    }

    /** Which points go to the second plot. */
    private static boolean[] split(ChartElementView group, double[] values) {
        boolean[] second = new boolean[values.length];
        ChartGroupDoc doc = (ChartGroupDoc) group.getModel();
        BarOfPieRecord r = doc.getBarOfPieRecord();
        if (r == null) {
            return second;
        }
        double total = 0;
        for (double v : values) {
            total += Math.abs(v);
        }
        BopCustomRecord custom = doc.getBopCustomRecord();
        for (int p = 0; p < values.length; p++) {
            double v = Math.abs(values[p]);
            switch (r.getSplitType()) {
                case 0:
                    second[p] = p >= values.length - r.getSplitPosition();
                    break;
                case 1:
                    second[p] = v <= r.getSplitValue();
                    break;
                case 2:
                    second[p] = total > 0 && 100 * v / total < r.getSplitPercent();
                    break;
                default:
                    second[p] = custom != null && p < custom.getCount() && p / 8 < custom.getBits().length
                            && (custom.getBits()[p / 8] & (1 << (p % 8))) != 0;
            }
        }
        return second;
    }

    /** The values of the group's first series: its column of the document's cached values. */
    private static double[] values(ChartElementView group) {
        ChartDocument document = (ChartDocument) group.getRootView().getModel();
        ChartDataSheet sheet = document.getDataSheet();
        if (group.getSeriesCount() == 0 || sheet == null) {
            return new double[0];
        }
        SeriesData series = (SeriesData) group.getSeriesAt(0).getModel();
        ChartSeriesRecord record = series.getRecord();
        int column = record.getDataFormat() == null ? -1 : record.getDataFormat().getDataFormat().getSeriesIndex();
        column = sheet.getFirstColumn() + (column < 0 ? series.getIndex() : column);
        double[] values = new double[sheet.getLastRow() - sheet.getFirstRow() + 1];
        for (int p = 0; p < values.length && column <= sheet.getLastColumn(); p++) {
            ChartDataCell cell = sheet.getCell((byte) 1, sheet.getFirstRow() + p, column);
            values[p] = cell != null && cell.isNumber() ? cell.getNumber() : 0;
        }
        return values;
    }
}
