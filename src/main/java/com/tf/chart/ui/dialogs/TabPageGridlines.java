package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartElementFlags;
import com.tf.chart.control.DataLabelOptions;
import com.tf.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <code>TabPageGridlines</code> is the backend of the gridlines tab page. It
 * controls the actions that take place on the gridlines tab page.
 */
public class TabPageGridlines
    extends ChartDialogPanel
    implements ItemListener {

  /** panel that holds the preview */
  private  JPanel   gridlinesPanel;

  /** "value x major gridlines" check box */
  private  JCheckBox  xMajorBox;

  /** "value x minor gridlines" check box */
  private  JCheckBox  xMinorBox;

  /** "value y major gridlines" check box */
  private  JCheckBox  yMajorBox;

  /** "value y minor gridlines" check box */
  private  JCheckBox  yMinorBox;

  /** "depth major gridlines" check box */
  private  JCheckBox  zMajorBox;

  /** "depth minor gridlines" check box */
  private  JCheckBox  zMinorBox;

  /** panel containing the series value checkboxes */
  private  JPanel     seriesPanel;

  /** "Value (Y) Axis" label */
  private  JLabel     valueAxisLabel;

  /** preview panel - available in each tab page */
  private ChartPreviewPanel preview;

  /**
   * initializes default values for the control
   */
  private void initDefaults() {
    gridlinesPanel.setLayout(new BorderLayout());
    zMajorBox.setSelected(true);
  }

  /**
   * This method looks up the UI controls and initializes their default
   * values
   */
  protected void layoutControls() {
    gridlinesPanel = (JPanel) getControl("IDC_GRIDLINES_PANEL_GRIDLINES");
    xMajorBox = (JCheckBox) getControl("IDC_GRIDLINES_CHECKBOX_XMAJORGRIDLINES");
    xMinorBox = (JCheckBox) getControl("IDC_GRIDLINES_CHECKBOX_XMINORGRIDLINES");
    yMajorBox = (JCheckBox) getControl("IDC_GRIDLINES_CHECKBOX_YMAJORGRIDLINES");
    yMinorBox = (JCheckBox) getControl("IDC_GRIDLINES_CHECKBOX_YMINORGRIDLINES");
    zMajorBox = (JCheckBox) getControl("IDC_GRIDLINES_CHECKBOX_ZMAJORGRIDLINES");
    zMinorBox = (JCheckBox) getControl("IDC_GRIDLINES_CHECKBOX_ZMINORGRIDLINES");
    seriesPanel = (JPanel) getControl("IDC_GRIDLINES_PANEL_SERIES");
    valueAxisLabel = (JLabel) getControl("IDC_GRIDLINES_LABEL_VALUEZAXIS");
    initDefaults();
  }

  /**
   * builds the UI controls
   */
  @Override
  protected void buildControls() {
    loadResources("com/tf/chart/ui/resources/TabPageGridlines.ui",
                             "com/tf/chart/ui/resources/UIResource",
                             getClass().getClassLoader());
  }

  /**
   * sets the preview panel and places it in the gridlines panel
   */
  @Override
  public void setPreview(ChartPreviewPanel preview) {
    this.preview = preview;
    gridlinesPanel.add(preview, BorderLayout.CENTER);
  }

  /**
   * reloads the controls from the model and repaints
   */
  @Override
  public void onCancel() {
    updateAxisControls();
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
   * enables and shows the axis controls according to the chart type
   */
  private void updateAxisControls() {
    ChartElementFlags flags = (ChartElementFlags) getPrimarySource();
    boolean y = flags.isShowPercent();
    boolean depth = flags.isShowCategory();
    boolean series = flags.isShowSeriesName();

    xMajorBox.setEnabled(!series);
    xMinorBox.setEnabled(!series);
    seriesPanel.setVisible(depth);
    yMajorBox.setEnabled(y);
    yMinorBox.setEnabled(y);

    if(depth) {
      valueAxisLabel.setText(ChartUIResourceManager.getString("IDS_GRIDLINES_LABEL_VALUEYAXIS_3D"));
    } else {
      valueAxisLabel.setText(ChartUIResourceManager.getString("IDS_GRIDLINES_LABEL_VALUEYAXIS"));
    }
  }

  /**
   * updates the UI from the data model.
   */
  private void syncFromModel() {
    DataLabelOptions labelOptions = (DataLabelOptions) getPrimarySource();
    boolean y = labelOptions.isShowPercent();

    xMajorBox.setSelected(labelOptions.isShowValue());
    xMinorBox.setSelected(labelOptions.isShowCategoryName());
    zMajorBox.setSelected(labelOptions.isShowSeriesName2());
    zMinorBox.setSelected(labelOptions.isShowPercent2());

    if (seriesPanel.isVisible()) {
      yMajorBox.setEnabled(y);
      yMinorBox.setEnabled(y);

      if(y) {
        yMajorBox.setSelected(labelOptions.isShowBubbleSize());
        yMinorBox.setSelected(labelOptions.isShowLeaderLines());
      }
    }
  }

  /**
   * registers this object as a listener for UI events.
   */
  private void registerListeners() {
    xMajorBox.addItemListener(this);
    xMinorBox.addItemListener(this);
    yMajorBox.addItemListener(this);
    yMinorBox.addItemListener(this);
    zMajorBox.addItemListener(this);
    zMinorBox.addItemListener(this);
  }

  /* (non-Javadoc)
   * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
   */
  /**
   * Handles UI events.
   */
  public void itemStateChanged(ItemEvent e) {
    DataLabelOptions labelOptions = (DataLabelOptions) getPrimarySource();

    if (e.getSource() == xMajorBox) {
    	labelOptions.setShowValue(xMajorBox.isSelected());
    } else if (e.getSource() == xMinorBox) {
    	labelOptions.setShowCategoryName(xMinorBox.isSelected());
    } else if (e.getSource() == zMajorBox) {
    	labelOptions.setShowSeriesName(zMajorBox.isSelected());
    } else if (e.getSource() == zMinorBox) {
    	labelOptions.setShowPercent(zMinorBox.isSelected());
    } else if (e.getSource() == yMajorBox) {
    	labelOptions.setShowBubbleSize(yMajorBox.isSelected());
    } else if(e.getSource() == yMinorBox) {
    	labelOptions.setShowLeaderLines(yMinorBox.isSelected());
    }
    
    preview.repaint();
  }
}
