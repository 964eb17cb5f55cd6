/*
 * Drives the bar and line options tab of the chart dialog. It looks up spin controls and check
 * boxes from a loaded layout and sets their ranges. On apply it shows or hides them by the chart's
 * current flags, fills them from the settings object and then registers itself as their listener.
 * Each user edit is written straight back to the object returned by getPrimarySource, and the
 * shared preview is repainted. That one object is cast to five different settings interfaces, so
 * it must implement all of them, and setPreview has to run after layoutControls and before any
 * handler fires.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.AxisShortSettings;
import com.tf.chart.control.BarSpacingSettings;
import com.tf.chart.control.DisplayFlagControl;
import com.tf.chart.control.VisibilityFlagControl;
import com.tf.chart.control.ToggleControl;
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
 * A single instance listens to every spin control and check box on the page; the handlers tell the
 * controls apart by comparing the event source by identity.
 */
public class TabPageOptionsBarLine extends ChartDialogPanel implements SpinChangeListener, ItemListener {
  private JPanel optionsPanel;
  private ChartPreviewPanel preview;

  private TFSpinControl gapDepthSpin;

  // Multi-axis bar charts
  private TFSpinControl overlapSpin;

  // Multi-axis bar charts, bubble charts
  private TFSpinControl gapWidthSpin;

  // Single-axis with depth
  private TFSpinControl chartDepthSpin;

  // Labels
  private JLabel gapDepthLabel;
  private JLabel overlapLabel;
  private JLabel gapWidthLabel;
  private JLabel chartDepthLabel;

  private JCheckBox dropLinesCheck;
  private JCheckBox varyColorsCheck;
  private JCheckBox highLowLinesCheck;
  private JCheckBox upDownBarsCheck;
  private JCheckBox categoryLabelsCheck;
  // Multi-axis bar
  private JCheckBox seriesLinesCheck;

  
  protected void buildControls() {
    loadResource("com/tf/chart/ui/resources/TabPageOptions1.ui",
                   "com/tf/chart/ui/resources/UIResource",
                   this.getClass().getClassLoader());
  }
  
  protected void layoutControls() {
    // Each lookup casts the component found under its layout id, so an id bound to a different
    // component type throws ClassCastException here; the component fields are assigned only in
    // this method.
    optionsPanel = (JPanel)getComponent("IDC_OPTIONS1_PANEL_OPTIONS1");
    gapDepthSpin = (TFSpinControl)getComponent("IDC_OPTIONS1_TFSPINCONTROL_GAPDEPTH");
    overlapSpin = (TFSpinControl)getComponent("IDC_OPTIONS1_TFSPINCONTROL_OVERLAP");
    gapWidthSpin = (TFSpinControl)getComponent("IDC_OPTIONS1_TFSPINCONTOROL_GAPWIDTH");
    chartDepthSpin = (TFSpinControl)getComponent("IDC_OPTIONS1_TFSPINCONTROL_CHARTDEPTH");
    gapDepthLabel = (JLabel)getComponent("IDC_OPTIONS1_LABEL_GAPDEPTH");
    overlapLabel = (JLabel)getComponent("IDC_OPTIONS1_LABEL_OVERLAP");
    gapWidthLabel = (JLabel)getComponent("IDC_OPTIONS1_LABEL_GAPWIDTH");
    chartDepthLabel = (JLabel)getComponent("IDC_OPTIONS1_LABEL_CHARTDEPTH");
    dropLinesCheck = (JCheckBox)getComponent("IDC_OPTIONS1_CHECKBOX_DROPLINES");
    varyColorsCheck = (JCheckBox)getComponent("IDC_OPTIONS1_CHECKBOX_VARYCOLORSBYPOINT");
    highLowLinesCheck = (JCheckBox)getComponent("IDC_OPTIONS1_CHECKBOX_HIGHLOWLINES");
    upDownBarsCheck = (JCheckBox)getComponent("IDC_OPTIONS1_CHECKBOX_UPDOWNBARS");
    categoryLabelsCheck = (JCheckBox)getComponent("IDC_OPTIONS1_CHECKBOX_CATEGORYLABELS");
    seriesLinesCheck = (JCheckBox)getComponent("IDC_OPTIONS1_CHECKBOX_SERIESLINES");

    initControls();
  }

