package com.tf.chart.ui.dialogs;

import com.tf.chart.control.LegendProperties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * <code>TabPageLegend</code> is the backend of the legend tab page. It controls the
 * actions that take place on the legend tab page.
 */
public class TabPageLegend
    extends ChartDialogPanel
    implements ItemListener {

  /** legend panel that holds the preview */
  private JPanel legendPanel;

  /** "show legend" check box */
  private  JCheckBox     showLegendBox;

  /** "bottom" position button */
  private  JRadioButton  bottomButton;

  /** "corner" position button */
  private  JRadioButton  cornerButton;

  /** "top" position button */
  private  JRadioButton  topButton;

  /** "right" position button */
  private  JRadioButton  rightButton;

  /** "left" position button */
  private  JRadioButton  leftButton;

  /** button group used for radio buttons */
  private  ButtonGroup   positionGroup;

  /** preview panel - available in each tab page */
  private ChartPreviewPanel preview;

  /**
   * This method looks up the UI controls of this TabPageLegend and
   * initializes their default values
   */
  @Override
  protected void layoutControls() {
    legendPanel = (JPanel) getControl("IDC_LEGEND_PANEL_LEGEND");
    showLegendBox = (JCheckBox) getControl("IDC_LEGEND_CHECKBOX_SHOWLEGEND");
    bottomButton = (JRadioButton) getControl("IDC_LEGEND_RADIOBUTTON_BOTTOM");
    cornerButton = (JRadioButton) getControl("IDC_LEGEND_RADIOBUTTON_CORNER");
    topButton = (JRadioButton) getControl("IDC_LEGEND_RADIOBUTTON_TOP");
    rightButton = (JRadioButton) getControl("IDC_LEGEND_RADIOBUTTON_RIGHT");
    leftButton = (JRadioButton) getControl("IDC_LEGEND_RADIOBUTTON_LEFT");

    initDefaults();
  }

  /**
   * initializes default values for the controls
   */
  private void initDefaults() {
    legendPanel.setLayout(new BorderLayout());
    positionGroup = new ButtonGroup();
    positionGroup.add(bottomButton);
    positionGroup.add(cornerButton);
    positionGroup.add(topButton);
    positionGroup.add(rightButton);
    positionGroup.add(leftButton);
    leftButton.setSelected(true);
  }

  /**
   * builds the UI controls
   */
  @Override
  protected void buildControls() {
    loadResources("com/tf/chart/ui/resources/TabPageLegend.ui",
                             "com/tf/chart/ui/resources/UIResource",
                             getClass().getClassLoader());
  }

  /**
   * sets the preview panel and places it in the legend panel
   */
  @Override
  public void setPreview(ChartPreviewPanel preview) {
    this.preview = preview;
    legendPanel.add(this.preview, BorderLayout.CENTER);
  }

  /**
   * syncs data from model
   */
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
    LegendProperties legend = (LegendProperties) getPrimarySource();
    boolean auto = legend.isAutoLegend();
    showLegendBox.setSelected(auto);
    setPositionsEnabled(auto);
    selectPosition(legend.getPlacement());
  }
  
  private void setPositionsEnabled(boolean po) {
    bottomButton.setEnabled(po);
    cornerButton.setEnabled(po);
    leftButton.setEnabled(po);
    rightButton.setEnabled(po);
    topButton.setEnabled(po);
  }
  
  /**
   * selects the button for a position: 0 bottom, 1 corner, 2 top, 3 right, 4 left
   */
  private void selectPosition(byte position) {
    switch(position) {
      case 0:
        bottomButton.setSelected(true);
        break;
      case 1:
        cornerButton.setSelected(true);
        break;
      case 2:
        topButton.setSelected(true);
        break;
      case 3:
        rightButton.setSelected(true);
        break;
      case 4:
        leftButton.setSelected(true);
        break;
    }
  }

  /**
   * registers this object as a listener for UI events.
   */
  protected void registerListeners() {
    showLegendBox.addItemListener(this);
    bottomButton.addItemListener(this);
    cornerButton.addItemListener(this);
    leftButton.addItemListener(this);
    rightButton.addItemListener(this);
    topButton.addItemListener(this);
  }

  /* (non-Javadoc)
   * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
   */
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() == showLegendBox) {
      setLegendVisible(e.getStateChange() == ItemEvent.SELECTED);
      if (showLegendBox.isSelected()) {
        applyPosition(getSelectedPositionButton());
      }
    } else {
      if (e.getStateChange() == ItemEvent.SELECTED) {
    	applyPosition((JRadioButton) e.getSource());
      }
    }
  }
  
  private JRadioButton getSelectedPositionButton() {
	  if(bottomButton.isSelected()){
		  return bottomButton;
	  }
	  else if (cornerButton.isSelected()){
		  return cornerButton;
	  }
	  else if(leftButton.isSelected()){
		  return leftButton;
	  }
	  else if(rightButton.isSelected()){
		  return rightButton;
	  }
	  else if(topButton.isSelected()){
		  return topButton;
	  }
	  return null;
  }
  
  private void setLegendVisible(boolean po) {
    ((LegendProperties) getPrimarySource()).setAutoLegend(po);
    setPositionsEnabled(po);
    preview.repaint();
  }
  
  /**
   * Applies the position chosen by the user into the underlying "Legend" object.
   * @param button the selected position button; nothing is done if it is <code>null</code>
   */
  private void applyPosition(JRadioButton button) {
	  if(button == null) {
		  return;
	  }
	  LegendProperties legendProperties = (LegendProperties) getPrimarySource();
	  legendProperties.setAutoPosition(true);
	  int po = 0;
	  if(button == bottomButton) {
		  po = 0;
	  }
	  else if(button == cornerButton) {
		  po = 1;
	  }
	  else if(button == leftButton) {
	      po = 4;
	  }
	  else if(button == rightButton) {
	      po = 3;
	  }
	  else if(button == topButton) {
	      po = 2;
	  }
	  legendProperties.setPlacement((byte)po);
	  // corner, right and left stack the entries vertically
	  boolean isSelected = po == 1 || po == 4 || po == 3;
	  legendProperties.setVertical(isSelected);
	  preview.repaint();
  }
  
  /**
   * Gets the preferred size of the legend panel.
   * @return preferred UI size if any
   */
  public Dimension getPreferredLegendSize() {
	  return legendPanel.getPreferredSize();
  }
}
