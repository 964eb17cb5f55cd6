/*
 * Builds the data table pattern tab from a line pattern panel, four check boxes (three of them
 * beside icon labels) and a preview, all from a .ui resource. onApply first gives the preview the
 * primary source and binds the line panel to it. It then copies four flags of the source, read as
 * a DataTableFormatSettings, into the check boxes, refreshes the line panel and attaches
 * listeners. After that, each click writes one flag back and repaints the preview.
 * setChartViewModel must be called before onApply, which reads the cell format from it.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.DataTableFormatSettings;
import com.tf.chart.control.LineFormatControl;
import com.tf.common.control.TFColorChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

/**
 *  Sets the line pattern and the horizontal, vertical, outline and legend
 *  key options.
 */
public class TabPagePatternsDataTable
    extends ChartDialogPanel
    implements ActionListener

{
  private com.tf.chartview.ChartContext chartViewModel;
  private LinePatternPanel patternPanel;
  /**
   * These public check boxes and labels stay null until layoutControls has run.
   */
  public JCheckBox horizontalCheckBox;
  public JCheckBox verticalCheckBox;
  public JCheckBox outlineCheckBox;
  public JLabel horizontalLabel;
  public JLabel verticalLabel;
  public JLabel outlineLabel;
  private JCheckBox showLegendKeysCheckBox;

  private ChartItemPreviewPanel samplePanel;

  /*
   *  Creates the controls that are used by this dialog.
   */
  protected void buildControls()
  {
    loadUIResource(
      "com/tf/chart/ui/resources/TabPagePatterns2.ui",
      "com/tf/chart/ui/resources/UIResource",
      getClass().getClassLoader());
  }

  protected void layoutControls()
  {
    createPatternPanel();
    createCheckBoxes();
    setLabelIcons();
    createSamplePanel();
  }

  private void createPatternPanel()
  {
    patternPanel =
      new LinePatternPanel();

    patternPanel.setAutoRadio((JRadioButton)getControl("IDC_PATTERNS2_RADIOBUTTON_AUTOMATIC"));
    patternPanel.setNoneRadio((JRadioButton)getControl("IDC_PATTERNS2_RADIOBUTTON_NONE"));
    patternPanel.setCustomRadio((JRadioButton)getControl("IDC_PATTERNS2_RADIOBUTTON_CUSTOM"));
    patternPanel.setStyleCombo((JComboBox)getControl("IDC_PATTERNS2_COMBOBOX_STYLE"));
    patternPanel.setColorChooser((TFColorChooser)getControl("IDC_PATTERNS2_TFCOLORCHOOSER_COLOR"));
    patternPanel.setWeightCombo((JComboBox)getControl("IDC_PATTERNS2_COMBOBOX_WEIGHT"));

    patternPanel.init();
  }

  private void createCheckBoxes()
  {
    horizontalCheckBox = (JCheckBox)getControl("IDC_PATTERNS2_CHECKBOX_HORIZONTAL");
    verticalCheckBox = (JCheckBox)getControl("IDC_PATTERNS2_CHECKBOX_VERTICAL");
    outlineCheckBox = (JCheckBox)getControl("IDC_PATTERNS2_CHECKBOX_OUTLINE");
    horizontalLabel = (JLabel)getControl("IDC_PATTERNS2_LABEL_HORIZONTAL");
    verticalLabel = (JLabel)getControl("IDC_PATTERNS2_LABEL_VERTICAL");
    outlineLabel = (JLabel)getControl("IDC_PATTERNS2_LABEL_OUTLINE");

    showLegendKeysCheckBox = (JCheckBox)getControl("IDC_PATTERNS2_CHECKBOX_SHOWLEGENDKEYS");
  }

  private void setLabelIcons()
  {
    // Each icon is loaded through ImageUtil relative to this component.
    horizontalLabel.setIcon(com.tf.common.util.ImageUtil.getIcon(this, "com/tf/chart/ui/images/table_horizontal.PNG"));
    verticalLabel.setIcon(com.tf.common.util.ImageUtil.getIcon(this, "com/tf/chart/ui/images/table_vertical.PNG"));
    outlineLabel.setIcon(com.tf.common.util.ImageUtil.getIcon(this, "com/tf/chart/ui/images/table_outline.PNG"));

    horizontalLabel.setHorizontalAlignment(JLabel.CENTER);
    verticalLabel.setHorizontalAlignment(JLabel.CENTER);
    outlineLabel.setHorizontalAlignment(JLabel.CENTER);

    // The text is cleared so that each label shows only its centered icon.
    horizontalLabel.setText("");
    verticalLabel.setText("");
    outlineLabel.setText("");
  }

  private void createSamplePanel()
  {
    samplePanel = new ChartItemPreviewPanel();

    // The preview gets a white background, an etched border and a preferred size of 140 by 80. The
    // BorderLayout center below lets it fill the sample container.
    samplePanel.setBackground(Color.WHITE);
    samplePanel.setBorder(new EtchedBorder());
    samplePanel.setPreferredSize(new Dimension(140, 80));
    JPanel panel = (JPanel)getControl("IDC_PATTERNS2_PANEL_SAMPLE");
    panel.setLayout(new BorderLayout());
    panel.add(samplePanel, BorderLayout.CENTER);
  }

  /**
   *  Populates the controls with values from the selected object.
   *
   */
  public void onApply()
  {
    // The preview gets its data before bindPatternPanel hands it to the line panel.
    samplePanel.setDisplayData(getPrimarySource(), (byte)6, getChartViewModel().getCellFormat());
    bindPatternPanel();

    // The check boxes are set while no listener is attached. Because setSelected fires no
    // ActionEvent, the action listeners added later react only to user clicks.
    syncCheckBoxes();
    getPatternPanel().refreshControls();
    // Each onApply attaches all listeners again.
    registerListeners();
    samplePanel.repaint();

  }

  private void bindPatternPanel()
  {
    patternPanel.setPalette(getCellFormat());
    patternPanel.setPanel(getSamplePanel());
    patternPanel.setController((LineFormatControl)
                               getPrimarySource());
  }

  private void syncCheckBoxes()
  {
    DataTableFormatSettings fill = (DataTableFormatSettings)getPrimarySource();
    // Horizontal shows isAutoBase, vertical isAutoCross, outline isAutoMajor and legend keys
    // isAutoMinor. A true flag selects its box, while a false flag leaves the box in whatever
    // state it already has.
    boolean visible = fill.isAutoBase();

    if (visible)
    {
      horizontalCheckBox.setSelected(true);
    }

    visible = fill.isAutoCross();

    if (visible)
    {
      verticalCheckBox.setSelected(true);
    }

    visible = fill.isAutoMajor();

    if (visible)
    {
      outlineCheckBox.setSelected(true);
    }

    visible = fill.isAutoMinor();

    if (visible)
    {
      showLegendKeysCheckBox.setSelected(true);
    }
  }

  private void registerListeners()
  {
    getPatternPanel().addItemListeners();
    horizontalCheckBox.addActionListener(this);
    verticalCheckBox.addActionListener(this);
    outlineCheckBox.addActionListener(this);
    showLegendKeysCheckBox.addActionListener(this);
  }

  public void actionPerformed(ActionEvent e)
  {
    // The source is cast again on every click, so it must still be a DataTableFormatSettings. The
    // clicked box's new state is written to the same flag it was loaded from.
    DataTableFormatSettings fill = (DataTableFormatSettings)getPrimarySource();

    if (e.getSource() == horizontalCheckBox)
    {
      fill.setAutoBase(horizontalCheckBox.isSelected());
    }
    else if (e.getSource() == verticalCheckBox)
    {
      fill.setAutoCross(verticalCheckBox.isSelected());
    }
    else if (e.getSource() == outlineCheckBox)
    {
      fill.setAutoMajor(outlineCheckBox.isSelected());
    }
    else if (e.getSource() == showLegendKeysCheckBox)
    {
      fill.setAutoMinor(showLegendKeysCheckBox.isSelected());
    }
    samplePanel.repaint();
  }
//
//  Here down are getters/setters
//

  public com.tf.chartview.ChartContext getChartViewModel()
  {
    return chartViewModel;
  }

  /**
   * Reads the palette from the chart view model, so it throws NullPointerException until
   * setChartViewModel has been called.
   */
  private com.tf.xcom.ccformat.format.CellFormat getCellFormat()
  {
    return getChartViewModel().getCellFormat();
  }

  public void setChartViewModel(com.tf.chartview.ChartContext chartViewModel)
  {
    this.chartViewModel = chartViewModel;
  }

  public LinePatternPanel getPatternPanel()
  {
    return patternPanel;
  }

  public void setPatternPanel(LinePatternPanel patternPanel)
  {
    this.patternPanel = patternPanel;
  }

  public ChartItemPreviewPanel getSamplePanel()
  {
    return samplePanel;
  }

  public void setSamplePanel(ChartItemPreviewPanel samplePanel)
  {
    this.samplePanel = samplePanel;
  }
}
