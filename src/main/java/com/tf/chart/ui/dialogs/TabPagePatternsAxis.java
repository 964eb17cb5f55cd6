/*
 * Builds the axis pattern tab from a line pattern panel, a tick mark panel driven by three groups
 * of four radio buttons, and a preview, all taken from a .ui resource. onApply first gives the
 * preview the primary source and hides the tick controls for two chart types. It then binds the
 * line panel to the source, and binds the tick panel too when the source is a ChartFlagProperties.
 * It refreshes the panels and attaches listeners last. setChartModel must be called before
 * onApply, which reads the chart type and cell format from it.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.LineFormatControl;
import com.tf.chart.control.ChartFlagProperties;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.common.control.TFColorChooser;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *  Sets the line pattern and the tick mark options of an axis.
 */
public class TabPagePatternsAxis
    extends ChartDialogPanel
{
  private com.tf.chart.ChartModel chartModel;

  private LinePatternPanel patternPanel;
  private TickMarkPanel axisPanel;
  private ChartItemPreviewPanel samplePanel;
  private JPanel tickPanel;

  /*
   *  Creates the controls that are used by this dialog.
   */
  protected void buildControls()
  {
    loadUIResource("com/tf/chart/ui/resources/TabPagePatterns3.ui",
      "com/tf/chart/ui/resources/UIResource",
      getClass().getClassLoader());
  }

  protected void layoutControls()
  {
    createPatternPanel();
    createAxisPanel();
    createSamplePanel();
  }

  private void createPatternPanel()
  {
    patternPanel =
      new LinePatternPanel();

    patternPanel.setAutoRadio((JRadioButton)getControl("IDC_PATTERNS3_RADIOBUTTON_AUTOMATIC"));
    patternPanel.setNoneRadio((JRadioButton)getControl("IDC_PATTERNS3_RADIOBUTTON_NONE"));
    patternPanel.setCustomRadio((JRadioButton)getControl("IDC_PATTERNS3_RADIOBUTTON_CUSTOM"));
    patternPanel.setStyleCombo((JComboBox)getControl("IDC_PATTERNS3_COMBOBOX_STYLE"));
    patternPanel.setColorChooser((TFColorChooser)getControl("IDC_PATTERNS3_TFCOLORCHOOSER_COLOR"));
    patternPanel.setWeightCombo((JComboBox)getControl("IDC_PATTERNS3_COMBOBOX_WEIGHT"));

    patternPanel.init();
  }

  private void createAxisPanel()
  {
    axisPanel =
      new TickMarkPanel();

    // Buttons are bound by index, not in screen order. For major and minor ticks, 0 is none, 1
    // inside, 2 outside and 3 cross. The last group uses 0 none, 1 low, 2 high and 3 next to axis.
    axisPanel.setOption0Button((JRadioButton)getControl("IDC_PATTERNS3_MAJOR_RADIOBUTTON_NONE"));
    axisPanel.setOption2Button((JRadioButton)getControl("IDC_PATTERNS3_MAJOR_RADIOBUTTON_OUTSIDE"));
    axisPanel.setOption1Button((JRadioButton)getControl("IDC_PATTERNS3_MAJOR_RADIOBUTTON_INSIDE"));
    axisPanel.setOption3Button((JRadioButton)getControl("IDC_PATTERNS3_MAJOR_RADIOBUTTON_CROSS"));

    axisPanel.setSubOption0Button((JRadioButton)getControl("IDC_PATTERNS3_MINOR_RADIOBUTTON_NONE"));
    axisPanel.setSubOption2Button((JRadioButton)getControl("IDC_PATTERNS3_MINOR_RADIOBUTTON_OUTSIDE"));
    axisPanel.setSubOption1Button((JRadioButton)getControl("IDC_PATTERNS3_MINOR_RADIOBUTTON_INSIDE"));
    axisPanel.setSubOption3Button((JRadioButton)getControl("IDC_PATTERNS3_MINOR_RADIOBUTTON_CROSS"));

    axisPanel.setTypeOption0Button((JRadioButton)getControl("IDC_PATTERNS3_TICK_RADIOBUTTON_NONE"));
    axisPanel.setTypeOption2Button((JRadioButton)getControl("IDC_PATTERNS3_TICK_RADIOBUTTON_HIGH"));
    axisPanel.setTypeOption1Button((JRadioButton)getControl("IDC_PATTERNS3_TICK_RADIOBUTTON_LOW"));
    axisPanel.setTypeOption3Button((JRadioButton)getControl("IDC_PATTERNS3_TICK_RADIOBUTTON_NEXTTOAXIS"));

    // The button groups are built only once all twelve buttons have been set.
    axisPanel.createButtonGroups();
    // The tick container is kept so that onApply can hide it and skip refreshing its buttons.
    tickPanel = (JPanel)getControl("IDC_TICK_PANEL");
  }

  private void createSamplePanel()
  {
    samplePanel = new ChartItemPreviewPanel();

    JPanel panel = (JPanel)getControl("IDC_PATTERNS3_PANEL_SAMPLE");
    panel.add(samplePanel);
  }

  /**
   *  Adds the listeners of the pattern and axis panels.
   */
  protected void syncPanels()
  {
    patternPanel.addItemListeners();
    axisPanel.addItemListeners();
  }

  /**
   *  Populates the panels with values from the selected object.
   *
   */
  public void onApply()
  {
    // The preview gets its data before bindPatternAndAxis hands it to the line panel.
    samplePanel.setDisplayData(getPrimarySource(),(byte)1,getChartModel().getCellFormat());
    hideTickPanelForChartType();
    bindPatternAndAxis();

    patternPanel.refreshControls();
    // While the tick container is hidden its buttons are not refreshed from the model, but
    // syncPanels still attaches their listeners.
    if (tickPanel.isVisible())
    {
      axisPanel.refreshSelection();
    }
    syncPanels();
  }

  private void hideTickPanelForChartType()
  {
    ChartTypeInfo type = getChartModel().getChartTypeInfo();
    // The container is only hidden here and never shown again, so once a chart of either type
    // hides it, it stays hidden for later onApply calls on this tab.
    if (type.getType()==12 ||
       type.getType()==13)
    {
      tickPanel.setVisible(false);
    }
  }

  private void bindPatternAndAxis()
  {
    getPatternPanel().setController((LineFormatControl)
                                    getPrimarySource());

    // For a source that is not a ChartFlagProperties, the tick panel keeps whatever model it was
    // given earlier, if any.
    if ((getPrimarySource() instanceof ChartFlagProperties))
    {
      getAxisPanel().setChartModel((ChartFlagProperties)
                                   getPrimarySource());
    }
    patternPanel.setPalette(getChartModel().getCellFormat());
    patternPanel.setPanel(getSamplePanel());
  }

//
//  Here down are getters/setters
//


  public LinePatternPanel getPatternPanel()
  {
    return patternPanel;
  }

  public ChartItemPreviewPanel getSamplePanel()
  {
    return samplePanel;
  }

  public void setSamplePanel(ChartItemPreviewPanel samplePanel)
  {
    this.samplePanel = samplePanel;
  }

  public com.tf.chart.ChartModel getChartModel()
  {
    return chartModel;
  }

  /**
   * Must be set before onApply, which reads the chart type and cell format from this model.
   */
  public void setChartModel(com.tf.chart.ChartModel chartModel)
  {
    this.chartModel = chartModel;
  }

  public TickMarkPanel getAxisPanel()
  {
    return axisPanel;
  }

  public void setAxisPanel(TickMarkPanel axisPanel)
  {
    this.axisPanel = axisPanel;
  }
}
