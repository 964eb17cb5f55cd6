/*
 * Lets the user move the chart's selected series between the primary and secondary axis, beside a
 * preview of the chart. layoutControls looks up the controls that buildControls loads and puts the
 * two radios in one group. onCancel copies the model's current choice into the radios, and the
 * item listener writes each new choice back to the model and repaints the preview.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.IndexedFlagModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TabPageAxis extends ChartDialogPanel implements ItemListener {
    private JPanel axesPanel;
    private ChartPreviewPanel chartView;
    private JRadioButton primaryRadio;
    private JRadioButton secondaryRadio;
    private ButtonGroup axisGroup;

    protected void buildControls() {
        loadUi("com/tf/chart/ui/resources/TabPageAxis.ui", "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        axesPanel = (JPanel) findComponent("IDC_AXIS_PANEL");
        primaryRadio = (JRadioButton) findComponent("IDC_AXIS_RADIOBUTTON_PRIMARYAXIS");
        secondaryRadio = (JRadioButton) findComponent("IDC_AXIS_RADIOBUTTON_SECONDARYAXIS");
        // Default until onCancel reads the real setting from the model.
        primaryRadio.setSelected(true);

        initLayout();
    }

    private void initLayout() {

        axesPanel.setLayout(new BorderLayout());
        
        axisGroup = new ButtonGroup();

        axisGroup.add(primaryRadio);
        axisGroup.add(secondaryRadio);
    }

    /**
     * Needs layoutControls to have run first, since that sets up axesPanel and its BorderLayout.
     */
    public void setChartView(ChartPreviewPanel chartView) {
        this.chartView = chartView;
        axesPanel.add(chartView, BorderLayout.CENTER);
    }

    public Dimension getAxesPanelSize() {
        return axesPanel.getPreferredSize();
    }

    public void onApply() {
        // Syncs the radios before the listeners are attached, so on the first apply these
        // setSelected calls cannot fire itemStateChanged and write the same value back to the
        // model.
        onCancel();
        addListeners();
    }

    public void onCancel() {
        IndexedFlagModel source = (IndexedFlagModel) getPrimarySource();
        
        if (source.isSeriesPrimary(source.getChart().getSelection().getSeriesIndex())) {
            primaryRadio.setSelected(true);
        } else {
            secondaryRadio.setSelected(true);
        }

        // Both radios are disabled when the model says the selected series cannot change axis.
        setRadiosEnabled(source.canSwitchAxis(source.getChart().getSelection().getSeriesIndex()));
    }

    private void setRadiosEnabled(boolean enable) {
        primaryRadio.setEnabled(enable);
        secondaryRadio.setEnabled(enable);
    }

    protected void addListeners() {
        primaryRadio.addItemListener(this);
        secondaryRadio.addItemListener(this);
    }

    public void itemStateChanged(ItemEvent event) {
        // Within the button group a switch fires DESELECTED on one radio and SELECTED on the
        // other, so handling only SELECTED writes once per switch; true means primary.
        if (event.getStateChange() == ItemEvent.SELECTED) {
            IndexedFlagModel source = (IndexedFlagModel) getPrimarySource();
            source.setSeriesAxis(source.getChart().getSelection().getSeriesIndex(), primaryRadio.isSelected());
            chartView.repaint();            
        }
    }
}