  private void initControls() {
    optionsPanel.setLayout(new BorderLayout());

    // Overlap is the only range that goes negative, from -100 to 100, because the stored overlap
    // is shown with its sign flipped and both signs must fit.
    gapDepthSpin.setMinimum(0.0);
    gapDepthSpin.setMaximum(500.0);
    gapDepthSpin.setStep(10.0);
    gapDepthSpin.setWrapAround(false);

    overlapSpin.setMinimum(-100.0);
    overlapSpin.setMaximum(100.0);
    overlapSpin.setStep(10.0);
    overlapSpin.setWrapAround(false);

    gapWidthSpin.setMinimum(0.0);
    gapWidthSpin.setMaximum(500.0);
    gapWidthSpin.setStep(10.0);
    gapWidthSpin.setWrapAround(false);

    chartDepthSpin.setMinimum(20.0);
    chartDepthSpin.setMaximum(2000.0);
    chartDepthSpin.setStep(10.0);
    chartDepthSpin.setWrapAround(false);
  }

  /**
   * Add the preview panel.
   * @param preview the preview panel
   */
  public void setPreview(ChartPreviewPanel preview) {
    // optionsPanel is assigned in layoutControls, so calling this earlier throws
    // NullPointerException.
    this.preview = preview;
    optionsPanel.add(this.preview, BorderLayout.CENTER);
  }
  
  public void onApply() {
    // Visibility and values are loaded before bindListeners, so on the first apply the setValue
    // and setSelected calls that fill the controls do not run the handlers and write the values
    // back.
    updateVisibility();
    updateValues();
    bindListeners();
  }
  
  private AxisShortSettings getChartSettings() {
    return (AxisShortSettings) getPrimarySource();
  }
  
  private BarSpacingSettings getGapSettings() {
    return (BarSpacingSettings) getPrimarySource();
  }
  
  private VisibilityFlagControl getSeriesSettings() {
    return (VisibilityFlagControl) getPrimarySource();
  }
  
  private DisplayFlagControl getLineSettings() {
    return (DisplayFlagControl) getPrimarySource();
  }
  
  private ToggleControl getPlotSettings() {
    return (ToggleControl) getPrimarySource();
  }

  private void updateVisibility() {
    // These flags are read once per apply and not again on edits, so ticking a box never changes
    // which controls are shown until the next onApply.
    boolean multiaxis = getGapSettings().isSeriesVisible();
    boolean singleAxisDepth = getChartSettings().is3D();
    boolean dateAxis = getPlotSettings().isEnabled();
    boolean multiaxisBar = getLineSettings().isFlatBarOrBarOfPie(); 
    boolean bubble = getSeriesSettings().isBubble3D();
    boolean stock = getSeriesSettings().isShowNegative();
    
    // Example: with multiaxis true and singleAxisDepth false, overlap and gap width show and both
    // depth spins hide; if only bubble is true, gap width shows but is disabled by the setEnabled
    // calls below, and overlap stays hidden.
    overlapSpin.setVisible(multiaxis && !singleAxisDepth);
    gapDepthSpin.setVisible(singleAxisDepth);
    chartDepthSpin.setVisible(singleAxisDepth);
    gapWidthSpin.setVisible(multiaxis || bubble);
    
    overlapLabel.setVisible(multiaxis && !singleAxisDepth);
    gapDepthLabel.setVisible(singleAxisDepth);
    chartDepthLabel.setVisible(singleAxisDepth);
    gapWidthLabel.setVisible(multiaxis || bubble);
    
    gapWidthLabel.setEnabled(multiaxis);
    gapWidthSpin.setEnabled(multiaxis);
    
    categoryLabelsCheck.setVisible(dateAxis);
  
    seriesLinesCheck.setVisible(multiaxis);
    seriesLinesCheck.setEnabled(multiaxisBar);
  
    dropLinesCheck.setVisible(bubble || getSeriesSettings().isShowNegative());
    highLowLinesCheck.setVisible(bubble && !singleAxisDepth);
    upDownBarsCheck.setVisible(bubble && !singleAxisDepth);
    // Vary colors is hidden exactly when stock is true, whatever the other flags are.
    varyColorsCheck.setVisible(!stock);
  }

