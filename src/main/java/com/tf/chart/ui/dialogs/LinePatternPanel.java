/*
 * Keeps Swing line controls (auto/none/custom radios, style and weight combos, a colour chooser
 * and optional check boxes) in step with a LineFormatControl, in both directions. Callers inject
 * the widgets, palette, panel and controller through setters, then call init to build the radio
 * group and combo models, refreshControls to copy the controller's outline state into the widgets,
 * and addItemListeners so that later user edits flow back. Every item event goes through
 * itemStateChanged, which sends it to one handler that writes the controller, then notifies the
 * ColorChangeListeners and repaints the panel. The code treats outline pattern 5 as the no-line
 * state throughout.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.TextFlagModel;
import com.tf.chart.control.SizeControl;
import com.tf.chart.control.LineFormatControl;
import com.tf.chartview.view2.constant.ChartViewConstants;
import com.tf.common.control.TFColorChooser;
import com.tf.xcom.ccformat.format.CellFormat;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A shared line pattern panel: style, weight and color.
 */
public class LinePatternPanel implements ItemListener, ChartViewConstants {

 // controller
 private LineFormatControl controller;
 
 // UI
 private JRadioButton autoRadio;
 private JRadioButton noneRadio;
 private JRadioButton customRadio;
 private JComboBox styleCombo;
 private TFColorChooser colorChooser;
 private JComboBox weightCombo;
 private ButtonGroup radioGroup;
 private JCheckBox shadowCheckBox;
 private JCheckBox roundCornersCheckBox;
 private JCheckBox smoothCheckBox;
 private JCheckBox markerCheckBox;
 
 /**
  * Colour source: its first 56 colours feed the chooser, and every byte colour index is resolved
  * through it.
  */
 private CellFormat palette;
 private JPanel panel; // page itself to repaint
 /**
  * Raw list of ColorChangeListener; each item event notifies all of them in insertion order.
  */
 private ArrayList listeners; // change listeners
 
 // transient
 private int[] themeColors = new int[40];
 /**
  * loadPalettes reallocates and refills both arrays on each refresh, replacing these first
  * allocations.
  */
 private int[] standardColors = new int[16];
 
 
 public LinePatternPanel() {
  listeners = new ArrayList();
 }


 // INITIALIZATION
 
 public void init() {
  // The radios and both combos must be set first. The combos get fresh models here, and
  // refreshControls needs those models before it selects indexes.
  createRadioGroup();
  initStyleCombo();
  initWeightCombo();
 }

 private void createRadioGroup() {
  radioGroup = new ButtonGroup();
  radioGroup.add(autoRadio);
  radioGroup.add(noneRadio);
  radioGroup.add(customRadio);
 }

 private void initStyleCombo() {
  styleCombo.setModel(createStyleModel());
  styleCombo.setRenderer(new SwatchCellRenderer());
 }

 private void initWeightCombo() {
  weightCombo.setModel(createWeightModel());
  weightCombo.setRenderer(new SwatchCellRenderer());
 }

 /**
  * A null optional check box is skipped. The round-corners box is hidden here whatever the
  * controller offers.
  */
 private void updateCheckBoxVisibility() {
  if (getShadowCheckBox() != null) {
   getShadowCheckBox().setVisible(controller.hasShowOption());
  }
  
  if (getRoundCornersCheckBox() != null) {
   getRoundCornersCheckBox().setVisible(false);
  }
  
  if (getMarkerCheckBox() != null) {
   getMarkerCheckBox().setVisible(controller.hasMarkerOption());
  }
  
  if (getSmoothCheckBox() != null) {
   getSmoothCheckBox().setVisible(controller.hasSmoothOption());
  }
 }

 /**
  * Copies palette entries 0-39 into themeColors and 40-55 into standardColors, so getColors() must
  * hold at least 56 ints or arraycopy throws IndexOutOfBoundsException.
  */
 private void loadPalettes() {
  themeColors = new int[40];
  standardColors = new int[16];
  System.arraycopy(getPalette().getColors(), 0, themeColors, 0, 40);
  System.arraycopy(getPalette().getColors(), 40, standardColors, 0, 16);
 }

 
 // INTERACTIONS
 
 public void refreshControls() {
  // Palettes load first because updateColorSelection hands those arrays to the chooser. If item
  // listeners are already attached, each selection made below fires itemStateChanged and writes
  // back into the controller.
  loadPalettes();
  updateCheckBoxVisibility();
  updateRadioSelection();
  updateComboSelection();
  updateColorSelection();
  updateColorPreview();
  updateHighlightSelection();
  updateSmoothState();
  updateMarkerState();
 }

