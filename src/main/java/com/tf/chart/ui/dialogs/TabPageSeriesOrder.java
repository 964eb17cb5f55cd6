/*
 * Shows the series labels of the primary source, a LabelListControl, in a list and lets the user
 * move the selected label one place up or down. buildControls loads the resource layout,
 * layoutControls looks up the controls by id, setPreview adds the preview, and onApply fills the
 * list before it registers the listeners. Each move writes the change through setLabelRange, reads
 * the labels back, reselects the moved entry and repaints the preview, while updateButtons keeps
 * both buttons in step with the selection.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.LabelListControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog panel for changing the series order property.
 */
public class TabPageSeriesOrder
    extends ChartDialogPanel
    implements ActionListener, ListSelectionListener {

    private JPanel panel;

    private ChartPreviewPanel preview;

    private JScrollPane scrollPane;

    private JList seriesList;

    private JButton moveUpButton;

    private JButton moveDownButton;

    protected void buildControls() {
        loadResource("com/tf/chart/ui/resources/TabPageSeriesOrder.ui",
                "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        // The lookups only succeed after buildControls has loaded the resource; every field used
        // later stays null until this runs.
        panel = (JPanel) getControl("IDC_SERIESORDER_PANEL_SERIESORDER");
        scrollPane = (JScrollPane)getControl("IDC_SERIESORER_SCROLLPANE_SERIESORDER");
        seriesList = (JList) getControl("IDC_SERIESORER_LIST_SERIESORDER");
        moveUpButton = (JButton) getControl("IDC_SERIESORDER_BUTTON_MOVEUP");
        moveDownButton = (JButton) getControl("IDC_SERIESORDER_BUTTON_MOVEDOWN");
        layoutComponents();
    }

    /**
     * layout components
     */
    private void layoutComponents() {
        panel.setLayout(new BorderLayout());
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * Sets a preview panel reference to this tabpage. The preview panel will
     * update as the series order changes.
     */
    public void setPreview(ChartPreviewPanel preview) {
        this.preview = preview;
        // Relies on layoutControls having set panel and its BorderLayout; moveSeries repaints this
        // preview, so it has to be set before a button can be pressed.
        panel.add(this.preview, BorderLayout.CENTER);
    }

    public Dimension getPreferredPanelSize() {
        return panel.getPreferredSize();
    }

    public void onApply() {
        loadSeries();
        // Listeners come after loading, so the list data and selection set in loadSeries do not go
        // through valueChanged; loadSeries calls updateButtons itself.
        addListeners();
    }

    /**
     * Loads the series from the controller.
     */
    private void loadSeries() {
        LabelListControl labelList = (LabelListControl) getPrimarySource();
        seriesList.setListData(labelList.getLabels());
        seriesList.setSelectedIndex(labelList.getLabelCount());
        updateButtons();
    }

    protected void addListeners() {
        moveUpButton.addActionListener(this);
        moveDownButton.addActionListener(this);
        seriesList.addListSelectionListener(this);
    }

    /**
     * ActionEvent listener. Moves the selected series up or down.
     */
    public void actionPerformed(ActionEvent e) {
        // Any source other than the up button counts as a move down.
        if(e.getSource() == moveUpButton) {
            moveSeries(-1);
        } else {
            moveSeries(1);
        }
    }

    /**
     * Moves the series by the specified delta.
     */
    private void moveSeries(int delta) {
        LabelListControl labelList = (LabelListControl) getPrimarySource();
        int index = seriesList.getSelectedIndex();
        // With index 2 and delta -1, the label at 2 is moved through setLabelRange, the labels are
        // read back and entry 1 is selected, so the moved label stays selected.
        labelList.setLabelRange(index, delta);
        // JList.setListData installs a new model, which clears the selection; that is why the
        // index is set again on the next line.
        seriesList.setListData(labelList.getLabels());
        seriesList.setSelectedIndex(index + delta);
        preview.repaint();
        seriesList.repaint();
    }

    /**
     * ListSelectionListener listener. Updates the buttons when the selection changes.
     */
    public void valueChanged(ListSelectionEvent e) {
        updateButtons();
    }

    /**
     * Updates the move up/down buttons according to which series is selected.
     */
    private void updateButtons() {
        // Up needs an entry above and down one below: with three labels, index 0 enables only
        // down, index 2 only up, and no selection (-1) disables both.
        moveUpButton.setEnabled(seriesList.getSelectedIndex() > 0);
        String labels[] =
            ((LabelListControl) getPrimarySource()).getLabels();
        moveDownButton.setEnabled(seriesList.getSelectedIndex() >= 0
                && seriesList.getSelectedIndex() < labels.length - 1);
    }
}
