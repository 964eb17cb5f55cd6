/*
 * Static factory that builds the ChartControl for the chart's currently selected item. It switches
 * on that item's type number and passes the ChartModel to each control's constructor. Several type
 * numbers share one control class, and type numbers it does not list yield null. Axis items are
 * split further by inspecting the parent of the view that draws the selected item. The remaining
 * creators return controls that do not depend on the selection, typed by the interface the caller
 * needs.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeView;
import com.tf.chartview.view2.constant.ChartTypeConstants;
import com.tf.chartview.view2.util.ViewUtil;

public class ChartControlFactory implements ChartTypeConstants{
	   
    /**
     * The private constructor prevents instances, so every entry point is static.
     */
    private ChartControlFactory(){
    }
    /**
     * Reads the selection on each call, so the result depends on what is selected at that moment;
     * for example, type 7 and type 14 both give a ChartPointsControl. Callers must handle null for
     * any type number outside 0 to 24.
     */
    public static ChartControl createControl(ChartModel chart){
        switch(chart.getSelectedItem().getItemType()){
        case 0:
            return new SeriesControl(chart);
        case 1:
            return new SeriesOptionController(chart);
        case 2:
            return new ChartItemCollector(chart);
        case 3:
            return new ShapeControl(chart);
        case 4:
            return new LegendControl(chart);
        case 5:
        case 8:
            return new TextControl(chart);
        case 6:
            return new DataTableControl(chart);
        case 7:
        case 14:
            return new ChartPointsControl(chart);
        case 9:
            return createAxisControl(chart);
        case 10:
            return new LegendKeyControl(chart);
        case 11:
            return new FontFormatControl(chart);
        case 12:
        case 13:
            return new DelegatingChartOptions(chart);
        case 15:
        case 16:
            return new UpDownBarControl(chart);
        case 17:
            return new DropLineControl(chart);
        case 18: // high-low lines: the second line
            return new HighLowLineControl(chart);
        case 19: // series lines: the third
            return new SeriesLinesControl(chart);
        case 20:
            return new TrendLineControl(chart);
        case 21:
            return new ErrorBarController(chart);
        case 22:
        case 23:
            return new WallFloorControl(chart);            
        case 24:
            return new ChartTitleControl(chart);
        // Any type number not listed above falls through to here, so callers receive null instead
        // of an exception.
        default:
            return null;
        }
    }
    
    /**
     * Each of these creators returns a new control on every call, whatever the current selection
     * is, typed by the interface the caller asked for.
     */
    public static ChartSeriesProperties createTrendLineControl(ChartModel chart){
        return new TrendLineControl(chart);
    }

    public static ChartDocumentAccess createChartTypeControl(ChartModel chart){
        return new ChartTypeControl(chart);
    }
    
    public static ChartElementFlags createChartOptionsControl(ChartModel chart){
    	return new ChartOptionsController(chart);
    }
    
    public static ThreeDimViewProperties createThreeDimControl(ChartModel chart){
    	return new ThreeDimProperties(chart);
    }
    
    /**
     * Finds the view that draws the selected item and casts its parent to ChartTypeView. The
     * value-axis test is checked before the date-axis test, and anything else becomes a category
     * axis control.
     */
    private static ChartControl createAxisControl(ChartModel chart){
        ChartTypeView view = (ChartTypeView)ViewUtil.findView(chart, chart.getSelectedItem()).getParent();
        if(view.isValueAxis()){
            return new ValueAxisControl(chart);
        }else if(view.isDateAxis()){
            return new DateAxisControl(chart);
        }else{
            return new CategoryAxisControl(chart);
        }
    }
}