 private void updateRadioSelection() {
  getNoneRadio().setEnabled(controller.isCustomAllowed());
  // Auto takes precedence: an auto outline selects Auto even when its pattern is 5.
  if (controller.isOutlineAuto()) {
   getAutoRadio().setSelected(true);
  } else if (controller.getOutlinePattern() == 5) {
   getNoneRadio().setSelected(true);
  } else {
   getCustomRadio().setSelected(true);
  }
 }

 private void updateComboSelection() {
  // In auto mode only the weight combo moves, to the default weight; the style combo and the
  // preview tint keep their earlier values.
  if (controller.isOutlineAuto()) { // Auto
   getWeightCombo().setSelectedIndex(toWeightIndex(controller.getDefaultOutlineWeight()));
   return;
  }
  // No line: both combos go to index 0 and the previews are tinted with the default outline colour
  // instead of the current one.
  if (controller.getOutlinePattern() == 5) {
   getStyleCombo().setSelectedIndex(0);
   getWeightCombo().setSelectedIndex(0);
   applyColor(getPalette().getColor((byte) controller.getDefaultOutlineColorIndex()));
  } else {
   getStyleCombo().setSelectedIndex(toComboIndex(controller.getOutlinePattern()));
   getWeightCombo().setSelectedIndex(toWeightIndex(controller.getOutlineWeight()));
   applyColor(currentColor());
  }
 }

 /**
  * Maps an outline pattern to its position in createStyleModel, whose order is 0,1,2,3,4,7,6,8.
  * For example, pattern 7 gives index 5 and pattern 8 gives 7. Pattern 5 and any unknown value
  * fall back to index 0.
  */
 private final short toComboIndex(short style) {
  switch (style) {
  case 0:
   return 0;
  case 1:
   return 1;
  case 2:
   return 2;
  case 3:
   return 3;
  case 4:
   return 4;
  case 6:
   return 6;
  case 7:
   return 5;
  case 8:
   return 7;
  default:
   return 0;
  }
 }

 /**
  * Maps weights -1..2 to combo indexes 0..3, matching createWeightModel; for example, weight 1
  * gives index 2. Any other weight throws IllegalArgumentException, which leaves refreshControls
  * or onAutoSelected part-way done.
  */
 private final short toWeightIndex(short weight) {
  switch (weight) {
  case -1:
   return 0;
  case 0:
   return 1;
  case 1:
   return 2;
  case 2:
   return 3;
  default:
   throw new IllegalArgumentException("line weight must be constant of CLinePattern.WEIGHT");
  }
 }

 /**
  * The chooser gets the 40 theme and 16 standard colours in a 2-column by 6-row grid, with the
  * default outline colour as its automatic entry.
  */
 private void updateColorSelection() {
  getColorChooser().setPaletteColors(themeColors);
  getColorChooser().setStandardColors(standardColors);
  getColorChooser().setColumnCount(2);
  getColorChooser().setRowCount(6);
  getColorChooser().setAutomaticColor(getPalette().getColor((byte) controller.getDefaultOutlineColorIndex()));
  getColorChooser().setNoFillVisible(false);
  getColorChooser().setSelectedColor(currentColor());
  
  // In auto mode the default colour index is selected, overriding the setSelectedColor call above.
  if (controller.isOutlineAuto()) { // auto
   getColorChooser().setSelectedIndex(controller.getDefaultOutlineColorIndex());
  }
 }

 private void updateColorPreview() {
  applyColor(currentColor());
 }

 /**
  * Only a SizeControl carries a size here. Size 4 checks the shadow box, size 0 checks round
  * corners, and other sizes leave the round-corners box as it was.
  */
 private void updateHighlightSelection() {
  if (!(controller instanceof SizeControl)) {
   return;
  }
  
  SizeControl itemProp = (SizeControl) controller;
  if (getShadowCheckBox() != null) {
   getShadowCheckBox().setSelected(itemProp.getSize() == 4);
  }
  if (getRoundCornersCheckBox() != null && itemProp.getSize() == 0) {
   getRoundCornersCheckBox().setSelected(true);
  }
 }

 /**
  * The smooth box mirrors isSmoothLine and is disabled while None is selected, so
  * updateRadioSelection must run before this.
  */
 private void updateSmoothState() {
  if (getSmoothCheckBox() != null && controller instanceof TextFlagModel) {
   getSmoothCheckBox().setSelected(((TextFlagModel) controller).isSmoothLine());
   getSmoothCheckBox().setEnabled(!getNoneRadio().isSelected());
  }
 }
 
