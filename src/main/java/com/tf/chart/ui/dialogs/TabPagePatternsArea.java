/*
 * Builds the pattern tab for a series from a line pattern panel, an area fill panel and a preview,
 * all wired to controls loaded from a .ui resource. onApply first gives the preview the primary
 * source. It then binds the line panel to that source as a LineFormatControl and the fill panel as
 * a FillFormatControl, both using the chart model's cell format as palette. Finally it refreshes
 * both panels from the model and only then attaches their listeners. setChartModel must be called
 * before onApply, which reads the cell format and drawing from it.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.LineFormatControl;
import com.tf.chart.control.FillFormatControl;
import com.tf.common.control.TFColorChooser;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
<p>
Patterns for a Series.
</p>
*/
public class TabPagePatternsArea
    extends ChartDialogPanel
{
  private com.tf.chart.ChartModel chartModel;

  private LinePatternPanel patternPanel;
  private FillColorPanel areaPanel;
  private ChartItemPreviewPanel samplePanel;

  /*
   *  Creates the controls that are used by this dialog.
   */
  protected void buildControls()
  {
    loadUIResource(
      "com/tf/chart/ui/resources/TabPagePatterns1.ui",
      "com/tf/chart/ui/resources/UIResource",
      getClass().getClassLoader());
  }

  protected void layoutControls()
  {
    createPatternPanel();
    createAreaPanel();
    createSamplePanel();
  }

  private void createPatternPanel()
  {
    patternPanel =
      new LinePatternPanel();

    // Every control is handed to the panel before init, which is called last.
    patternPanel.setAutoRadio((JRadioButton)getControl("IDC_PATTERNS1_RADIOBUTTON_AUTOMATIC"));
    patternPanel.setNoneRadio((JRadioButton)getControl("IDC_PATTERNS1_RADIOBUTTON_NONE"));
    patternPanel.setCustomRadio((JRadioButton)getControl("IDC_PATTERNS1_RADIOBUTTON_CUSTOM"));
    patternPanel.setStyleCombo((JComboBox)getControl("IDC_PATTERNS1_COMBOBOX_STYLE"));
    patternPanel.setColorChooser((TFColorChooser)getControl("IDC_PATTERNS1_TFCOLORCHOOSER_COLOR"));
    patternPanel.setWeightCombo((JComboBox)getControl("IDC_PATTERNS1_COMBOBOX_WEIGHT"));
    patternPanel.setShadowCheckBox((JCheckBox)getControl("IDC_PATTERNS1_CHECKBOX_SHADOW"));
    patternPanel.setRoundCornersCheckBox((JCheckBox)getControl("IDC_PATTERNS1_CHECKBOX_ROUNDCORNERS"));
    patternPanel.init();
  }

  private void createAreaPanel()
  {
    areaPanel =
      new FillColorPanel(this);

    areaPanel.setAutomaticRadio((JRadioButton)getControl("IDC_PATTERNS1_AREA_RADIOBUTTON_AUTOMATIC"));
    areaPanel.setNoneRadio((JRadioButton)getControl("IDC_PATTERNS1_AREA_RADIOBUTTON_NONE"));
    areaPanel.setPanel((JPanel)getControl("IDC_PATTERNS1_COLORBUTTONPANEL_AREA"));
    areaPanel.setPickColorButton((JButton)getControl("IDC_PATTERNS1_BUTTON_FILLEFFECTS"));
    areaPanel.setPrimaryCheckBox((JCheckBox)getControl("IDC_PATTERNS1_CHECKBOX_INVERTIFNEGATIVE"));
    areaPanel.setSecondaryCheckBox((JCheckBox)getControl("IDC_PATTERNS1_CHECKBOX_3DEFFECT"));

    areaPanel.createColorPalette();
  }

  private void createSamplePanel()
  {
    samplePanel = new ChartItemPreviewPanel();

    JPanel panel = (JPanel)getControl("IDC_PATTERNS1_PANEL_SAMPLE");
    // The preview is added to the sample container using that container's own layout.
    panel.add(samplePanel);
  }

  /**
   *  Adds the listeners of the pattern and area panels.
   */
  protected void syncPanels()
  {
    patternPanel.addItemListeners();
    areaPanel.addListeners();
  }

  /**
   *  Populates the panels with values from the selected object.
   *
   */
  public void onApply()
  {
    // The preview gets its data first, because both bind methods then hand it to their panel as
    // the sample panel.
    samplePanel.setDisplayData(getPrimarySource(), (byte)2, getChartModel().getCellFormat());
    bindPatternPanel();
    bindAreaPanel();
    
    // The controls are refreshed before syncPanels attaches the listeners, so filling them from
    // the model reaches no listener; each onApply adds the listeners again.
    patternPanel.refreshControls();
    areaPanel.refresh();
    syncPanels();
  }

  private void bindPatternPanel()
  {
    patternPanel.setController((LineFormatControl)
                               getPrimarySource());
    patternPanel.setPalette(getChartModel().getCellFormat());
    patternPanel.setPanel(getSamplePanel());
  }

  private void bindAreaPanel()
  {
    areaPanel.setDrawing(getChartModel().getDrawing());
    areaPanel.setOptions((FillFormatControl)
                         getPrimarySource());
    areaPanel.setFormatInfo(getChartModel().getCellFormat());
    areaPanel.setOptionsPanel(getSamplePanel());
  }

//
//  Here down are getters/setters
//

  public JPanel getSamplePanel()
  {
    return samplePanel;
  }

  public FillColorPanel getAreaPanel()
  {
    return areaPanel;
  }

  public LinePatternPanel getPatternPanel()
  {
    return patternPanel;
  }

  public void setAreaPanel(FillColorPanel areaPanel)
  {
    this.areaPanel = areaPanel;
  }

  public void setPatternPanel(LinePatternPanel patternPanel)
  {
    this.patternPanel = patternPanel;
  }

  public com.tf.chart.ChartModel getChartModel()
  {
    return chartModel;
  }

  /**
   * Must be set before onApply, which reads the cell format and drawing from this model.
   */
  public void setChartModel(com.tf.chart.ChartModel chartModel)
  {
    this.chartModel = chartModel;
  }
}
