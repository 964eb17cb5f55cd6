/*
 * Runs the pie options tab. On apply it reads the first-slice angle, doughnut hole size and
 * vary-colors flag from the settings object into two spins and a check box, and hides the
 * hole-size controls when the hole size is not positive. It then listens for edits and writes each
 * one back before repainting the preview. The settings object is cast to both PieSliceSettings and
 * DisplayFlagControl, so it must implement both. setPreview must follow layoutControls, because it
 * adds to the panel assigned there.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.AxisShortSettings;
import com.tf.chart.control.DisplayFlagControl;
import com.tf.chart.control.PieSliceSettings;
import com.tf.chartview.view2.util.SpinControlUtil;
import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.SpinChangeEvent;
import com.tf.common.control.event.SpinChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A tab page which represents Pie options. It is a preview plus change
 * setting components.
 */
public class TabPageOptionsPie extends ChartDialogPanel 
                              implements ItemListener, SpinChangeListener {
  private JPanel optionsPanel;
  
  private JLabel angleLabel;
  private JLabel holeSizeLabel;
  private JLabel percentLabel;

  // Angle of first slice
  private TFSpinControl angleSpin;

  // Size of doughnut hole
  private TFSpinControl holeSizeSpin;

  // Vary colors by slice
  private JCheckBox varyColorsCheck;

  private ChartPreviewPanel preview;

  protected void buildControls() {
    this.loadResource("com/tf/chart/ui/resources/TabPageOptions2.ui",
                      "com/tf/chart/ui/resources/UIResource",
                      this.getClass().getClassLoader());
  }
  
  protected void layoutControls() {
    optionsPanel = (JPanel)getComponent("IDC_OPTIONS2_PANEL_OPTIONS2");
    angleLabel = (JLabel)getComponent("IDC_OPTIONS2_LABEL_ANGLEOFFIRSTSLICE");
    holeSizeLabel = (JLabel)getComponent("IDC_OPTIONS2_LABEL_DOUGHNUTHOLESIZE");
    angleSpin = (TFSpinControl)getComponent("IDC_OPTIONS2_SPINCONTROL_ANGLEOFFIRSTSLICE");
    holeSizeSpin = (TFSpinControl)getComponent("IDC_OPTIONS2_SPINCONTROL_DOUGHNUTHOLESIZE");
    varyColorsCheck = (JCheckBox)getComponent("IDC_OPTIONS2_CHECKBOX_VARYCOLORSBYSLICE");
    percentLabel = (JLabel)getComponent("IDC_OPTIONS2_LABEL_PERCENT");

    initControls();
  }
  
  private void initControls() {
    optionsPanel.setLayout(new BorderLayout());
    // Angle runs from 0 to 360 and hole size from 10 to 90, both in steps of 10.
    angleSpin.setMinimum(0.0);
    angleSpin.setMaximum(360.0);
    angleSpin.setStep(10.0);

    holeSizeSpin.setMinimum(10.0);
    holeSizeSpin.setMaximum(90.0);
    holeSizeSpin.setStep(10.0);
  }

  /**
   * Add the preview panel.
   * @param preview the preview panel
   */
  public void setPreview(ChartPreviewPanel preview) {
    this.preview = preview;
    optionsPanel.add(this.preview, BorderLayout.CENTER);
  }
  
  public void onApply() {
    updateControls();
    bindListeners();
  }
  
  private AxisShortSettings getPieSettings() {
    return (AxisShortSettings) getPrimarySource();
  }

  private DisplayFlagControl getSeriesSettings() {
    return (DisplayFlagControl) getPrimarySource();
  }

  private PieSliceSettings getSliceSettings() {
    return (PieSliceSettings) getPrimarySource();
  } 
  
  private void updateControls() {
    // The hole size controls are only shown for doughnut charts.
    boolean isDoughnut = (getSliceSettings().getHoleSize() > 0);  
    // Example: a stored hole size of 50 shows the hole-size spin, its label and the percent label;
    // 0 hides all three, yet the spin is still loaded with that value below.
    holeSizeLabel.setVisible(isDoughnut);
    holeSizeSpin.setVisible(isDoughnut);
    percentLabel.setVisible(isDoughnut);
  
    angleSpin.setValue(getSliceSettings().getStartAngle());
    holeSizeSpin.setValue(getSliceSettings().getHoleSize());
    varyColorsCheck.setSelected(getSeriesSettings().isShowLegendKey());
  }
  
  /**
   * Called only after updateControls in onApply, so loading the values on the first apply does not
   * fire the handlers.
   */
  private void bindListeners() {
    // Listen a user input.
    angleSpin.addSpinChangeListener(this);
    holeSizeSpin.addSpinChangeListener(this);
  
    varyColorsCheck.addItemListener(this);
  }
    
  public Dimension getPreferredPanelSize() {
    return optionsPanel.getPreferredSize();
  }
  
  public void itemStateChanged(ItemEvent event) {
    if (event.getSource() == varyColorsCheck) {
      getSeriesSettings().setShowLegendKey(varyColorsCheck.isSelected());
    }

    // The preview repaints for any item event, though varyColorsCheck is the only item source
    // registered here.
    preview.repaint();
  }
  
  public void onSpinChanged(SpinChangeEvent spinEvent) {
    // Invalid spin values are dropped before anything is written; valid ones are narrowed to
    // short, which drops any fraction, and both ranges fit a short.
    if(SpinControlUtil.isInvalidValue((TFSpinControl)spinEvent.getSource()))
      return;

    if (spinEvent.getSource() == angleSpin) {
      getSliceSettings().setStartAngle((short) angleSpin.getValue());

    } else if (spinEvent.getSource() == holeSizeSpin) {
      getSliceSettings().setHoleSize((short) holeSizeSpin.getValue());
    }

    preview.repaint();
  }
}