 /**
  * For a TextFlagModel the shadow box takes isShadow. This runs after updateHighlightSelection, so
  * it decides the box when the controller is both a SizeControl and a TextFlagModel.
  */
 private void updateMarkerState() {
  if (controller instanceof TextFlagModel && getShadowCheckBox() != null) {
   getShadowCheckBox().setSelected(((TextFlagModel) controller).isShadow());
  }
 }

 /**
  * Meant to follow refreshControls. A null optional box is skipped, and the marker box gets no
  * listener here.
  */
 public void addItemListeners() {
  getStyleCombo().addItemListener(this);
  getWeightCombo().addItemListener(this);
  getColorChooser().addItemListener(this);
  getAutoRadio().addItemListener(this);
  getNoneRadio().addItemListener(this);
  getCustomRadio().addItemListener(this);
  if (getShadowCheckBox() != null) {
   getShadowCheckBox().addItemListener(this);
  }
  if (getRoundCornersCheckBox() != null) {
   getRoundCornersCheckBox().addItemListener(this);
  }
  if (getSmoothCheckBox() != null) {
   getSmoothCheckBox().addItemListener(this);
  }
 }

 /**
  * A radio switch delivers both a deselect and a select event, so the handlers check isSelected,
  * while listeners are notified and the panel repainted for each event. panel must be set before
  * any event arrives.
  */
 public void itemStateChanged(ItemEvent event) {
  if (event.getSource() == getAutoRadio()) {
   onAutoSelected();
  } else if (event.getSource() == getNoneRadio()) {
   onNoneSelected();
  } else if (event.getSource() == getCustomRadio()) {
   onCustomSelected();
  } else if (event.getSource() == getStyleCombo()) {
   onStyleChanged();
  } else if (event.getSource() == getWeightCombo()) {
   onWeightChanged();
  } else if (event.getSource() == getColorChooser()) {
   onColorChanged();
  } else if (event.getSource() == getShadowCheckBox()) {
   onShadowChanged();
  } else if (event.getSource() == getRoundCornersCheckBox()) {
   // nothing to apply for the round corners check box
  } else if (event.getSource() == getSmoothCheckBox()) {
   onSmoothChanged();
  }
  notifyListeners();
  panel.repaint();
 }

 private void onAutoSelected() {
  if (getAutoRadio().isSelected()) {
   // care not to change auto color when we change the combo state
   setItemListeners(false);
   {
    // With the listeners off, these selections do not reach onStyleChanged, onWeightChanged or
    // onColorChanged, which would clear auto mode and select the Custom radio. Chooser index 56 is
    // its automatic entry.
    getStyleCombo().setSelectedIndex(0);
    getWeightCombo().setSelectedIndex(toWeightIndex(controller.getDefaultOutlineWeight()));
    getColorChooser().setSelectedIndex(56);         // automatic color
    
   }
   // Only the combo and chooser listeners are toggled; the radios keep theirs throughout.
   setItemListeners(true);
   
   if (getSmoothCheckBox() != null) {
    getSmoothCheckBox().setEnabled(true);
   }
   
   // The controller ends with auto on, the default colour index and colour, pattern 0 and weight
   // 0, while the weight combo shows the default weight.
   controller.setOutlineAuto(true);
   applyAutoColor();
   controller.setOutlinePattern((short) 0);
   controller.setOutlineWeight((short) 0);
   
   applyColor(currentColor());
  }
 }

 /**
  * Toggles this panel as item listener on the two combos and the chooser only. Swing combos keep
  * duplicate listeners, so calls must alternate between off and on.
  */
 private void setItemListeners(boolean on) {
  if (on) {
   getStyleCombo().addItemListener(this);
   getWeightCombo().addItemListener(this);
   getColorChooser().addItemListener(this);
  } else { 
   getStyleCombo().removeItemListener(this);
   getWeightCombo().removeItemListener(this);
   getColorChooser().removeItemListener(this);
  }
 }

 /**
  * None clears auto and sets pattern 5; the weight and colour stored in the controller are left
  * unchanged.
  */
 private void onNoneSelected() {
  if (getNoneRadio().isSelected()) {
   if (getSmoothCheckBox() != null) {
    getSmoothCheckBox().setEnabled(false);
   }
   
   // change to no line
   controller.setOutlineAuto(false);
   controller.setOutlinePattern((short) 5);
  }
 }