  //---------------------------------------------------------------------------
  // Value setters
  
  private void updateValues() {
    gapDepthSpin.setValue(getChartSettings().getGapDepth());
    chartDepthSpin.setValue(getChartSettings().getChartDepth());
  
    gapWidthSpin.setValue(getGapSettings().getBarGap());
    // The spin shows the stored overlap with its sign flipped, and onSpinChanged flips it back: a
    // stored 30 displays as -30, and a spin value of -20 is saved as 20.
    overlapSpin.setValue(- getGapSettings().getBarOverlap());
  
    categoryLabelsCheck.setSelected(getPlotSettings().isVisible2());
    
    dropLinesCheck.setSelected(getSeriesSettings().isShowBubbleSize());
    highLowLinesCheck.setSelected(getSeriesSettings().isAreaScale());
    upDownBarsCheck.setSelected(getSeriesSettings().isDoubleShaded());
  
    seriesLinesCheck.setSelected(getLineSettings().isShowSeriesName()); 
  
    varyColorsCheck.setSelected(getLineSettings().isShowLegendKey());
    // The box is enabled only for a pie-like or single-series chart, but its selection is loaded
    // either way.
    varyColorsCheck.setEnabled(getLineSettings().isPieLikeOrSingleSeries()); 
  }
  
  private void bindListeners() {
    // Listen a user input.
    gapDepthSpin.addSpinChangeListener(this);
    overlapSpin.addSpinChangeListener(this);
    gapWidthSpin.addSpinChangeListener(this);
    chartDepthSpin.addSpinChangeListener(this);
  
    dropLinesCheck.addItemListener(this);
    varyColorsCheck.addItemListener(this);
    highLowLinesCheck.addItemListener(this);
    upDownBarsCheck.addItemListener(this);
    categoryLabelsCheck.addItemListener(this);
    seriesLinesCheck.addItemListener(this);
  }

  public Dimension getPreferredPanelSize() {
    return optionsPanel.getPreferredSize();
  }
  
  public void itemStateChanged(ItemEvent event) {
    // Each branch copies the box's new state into one setting; the preview is repainted for every
    // item event, even one matched by no branch.
    if (event.getSource() == categoryLabelsCheck) {
      getPlotSettings().setVisible(categoryLabelsCheck.isSelected());
  
    } else if (event.getSource() == dropLinesCheck) {
      getSeriesSettings().setBubble3D(dropLinesCheck.isSelected());
  
    } else if (event.getSource() == highLowLinesCheck) {
      getSeriesSettings().setBubble3D2(highLowLinesCheck.isSelected());
  
    } else if (event.getSource() == seriesLinesCheck) {
      getLineSettings().setShowValue(seriesLinesCheck.isSelected());
  
    } else if (event.getSource() == upDownBarsCheck) {
      getSeriesSettings().setShowBubbleSize(upDownBarsCheck.isSelected());

    } else if (event.getSource() == varyColorsCheck) {
      getLineSettings().setShowLegendKey(varyColorsCheck.isSelected());
    }
  
    preview.repaint();
  }
  
  public void onSpinChanged(SpinChangeEvent spinEvent) {
    // A value the spin control reports as invalid is dropped before anything is written, and the
    // preview is not repainted.
    if(SpinControlUtil.isInvalidValue((TFSpinControl)spinEvent.getSource()))
      return;
    
    if (spinEvent.getSource() == overlapSpin) {
      // Each value is narrowed to short, which drops any fraction; every configured range, from
      // -100 up to 2000, fits without overflow.
      getGapSettings().setBarOverlap((short) - overlapSpin.getValue());
  
    } else if (spinEvent.getSource() == gapDepthSpin) {
      getChartSettings().setGapDepth((short) gapDepthSpin.getValue());
  
    } else if (spinEvent.getSource() == gapWidthSpin) {
      getGapSettings().setBarGap((short) gapWidthSpin.getValue());
  
    } else if (spinEvent.getSource() == chartDepthSpin) {
      getChartSettings().setChartDepth((short) chartDepthSpin.getValue());
    }
  
    preview.repaint();
  }
}
