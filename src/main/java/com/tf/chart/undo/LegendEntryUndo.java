/*
 * Undoes and redoes an edit to one legend entry, kept as a data point record on a series together
 * with a legend exception. snapshotBefore records the found series' index and clones any existing
 * data point, and snapshotAfter clones the data point present after the edit. Undo removes that
 * point, puts back the earlier one if there was one, and removes the legend exception. Redo puts
 * the later point back and adds a legend exception for it. Both then update the legend content
 * view.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataPointRecord;
import com.tf.chartview.model.rec.LegendExceptionRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.ViewUtil;

public class LegendEntryUndo extends ChartUndoAction {

    private int seriesIndex;

    private DataPointRecord beforePoint;

    private DataPointRecord afterPoint;

    /**
     * Constructor.
     */
    public LegendEntryUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    public void snapshotBefore() {
        ChartView seriesView = ViewUtil.findView(getChartView(), getSeriesInfo());
        DataSeriesView dataSeries = (DataSeriesView) seriesView.getModel();

        // seriesIndex must be set before getDataPointModel runs, because both lookups use it.
        seriesIndex = dataSeries.getIndex();

        DataPointRecord dp = getDataPointModel();
        if (dp != null) {
            beforePoint = (DataPointRecord) dp.clone();
        }
    }

    public void snapshotAfter() {
        // There is no null check here, so a data point must exist after the edit; undo and redo
        // both read afterPoint's location.
        afterPoint = (DataPointRecord) getDataPointModel().clone();
    }

    public void undo() {
        ChartSeriesRecord series = getSeriesModel();
        series.removeDataPoint(afterPoint.getLocation()
                .getIndex());

        if (beforePoint != null) {
            series.setDataPoint((DataPointRecord) beforePoint.clone());
        }
        series.removeLegendException(afterPoint.getLocation().getIndex());

        applyViewState(getChartView().getRootView().getLegendView().getContentView());
    }

    public void redo() {
        ChartSeriesRecord series = getSeriesModel();
        series.removeDataPoint(afterPoint.getLocation()
                .getIndex());

        series.setDataPoint((DataPointRecord) afterPoint.clone());
        series.addLegendException(new LegendExceptionRecord(afterPoint.getLocation().getIndex(), true));
        applyViewState(getChartView().getRootView().getLegendView().getContentView());
    }

    private DataPointRecord getDataPointModel() {
        ChartSeriesRecord model = getSeriesModel();
        
        // With legend entry mode 0, the point at index -1 of series seriesIndex is used. With any
        // other mode, series 0 is used with the point at seriesIndex.
        return ((getChartView().getRootView().getLegendView().getEntryMode() == 0) ? model.getDataPoint(-1)
                : model.getDataPoint(seriesIndex));
    }

    private ChartSeriesRecord getSeriesModel() {
        ChartDocument chartDoc = getChartView().getDocument();
        return ((getChartView().getRootView().getLegendView().getEntryMode() == 0) ? chartDoc.getSeriesByIndex(seriesIndex)
                : chartDoc.getSeriesByIndex(0));
    }
}
