/*
 * Dialog tab that shows a chart preview beside axis check boxes and two groups of three radio
 * buttons, and keeps them in step with the options object from getPrimarySource. buildControls
 * loads the form, layoutControls looks up the named components and groups the radios, and
 * setChartView puts the preview into the axes panel. onCancel reads the options into the controls.
 * onApply does the same and then registers this page as item listener. From then on,
 * itemStateChanged sends each check box change, or each newly selected radio, to one setter and
 * repaints the preview.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartAxisOptions;
import com.tf.chart.control.ChartElementFlags;
import com.tf.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TabPageAxes extends ChartDialogPanel implements ItemListener {
    private JPanel axesPanel;
    private ChartPreviewPanel chartView;

    private ButtonGroup primaryGroup;
    private ButtonGroup secondaryGroup;

    private JCheckBox categoryAxisBox;
    private JRadioButton automaticRadio;
    private JRadioButton categoryRadio;
    private JRadioButton timescaleRadio;
    private JCheckBox valueAxisBox;
    private JCheckBox seriesAxisBox;
    private JCheckBox secondCategoryAxisBox;
    private JRadioButton secondAutomaticRadio;
    private JRadioButton secondCategoryRadio;
    private JRadioButton secondTimescaleRadio;
    private JCheckBox secondValueAxisBox;
    private JPanel secondaryAxesPanel;

    protected void buildControls() {
        loadUi("com/tf/chart/ui/resources/TabPageAxes.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    /**
     * Must run after buildControls, because every lookup finds a component by its ID in the form
     * that buildControls loaded.
     */
    protected void layoutControls() {
        axesPanel = (JPanel) findComponent("IDC_AXES_PANEL_AXES");
        secondaryAxesPanel = (JPanel) findComponent("IDC_AXES_PANEL_SECONDARYAXES");
        categoryAxisBox = (JCheckBox) findComponent("IDC_AXES_CHECKBOX_CATEGORYXAXIS");
        automaticRadio = (JRadioButton) findComponent("IDC_AXES_RADIOBUTTON_AUTOMATIC");
        categoryRadio = (JRadioButton) findComponent("IDC_AXES_RADIOBUTTON_CATEGORY");
        timescaleRadio = (JRadioButton) findComponent("IDC_AXES_RADIOBUTTON_TIMESCALE");
        valueAxisBox = (JCheckBox) findComponent("IDC_AXES_CHECKBOX_VALUEYAXIS");
        seriesAxisBox = (JCheckBox) findComponent("IDC_AXES_CHECKBOX_SERIESAXIS");
        secondCategoryAxisBox = (JCheckBox) findComponent("IDC_AXES_CHECKBOX_SECONDCATEGORYXAXIS");
        secondAutomaticRadio = (JRadioButton) findComponent("IDC_AXES_RADIOBUTTON_SECONDAUTOMATIC");
        secondCategoryRadio = (JRadioButton) findComponent("IDC_AXES_RADIOBUTTON_SECONDCATEGORY");
        secondTimescaleRadio = (JRadioButton) findComponent("IDC_AXES_RADIOBUTTON_SECONDTIMESCALE");
        secondValueAxisBox = (JCheckBox) findComponent("IDC_AXES_CHECKBOX_SECONDVALUEYAXIS");

        initLayout();
    }

    private void initLayout() {

        axesPanel.setLayout(new BorderLayout());

        primaryGroup = new ButtonGroup();
        secondaryGroup = new ButtonGroup();

        primaryGroup.add(automaticRadio);
        primaryGroup.add(categoryRadio);
        primaryGroup.add(timescaleRadio);

        secondaryGroup.add(secondAutomaticRadio);
        secondaryGroup.add(secondCategoryRadio);
        secondaryGroup.add(secondTimescaleRadio);

        // Each group starts on its first choice until onCancel loads the real state from the
        // options.
        automaticRadio.setSelected(true);
        secondAutomaticRadio.setSelected(true);
    }

    /**
     * Needs layoutControls to have run first, because axesPanel must already exist and use
     * BorderLayout for the CENTER constraint.
     */
    public void setChartView(ChartPreviewPanel chartView) {
        this.chartView = chartView;
        axesPanel.add(this.chartView, BorderLayout.CENTER);
    }

    protected void addListeners() {
        categoryAxisBox.addItemListener(this);
        valueAxisBox.addItemListener(this);
        secondCategoryAxisBox.addItemListener(this);
        secondValueAxisBox.addItemListener(this);
        seriesAxisBox.addItemListener(this);

        automaticRadio.addItemListener(this);
        categoryRadio.addItemListener(this);
        timescaleRadio.addItemListener(this);
        secondAutomaticRadio.addItemListener(this);
        secondCategoryRadio.addItemListener(this);
        secondTimescaleRadio.addItemListener(this);
    }

    /**
     * Reloads every control from the options, dropping edits made on screen; visibility is set
     * before values and enabled states.
     */
    public void onCancel() {
        updateSecondaryAxes();
        updateAxisControls();
        repaint();
    }

    /**
     * Syncs the controls before attaching listeners, so the setSelected calls in the first load do
     * not reach itemStateChanged.
     */
    public void onApply() {
        onCancel();
        addListeners();
    }

    /**
     * Reads the same primary source, cast here to ChartElementFlags: the second-axes panel is
     * visible only when isShowValues is true, and the series box is visible when isShowCategory is
     * true and enabled when isShowPercent is true.
     */
    private void updateSecondaryAxes() {
        ChartElementFlags info = (ChartElementFlags) getPrimarySource();

        boolean is3D = info.isShowValues();
        boolean showSeries = info.isShowCategory();

        secondaryAxesPanel.setVisible(is3D);
        seriesAxisBox.setVisible(showSeries);
        seriesAxisBox.setEnabled(info.isShowPercent());

        if (showSeries) {
            valueAxisBox.setText(ChartUIResourceManager.getString("IDS_AXES_CHECKBOX_VALUEYAXIS_3D"));
        } else {
            valueAxisBox.setText(ChartUIResourceManager.getString("IDS_AXES_CHECKBOX_VALUEYAXIS"));
        }
    }

    /**
     * Copies the options into the primary controls, and into the secondary ones only when
     * isShowValues is true; otherwise the secondary controls keep what they last held.
     */
    private void updateAxisControls() {
        ChartAxisOptions options = (ChartAxisOptions) getPrimarySource();

        boolean shown = options.isShowValues();
        boolean hidden = options.isAutoBase();
        boolean disable = options.isShowSeriesName();

        categoryAxisBox.setSelected(options.isReversed());
        valueAxisBox.setSelected(options.isAutoMin());
        seriesAxisBox.setSelected(options.isAutoMax());

        // A primary radio is usable only while the category box is checked and neither isAutoBase
        // nor isShowSeriesName is set; isShowSeriesName also disables the box itself.
        categoryAxisBox.setEnabled(!disable);
        automaticRadio.setEnabled(categoryAxisBox.isSelected() && !hidden && !disable);
        categoryRadio.setEnabled(categoryAxisBox.isSelected() && !hidden && !disable);
        timescaleRadio.setEnabled(categoryAxisBox.isSelected() && !hidden && !disable);

        // The three calls run in order inside one ButtonGroup, so the last call passed true wins:
        // with isLogScale and isCrossAtMax both true, automaticRadio is selected first and then
        // replaced by timescaleRadio.
        automaticRadio.setSelected(options.isLogScale());
        categoryRadio.setSelected(!options.isLogScale() && !options.isCrossAtMax());
        timescaleRadio.setSelected(options.isCrossAtMax());

        if (shown) {
            boolean isLocked = options.isShowLegend();

            secondCategoryAxisBox.setSelected(options.isAutoMajor());
            secondValueAxisBox.setSelected(options.isDateAxis());

            boolean noValueAxis = options.isHidden();

            // Same rule as the primary set, with isShowLegend locking the box and isHidden
            // disabling the radios.
            secondCategoryAxisBox.setEnabled(!isLocked);
            secondAutomaticRadio.setEnabled(secondCategoryAxisBox.isSelected() && !noValueAxis && !isLocked);
            secondCategoryRadio.setEnabled(secondCategoryAxisBox.isSelected() && !noValueAxis && !isLocked);
            secondTimescaleRadio.setEnabled(secondCategoryAxisBox.isSelected() && !noValueAxis && !isLocked);

            secondAutomaticRadio.setSelected(options.isAutoMinor());
            secondCategoryRadio.setSelected(!options.isAutoMinor() && !options.isAutoCross());
            secondTimescaleRadio.setSelected(options.isAutoCross());
        }
    }

    /**
     * Check boxes are handled on both select and deselect. Radios are handled only on SELECTED, so
     * each change of choice in a group is applied once, for the button that gained the selection.
     */
    public void itemStateChanged(ItemEvent event) {
        if (event.getSource() instanceof JCheckBox) {
            applyCheckBox((JCheckBox) event.getSource(), event.getStateChange() == ItemEvent.SELECTED);
        } else if (event.getStateChange() == ItemEvent.SELECTED) {
            applyRadioButton((JRadioButton) event.getSource());
        }
    }

    /**
     * Each check box maps to one boolean, set to the box's new state; any other source changes
     * nothing but still repaints.
     */
    private void applyCheckBox(JCheckBox source, boolean selected) {
        ChartAxisOptions options = (ChartAxisOptions) getPrimarySource();
        if (source == categoryAxisBox) {
            options.setReversed(selected);
        }
        else if (source == valueAxisBox) {
            options.setAutoMin(selected);
        }
        else if (source == secondCategoryAxisBox) {
            options.setAutoMajor(selected);
        }
        else if (source == secondValueAxisBox) {
            options.setDateAxis(selected);
        }
        else if (source == seriesAxisBox) {
            options.setAutoMax(selected);
        }

        chartView.repaint();
    }

    /**
     * Each radio writes one fixed value, e.g. choosing secondTimescaleRadio calls
     * setAutoCross(true) and choosing secondCategoryRadio afterwards calls setAutoCross(false).
     */
    private void applyRadioButton(JRadioButton source) {
        ChartAxisOptions options = (ChartAxisOptions) getPrimarySource();
        if (source == automaticRadio) {
            options.setLogScale(true);
        }
        else if (source == secondAutomaticRadio) {
            options.setAutoMinor(true);
        }
        else if (source == categoryRadio) {
            options.setCrossAtMax(false);
        }
        else if (source == secondCategoryRadio) {
            options.setAutoCross(false);
        }
        else if (source == timescaleRadio) {
            options.setCrossAtMax(true);
        }
        else if (source == secondTimescaleRadio) {
            options.setAutoCross(true);
        }

        chartView.repaint();
    }
}
