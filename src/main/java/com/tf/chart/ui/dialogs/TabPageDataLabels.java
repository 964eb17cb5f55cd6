/*
 * Dialog tab for data labels that binds six check boxes, an editable separator combo box and a
 * chart preview to the ChartDisplayOptions returned by getModel. onCancel enables and checks the
 * boxes from the model. onApply does the same and also attaches listeners, but only on its first
 * call, which the listening flag tracks. After that, itemStateChanged writes each toggled box to
 * one model setter, and actionPerformed turns the separator choice into a string stored with
 * setTitle. Both handlers repaint the preview, and the legend key box stays enabled only while one
 * of the other five boxes is checked.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartDisplayOptions;
import com.tf.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TabPageDataLabels extends ChartDialogPanel implements ItemListener, ActionListener {
    private JCheckBox seriesNameBox;
    private JCheckBox categoryNameBox;
    private JCheckBox valueBox;
    private JCheckBox percentageBox;
    private JCheckBox bubbleSizeBox;

    private JLabel separatorLabel;
    private JComboBox separatorBox;
    private JCheckBox legendKeyBox;
    private JPanel dataLabelsPanel;
    private ChartPreviewPanel chartView;
    /**
     * Set by the first onApply so listeners are attached only once.
     */
    private boolean listening;

    protected void buildControls() {
        loadUi("com/tf/chart/ui/resources/TabPageDataLabels.ui", "com/tf/chart/ui/resources/UIResource",
               getClass().getClassLoader());
    }

    protected void layoutControls() {
        dataLabelsPanel = (JPanel) findComponent("IDC_DATALABES_PANEL_DATALABES");
        seriesNameBox = (JCheckBox) findComponent("IDC_DATALABELS_CHECKBOX_SERIESNAME");
        categoryNameBox = (JCheckBox) findComponent("IDC_DATALABELS_CHECKBOX_CATEGORYNAME");
        valueBox = (JCheckBox) findComponent("IDC_DATALABELS_CHECKBOX_VALUE");
        percentageBox = (JCheckBox) findComponent("IDC_DATALABELS_CHECKBOX_PERCENTAGE");
        bubbleSizeBox = (JCheckBox) findComponent("IDC_DATALABELS_CHECKBOX_BUBBLESIZE");
        separatorLabel = (JLabel) findComponent("IDC_DATALABELS_LABEL_SEPARATOR");
        separatorBox = (JComboBox) findComponent("IDC_DATALABELS_COMBOBOX_SEPARATOR");
        legendKeyBox = (JCheckBox) findComponent("IDC_DATALABELS_CHECKBOX_LEGENDKEY");

        initLayout();
    }

    /**
     * Clears the five content boxes before any model state is read; the legend key box keeps its
     * loaded state.
     */
    private void initLayout() {

        seriesNameBox.setSelected(false);
        categoryNameBox.setSelected(false);
        valueBox.setSelected(false);
        percentageBox.setSelected(false);
        bubbleSizeBox.setSelected(false);

        dataLabelsPanel.setLayout(new BorderLayout());

        fillSeparators();
    }

    /**
     * The order of the items fixes the index mapping in actionPerformed: space, comma, semicolon,
     * period, newline. The box is editable, so a typed string can also serve as the separator.
     */
    private void fillSeparators() {
        String space = ChartUIResourceManager.getString("IDS_SEPARATOR_SPACE");
        String comma = ChartUIResourceManager.getString("IDS_SEPARATOR_COMMA");
        String semicolon = ChartUIResourceManager.getString("IDS_SEPARATOR_SEMICOLON");
        String period = ChartUIResourceManager.getString("IDS_SEPARATOR_PERIOD");
        String newline = ChartUIResourceManager.getString("IDS_SEPARATOR_NEWLINE");

        separatorBox.addItem(space);
        separatorBox.addItem(comma);
        separatorBox.addItem(semicolon);
        separatorBox.addItem(period);
        separatorBox.addItem(newline);
        separatorBox.setEditable(true);
    }

    /**
     * A null view only prints the current stack trace to standard error; the method still goes on
     * to store it and add it.
     */
    public void setChartView(final ChartPreviewPanel chartView) {
        if (chartView == null) {
            Thread.dumpStack();
        }
        this.chartView = chartView;
        dataLabelsPanel.add(this.chartView, BorderLayout.CENTER);
    }

    private void addListeners() {
        categoryNameBox.addItemListener(this);
        valueBox.addItemListener(this);
        percentageBox.addItemListener(this);
        bubbleSizeBox.addItemListener(this);
        legendKeyBox.addItemListener(this);
        seriesNameBox.addItemListener(this);
        separatorBox.addActionListener(this);
    }

    public void onCancel() {
        updateOptionStates();
        updateCheckStates();

        repaint();
    }

    /**
     * The first call syncs before attaching, so the initial load writes nothing back. On later
     * calls the listeners are already attached, so selection changes made while syncing reach
     * itemStateChanged and the model setters.
     */
    public void onApply() {
        onCancel();
        if (!listening) {
            addListeners();
        }
        listening = true;
    }

    /**
     * Returns early when there is no model, leaving the controls untouched.
     */
    private void updateOptionStates() {
        if (getModel() == null) {
            return;
        }

        percentageBox.setEnabled(getModel().isTitleVisible());
        bubbleSizeBox.setEnabled(getModel().isLegendVisible());
    }

    private void updateCheckStates() {
        if (getModel() == null) {
            return;
        }

        // Selected states come from getters separate from the isTitleVisible and isLegendVisible
        // flags that set enabled states above.
        seriesNameBox.setSelected(getModel().isInverted());
        bubbleSizeBox.setSelected(getModel().isShadowed());
        categoryNameBox.setSelected(getModel().isSmoothed());
        percentageBox.setSelected(getModel().isDataLabelVisible());
        valueBox.setSelected(getModel().isGridlineVisible());
        legendKeyBox.setSelected(getModel().isStacked());

        // A null or empty title leaves the combo on its current choice; a non-empty title is set
        // as the selected item, and the editable box shows it even when it is not in the list.
        if ((getModel().getTitle() != null) && !getModel().getTitle().equals("")) {
            separatorBox.setSelectedItem(getModel().getTitle());
        }

        updateLegendKeyState();
    }

    /**
     * Enabled while at least one of the five content boxes is checked; e.g. with only valueBox
     * checked it stays enabled, and unchecking valueBox disables it.
     */
    private void updateLegendKeyState() {
        legendKeyBox.setEnabled(bubbleSizeBox.isSelected() || categoryNameBox.isSelected() || percentageBox.isSelected() ||
                                valueBox.isSelected() || seriesNameBox.isSelected());
    }

    /**
     * Each box maps to one setter, given the box's current selection, and the legend key state is
     * recomputed after any change.
     */
    public void itemStateChanged(final ItemEvent event) {
        if (event.getSource() == categoryNameBox) {
            getModel().setDataLabelVisible(categoryNameBox.isSelected());
        } else if (event.getSource() == valueBox) {
            getModel().setLegendVisible(valueBox.isSelected());
        } else if (event.getSource() == percentageBox) {
            getModel().setTitleVisible(percentageBox.isSelected());
        } else if (event.getSource() == bubbleSizeBox) {
            getModel().setAutoText(bubbleSizeBox.isSelected());
        } else if (event.getSource() == legendKeyBox) {
            getModel().setShadowed(legendKeyBox.isSelected());
        } else if (event.getSource() == seriesNameBox) {
            getModel().setSmoothed(seriesNameBox.isSelected());
        }

        updateLegendKeyState();
        chartView.repaint();
    }

    public void actionPerformed(final ActionEvent event) {
        if (event.getSource() == separatorBox) {
            String separator = "";
            // A choice from the list has index 0 to 4 and maps to a fixed character, e.g. index 2
            // gives ";"; text typed into the editor has index -1 and is stored as typed.
            if (separatorBox.getSelectedIndex() >= 0) {
                switch (separatorBox.getSelectedIndex()) {
                case 0:
                    separator = " ";
                    break;
                case 1:
                    separator = ",";
                    break;
                case 2:
                    separator = ";";
                    break;
                case 3:
                    separator = ".";
                    break;
                case 4:
                    separator = "\n";
                    break;
                }
            } else {
                separator = (String) separatorBox.getSelectedItem();
            }

            // Stored through setTitle, which updateCheckStates reads back to restore the combo.
            getModel().setTitle(separator);
        }

        chartView.repaint();
    }

    /**
     * Casts the primary source on each call; a null source gives null, which updateOptionStates
     * and updateCheckStates check for.
     */
    public ChartDisplayOptions getModel() {
        return (ChartDisplayOptions) getPrimarySource();
    }
}
