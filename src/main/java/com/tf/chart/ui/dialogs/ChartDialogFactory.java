/*
 * Chooses the format dialog for the element selected in a chart by switching on the selection's
 * numeric type. Some codes share a dialog: 5 and 8 both give a title dialog, 12 and 13 a chart
 * element dialog, and 17 to 19 a lines dialog.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.constant.ChartViewConstants;

public class ChartDialogFactory implements ChartViewConstants {

    public static ChartBaseDialog createDialog(ChartModel chart) {
        // Builds a new dialog on every call and caches nothing, so the dialog is created from the
        // chart as it stands at this moment.
        switch (chart.getSelection().getType()) {
            case 0:
                return new SeriesFormatDialog(chart);

            case 1:
                return new DataPointDialog(chart);

            case 2:
                return new ChartAreaDialog(chart);

            case 3:
                return new FrameDialog(chart);

            case 4:
                return new LegendDialog(chart);

            case 5:
            case 8:
                return new ChartTitleDialog(chart);

            case 6: 
                return new DataTableDialog(chart);

            case 7:
            case 24:
                return new DataLabelsDialog(chart);

            case 9:
                return new AxisDialog(chart);
                
            case 10:
                return new LegendKeyDialog(chart);
                
            case 11:
                return new LegendEntryDialog(chart);
                
            case 12:
            case 13:
                return new ChartElementDialog(chart);
                
            case 15:    
            case 16:    
                return new UpDownBarsDialog(chart);
                
            case 17:
            case 18:
            case 19:
                return new LinesDialog(chart);
                
            case 20:
                return new TrendlineDialog(chart);
                
            case 21:
                return new ErrorBarsDialog(chart);                
                
            case 22:
            case 23:
                return new MainPageFormatDialog(chart); 
        }
        // Codes without a case, such as 14, 25 or any negative value, reach here and yield null,
        // so callers must check the result.
        return null;
    }

    private static ChartBaseDialog createDefaultDialog(ChartModel chart) {
        return new ChartTitleDialog(chart);
    }

}
