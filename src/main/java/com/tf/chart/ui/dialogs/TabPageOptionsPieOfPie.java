/*
 * Edits the pie-of-pie split settings of the dialog's primary source. That source must be both a
 * BarOfPieSettings and a DisplayFlagControl, since it is cast to each. layoutControls looks the
 * controls up by id and sets spin ranges and combo items, then setSamplePanel places the preview,
 * which every handler repaints. onApply copies model values into the controls before it attaches
 * listeners. After that, each check box, combo or spin change writes one setting to the model and
 * repaints the preview, and the split type combo also decides which of four option panels is
 * visible.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.DisplayFlagControl;
import com.tf.chart.control.BarOfPieSettings;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.view2.util.SpinControlUtil;
import com.tf.common.control.TFSpinControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *  A Chart dialog display panel.
 */
public class TabPageOptionsPieOfPie
    extends ChartDialogPanel
    implements ItemListener,
               com.tf.common.control.event.SpinChangeListener
{
  private JPanel optionsPanel;
  private ChartPreviewPanel samplePanel;

  private JPanel positionPanel;
  private JPanel valuePanel;
  private JPanel percentValuePanel;
  private JPanel customPanel;
  private JComboBox splitTypeCombo;

  private TFSpinControl containsLastSpin;
  private JTextField lessThanValueField;
  private TFSpinControl lessThanSpin;
  private TFSpinControl secondPlotSizeSpin;
  private TFSpinControl gapWidthSpin;

  private JCheckBox seriesLinesCheckBox;
  private JCheckBox varyColorsCheckBox;

  /**
   *  Creates the user interface panel parsed from a .ui resource.
   */
  protected void buildControls()
  {
    loadUIResource(
      "com/tf/chart/ui/resources/TabPageOptions5.ui",
      "com/tf/chart/ui/resources/UIResource",
      getClass().getClassLoader());
  }

  /**
   *  Gets the panel and component instances for easier access.
   * 
   */
  protected void layoutControls()
  {
    // Each lookup casts the control found under a fixed id, so a .ui resource whose control has
    // another type throws ClassCastException here.
    optionsPanel = (JPanel)getControl("IDC_OPTIONS5_PANEL_OPTIONS5");

    positionPanel = (JPanel)getControl("IDC_OPTIONS5_PANEL_POSITION");
    valuePanel = (JPanel)getControl("IDC_OPTIONS5_PANEL_VALUE");
    percentValuePanel = (JPanel)getControl("IDC_OPTIONS5_PANEL_PERCENTVALUE");
    customPanel = (JPanel)getControl("IDC_OPTIONS5_PANEL_CUSTOM");
    splitTypeCombo = (JComboBox)getControl("IDC_OPTIONS5_COMBOBOX_SPLITTYPE");

    containsLastSpin = (TFSpinControl)getControl("IDC_OPTIONS5_SPINCONTROL_SECONDPLOT_CONTAINS_LAST");
    lessThanValueField = (JTextField)getControl("IDC_OPTIONS5_TEXTFIELD_SECONDPLOT_CONTAINS_VALUES_LESSTHAN");
    lessThanSpin = (TFSpinControl)getControl("IDC_OPTIONS5_SPINCONTROL_SECONDPLOT_CONTAINS_VALUES_LESSTHAN");
    secondPlotSizeSpin = (TFSpinControl)getControl("IDC_OPTIONS5_SPINCONTROL_SIZEOF_SECONDPLOT");

    gapWidthSpin = (TFSpinControl)getControl("IDC_OPTIONS5_SPINCONTROL_GAPWIDTH");

    seriesLinesCheckBox = (JCheckBox)getControl("IDC_OPTIONS5_CHECKBOX_SERIESLINES");
    varyColorsCheckBox = (JCheckBox)getControl("IDC_OPTIONS5_CHECKBOX_VARYCOLORSBYSLICE");

    initDefaults();
  }

  /**
   *  Sets defaults for spin boxes and combo boxes
   */
  private void initDefaults()
  {
    // BorderLayout is set here so that setSamplePanel can add the preview to the CENTER region.
    optionsPanel.setLayout(new BorderLayout());

    // init gap width spin
    gapWidthSpin.setMinimum(0);
    gapWidthSpin.setMaximum(200);
    gapWidthSpin.setStep(5);

    // init second plot spins
    lessThanSpin.setMinimum(0);
    lessThanSpin.setMaximum(100);
    lessThanSpin.setStep(5);

    containsLastSpin.setMinimum(0);
    containsLastSpin.setStep(1);
    // This limit keeps the value within short, because onSpinChanged casts it with (short) before
    // storing the split position; a larger value would wrap to a negative number.
    containsLastSpin.setMaximum(Short.MAX_VALUE);

    // init second plot size spin
    secondPlotSizeSpin.setMinimum(5);
    secondPlotSizeSpin.setMaximum(200);
    secondPlotSizeSpin.setStep(5);

    // init combo box with proper resource strings
    String[] names = ChartUIResourceManager.getSplitTypeNames();
    for (int i = 0; i < names.length; i++)
      splitTypeCombo.addItem(names[i]);
  }

  /**
   *  Sets the sample panel and adds it to the center of the options panel.
   */
  public void setSamplePanel(ChartPreviewPanel samplePanel)
  {
    // Must be called after layoutControls, because optionsPanel is only assigned there, and before
    // any event arrives, because both handlers repaint this panel.
    this.samplePanel = samplePanel;
    optionsPanel.add(samplePanel, BorderLayout.CENTER);
  }

  /**
   *  Loads the values from the model and registers the listeners.
   *
   */
  public void onApply()
  {
    // Loading comes first so that filling the controls from the model reaches no listener; each
    // call of onApply attaches the listeners again.
    syncFromModel();
    registerListeners();
  }

  /**
   *  Synchronizes UI components from the underlying object(s).
   */
  private void syncFromModel()
  {
    loadModelValues();
  }

  /**
   *  Registers all listeners to components now that the model has been
   *  reloaded.
   */
  protected void registerListeners()
  {
    seriesLinesCheckBox.addItemListener(this);
    varyColorsCheckBox.addItemListener(this);
    gapWidthSpin.addSpinChangeListener(this);
    lessThanSpin.addSpinChangeListener(this);
    containsLastSpin.addSpinChangeListener(this);
    secondPlotSizeSpin.addSpinChangeListener(this);
    splitTypeCombo.addItemListener(this);
  }

  private DisplayFlagControl getPlotModel()
  {
    // Both model getters cast the same primary source, one to each interface.
    return (DisplayFlagControl)getPrimarySource();
  }

  private BarOfPieSettings getSeriesModel()
  {
    return (BarOfPieSettings)getPrimarySource();
  }

  /**
   *  Loads values from the underlying object(s) into the controls.
   */
  private void loadModelValues()
  {
    BarOfPieSettings axisModel = getSeriesModel();

    short splitType = axisModel.getSplitType();
    // setSelectedIndex throws IllegalArgumentException for an index outside the combo's items, so
    // the stored split type must lie within the list filled in initDefaults.
    splitTypeCombo.setSelectedIndex(splitType);

    positionPanel.setVisible(splitType == 0);
    valuePanel.setVisible(splitType == 1);
    percentValuePanel.setVisible(splitType == 2);
    customPanel.setVisible(splitType == 3);

    // With auto split on, all three split controls are filled from the units and major value
    // whatever the type. Otherwise only the control for the current type gets the stored split,
    // and type 3 fills none.
    if (axisModel.isAutoSplit())
    {
      containsLastSpin.setValue(axisModel.getUnitsOfMajor());
      lessThanValueField.setText(String.valueOf(axisModel.getMajorValue()));
      lessThanSpin.setValue(axisModel.getUnitsOfMinor());
    }
    else
    {
      switch (splitType)
      {
        case 0 :
          containsLastSpin.setValue(axisModel.getSplitPosition());
          break;
        case 1 :
          lessThanValueField.setText(String.valueOf(axisModel.getSplitValue()));
          break;
        case 2 :
          lessThanSpin.setValue(axisModel.getSplitPercent());
          break;
      }
    }

    secondPlotSizeSpin.setValue(axisModel.getSecondSize());
    gapWidthSpin.setValue(axisModel.getBopGap());

    seriesLinesCheckBox.setSelected(getPlotModel().isShowSeriesName());
    varyColorsCheckBox.setSelected(getPlotModel().isShowLegendKey());
  }

  public Dimension getPanelPreferredSize()
  {
    return optionsPanel.getPreferredSize();
  }

  /**
   *	ItemListener for the check boxes and the split type combo box
   */

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == seriesLinesCheckBox)
    {
      getPlotModel().setShowValue(seriesLinesCheckBox.isSelected());
    }
    else if (e.getSource() == varyColorsCheckBox)
    {
      getPlotModel().setShowLegendKey(varyColorsCheckBox.isSelected());
    }
    else if (e.getSource() == splitTypeCombo)
    {
      // A JComboBox change fires one DESELECTED and one SELECTED event, and both reach this call.
      // Each run reads the current selected index, so the second run stores the same value again.
      applySplitType();
    }
    samplePanel.repaint();
  }

  private void applySplitType()
  {
    // Example: choosing index 3 shows only customPanel but stores split type 0, the same value as
    // the position split, so a later loadModelValues selects index 0 and shows positionPanel.
    short splitType = (short)splitTypeCombo.getSelectedIndex();
        
    // Any change of split type turns auto split off, so loadModelValues will afterwards fill only
    // the chosen type's control.
    getSeriesModel().setAutoSplit(false);

    positionPanel.setVisible(splitType == 0);
    valuePanel.setVisible(splitType == 1);
    percentValuePanel.setVisible(splitType == 2);
    customPanel.setVisible(splitType == 3);

    if (splitType == 3)
    {
      splitType = 0;
    }

    getSeriesModel().setSplitType(splitType);
  }

  public void onSpinChanged(com.tf.common.control.event.SpinChangeEvent e)
  {
    // ignore changes while the spin control is adjusting
    if (SpinControlUtil.isAdjusting((TFSpinControl)e.getSource()))
    {
      return;
    }

    BarOfPieSettings axisModel = getSeriesModel();

    if (e.getSource() == gapWidthSpin)
    {
      axisModel.setBopGap((short)gapWidthSpin.getValue());

      // The value text field has no listener of its own; its text is stored only here, when the
      // gap width or second plot size spin changes.
      applyValueText(axisModel);
    }
    else if (e.getSource() == secondPlotSizeSpin)
    {
      axisModel.setSecondSize((short)secondPlotSizeSpin.getValue());

      applyValueText(axisModel);
    }
    else if (e.getSource() == containsLastSpin)
    {
      // Editing the position or percent spin switches the model to a manual split before the value
      // is stored.
      axisModel.setAutoSplit(false);
      axisModel.setSplitPosition((short)containsLastSpin.getValue());
    }
    else if (e.getSource() == lessThanSpin)
    {
      axisModel.setAutoSplit(false);
      axisModel.setSplitPercent((short)lessThanSpin.getValue());
    }
    samplePanel.repaint();
  }

  private void applyValueText(BarOfPieSettings axisModel)
  {
    // The text is stored only while the value panel is showing, that is split type 1. Example:
    // "12.5" sets split value 12.5 and clears auto split. "abc" throws NumberFormatException,
    // which is caught, and both split value and auto split stay unchanged.
    if (valuePanel.isVisible())
    {
      try
      {
        axisModel.setSplitValue(Double.parseDouble(lessThanValueField.getText()));
        axisModel.setAutoSplit(false);
      }
      catch (NumberFormatException nfe)
      {
        // just ignore, not a valid number
      }
    }
  }
}
