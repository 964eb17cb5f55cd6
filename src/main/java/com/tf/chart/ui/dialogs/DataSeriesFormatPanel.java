/*
 * Builds the Format Data Series page for the element selected in the secondary chart model.
 * onApply first decides which tab pages stay visible, from the selected series view and the kind
 * of selection. It then gives the visible pages previews on the chart copy, initializes them and
 * listens for tab switches. Page visibility is the state these steps share: each later step, and
 * refresh, acts only on visible pages. Axis, error bar and series order tabs are removed from the
 * tab pane, while patterns and options pages are only hidden.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.util.ViewUtil;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Page for formatting a data series; it gets two chart models as data models
 */
public class DataSeriesFormatPanel extends DualDataPanel implements ChangeListener, ColorChangeListener {
    /**
     * Container panels for the tabs that updateTabVisibility can remove from the tab pane.
     */
    protected JTabbedPane tabPane;
    protected JPanel shapePanel;
    protected JPanel axisPanel;
    protected JPanel xErrorBarsPanel;
    protected JPanel yErrorBarsPanel;
    protected JPanel seriesOrderPanel;
    /* the tab pages */
    protected TabPagePatternsArea areaPatternsPage;
    protected TabPagePatternsLineMarker lineMarkerPatternsPage;
    protected TabPageShape shapePage;
    protected TabPageAxis axisPage;
    protected TabPageErrorBars xErrorBarsPage;
    protected TabPageErrorBars yErrorBarsPage;
    protected TabPageDataLabels dataLabelsPage;
    protected TabPageSeriesOrder seriesOrderPage;
    protected TabPageOptionsBarLine barLineOptionsPage;
    protected TabPageOptionsPie pieOptionsPage;
    protected TabPageOptionsBubble bubbleOptionsPage;
    protected TabPageOptionsPieOfPie pieOfPieOptionsPage;

    public DataSeriesFormatPanel(final ChartModel newchartContext, final ChartModel oldchartContext) {
        super(newchartContext, oldchartContext);
    }