 private void onCustomSelected() {
  if (getCustomRadio().isSelected()) {
   // coming out of automatic mode 
   controller.setOutlineAuto(false);
   // Custom resets the weight to the default before anything else.
   controller.setOutlineWeight(controller.getDefaultOutlineWeight());
   
   if (getSmoothCheckBox() != null) {
    getSmoothCheckBox().setEnabled(true);
   }
   
   if (controller.getOutlinePattern() == 5) {
    // coming out of no line
    // take line style and weight from the combo box selections
    LineStylePreviewPanel panel = (LineStylePreviewPanel) getStyleCombo().getSelectedItem();
    
    controller.setOutlineAuto(false);
    // The selected style item's symbol type replaces pattern 5. The applyColorIndex call below
    // therefore finds a pattern other than 5 and leaves it.
    controller.setOutlinePattern(panel.getSymbolType());
    
    panel = (LineStylePreviewPanel) getWeightCombo().getSelectedItem();
    
    controller.setOutlineAuto(false);
    // The weight item's symbol index replaces the default weight set above.
    controller.setOutlineWeight(panel.getSymbolIndex());
    
    // take line color from chooser
    applyColorIndex((short) getColorChooser().getSelectedIndex());
   }
  }
 }

 /**
  * Stores the selected item's symbol type as the pattern, clears auto and moves the radio to
  * Custom.
  */
 private void onStyleChanged() {
  LineStylePreviewPanel panel = (LineStylePreviewPanel) getStyleCombo().getSelectedItem();
  
  controller.setOutlineColorIndex(controller.getOutlineColorIndex());
  controller.setOutlineAuto(false);
  controller.setOutlinePattern(panel.getSymbolType());
  selectCustom();
 }

 private void onWeightChanged() {
  LineStylePreviewPanel panel = (LineStylePreviewPanel) getWeightCombo().getSelectedItem();
  
  controller.setOutlineColorIndex(controller.getOutlineColorIndex());
  controller.setOutlineAuto(false);
  controller.setOutlineWeight(panel.getSymbolIndex());
  selectCustom();
 }

 /**
  * The chooser index becomes the colour index. If the line was off (pattern 5), applyColorIndex
  * switches it back to pattern 0, and the previews are recoloured.
  */
 private void onColorChanged() {
  short colorIndex = (short) getColorChooser().getSelectedIndex();
  
  controller.setOutlineAuto(false);
  applyColorIndex(colorIndex);
  selectCustom();
  applyColor(currentColor());
 }

 /**
  * A SizeControl stores shadow as size 4 or 0, matching updateHighlightSelection. Any other
  * controller must be a TextFlagModel, or the cast throws ClassCastException.
  */
 private void onShadowChanged() {
  if (controller instanceof SizeControl) {
   SizeControl sizeProp = (SizeControl) controller;
   sizeProp.setSize((short) (getShadowCheckBox().isSelected() ? 4 : 0)); 
  } else {
   ((TextFlagModel) controller).setShadowValue(getShadowCheckBox().isSelected());
  }
 }

 private void onSmoothChanged() {
  ((TextFlagModel) controller).setSmoothLine(getSmoothCheckBox().isSelected());
 }

 /**
  * Selecting Custom fires that radio's item event, so onCustomSelected and the listeners run
  * nested inside the current event.
  */
 private void selectCustom() {
  if (getCustomRadio().isSelected()) {
   return;
  }
  getCustomRadio().setSelected(true);
 }

 /**
  * Resolves the default colour index through the palette and stores both the index and its RGB.
  */
 private void applyAutoColor() {
  controller.setOutlineColorIndex(controller.getDefaultOutlineColorIndex());
  controller.setOutlineColor(getPalette().getColor((byte) controller.getDefaultOutlineColorIndex()).getRGB());
 }

 /**
  * Stores the index and the palette's colour value for it. Picking any colour also leaves the
  * no-line state by turning pattern 5 into 0.
  */
 private void applyColorIndex(short colorIndex) {
  controller.setOutlineColorIndex(colorIndex);
  controller.setOutlineColor(getPalette().getColorValue((byte) colorIndex));
  if (controller.getOutlinePattern() == 5) {
   controller.setOutlinePattern((short) 0);
  }
 }

 /**
  * The item order (patterns 0,1,2,3,4,7,6,8) fixes the indexes that toComboIndex returns.
  */
 private DefaultComboBoxModel createStyleModel() {
  // combo box model
  DefaultComboBoxModel model = new DefaultComboBoxModel();
  model.addElement(new LineStylePreviewPanel((short) 0, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 1, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 2, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 3, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 4, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 7, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 6, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 8, (short) 0));
  return model;
 }

