package com.tf.chart.ui.dialogs;

import com.tf.chart.control.DataTableOptions;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * <code>TabPageDataTable</code> is the backend of the data table tab page. It
 * controls the actions that take place in the data table tab.
 */
public class TabPageDataTable
    extends ChartDialogPanel
    implements ItemListener {

  /**
   * show data table check box
   */
  private JCheckBox showDataTableBox;

  /**
   * "Show legend keys" check box
   */
  private JCheckBox showLegendKeysBox;

  /**
   * panel that holds the preview
   */
  private JPanel dataTablePanel;

  /**
   * preview panel - available in each tab page
   */
  private ChartPreviewPanel preview;

  /**
   * builds the UI controls
   */
  @Override
  protected void buildControls() {
    loadResources("com/tf/chart/ui/resources/TabPageDataTable.ui",
                             "com/tf/chart/ui/resources/UIResource",
                             getClass().getClassLoader());
  }

  /**
   * looks up the UI controls and initializes their default values
   */
  @Override
  protected void layoutControls() {
    dataTablePanel = (JPanel) getControl("IDC_DATATALBE_PANEL_DATATABLE");
    showDataTableBox = (JCheckBox) getControl("IDC_DATATABLE_CHECKBOX_SHOWDATATABLE");
    showLegendKeysBox = (JCheckBox) getControl("IDC_DATATABLE_CHECKBOX_SHOWLEGENDKEYS");
    initDefaults();
  }

  /**
   * initializes default values
   */
  private void initDefaults() {
    showLegendKeysBox.setSelected(true);
    dataTablePanel.setLayout(new BorderLayout());
  }

  /**
   * sets the preview panel and places it in the data table panel
   */
  @Override
  public void setPreview(ChartPreviewPanel preview) {
    this.preview = preview;
    dataTablePanel.add(preview, BorderLayout.CENTER);
  }

  /**
   * reloads the controls from the model and repaints
   */
  @Override
  public void onCancel() {
    syncFromModel();
    repaint();
  }

  /**
   * reloads the controls and starts listening for UI events
   */
  @Override
  public void onApply() {
    onCancel();
    registerListeners();
  }

  /**
   * updates the UI from the data model.
   */
  private void syncFromModel() {
    DataTableOptions flags = (DataTableOptions) getPrimarySource();
    showDataTableBox.setSelected(flags.isVisible());
    showLegendKeysBox.setEnabled(flags.isVisible());
    showLegendKeysBox.setSelected(flags.isShowLegendKey());
  }

  /**
   * registers this object as a listener for UI events.
   */
  protected void registerListeners() {
    showDataTableBox.addItemListener(this);
    showLegendKeysBox.addItemListener(this);
  }

  /* (non-Javadoc)
   * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
   */
  /**
   * Handles UI events
   */
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() == showDataTableBox) {
      setShowDataTable(e.getStateChange() == ItemEvent.SELECTED);
    } else {
      setShowLegendKeys(e.getStateChange() == ItemEvent.SELECTED);
    }
  }

  /**
   * Sets show data table flag.
   * @param flag the new value
   */
  private void setShowDataTable(boolean flag) {
    ((DataTableOptions) getPrimarySource()).setVisible(flag);
    showLegendKeysBox.setEnabled(flag);
    preview.repaint();
  }

  /**
   * Sets show legend keys flag.
   * @param flag the new value
   */
  private void setShowLegendKeys(boolean flag) {
    ((DataTableOptions) getPrimarySource()).setShowLegendKey(flag);
    preview.repaint();
  }
}
