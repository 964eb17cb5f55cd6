/*
 * Builds the line and marker pattern tab from a line pattern panel with a smoothing option, a
 * marker panel with symbol, two colors, size and shadow, and a preview, all from a .ui resource.
 * onApply first gives the preview the primary source. It then binds and refreshes each panel
 * against that same source, cast to LineFormatControl for the line and to MarkerFormatProperties
 * for the marker. Listeners are attached only after both panels are filled. setChartViewModel must
 * be called before onApply, which reads the palette from it.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.MarkerFormatProperties;
import com.tf.chart.control.LineFormatControl;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFSpinControl;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *  Patterns and colors for lines and markers.
 */
public class TabPagePatternsLineMarker
    extends ChartDialogPanel
{
  private com.tf.chartview.ChartContext chartViewModel;
  private JPanel linePatternContainer;
  private LinePatternPanel linePanel;
  private SymbolFormatPanel markerPanel;
  private ChartItemPreviewPanel samplePanel;

  /*
   *  Creates the controls that are used by this dialog.
   */
  protected void buildControls()
  {
    loadUIResource("com/tf/chart/ui/resources/TabPagePatterns4.ui",
      "com/tf/chart/ui/resources/UIResource",
      getClass().getClassLoader());
  }

  protected void layoutControls()
  {
    // The container is looked up only so getLinePatternContainer can return it; nothing here adds
    // to it.
    linePatternContainer = (JPanel)getControl("IDC_PATTERNS4_LINEPATTERN");

    createLinePanel();
    createMarkerPanel();
    createSamplePanel();
  }

  private void createLinePanel()
  {
    linePanel =
      new LinePatternPanel();

    linePanel.setAutoRadio((JRadioButton)getControl("IDC_PATTERNS4_RADIOBUTTON_AUTOMATIC"));
    linePanel.setNoneRadio((JRadioButton)getControl("IDC_PATTERNS4_RADIOBUTTON_NONE"));
    linePanel.setCustomRadio((JRadioButton)getControl("IDC_PATTERNS4_RADIOBUTTON_CUSTOM"));
    linePanel.setStyleCombo((JComboBox)getControl("IDC_PATTERNS4_COMBOBOX_STYLE"));
    linePanel.setColorChooser((TFColorChooser)getControl("IDC_PATTERNS4_TFCOLORCHOOSER_COLOR"));
    linePanel.setWeightCombo((JComboBox)getControl("IDC_PATTERNS4_COMBOBOX_WEIGHT"));
    // Here the line panel also receives a smoothed line check box before init.
    linePanel.setSmoothCheckBox((JCheckBox)getControl("IDC_PATTERNS4_CHECKBOX_SMOOTHEDLINE"));

    linePanel.init();
  }

  private void createMarkerPanel()
  {
    markerPanel =
      new SymbolFormatPanel();

    markerPanel.setAutoRadio((JRadioButton)getControl("IDC_PATTERNS4_MARKER_RADIOBUTTON_AUTOMATIC"));
    markerPanel.setNoneRadio((JRadioButton)getControl("IDC_PATTERNS4_MARKER_RADIOBUTTON_NONE"));
    markerPanel.setCustomRadio((JRadioButton)getControl("IDC_PATTERNS4_MARKER_RADIOBUTTON_CUSTOM"));
    markerPanel.setSymbolCombo((JComboBox)getControl("IDC_PATTERNS4_COMBOBOX_MARKERSTYLE"));
    markerPanel.setBorderColorChooser((TFColorChooser)getControl("IDC_PATTERNS4_MARKER_TFCOLORCHOOSER_FORECOLOR"));
    markerPanel.setFillColorChooser((TFColorChooser)getControl("IDC_PATTERNS4_MARKER_TFCOLORCHOOSER_BACKCOLOR"));
    markerPanel.setSizeSpin((TFSpinControl)getControl("IDC_PATTERNS4_TFSPINCONTROL_SIZE"));
    markerPanel.setShadowCheckBox((JCheckBox)getControl("IDC_PATTERNS4_CHECKBOX_SHADOW"));

    // init runs only after all eight marker controls have been set.
    markerPanel.init();
  }

  private void createSamplePanel()
  {
    samplePanel = new ChartItemPreviewPanel();

    JPanel panel = (JPanel)getControl("IDC_PATTERNS4_PANEL_SAMPLE");
    panel.add(samplePanel);
  }

  /**
   *  Adds the listeners of the line and marker panels.
   */
  protected void syncPanels()
  {
    linePanel.addItemListeners();
    markerPanel.addItemListeners();
  }

  /**
   *  Populates all controls with values from the selected controller.
   *
   */
  public void onApply()
  {
    // The preview gets its data first, because both bind methods hand it to their panel.
    samplePanel.setDisplayData(getPrimarySource(),(byte)4,getChartViewModel().getCellFormat());
    bindLinePanel();
    bindMarkerPanel();
    // Listeners come last so that the refreshes inside the bind methods reach no listener; each
    // onApply adds them again.
    syncPanels();
  }

  private void bindLinePanel()
  {
    linePanel.setController((LineFormatControl)
                               getPrimarySource());
    linePanel.setPalette(getChartViewModel().getCellFormat());
    linePanel.setPanel(getSamplePanel());
    // The refresh runs only after controller, palette and sample panel are set, so the controls
    // are filled from the newly bound source.
    linePanel.refreshControls();
  }

  private void bindMarkerPanel()
  {
    // The same primary source must implement MarkerFormatProperties as well as LineFormatControl,
    // or this cast throws ClassCastException.
    markerPanel.setController((MarkerFormatProperties)getPrimarySource());
    markerPanel.setPalette(getChartViewModel().getCellFormat());
    markerPanel.setPanel(getSamplePanel());
    markerPanel.refresh();
  }
//
//  Here down are getters/setters
//

  public LinePatternPanel getLinePanel()
  {
    return linePanel;
  }

  public SymbolFormatPanel getMarkerPanel()
  {
    return markerPanel;
  }

  public ChartItemPreviewPanel getSamplePanel()
  {
    return samplePanel;
  }

  public void setLinePanel(LinePatternPanel linePanel)
  {
    this.linePanel = linePanel;
  }

  public void setMarkerPanel(SymbolFormatPanel markerPanel)
  {
    this.markerPanel = markerPanel;
  }

  public void setSamplePanel(ChartItemPreviewPanel samplePanel)
  {
    this.samplePanel = samplePanel;
  }

  public JPanel getLinePatternContainer()
  {
    return linePatternContainer;
  }

  public com.tf.chartview.ChartContext getChartViewModel()
  {
    return chartViewModel;
  }

  public void setChartViewModel(com.tf.chartview.ChartContext chartViewModel)
  {
    this.chartViewModel = chartViewModel;
  }
}
