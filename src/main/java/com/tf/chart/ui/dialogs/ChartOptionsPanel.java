package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartDisplayOptions;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.view2.util.ChartTypeUtil;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

/**
 * The content of the Chart Options dialog: the Titles, Axes, Gridlines, Legend, Data Labels and
 * Data Table pages that the chart's type has, each with a preview of the copy; all edit the copy's
 * ChartOptionsController.
 */
@SuppressWarnings("serial")
public class ChartOptionsPanel extends DualDataPanel {

    private JTabbedPane tabs;
    private TabPageTitles titlesPage;
    private TabPageAxes axesPage;
    private TabPageGridlines gridlinesPage;
    private TabPageLegend legendPage;
    private TabPageDataLabels dataLabelsPage;
    private TabPageDataTable dataTablePage;

    public ChartOptionsPanel(ChartModel source, ChartModel copy) {
        super(source, copy);
    }

    /**
     * Only Titles and Legend are added here; the other pages are created now and inserted in
     * onApply according to chart type.
     */
    protected void buildControls() {
        setLayout(new BorderLayout());
        tabs = new JTabbedPane();
        tabs.addTab(ChartUIResourceManager.getString("IDS_TAB_TITLES"), titlesPage = new TabPageTitles());
        axesPage = new TabPageAxes();
        gridlinesPage = new TabPageGridlines();
        tabs.addTab(ChartUIResourceManager.getString("IDS_TAB_LEGEND"), legendPage = new TabPageLegend());
        dataLabelsPage = new TabPageDataLabels();
        dataTablePage = new TabPageDataTable();
        add(tabs, BorderLayout.CENTER);
    }

    /**
     * Each page gets its own preview of the copy.
     */
    protected void afterInit() {
        titlesPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        axesPage.setChartView(new ChartPreviewPanel(getSecondaryData()));
        gridlinesPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        legendPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        dataLabelsPage.setChartView(new ChartPreviewPanel(getSecondaryData()));
        dataTablePage.setPreview(new ChartPreviewPanel(getSecondaryData()));
    }

    public void onApply() {
        // The chart type of the copy decides which tabs are inserted below.
        byte type = ChartTypeUtil.getChartType(getSecondaryData().getDocument());
        titlesPage.onApply();
        if (ChartTypeUtil.hasValueAxis(type)) {
            // Axes and Gridlines go at positions 1 and 2, right after Titles; a chart without a
            // value axis gets neither.
            tabs.insertTab(ChartUIResourceManager.getString("IDS_TAB_AXES"), null, axesPage, null, 1);
            tabs.insertTab(ChartUIResourceManager.getString("IDS_TAB_GRIDLINES"), null, gridlinesPage, null, 2);
            axesPage.onApply();
            gridlinesPage.onApply();
        }
        legendPage.onApply();
        // the data label page needs the display options; a control without them gets no such tab
        if (getPrimarySource() instanceof ChartDisplayOptions) {
            tabs.insertTab(ChartUIResourceManager.getString("IDS_TAB_DATALABELS"), null, dataLabelsPage, null,
                    tabs.indexOfComponent(legendPage) + 1);
            dataLabelsPage.onApply();
        }
        // a data table as Excel offers it: not on pie, XY, bubble, radar and surface charts
        if (ChartTypeUtil.hasValueAxis(type) && !ChartTypeUtil.isScatter(type) && !ChartTypeUtil.isRadar(type)
                && !ChartTypeUtil.isSurface(type)) {
            tabs.addTab(ChartUIResourceManager.getString("IDS_TAB_DATATABLE"), dataTablePage);
            dataTablePage.onApply();
        }
    }

    /** Sizes the copy to the previews. */
    public void refresh() {
        getSecondaryData().setSize(legendPage.getPreferredLegendSize());
    }

    /** OK: the title fields are written, whether or not they lost the focus. */
    public boolean validateData() {
        titlesPage.applyAll();
        return true;
    }
}
