package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartDisplayOptions;
import com.tf.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

/**
 * The content of the Chart Options dialog: the Titles, Axes, Gridlines, Legend, Data Labels and
 * Data Table pages, each with a preview of the copy; all edit the copy's ChartOptionsController.
 */
@SuppressWarnings("serial")
public class ChartOptionsDialog extends DualDataPanel {

    private JTabbedPane tabs;
    private TabPageTitles titlesPage;
    private TabPageAxes axesPage;
    private TabPageGridlines gridlinesPage;
    private TabPageLegend legendPage;
    private TabPageDataLabels dataLabelsPage;
    private TabPageDataTable dataTablePage;

    public ChartOptionsDialog(ChartModel source, ChartModel copy) {
        super(source, copy);
    }

    protected void buildControls() {
        setLayout(new BorderLayout());
        tabs = new JTabbedPane();
        tabs.addTab("Titles", titlesPage = new TabPageTitles());
        tabs.addTab("Axes", axesPage = new TabPageAxes());
        tabs.addTab("Gridlines", gridlinesPage = new TabPageGridlines());
        tabs.addTab("Legend", legendPage = new TabPageLegend());
        dataLabelsPage = new TabPageDataLabels();
        tabs.addTab("Data Table", dataTablePage = new TabPageDataTable());
        add(tabs, BorderLayout.CENTER);
    }

    protected void afterInit() {
        titlesPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        axesPage.setChartView(new ChartPreviewPanel(getSecondaryData()));
        gridlinesPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        legendPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        dataLabelsPage.setChartView(new ChartPreviewPanel(getSecondaryData()));
        dataTablePage.setPreview(new ChartPreviewPanel(getSecondaryData()));
    }

    public void onApply() {
        titlesPage.onApply();
        axesPage.onApply();
        gridlinesPage.onApply();
        legendPage.onApply();
        // the data label page needs the display options; a control without them gets no such tab
        if (getPrimarySource() instanceof ChartDisplayOptions) {
            tabs.insertTab(ChartUIResourceManager.getString("IDS_TAB_DATALABELS"), null, dataLabelsPage, null, 4);
            dataLabelsPage.onApply();
        }
        dataTablePage.onApply();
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
