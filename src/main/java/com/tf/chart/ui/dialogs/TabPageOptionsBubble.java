/*
 * Manages the bubble options tab. On apply it fills two size-type radio buttons, a scale spin and
 * two check boxes from the bubble settings; it then listens to those controls and writes each
 * change back to that settings object before repainting the preview. The same object is also cast
 * to DisplayFlagControl for the vary-colors box, so it must implement both interfaces. setPreview
 * must be called after layoutControls and before any change event arrives.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.BubbleSettings;
import com.tf.chart.control.DisplayFlagControl;
import com.tf.chartview.view2.util.SpinControlUtil;
import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.SpinChangeEvent;
import com.tf.common.control.event.SpinChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A tab page which represents Bubble options. It is a preview plus change
 * setting components.
 */
public class TabPageOptionsBubble extends ChartDialogPanel 
                              implements ItemListener, SpinChangeListener {
  private JPanel optionsPanel;
  private ChartPreviewPanel preview;

  // Size represents: area or width of bubbles
  private JRadioButton areaRadio;
  private JRadioButton widthRadio;
  
  // Scale bubble size to (0-300%)
  private TFSpinControl scaleSpin;
  
  // Show negative bubbles
  private JCheckBox negativeBubblesCheck;
  
  // Vary colors by point
  private JCheckBox varyColorsCheck;
  private ButtonGroup sizeGroup;
  
  protected void buildControls() {
    this.loadResource("com/tf/chart/ui/resources/TabPageOptions3.ui",
                        "com/tf/chart/ui/resources/UIResource",
                        this.getClass().getClassLoader());
  }

  protected void layoutControls() {
    optionsPanel = (JPanel) getComponent("IDC_OPTIONS3_PANEL_OPTIONS3");
    areaRadio = (JRadioButton) getComponent("IDC_OPTIONS3_RADIOBUTTON_AREAOFBUBBLES");
    widthRadio = (JRadioButton) getComponent("IDC_OPTIONS3_RADIOBUTTON_WIDTHOFBUBBLES");
    scaleSpin = (TFSpinControl) getComponent("IDC_OPTIONS3_TFSPINCONTROL_SCALEBUBBLESIZETO");
    negativeBubblesCheck = (JCheckBox) getComponent("IDC_OPTIONS3_CHECKBOX_SHOWNEGATIVEBUBBLES"); 
    varyColorsCheck = (JCheckBox) getComponent("IDC_OPTIONS3_CHECKBOX_VARYCOLORSBYPOINT");

    initControls();
  }
  
  private void initControls() {
    optionsPanel.setLayout(new BorderLayout());
    
    // Grouping makes the two radios mutually exclusive, so selecting one deselects the other and
    // fires a DESELECTED event for it.
    sizeGroup = new ButtonGroup();
    sizeGroup.add(areaRadio);
    sizeGroup.add(widthRadio);
    
    // The 0 to 300 range, in steps of 5, fits the short that the ratio is stored as.
    scaleSpin.setMinimum(0.0);
    scaleSpin.setMaximum(300.0);
    scaleSpin.setStep(5.0);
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
    // Values are loaded before listeners are registered, so on the first apply the setSelected and
    // setValue calls do not echo back into the settings.
    updateValues();
    bindListeners();
  }

  private void updateValues() {
    BubbleSettings lineSettings = (BubbleSettings) getPrimarySource();

    // Size types 1 and 2 are the only ones this page reads or writes: 1 maps to the area radio and
    // 2 to the width radio.
    areaRadio.setSelected(lineSettings.getBubbleSizeType() == 1);
    widthRadio.setSelected(lineSettings.getBubbleSizeType() == 2);

    scaleSpin.setValue(lineSettings.getBubbleSizeRatio());

    negativeBubblesCheck.setSelected(lineSettings.isShowNegativeBubbles());

    DisplayFlagControl displayFlagControl = (DisplayFlagControl) lineSettings;
    
    varyColorsCheck.setEnabled(displayFlagControl.isPieLikeOrSingleSeries());
    varyColorsCheck.setSelected(displayFlagControl.isShowLegendKey());
  }
  
  protected void bindListeners() {
    // Listen a user input.
    
    areaRadio.addItemListener(this);
    widthRadio.addItemListener(this);
    
    scaleSpin.addSpinChangeListener(this);
  
    negativeBubblesCheck.addItemListener(this);
    
    varyColorsCheck.addItemListener(this);
  }
  
  public Dimension getPreferredPanelSize() {
    return optionsPanel.getPreferredSize();
  }
  
  public void itemStateChanged(ItemEvent event) {
    BubbleSettings lineSettings = (BubbleSettings) getPrimarySource();
    DisplayFlagControl displayFlagControl = (DisplayFlagControl) lineSettings;

    if (event.getSource() == negativeBubblesCheck) {
      lineSettings.setShowNegativeBubbles(negativeBubblesCheck.isSelected());
    } else if (event.getSource() == varyColorsCheck) {
      displayFlagControl.setShowLegendKey(varyColorsCheck.isSelected());

    } else {
      // Only SELECTED events are acted on, so the DESELECTED event from the other grouped radio
      // does not write a second, opposite size type; any radio other than areaRadio stores type 2.
      if (event.getStateChange() == ItemEvent.SELECTED) {
        if (event.getSource() == areaRadio) {
          lineSettings.setBubbleSizeType((short) 1);
        } else {
          lineSettings.setBubbleSizeType((short) 2);
        }      
      }
    }

    preview.repaint();
  }
  
  public void onSpinChanged(SpinChangeEvent spinEvent) {
		// An invalid spin value returns early without writing the ratio or repainting; valid
		// values are narrowed to short, which drops any fraction.
		if(SpinControlUtil.isInvalidValue((TFSpinControl)spinEvent.getSource()))
      return;

    BubbleSettings lineSettings = (BubbleSettings) getPrimarySource();

    if (spinEvent.getSource() == scaleSpin) {
      lineSettings.setBubbleSizeRatio((short) scaleSpin.getValue());
    }

    preview.repaint();
  }
}
