/*
 * Binds a date axis's scale options model to the controls of a Scale tab page that is loaded from
 * a UI description. initComponents looks up the controls and sets their combo items and spin
 * bounds. initValues then copies model values into the controls and only afterwards registers this
 * panel as listener, so filling the controls does not echo back into the model. A checkbox or
 * combo change first writes the editor values through saveValues and then updates the matching
 * auto flag, while typing or spinning clears the related auto checkbox. validateInput checks the
 * entered values before the dialog accepts them.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.IntPropertyModel;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.common.control.DialogUtils;
import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.SpinControlEvent;
import com.tf.common.control.event.SpinControlListener;
import com.tf.xcom.format.FormatException;

import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The panel for the Scale page of the Format Axis dialog box for date axes.
 */
public class TabPageScaleDateAxis extends ChartDialogPanel 
    implements ItemListener, KeyListener, SpinControlListener
{
    /**
     * Supplies only the Excel mode flag, which picks how axis date values are formatted and
     * parsed; it must be set before initValues, validateInput or saveValues run.
     */
    private ChartModel chartContext;
    
    /**
     * The model is edited in place: every handler reads and writes it directly, so it must be set
     * before initValues.
     */
    private IntPropertyModel axisScaleOptions;
    
    private JCheckBox minimumCheckBox;
    private JTextField minimumField;
    private JCheckBox maximumCheckBox;
    private JTextField maximumField;
    private JCheckBox baseUnitCheckBox;
    private JComboBox baseUnitComboBox;
    private JCheckBox majorUnitCheckBox;
    private TFSpinControl majorUnitSpinControl;
    private JComboBox majorUnitComboBox;
    private JCheckBox minorUnitCheckBox;
    private TFSpinControl minorUnitSpinControl;
    private JComboBox minorUnitComboBox;
    private JCheckBox crossesCheckBox;
    private JTextField crossesField;
    private JCheckBox reverseOrderCheckBox;
    private JCheckBox crossesBetweenCheckBox;
    private JCheckBox crossesAtCheckBox;
    
    protected void initUI() {
        loadUI("com/tf/chart/ui/resources/TabPageScaleDate.ui",
            "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }
    /**
     * Must run after initUI, since each lookup reads the loaded UI description; the combo and spin
     * setup at the end needs the fields assigned above.
     */
    protected void initComponents() {
        minimumCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MINIMUM");
        minimumField = (JTextField) getUIComponent("IDC_SCALE_TXTFIELD_MINIMUM");
        maximumCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MAXIMUM");
        maximumField = (JTextField) getUIComponent("IDC_SCALE_TXTFIELD_MAXIMUM");
        baseUnitCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_BASEUNIT");
        baseUnitComboBox = (JComboBox) getUIComponent("IDC_SCALE_COMBOBOX_BASEUNIT");
        majorUnitCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MAJORUNIT");
        majorUnitSpinControl = (TFSpinControl) getUIComponent("IDC_SCALE_TFSPINCONTROL_MAJORUNIT");
        majorUnitComboBox = (JComboBox) getUIComponent("IDC_SCALE_COMBOBOX_MAJORUNIT");
        minorUnitCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MINORUNIT");
        minorUnitSpinControl = (TFSpinControl) getUIComponent("IDC_SCALE_TFSPINCONTROL_MINORUNIT");
        minorUnitComboBox = (JComboBox) getUIComponent("IDC_SCALE_COMBOBOX_MINORUNIT");
        crossesCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_VALUEYAXISCROSSES");
        crossesField = (JTextField) getUIComponent("IDC_SCALE_TXTFIELD_CROSS");
        reverseOrderCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_DATESINREVERSEORDER");
        crossesBetweenCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_VALUEYAXISCROSSESBETWEEN");
        crossesAtCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_VALUEYAXISCROSSESAT");
        
        initComboBoxItems();
        initSpinControls();
    }
    
    /**
     * The same three items in this order fill all three combos, so index 0, 1 or 2 means day,
     * month or year on each of them; the model keeps these indices as unit codes, and
     * validateInput compares them as sizes with day smallest.
     */
    private void initComboBoxItems() {
        String[] items = new String[] {
            ChartUIResourceManager.getBaseUnitDay(), 
            ChartUIResourceManager.getBaseUnitMonth(), 
            ChartUIResourceManager.getBaseUnitYear()
        };
        
        fillComboBox(baseUnitComboBox, items);
        fillComboBox(majorUnitComboBox, items);
        fillComboBox(minorUnitComboBox, items);
    }
    
    private void initSpinControls() {
        // Both units get a lower bound of 1, yet validateInput still rejects values at or below
        // zero because it parses the spin controls' text.
        majorUnitSpinControl.setMaximumValue(Integer.MAX_VALUE);
        majorUnitSpinControl.setMinimumValue(1);
        minorUnitSpinControl.setMaximumValue(Integer.MAX_VALUE);
        minorUnitSpinControl.setMinimumValue(1);
    }
    
    private void fillComboBox(JComboBox comboBox, String[] items) {
        for(int i = 0; i < items.length; i++) {
            comboBox.addItem(items[i]);
        }
    }
    
    /**
     * Loading runs before listeners are added because the setSelected and setText calls in
     * loadValuesFromModel would otherwise fire itemStateChanged, and its saveValues would write
     * half-loaded editor values back into the model.
     */
    public void initValues() {
        loadValuesFromModel();
        addListeners();
    }
    
    private void loadValuesFromModel() {
        // Min, max and crossing dates are formatted in the base unit, so the base unit in the
        // model decides how those texts look and how they are read back.
        final IntPropertyModel model = getAxisScaleOptions();
        final boolean isExcelMode = getChartContext().isExcelMode();
        minimumCheckBox.setSelected(model.isMinAuto());
        minimumField.setText(com.tf.chartview.view2.util.AxisValueUtil.formatAxisValue(model.getMinValue(),
            model.getUnitsOfBase(), isExcelMode));
        maximumCheckBox.setSelected(model.isMaxAuto());
        maximumField.setText(com.tf.chartview.view2.util.AxisValueUtil.formatAxisValue(model.getMaxValue(),
            model.getUnitsOfBase(), isExcelMode));
        
        baseUnitCheckBox.setSelected(model.isBaseAuto());
        // The model's unit codes are used directly as combo indices; JComboBox throws
        // IllegalArgumentException for an index past the last of the three items.
        baseUnitComboBox.setSelectedIndex(model.getUnitsOfBase());

        majorUnitCheckBox.setSelected(model.isMajorAuto());
        majorUnitSpinControl.setValue(model.getMajorValue());
        majorUnitComboBox.setSelectedIndex(model.getUnitsOfMajor());
        minorUnitCheckBox.setSelected(model.isMinorAuto());
        minorUnitSpinControl.setValue(model.getMinorValue());
        minorUnitComboBox.setSelectedIndex(model.getUnitsOfMinor());

        crossesCheckBox.setSelected(model.isCrossAuto());
        crossesField.setText(com.tf.chartview.view2.util.AxisValueUtil.formatAxisValue(model.getCrossDate(),
            model.getUnitsOfBase(), isExcelMode));
        reverseOrderCheckBox.setSelected(model.isAutoScale());
        crossesBetweenCheckBox.setSelected(model.isReverse());
        crossesAtCheckBox.setSelected(model.isCrossAtMax());
    }
    
    /**
     * Check boxes and combos report through itemStateChanged, keys in the text fields and spin
     * controls through keyTyped, and spin steps through onSpinValueChanged.
     */
    private void addListeners() {
        minimumCheckBox.addItemListener(this);
        maximumCheckBox.addItemListener(this);
        baseUnitCheckBox.addItemListener(this);
        majorUnitCheckBox.addItemListener(this);
        minorUnitCheckBox.addItemListener(this);
        crossesCheckBox.addItemListener(this);
        reverseOrderCheckBox.addItemListener(this);
        crossesBetweenCheckBox.addItemListener(this);
        crossesAtCheckBox.addItemListener(this);
        baseUnitComboBox.addItemListener(this);
        majorUnitComboBox.addItemListener(this);
        minorUnitComboBox.addItemListener(this);

        minimumField.addKeyListener(this);
        maximumField.addKeyListener(this);
        crossesField.addKeyListener(this);
        majorUnitSpinControl.addKeyListener(this);
        minorUnitSpinControl.addKeyListener(this);

        majorUnitSpinControl.addSpinControlListener(this);
        minorUnitSpinControl.addSpinControlListener(this);
    }
    
    /**
     * @return axis's scale option model.
     */
    public IntPropertyModel getAxisScaleOptions() {
        return axisScaleOptions;
    }

    /**
     * Set the scale option model of axis before {@link #initValues()} is called.
     * @param model the scale option model.
     */
    public void setAxisScaleOptions(IntPropertyModel model) {
        // The model is stored as given, so edits made by this page show up in the caller's object.
        this.axisScaleOptions = model;
    }
    
    /**
     * @return {@link ChartModel}
     */
    public ChartModel getChartContext() {
        return chartContext;
    }
    /**
     * Set {@link ChartModel} before {@link #initValues()} is called.
     * @param context {@link ChartModel}
     */
    public void setChartContext(ChartModel context) {
        this.chartContext = context;
    }
    
    /**
     * Example: picking Month in the base unit combo while its auto box is checked runs saveValues,
     * which skips the combo because the box is still checked, then unchecks the box; that fires a
     * nested itemStateChanged whose saveValues now stores index 1 as base unit before calling
     * setBaseAuto(false). A combo change fires events for both the deselected and the selected
     * item, so this runs twice; the second setSelected(false) changes nothing and fires no event.
     */
    public void itemStateChanged(ItemEvent e) {
        IntPropertyModel model = getAxisScaleOptions();

        // store the current values of the editors into the model first.
        saveValues();
        
        if(e.getSource() == crossesBetweenCheckBox) {
            model.setReverse(crossesBetweenCheckBox.isSelected());
        } else if(e.getSource() == crossesCheckBox) {
            model.setCrossAuto(crossesCheckBox.isSelected());
        } else if(e.getSource() == crossesAtCheckBox) {
            model.setCrossAtMax(crossesAtCheckBox.isSelected());
        } else if(e.getSource() == majorUnitCheckBox) {
            model.setMajorAuto(majorUnitCheckBox.isSelected());
        } else if(e.getSource() == maximumCheckBox) {
            model.setMaxAuto(maximumCheckBox.isSelected());
        } else if(e.getSource() == minimumCheckBox) {
            model.setMinAuto(minimumCheckBox.isSelected());
        } else if(e.getSource() == minorUnitCheckBox) {
            model.setMinorAuto(minorUnitCheckBox.isSelected());
        } else if(e.getSource() == reverseOrderCheckBox) {
            model.setAutoScale(reverseOrderCheckBox.isSelected());
        } else if(e.getSource() == baseUnitCheckBox) {
            model.setBaseAuto(baseUnitCheckBox.isSelected());
        } else if(e.getSource() == baseUnitComboBox) {
            // Choosing a unit by hand turns off automatic choice; the checkbox event this causes
            // does the model update.
            baseUnitCheckBox.setSelected(false);
        } else if(e.getSource() == majorUnitComboBox) {
            majorUnitCheckBox.setSelected(false);
        } else if(e.getSource() == minorUnitComboBox) {
            minorUnitCheckBox.setSelected(false);
        }
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Any typed character clears the matching auto box so the typed value will be saved; the box
     * change then runs itemStateChanged, which writes the editors into the model.
     */
    public void keyTyped(KeyEvent e) {
        if(e.getSource() == minimumField) {
            minimumCheckBox.setSelected(false);
        } else if(e.getSource() == maximumField) {
            maximumCheckBox.setSelected(false);
        } else if(e.getSource() == crossesField) {
            crossesCheckBox.setSelected(false);
        }
    }

    public void onFocus(FocusEvent e) {
    }

    public void onSpinValueChanged(SpinControlEvent event) {
        // When the helper returns true for this spin control, the auto box is left as it is.
        if(com.tf.chartview.view2.util.SpinControlUtil.shouldIgnoreChange((TFSpinControl) event.getSource())) {
            return;
        }
        
        if(event.getSource() == majorUnitSpinControl) {
            majorUnitCheckBox.setSelected(false);
        } else if(event.getSource() == minorUnitSpinControl) {
            minorUnitCheckBox.setSelected(false);
        }
    }
    
    /**
     * Validate input values.
     * @return true if valid.
     */
    public boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, which shows one warning and
        // returns false; the model is not written here.
        IntPropertyModel model = getAxisScaleOptions();
        final boolean isExcelMode = getChartContext().isExcelMode();
        
        try {
            // Minimum and maximum are parsed even when their auto boxes are checked, so unreadable
            // text in either fails validation; the crossing text is parsed only when it is set by
            // hand, and its result is used only as a parse check.
            double minimum = com.tf.chartview.view2.util.AxisValueUtil.parseAxisValue(
                minimumField.getText(), model.getUnitsOfBase(), isExcelMode);
            double maximum = com.tf.chartview.view2.util.AxisValueUtil.parseAxisValue(
                maximumField.getText(), model.getUnitsOfBase(), isExcelMode);
            if(crossesCheckBox.isSelected() == false) {
                com.tf.chartview.view2.util.AxisValueUtil.parseAxisValue(
                    crossesField.getText(), model.getUnitsOfBase(), isExcelMode);
            }
            // The int cast truncates toward zero, so a parsed 2.7 becomes 2 and a parsed 0.5
            // becomes 0, which the unit checks below reject.
            double majorUnit = (int) com.tf.xcom.ccutil.NumberUtil.parseDouble(
                majorUnitSpinControl.getValueText());
            double minorUnit = (int) com.tf.xcom.ccutil.NumberUtil.parseDouble(
                minorUnitSpinControl.getValueText());
            short baseUnitIndex = (short) baseUnitComboBox.getSelectedIndex();
            short majorUnitIndex = (short) majorUnitComboBox.getSelectedIndex();
            short minorUnitIndex = (short) minorUnitComboBox.getSelectedIndex();
            
            // The order of min and max is enforced only when both are set by hand: with min 10 and
            // max 5 and neither box checked, a warning appears and the maximum text is selected.
            if(minimum > maximum && hasMinOrMaxChecked() == false) {
                DialogUtils.showWarning(
                    getParent(), ChartUIResourceManager.getWarnMessage(13));
                maximumField.selectAll();
                return false;
            } else if(majorUnit <= 0.0) {
                showParseError(); // but actually, it is about value not numeric format
                return false;
            } else if(minorUnit <= 0.0) {
                showParseError(); // but actually, it is about value not numeric format
                return false;
            } else if(minorUnit > majorUnit && hasMajorOrMinorChecked() == false) {
                DialogUtils.showWarning(getParent(), 
                    ChartUIResourceManager.getWarnMessage(15));
                minorUnitSpinControl.selectAll();
                return false;
            } else if(!hasMajorOrBaseChecked() && baseUnitIndex > majorUnitIndex) {
                DialogUtils.showWarning(getParent(), ChartUIResourceManager.getWarnMessage(22));
                majorUnitComboBox.requestFocus();
                return false;
            } else if(!hasMinorOrBaseChecked() && baseUnitIndex > minorUnitIndex) {
                DialogUtils.showWarning(getParent(), ChartUIResourceManager.getWarnMessage(22));
                minorUnitComboBox.requestFocus();
                return false;
            }
        
        } catch (ParseException e) {
            showParseError();
            return false;
        } catch (FormatException e) {
            showParseError();
            return false;
        }

            return true;
    }
    
    /**
     * True when either bound is automatic, which turns off the min over max check.
     */
    private boolean hasMinOrMaxChecked() {
        return maximumCheckBox.isSelected() || minimumCheckBox.isSelected();
    }
    private boolean hasMajorOrMinorChecked() {
        return majorUnitCheckBox.isSelected() || minorUnitCheckBox.isSelected();
    }
    private boolean hasMajorOrBaseChecked() {
        return majorUnitCheckBox.isSelected() || baseUnitCheckBox.isSelected();
    }
    private boolean hasMinorOrBaseChecked() {
        return minorUnitCheckBox.isSelected() || baseUnitCheckBox.isSelected();
    }
    /**
     * Show parsing error dialog.
     */
    private void showParseError() {
        // The warning is queued on the event dispatch thread, so validateInput returns false
        // before the dialog appears.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DialogUtils.showWarning(
                    getParent(), 
                    ChartUIResourceManager.getWarnMessage(12));
            }});
    }
    
    /**
     * Writes only the values whose auto box is unchecked; the model's auto flags are left alone
     * here and are set by itemStateChanged.
     */
    public void saveValues() {
        IntPropertyModel model = getAxisScaleOptions();
        final boolean isExcelMode = getChartContext().isExcelMode();
        
        try {
            // Min and max texts are read in the base unit the model holds at this point; a new
            // base unit chosen in the combo is stored only after both are parsed, while the
            // crossing text below is read with the new one.
            if(minimumCheckBox.isSelected() == false) {
                model.setMinValue(com.tf.chartview.view2.util.AxisValueUtil.parseAxisValue(minimumField.getText(),
                    model.getUnitsOfBase(), isExcelMode));
            }
            if(maximumCheckBox.isSelected() == false) {
                model.setMaxValue(com.tf.chartview.view2.util.AxisValueUtil.parseAxisValue(maximumField.getText(),
                    model.getUnitsOfBase(), isExcelMode));
            }
            if(baseUnitCheckBox.isSelected() == false) {
                model.setUnitsOfBase((short) baseUnitComboBox.getSelectedIndex());
            }
            if(majorUnitCheckBox.isSelected() == false) {
                // The same int truncation as in validateInput applies, so a parsed 2.7 is stored
                // as 2.
                model.setMajorValue((int) com.tf.xcom.ccutil.NumberUtil.parseDouble(
                    majorUnitSpinControl.getValueText()));
                model.setUnitsOfMajor((short) majorUnitComboBox.getSelectedIndex());
            }
            if(minorUnitCheckBox.isSelected() == false) {
                model.setMinorValue((int) com.tf.xcom.ccutil.NumberUtil.parseDouble(
                    minorUnitSpinControl.getValueText()));
                model.setUnitsOfMinor((short) minorUnitComboBox.getSelectedIndex());
            }
            if(crossesCheckBox.isSelected() == false) {
                model.setCrossDate(com.tf.chartview.view2.util.AxisValueUtil.parseAxisValue(crossesField.getText(),
                    model.getUnitsOfBase(), isExcelMode));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
    }
}