    protected void buildControls() {
        loadUI("com/tf/chart/ui/resources/MainPageFormatDataSeries.ui",
                    "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        tabPane = (JTabbedPane) getControl("IDC_FORMATSERIES_TABBEDPANEL");
        shapePanel = (JPanel) getControl("IDC_SHAPE_PANEL");
        axisPanel = (JPanel) getControl("IDC_AXIS_PANEL");
        xErrorBarsPanel = (JPanel) getControl("IDC_XERRORBARS_PANEL");
        yErrorBarsPanel = (JPanel) getControl("IDC_YERRORBARS_PANEL");
        seriesOrderPanel = (JPanel) getControl("IDC_SERIESORDER_PANEL");
        areaPatternsPage = (TabPagePatternsArea) getControl("IDC_TABPAGE_PATTERNS1");
        lineMarkerPatternsPage = (TabPagePatternsLineMarker) getControl("IDC_TABPAGE_PATTERNS4");
        shapePage = (TabPageShape) getControl("IDC_TABPAGE_SHAPE");
        axisPage = (TabPageAxis) getControl("IDC_TABPAGE_AXIS");
        xErrorBarsPage = (TabPageErrorBars) getControl("IDC_TABPAGE_XERRORBARS");
        yErrorBarsPage = (TabPageErrorBars) getControl("IDC_TABPAGE_YERRORBARS");
        dataLabelsPage = (TabPageDataLabels) getControl("IDC_TABPAGE_DATALABELS");
        seriesOrderPage = (TabPageSeriesOrder) getControl("IDC_TABPAGE_SERIESORDER");
        barLineOptionsPage = (TabPageOptionsBarLine) getControl("IDC_TABPAGE_OPTIONS1");
        pieOptionsPage = (TabPageOptionsPie) getControl("IDC_TABPAGE_OPTIONS2");
        bubbleOptionsPage = (TabPageOptionsBubble) getControl("IDC_TABPAGE_OPTIONS3");
        pieOfPieOptionsPage = (TabPageOptionsPieOfPie) getControl("IDC_TABPAGE_OPTIONS5");

        // Both error-bar pages are TabPageErrorBars; only the X page gets the vertical-direction
        // flag.
        this.xErrorBarsPage.setVerticalDirection(true);
    }

    /**
     * attachPageModels and initVisiblePages test isVisible, so the visibility pass has to come
     * first, and the tab listener is added last.
     */
    public void onApply() {
        this.updateTabVisibility();
        this.attachPageModels();
        this.initVisiblePages();
        this.addTabListener();
    }

    /** get a chart view object for the current chart context
     * 
     * @param cModel the chart model
     * @return the series view
     */
    private ChartElementView getChartView(final ChartModel cModel) {

        // At plot index 0 the series view is the parent of the selected view; on any other plot it
        // is one level higher, the grandparent.
        if (this.isSingleChartType()) {
            return (ChartElementView) ViewUtil.getView(cModel, cModel.getSelection()).getParentView();
        }

        return (ChartElementView) ViewUtil.getView(cModel, cModel.getSelection()).getParentView().getParentView();
    }

    /** hide/show tabs, depending on current chart type
     */
    protected void updateTabVisibility() {
        // Every test below reads the series view of the chart copy, not of the original chart.
        ChartElementView ssView = this.getChartView(this.getSecondaryData());

        // hide the Shape tab page
        if (!this.hasShapeTab(ssView)) {
            // Shape is removed for every view, since hasShapeTab returns false.
            this.shapePage.setVisible(false);
            tabPane.remove(shapePanel);
        }

        // hide the Axis tab page
        if (!this.hasAxisTab(ssView) || isPointSelection()) {
            // A data point selection removes the axis, both error bar and series order tabs
            // regardless of chart type.
            this.axisPage.setVisible(false);
            tabPane.remove(axisPanel);
        }

        // hide the X-Error-Bars tab page
        if (!this.hasXErrorBarsTab(ssView) || isPointSelection()) {
            this.xErrorBarsPage.setVisible(false);
            tabPane.remove(xErrorBarsPanel);
        }

        // hide the Y-Error-Bars tab page
        if (!this.hasYErrorBarsTab(ssView) || isPointSelection()) {
            this.yErrorBarsPage.setVisible(false);
            tabPane.remove(yErrorBarsPanel);
        }

        // hide the Series Order tab page
        if (!this.hasSeriesOrderTab(ssView) || isPointSelection()) {
            this.seriesOrderPage.setVisible(false);
            tabPane.remove(seriesOrderPanel);
        }

        // hide the area or the line and marker Patterns page
        if (this.usesLineMarkerPatterns(ssView)) {
            // True from usesLineMarkerPatterns hides the line and marker page and keeps the area
            // page; false does the opposite. For example, view type 2 keeps the area page when 3-D
            // and the line and marker page when 2-D.
            this.lineMarkerPatternsPage.setVisible(false);
        } else {
            this.areaPatternsPage.setVisible(false);
        }

        // hide all Options pages but the one of the chart type
        if (this.hasBarLineOptions(ssView)) {
            // Checks run in the order bar/line, pie, bubble, and any other view keeps the
            // pie-of-pie page. For example, view type 10 matches none of the first three, so only
            // the pie-of-pie options page stays.
            this.pieOptionsPage.setVisible(false);
            this.bubbleOptionsPage.setVisible(false);
            this.pieOfPieOptionsPage.setVisible(false);
        } else if (this.hasPieOptions(ssView)) {
            this.barLineOptionsPage.setVisible(false);
            this.bubbleOptionsPage.setVisible(false);
            this.pieOfPieOptionsPage.setVisible(false);
        } else if (this.isBubbleType(ssView)) {
            this.barLineOptionsPage.setVisible(false);
            this.pieOptionsPage.setVisible(false);
            this.pieOfPieOptionsPage.setVisible(false);
        } else {
            this.barLineOptionsPage.setVisible(false);
            this.pieOptionsPage.setVisible(false);
            this.bubbleOptionsPage.setVisible(false);
        }
    }

    /** A data point (selection 1): the Axis, Series Order and Error Bars pages need a series control. */
    private boolean isPointSelection() {
        return getSecondaryData().getSelection().getType() == 1;
    }

    private void initVisiblePages() {
        if (this.areaPatternsPage.isVisible() == true) {
            // Each model is set before the page's onApply. Both patterns pages also register this
            // panel as a ColorChangeListener on their sub-panels, so colour edits call onChange.
            this.applyAreaPatterns();
            this.areaPatternsPage.onApply();
            areaPatternsPage.getAreaPanel().addListener(this);
            areaPatternsPage.getPatternPanel().addListener(this);
        }

        if (this.lineMarkerPatternsPage.isVisible() == true) {
            this.applyLineMarkerPatterns();
            this.lineMarkerPatternsPage.onApply();
            this.lineMarkerPatternsPage.getMarkerPanel().addListener(this);
            this.lineMarkerPatternsPage.getLinePanel().addListener(this);
        }

        if (this.axisPage.isVisible() == true) {
            this.axisPage.onApply();
        }

        if (this.seriesOrderPage.isVisible() == true) {
            this.seriesOrderPage.onApply();
        }

        if (this.xErrorBarsPage.isVisible() == true) {
            this.applyXErrorBars();
            this.xErrorBarsPage.onApply();
        }

        if (this.yErrorBarsPage.isVisible() == true) {
            this.applyYErrorBars();
            this.yErrorBarsPage.onApply();
        }

        if (this.dataLabelsPage.isVisible() == true) {
            this.dataLabelsPage.onApply();
        }

        if (this.barLineOptionsPage.isVisible() == true) {
            this.barLineOptionsPage.onApply();
        }

        if (this.pieOptionsPage.isVisible() == true) {
            this.pieOptionsPage.onApply();
        }

        if (this.pieOptionsPage.isVisible() == true) {
            this.pieOptionsPage.onApply();
        }

        if (this.bubbleOptionsPage.isVisible() == true) {
            this.bubbleOptionsPage.onApply();
        }

        if (this.pieOfPieOptionsPage.isVisible() == true) {
            this.pieOfPieOptionsPage.onApply();
        }
    }

    private void attachPageModels() {
        if (this.axisPage.isVisible() == true) {
            // Each visible page gets its own ChartPreviewPanel over the same chart copy. This runs
            // before initVisiblePages, so the previews exist when the pages' onApply is called.
            this.axisPage.setChartView(new ChartPreviewPanel(this.getSecondaryData()));
        }

        if (this.seriesOrderPage.isVisible() == true) {
            this.seriesOrderPage.setPreview(new ChartPreviewPanel(this.getSecondaryData()));
        }

        // this panel is hidden in the beginning
        if (this.dataLabelsPage.isVisible() == true) {
            ChartPreviewPanel panel = new ChartPreviewPanel(this.getSecondaryData());
            this.dataLabelsPage.setChartView(panel);
            panel.setVisible(false);
        }

        // In this else-if chain only the first visible options page gets a preview, which fits
        // updateTabVisibility hiding all but one of them. The pie-of-pie page takes it through
        // setSamplePanel.
        if (this.barLineOptionsPage.isVisible() == true) {
            this.barLineOptionsPage.setPreview(new ChartPreviewPanel(this.getSecondaryData()));
        } else if (this.pieOptionsPage.isVisible() == true) {
            this.pieOptionsPage.setPreview(new ChartPreviewPanel(this.getSecondaryData()));
        } else if (this.bubbleOptionsPage.isVisible() == true) {
            this.bubbleOptionsPage.setPreview(new ChartPreviewPanel(this.getSecondaryData()));
        } else if (this.pieOfPieOptionsPage.isVisible() == true) {
            this.pieOfPieOptionsPage.setSamplePanel(new ChartPreviewPanel(this.getSecondaryData()));
        }
    }

    private void addTabListener() {
        this.tabPane.addChangeListener(this);
    }

    /** return true if the Shape page has to be shown
     */
    private boolean hasShapeTab(final ChartElementView ssView) {
        // Shape tab page is always hidden
        return false;
    }

    /** return true if the Axis page has to be shown
     */
    private boolean hasAxisTab(final ChartElementView ssView) {
        // Shown only at plot index 0, and only for a 2-D view.
        if (this.isSingleChartType()) {
            return (ssView.is3D() == false);
        }

        return false;
    }

    /** return true if the X-Error bars page has to be shown
     */
    private boolean hasXErrorBarsTab(final ChartElementView ssView) {
        // The X error bar tab needs every condition of the Y tab plus a scatter chart type in the
        // copy.
        if (this.hasYErrorBarsTab(ssView)) {
            return com.tf.chartview.view2.util.ChartTypeUtil.isScatter(getSecondaryData().getChartType());
        }

        return false;
    }

    /** return true if the Y-Error bars page has to be shown
     */
    private boolean hasYErrorBarsTab(final ChartElementView ssView) {
        // Requires an axis view for code 1 in the enclosing plot area, a 2-D view, a view type
        // other than 9 and 14, and plot index 0.
        return ssView.getAncestor(com.tf.chartview.view2.PlotAreaView.class).getAxisView((byte) 1) != null && (ssView.is3D() == false)
            && (ssView.getViewType() != 9)
         && (ssView.getViewType() != 14)
         && this.isSingleChartType();
    }

    /** return true if the Series Order page has to be shown
     */
    private boolean hasSeriesOrderTab(final ChartElementView ssView) {
        // Hidden for view types 4 and 15 and for any plot other than index 0.
        return !(ssView.getViewType() == 4
         || ssView.getViewType() == 15)
         && this.isSingleChartType();
    }

    /** returns true if the line and marker Patterns page has to be hidden and the area page shown
     */
    private boolean usesLineMarkerPatterns(final ChartElementView ssView) {
        // True for view types 0, 1, 4, 6, 7, 8, 10, 11, 14 and 15, and for type 2 only when it is
        // 3-D; every other type returns false.
        switch (ssView.getViewType()) {
            case 0:
            case 1:
            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 14:
            case 15:
                return true;

            case 2:
                return ssView.is3D();

            default:
                return false;
        }
    }

    private boolean hasBarLineOptions(final ChartElementView ssView) {
        switch (ssView.getViewType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
            case 14:
                return true;

            default:
                return false;
        }
    }

    /**
     * Types 4 and 8 keep the pie options page. Type 4 also loses the series order tab in
     * hasSeriesOrderTab.
     */
    private boolean hasPieOptions(final ChartElementView ssView) {
        switch (ssView.getViewType()) {
            case 4:
            case 8:
                return true;

            default:
                return false;
        }
    }

    /**
     * Only view type 11 counts as bubble. It is tested after bar/line and pie, neither of which
     * includes 11.
     */
    private boolean isBubbleType(final ChartElementView ssView) {
        return ssView.getViewType() == 11;
    }

    private void applyAreaPatterns() {
        this.areaPatternsPage.setChartModel(this.getSecondaryData());
    }

    private void applyLineMarkerPatterns() {
        this.lineMarkerPatternsPage.setChartViewModel(this.getSecondaryData());
    }

    private void applyXErrorBars() {
    }

    private void applyYErrorBars() {
    }

    private boolean isSingleChartType() {
        // Plot index 0 of the copy's selection is the single-type case. It decides the view level
        // in getChartView and gates the axis, error bar and series order tabs.
        return this.getSecondaryData().getSelection().getPlotIndex() == 0;
    }

    /**
     * Called when the user switches tabs.
     * 
     * @param e change event
     */
    public void stateChanged(final ChangeEvent e) {
    }

    public void onChange() {
    }

    /** Refresh chart copy when the window is being resized.
     */
    public void refresh() {
        // The copy is sized to the first visible page in the order axis, series order, bar/line,
        // pie, bubble, pie-of-pie. If none of them is visible the size is left unchanged.
        if (this.axisPage.isVisible()) {
            getSecondaryData().setSize(this.axisPage.getAxesPanelSize());
        } else if (this.seriesOrderPage.isVisible()) {
            getSecondaryData().setSize(this.seriesOrderPage.getPreferredPanelSize());
        } else if (this.barLineOptionsPage.isVisible()) {
            getSecondaryData().setSize(this.barLineOptionsPage.getPreferredPanelSize());
        } else if (this.pieOptionsPage.isVisible()) {
            getSecondaryData().setSize(this.pieOptionsPage.getPreferredPanelSize());
        } else if (this.bubbleOptionsPage.isVisible()) {
            getSecondaryData().setSize(this.bubbleOptionsPage.getPreferredPanelSize());
        } else if (this.pieOfPieOptionsPage.isVisible()) {
            getSecondaryData().setSize(this.pieOfPieOptionsPage.getPanelPreferredSize());
        }
    }
}
