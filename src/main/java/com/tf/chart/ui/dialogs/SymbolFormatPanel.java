/*
 * Keeps marker controls (auto/none/custom radios, a symbol combo, border and fill colour choosers,
 * a size spin and a shadow box) in step with a MarkerFormatProperties controller. Callers inject
 * the widgets, palette, panel and controller, then call init, refresh to copy the marker state in,
 * and addItemListeners so that user edits flow back. Item and spin events write to the controller,
 * notify the ColorChangeListeners and repaint. Auto mode comes from isAutoMarker, a non-auto
 * marker of type 0 is the none state, and types 1-9 sit at combo indexes 0-8.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.MarkerFormatProperties;
import com.tf.chart.control.TextFlagModel;
import com.tf.chartview.view2.util.ChartHelper;
import com.tf.chartview.view2.util.SpinControlUtil;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.SpinEvent;
import com.tf.common.control.event.SpinListener;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.util.UnitConverter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SymbolFormatPanel implements ItemListener, SpinListener {

 // UI
 private JRadioButton autoRadio;
 private JRadioButton noneRadio;
 private JRadioButton customRadio;
 
 private JComboBox symbolCombo;
 private TFColorChooser borderColorChooser;
 private TFColorChooser fillColorChooser;
 private TFSpinControl sizeSpin;
 private JCheckBox shadowCheckBox;
 
 private JPanel panel;
 
 private CellFormat palette;
 
 
 // controller
 private MarkerFormatProperties controller;
 
 private int seriesIndex;

 private ChartHelper helper;
 private ArrayList listeners;
 
 // group
 private ButtonGroup group;

 // transient
 private int[] foregroundColors = new int[40];
 /**
  * loadPalettes reallocates and refills both arrays on each refresh.
  */
 private int[] backgroundColors = new int[16];
 
 
 public SymbolFormatPanel() {
  listeners = new ArrayList();
 }

 // INITIALIZATION 
 
 public void init() {
  // The radios and the symbol combo must be set first, and so must the palette and controller,
  // since createSymbolModel hands both to every preview.
  createRadioGroup();
  initSymbolCombo();
 }

 private void createRadioGroup() {
  group = new ButtonGroup();
  group.add(autoRadio);
  group.add(noneRadio);
  group.add(customRadio);
 }

 /**
  * Copies palette entries 0-39 and 40-55, so getColors() must hold at least 56 ints.
  */
 private void loadPalettes() {
  foregroundColors = new int[40];
  backgroundColors = new int[16];
  System.arraycopy(getPalette().getColors(), 0, foregroundColors, 0, 40);
  System.arraycopy(getPalette().getColors(), 40, backgroundColors, 0, 16);
 }

 
 // INTERACTIONS
 
 public void refresh() {
  // Palettes load before updateColors passes them on. updateRadioSelection sets the shadow box's
  // enabled state, which updateCheckBox may then narrow.
  loadPalettes();
  updateRadioSelection();
  updateComboSelection();
  updateColors();
  updateSpin();
  updateCheckBox();
 }

 private void updateRadioSelection() {
  if (usesTheme()) {
   getAutoRadio().setSelected(true);
  } else if (usesDefault()) {
   getNoneRadio().setSelected(true);
  } else {
   getCustomRadio().setSelected(true);
  }
  getShadowCheckBox().setEnabled(!getNoneRadio().isSelected());
 }

 private void updateComboSelection() {
  // The symbol model is rebuilt on every refresh. Marker type t selects index t-1; for example,
  // type 3 gives index 2. An auto marker of type 0 gives -1, which clears the selection, and types
  // above 9 throw IllegalArgumentException. In the none state the new model stays on its first
  // item.
  initSymbolCombo();
  if (!usesDefault()) {
   getSymbolCombo().setSelectedIndex(getController().getMarkerType() - 1);
  }
 }

 private void updateColors() {
  getBorderColorChooser().setPaletteColors(foregroundColors);
  getBorderColorChooser().setStandardColors(backgroundColors);
  getFillColorChooser().setPaletteColors(foregroundColors);
  getFillColorChooser().setStandardColors(backgroundColors);
  getBorderColorChooser().setRowCount(6);
  getFillColorChooser().setRowCount(6);
  getBorderColorChooser().setColumnCount(3);
  getFillColorChooser().setColumnCount(3);
  // The border chooser's automatic entry is the palette colour at getBorderWeight(), and the fill
  // chooser's is the one at getBorderStyle(). In auto mode these same values are selected as
  // indexes.
  getBorderColorChooser().setAutomaticColor(getPalette().getColor((byte) getController().getBorderWeight()));
  getFillColorChooser().setAutomaticColor(getPalette().getColor((byte) getController().getBorderStyle()));
  getBorderColorChooser().setNoFillVisible(false);
  getFillColorChooser().setNoFillVisible(false);
  
  if (usesTheme()) {
   getBorderColorChooser().setSelectedIndex(getController().getBorderWeight());
   getFillColorChooser().setSelectedIndex(getController().getBorderStyle());
  } else if (usesDefault()) {
   // None state: entry 0 of each chooser is selected, as onNoneChanged also does.
   getBorderColorChooser().setSelectedEntry(0);
   getFillColorChooser().setSelectedEntry(0);
  } else {
   getBorderColorChooser().setSelectedIndex(getController().getMarkerForeColorIndex());
   getFillColorChooser().setSelectedIndex(getController().getMarkerBackColorIndex());
  }
 }

 private void updateSpin() {
  setSpinDefaults();
  // Size passes through UnitConverter in both directions: toSpinValue here and fromSpinValue in
  // spinValueChanged. The 2-72 bounds are set first.
  getSizeSpin().setValue(UnitConverter.toSpinValue((short) getController().getMarkerSize()));
 }

 /**
  * Can only disable the box; updateRadioSelection and onNoneChanged enable it. The cast requires
  * the controller to be a TextFlagModel.
  */
 private void updateCheckBox() {
  if (usesDefault()) {
   getShadowCheckBox().setEnabled(false);
  }
  getShadowCheckBox().setSelected(((TextFlagModel) getController()).isShadow());
 }

 
 private void initSymbolCombo() {
  symbolCombo.setModel(createSymbolModel());
  symbolCombo.setRenderer(new SwatchCellRenderer());
 }

 
 /**
  * Nine previews, for marker types 1-9, each given the palette and the controller.
  */
 private DefaultComboBoxModel createSymbolModel() {
  DefaultComboBoxModel model = new DefaultComboBoxModel();
  for (byte i = 1; i < 10; i++) {
   MarkerPreviewPanel panel = new MarkerPreviewPanel(i);
   panel.setColorFormat(getPalette());
   panel.setSeriesProperties(getController());
   model.addElement(panel);
  }
  return model;
 }

 /**
  * Call after refresh, or the selections made there fire these handlers.
  */
 public void addItemListeners() {
  getAutoRadio().addItemListener(this);
  getNoneRadio().addItemListener(this);
  getCustomRadio().addItemListener(this);
  getBorderColorChooser().addItemListener(this);
  getFillColorChooser().addItemListener(this);
  getShadowCheckBox().addItemListener(this);
  getSymbolCombo().addItemListener(this);
  getSizeSpin().addSpinListener(this);
 }

 public void itemStateChanged(ItemEvent event) {
  if (event.getSource() == getAutoRadio()) {
   // The auto radio's selected state is written directly, so both its select and deselect events
   // reach the controller.
   getController().setAutoMarker(getAutoRadio().isSelected());
  } else if (event.getSource() == getNoneRadio()) {
   onNoneChanged();
  } else if (event.getSource() == getCustomRadio()) {
  } else if (event.getSource() == getBorderColorChooser()
    || event.getSource() == getFillColorChooser()
    || event.getSource() == getSymbolCombo()) {
   // A change in either chooser or in the symbol combo re-applies both colours. Each apply also
   // writes the combo's marker type, clears auto and selects Custom.
   applyBackground((short) getFillColorChooser().getSelectedIndex());
   applyForeground((short) getBorderColorChooser().getSelectedIndex());
  } else if (event.getSource() == getShadowCheckBox()) {
   // While disabled, the box can only change programmatically, and such changes are not stored.
   if (getShadowCheckBox().isEnabled()) {
    ((TextFlagModel) getController()).setShadowValue(getShadowCheckBox().isSelected());
   }
  }
  notifyListeners();
  getSymbolCombo().repaint();
  panel.repaint();
 }

 private void onNoneChanged() {
  if (getNoneRadio().isSelected()) {
   // None sets marker type 0 and hides both colours. On the deselect event, when another radio is
   // chosen, the shadow box is re-enabled below.
   getController().setAutoMarker(false);
   getController().setMarkerType((short) 0);
   getController().setMarkerForeHidden(true);
   getController().setMarkerBackHidden(true);
   
   getBorderColorChooser().setSelectedEntry(0);
   getFillColorChooser().setSelectedEntry(0);
  }
  getShadowCheckBox().setEnabled(!getNoneRadio().isSelected());
 }

 public void spinValueChanged(SpinEvent event) {
  // Intermediate values are ignored while the spin is adjusting.
  if (SpinControlUtil.isAdjusting((TFSpinControl) event.getSource())) {
   return;
  }
  
  if (event.getSource() == getSizeSpin()) {
   // Stores the size and then re-applies both colours, which also clears auto and selects Custom.
   getController().setMarkerSize(UnitConverter.fromSpinValue(getSizeSpin().getValue()));
   applyBackground((short) getFillColorChooser().getSelectedIndex());
   applyForeground((short) getBorderColorChooser().getSelectedIndex());
   notifyListeners();
   panel.repaint();
  }
 }

 // SPECIFICS

 private boolean usesDefault() {
  // None state is not auto with marker type 0; an auto marker is never none, whatever its type.
  return !getController().isAutoMarker() && getController().getMarkerType() == 0;
 }

 private boolean usesTheme() {
  return getController().isAutoMarker();
 }

 private void setSpinDefaults() {
  // Spin range is 2 to 72 in steps of 1, set again before each value load.
  getSizeSpin().setMaximum(72.0);
  getSizeSpin().setMinimum(2.0);
  getSizeSpin().setStep(1.0);
  getSizeSpin().setStepEnabled(true);
  getSizeSpin().setMinimumEnabled(true);
 }

 /**
  * Chooser index 56 is the automatic entry: the border colour takes palette value 0 and the fore
  * index takes getBorderWeight(), the value refresh shows as automatic. Any other index, 57
  * included, is stored as both index and colour value, and 57 also sets the hidden flag.
  */
 private void applyForeground(short pattern) {
  getController().setMarkerType((short) selectedSymbolIndex());
  getController().setAutoMarker(false);
  
  if (pattern == 56) { // automatic color
   getController().setBorderColor(getPalette().getColorValue((byte) 0));
   getController().setMarkerForeColorIndex(getController().getBorderWeight());
  } else {
   getController().setBorderColor(getPalette().getColorValue((byte) pattern));
   getController().setMarkerForeColorIndex(pattern);
  }
  
  getCustomRadio().setSelected(true);
  getController().setMarkerForeHidden(pattern == 57);
 }

 /**
  * Fill counterpart of applyForeground: 56 maps to palette value 0 with getBorderStyle() as the
  * index, and 57 hides the fill.
  */
 private void applyBackground(short pattern) {
  getController().setMarkerType((short) selectedSymbolIndex());
  getController().setAutoMarker(false);

  if (pattern == 56) { // automatic color
   getController().setMarkerBackColor(getPalette().getColorValue((byte) 0));
   getController().setMarkerBackColorIndex(getController().getBorderStyle());
  } else {
   getController().setMarkerBackColor(getPalette().getColorValue((byte) pattern));
   getController().setMarkerBackColorIndex(pattern);
  }
  
  getCustomRadio().setSelected(true);
  getController().setMarkerBackHidden(pattern == 57);
 }

 private byte selectedSymbolIndex() {
  // Combo index 0..8 becomes marker type 1..9; an empty selection (-1) gives type 0.
  return (byte) (getSymbolCombo().getSelectedIndex() + 1);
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


 // ACCESSORS
 
 public JRadioButton getAutoRadio() {
  return autoRadio;
 }
 
 public TFColorChooser getFillColorChooser() {
  return fillColorChooser;
 }
 
 public JRadioButton getCustomRadio() {
  return customRadio;
 }
 
 public TFColorChooser getBorderColorChooser() {
  return borderColorChooser;
 }

 public JRadioButton getNoneRadio() {
  return noneRadio;
 }

 public JCheckBox getShadowCheckBox() {
  return shadowCheckBox;
 }
 
 public TFSpinControl getSizeSpin() {
  return sizeSpin;
 }
 
 public JComboBox getSymbolCombo() {
  return symbolCombo;
 }
 
 public void setAutoRadio(JRadioButton autoRadio) {
  this.autoRadio = autoRadio;
 }

 public void setFillColorChooser(TFColorChooser fillColorChooser) {
  this.fillColorChooser = fillColorChooser;
 }

 public void setCustomRadio(JRadioButton customRadio) {
  this.customRadio = customRadio;
 }

 public void setBorderColorChooser(TFColorChooser borderColorChooser) {
  this.borderColorChooser = borderColorChooser;
 }

 public void setNoneRadio(JRadioButton noneRadio) {
  this.noneRadio = noneRadio;
 }

 public void setShadowCheckBox(JCheckBox shadowCheckBox) {
  this.shadowCheckBox = shadowCheckBox;
 }

 public void setSizeSpin(TFSpinControl sizeSpin) {
  this.sizeSpin = sizeSpin;
 }

 public void setSymbolCombo(JComboBox symbolCombo) {
  this.symbolCombo = symbolCombo;
 }

 public CellFormat getPalette() {
  return palette;
 }

 public JPanel getPanel() {
  return panel;
 }

 public void setPalette(CellFormat palette) {
  this.palette = palette;
 }

 public void setPanel(JPanel panel) {
  this.panel = panel;
 }

 public int getSeriesIndex() {
  return seriesIndex;
 }

 public void setSeriesIndex(int seriesIndex) {
  this.seriesIndex = seriesIndex;
 }

 public ChartHelper getHelper() {
  return helper;
 }

 public void setHelper(ChartHelper helper) {
  this.helper = helper;
 }

 public MarkerFormatProperties getController() {
  return controller;
 }

 public void setController(MarkerFormatProperties controller) {
  this.controller = controller;
 }
}