 /**
  * Four weights, -1 to 2, at indexes 0 to 3, mirrored by toWeightIndex.
  */
 private DefaultComboBoxModel createWeightModel() {
  DefaultComboBoxModel model = new DefaultComboBoxModel();
  model.addElement(new LineStylePreviewPanel((short) 0, (short) -1));
  model.addElement(new LineStylePreviewPanel((short) 0, (short) 0));
  model.addElement(new LineStylePreviewPanel((short) 0, (short) 1));
  model.addElement(new LineStylePreviewPanel((short) 0, (short) 2));
  return model;
 }

 /**
  * Tints every style and weight preview item with the colour, then repaints both combos.
  */
 public void applyColor(Color color) {
  recolorStyleItems(color);
  recolorWeightItems(color);
 }

 private void recolorStyleItems(Color color) {
  int size = getStyleCombo().getModel().getSize();
  for (int i = 0; i < size; i++) {
   ((LineStylePreviewPanel) getStyleCombo().getModel().getElementAt(i)).setColor(color);
  }
  getStyleCombo().repaint();
 }

 private void recolorWeightItems(Color color) {
  int size = getWeightCombo().getModel().getSize();
  for (int i = 0; i < size; i++) {
   ((LineStylePreviewPanel) getWeightCombo().getModel().getElementAt(i)).setColor(color);
  }
  getWeightCombo().repaint();
 }

 public void addListener(ColorChangeListener listener) {
  listeners.add(listener);
 }

 public void removeListener(ColorChangeListener listener) {
  listeners.remove(listener);
 }

 private void notifyListeners() {
  for (int i = 0; i < listeners.size(); i++) {
   ((ColorChangeListener) listeners.get(i)).onChange();
  }
 }

 /**
  * Resolves the controller's current outline colour index through the palette; the previews are
  * tinted with this colour after refreshes and colour changes.
  */
 public Color currentColor() {
  return getPalette().getColor((byte) controller.getOutlineColorIndex());
 }


 // ACCESSORS
 public JRadioButton getAutoRadio() {
  return autoRadio;
 }
 public TFColorChooser getColorChooser() {
  return colorChooser;
 }
 public JRadioButton getCustomRadio() {
  return customRadio;
 }
 public JRadioButton getNoneRadio() {
  return noneRadio;
 }

 public JCheckBox getShadowCheckBox() {
  return shadowCheckBox;
 }

 public JCheckBox getRoundCornersCheckBox() {
  return roundCornersCheckBox;
 }

 public JComboBox getStyleCombo() {
  return styleCombo;
 }

 public JComboBox getWeightCombo() {
  return weightCombo;
 }

 public void setAutoRadio(JRadioButton autoRadio) {
  this.autoRadio = autoRadio;
 }

 public void setColorChooser(TFColorChooser colorChooser) {
  this.colorChooser = colorChooser;
 }

 public void setCustomRadio(JRadioButton customRadio) {
  this.customRadio = customRadio;
 }

 public void setNoneRadio(JRadioButton noneRadio) {
  this.noneRadio = noneRadio;
 }

 public void setShadowCheckBox(JCheckBox shadowCheckBox) {
  this.shadowCheckBox = shadowCheckBox;
 }

 public void setRoundCornersCheckBox(JCheckBox roundCornersCheckBox) {
  this.roundCornersCheckBox = roundCornersCheckBox;
 }

 public void setStyleCombo(JComboBox styleCombo) {
  this.styleCombo = styleCombo;
 }

 public void setWeightCombo(JComboBox weightCombo) {
  this.weightCombo = weightCombo;
 }

 public CellFormat getPalette() {
  return palette;
 }

 public void setPalette(CellFormat palette) {
  this.palette = palette;
 }

 public void setPanel(JPanel panel) {
  this.panel = panel;
 }

 public JCheckBox getSmoothCheckBox() {
  return smoothCheckBox;
 }

 public void setSmoothCheckBox(JCheckBox smoothCheckBox) {
  this.smoothCheckBox = smoothCheckBox;
 }

 public JCheckBox getMarkerCheckBox() {
  return markerCheckBox;
 }

 public void setMarkerCheckBox(JCheckBox markerCheckBox) {
  this.markerCheckBox = markerCheckBox;
 }

 public LineFormatControl getController() {
  return controller;
 }

 public void setController(LineFormatControl controller) {
  this.controller = controller;
 }
}
