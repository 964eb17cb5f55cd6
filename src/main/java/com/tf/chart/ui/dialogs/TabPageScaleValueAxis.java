/*
 * Edits the scale settings of a value axis through a panel whose controls come from a UI resource
 * and are bound to a DoublePropertyModel. Initialization looks up the check boxes and text fields
 * by resource ID. initValues copies the model into them, relabels them for 3D, category or
 * scatter/bubble charts, and only then registers this panel as item and key listener. Typing into
 * a field clears its auto check box. Each change of a registered check box first writes every
 * manual field into the model, in log form when the logarithmic box is ticked, then sets the
 * matching model flag.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.DoublePropertyModel;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.common.control.DialogUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The panel for the Scale page of the Format Axis dialog box for the value axes. 
 */
public class TabPageScaleValueAxis extends ChartDialogPanel 
    implements ItemListener, KeyListener {
    
    // UI Component variables of this panel
    private JCheckBox minimumCheckBox;  
    private JCheckBox maximumCheckBox;
    private JCheckBox majorUnitCheckBox;
    private JCheckBox minorUnitCheckBox;
    private JCheckBox crossesAtCheckBox;
    
    /**
     * Each text field pairs with the auto check box of the same name; its text reaches the model
     * in applyValues only while that box is cleared.
     */
    private JTextField minimumField;
    private JTextField maximumField; 
    private JTextField majorUnitField;
    private JTextField minorUnitField;
    private JTextField crossesAtField;
    
    /**
     * Option boxes mapped one to one onto model flags; the logarithmic box also decides whether
     * field values are converted to and from log scale.
     */
    private JCheckBox logarithmicCheckBox;
    private JCheckBox valuesReverseCheckBox;

    /**
     * Bound to the model's cross-at-maximum flag; for scatter and bubble category axes
     * updateLabels gives it a different caption.
     */
    private JCheckBox categoryCrossesCheckBox;
    
    // display units
    private JLabel displayUnitsLabel;
    /**
     * Looked up only so initDisplayUnits can hide them; no listener or model value is attached.
     */
    private JComboBox displayUnitsComboBox;
    private JCheckBox showDisplayUnitsCheckBox;
    
    /**
     * Read only by the chart-type checks behind updateLabels, so it must be set before initValues
     * runs.
     */
    private ChartModel chartContext;
    
    /**
     * Shared model: the update methods read it, while applyValues and itemStateChanged write to
     * it. It is null until setValueAxisScaleOptions is called, so that call must precede
     * initValues.
     */
    private DoublePropertyModel valueAxisScaleOptions;

    /** {@inheritDoc} */
    protected void initUI() {
        // Every getUIComponent ID used later must exist in this layout resource, or the casts in
        // the init methods receive nothing to work with.
        loadUI("com/tf/chart/ui/resources/TabPageScaleValue.ui",
            "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
        
    }
    /** {@inheritDoc} */
    protected void initComponents() {
        
        // Check boxes and fields are looked up before the option boxes, but none is read from the
        // model here; values arrive only in initValues.
        initCheckBoxes();
        
        // but, it is just for the showing layout look of the dialog. 
        initDisplayUnits();
        
        initOptions();
    }
    
    /** {@inheritDoc} */
    public void initValues() {
        // Controls are filled before addListeners runs. If listeners were attached first, each
        // setSelected call would fire itemStateChanged and push half-filled field text back into
        // the model through applyValues.
        updateAllControls();
        updateLabels();
        addListeners();
    }
    
    /** Update text fields and checkboxes. */        
    private void updateAllControls() {
        updateTextFields();
        updateCheckBoxes();
        updateAxisCrossBoxes();
    }

    /*
     * The value-z-axis-scale can be represented by 
     * the value-y-axis-scale in dialog.
     * this sets the text of the label value-y-axis-scale 
     * by the content of value-z-axis-scale if the chart is a 3D chart.
     */
    private void updateLabels() {

        // The 3D case wins over the category-axis case, so a 3D chart never gets the
        // scatter/bubble captions.
        if (is3DChart()) {
            // '3D' chart
            ((JLabel) getUIComponent("IDC_SCALE_LABEL_VALUEYAXISSCALE")).setText(
                getUIString("IDS_SCALE_LABEL_VALUEZAXISSCALE"));
            
        } else if (isCategoryAxis()) {
            // only if it is category axis
            ((JLabel) getUIComponent("IDC_SCALE_LABEL_VALUEYAXISSCALE")).setText(
                getUIString("IDS_SCALE_LABEL_VALUEXAXISSCALE"));
            
            // Only the first chart group is checked (see isXYChart); the two cross-related check
            // boxes get new captions only on a non-3D category axis.
            if (isXYChart()) {
                getCategoryCrossesCheckBox().setText(getUIString("IDS_SCALE3_CHECKBOX_VALUEYASIXCROSSESAT"));
                getCrossesAtCheckBox().setText(getUIString("IDS_SCALE3_LABEL_TIMEYAXISSCALE"));
            }
        }
    }
    
    /** Adds item listeners to the check boxes and key listeners to the text fields. */
    protected void addListeners() {
        // Every option box gets the same listener, and itemStateChanged tells them apart by event
        // source. A box missing here would change on screen without updating the model.
        getMinimumCheckBox().addItemListener(this);
        getMaximumCheckBox().addItemListener(this);
        getMajorUnitCheckBox().addItemListener(this);
        getMinorUnitCheckBox().addItemListener(this);
        getCrossesAtCheckBox().addItemListener(this);
        getCategoryCrossesCheckBox().addItemListener(this);
        getLogarithmicCheckBox().addItemListener(this);
        getValuesReverseCheckBox().addItemListener(this);

        // Key listeners only clear the auto box in keyTyped; the typed text itself is read later
        // by applyValues.
        getMaximumField().addKeyListener(this);
        getMinimumField().addKeyListener(this);
        getMinorUnitField().addKeyListener(this);
        getMajorUnitField().addKeyListener(this);
        getCrossesAtField().addKeyListener(this);
    }
    
    /** Stores the values of the text fields whose auto check box is cleared into the model. */
    public void applyValues() {
        try {
            // Each field is handled in the same order: maximum, minimum, major, minor, crosses-at.
            // A field whose auto box is ticked is skipped and keeps its model value.
            DoublePropertyModel model = getValueAxisScaleOptions();
            
            // Read from the check box, not the model, so while the logarithmic box is being
            // toggled this already holds the new state.
            boolean isLogarithmicScale = getLogarithmicCheckBox().isSelected();
            if (getMaximumCheckBox().isSelected()) {
            } else {
                double value = parseValue(getMaximumField().getText());
                model.setMaxValue(isLogarithmicScale ? 
                    com.tf.chartview.view2.util.AxisValueUtil.toLogScale(value, false) : value);
            }
            if (getMinimumCheckBox().isSelected()) {
            } else {
                double value = parseValue(getMinimumField().getText());
                model.setMinValue(isLogarithmicScale ? 
                    com.tf.chartview.view2.util.AxisValueUtil.toLogScale(value, true) : value);
            }
            if (getMajorUnitCheckBox().isSelected()) {
            } else {
                double value = parseValue(getMajorUnitField().getText());
                // In log mode the converted unit is raised to at least 1. For example, a converted
                // value of 0.3 is stored as 1, while 2.5 is stored unchanged.
                model.setMajorValue(isLogarithmicScale ? 
                    Math.max(1, com.tf.chartview.view2.util.AxisValueUtil.toLogScale(value, true)) : 
                    value);
            }
            if (getMinorUnitCheckBox().isSelected()) {
            } else {
                double value = parseValue(getMinorUnitField().getText());
                model.setMinorValue(isLogarithmicScale ? 
                    Math.max(1, com.tf.chartview.view2.util.AxisValueUtil.toLogScale(value, true)) : 
                    value);
            }
            if (getCrossesAtCheckBox().isSelected()) {
            } else {
                double value = parseValue(getCrossesAtField().getText());
                model.setCrossValue(isLogarithmicScale ? 
                    com.tf.chartview.view2.util.AxisValueUtil.toLogScale(value, true) : value);
            }
        } catch (ParseException e) {
            // stops at the first value that cannot be parsed
        }
    }

    private double parseValue(String value) throws ParseException {
        // Shared by applyValues; a ParseException here ends the whole apply pass.
        return com.tf.xcom.ccutil.NumberUtil.parseDouble(value);
    }   

    /**
     * Returns false on the first failed rule. All five fields are parsed even when their auto
     * boxes are ticked, so unparsable text in an auto field still fails.
     */
    public boolean validateInput() {
        
        double minimum = 0.0;
        double maximum = 0.0;
        double minorUnit = 0.0;
        double majorUnit = 0.0;
        double crossesAt = 0.0;
        
        try {
            maximum = com.tf.xcom.ccutil.NumberUtil.parseDouble(getMaximumField().getText());
            minimum = com.tf.xcom.ccutil.NumberUtil.parseDouble(getMinimumField().getText());
            majorUnit = com.tf.xcom.ccutil.NumberUtil.parseDouble(getMajorUnitField().getText());
            minorUnit = com.tf.xcom.ccutil.NumberUtil.parseDouble(getMinorUnitField().getText());
            crossesAt = com.tf.xcom.ccutil.NumberUtil.parseDouble(getCrossesAtField().getText());
            com.tf.xcom.ccutil.NumberUtil.parseDouble(
                getCrossesAtField().getText());
            
        } catch (ParseException e) {
            showValidationError();
            return false;
        }
        
        // Skipped when either bound is auto. For example, minimum 10 and maximum 5 with both boxes
        // cleared shows the warning, selects the maximum text and fails.
        if (minimum > maximum && hasMaxOrMinChecked() == false) {
            DialogUtils.showWarning(
                getParent(), 
                ChartUIResourceManager.getWarnMessage(13));
            getMaximumField().selectAll();
            return false;
        
        } else if (majorUnit <= 0.0) {
            showValidationError();
            return false;
        
        } else if (minorUnit <= 0.0) {
            showValidationError();
            return false;
        
        } else if (minorUnit > majorUnit && hasMajorOrMinorChecked() == false) {  
            DialogUtils.showWarning(getParent(), 
                ChartUIResourceManager.getWarnMessage(15));
            getMinorUnitField().selectAll();
            
            return false;
        
        } else if (getLogarithmicCheckBox().isSelected() && (
            (getMinimumCheckBox().isSelected() == false && minimum <= 0) ||
            (getMaximumCheckBox().isSelected() == false && maximum <= 0) ||
            (getCrossesAtCheckBox().isSelected() == false && crossesAt <= 0) ||
            (getMajorUnitCheckBox().isSelected() == false && majorUnit < 1) ||
            (getMinorUnitCheckBox().isSelected() == false && minorUnit < 1))) {
            showValidationError();
            return false;
        }
        
        return true;
    }

    /**
     * True when either the maximum or the minimum is left automatic, which turns off the
     * min-greater-than-max check.
     */
    private boolean hasMaxOrMinChecked() {
        if (getMaximumCheckBox().isSelected() || getMinimumCheckBox().isSelected()) {
            return true;
        }
        return false;
    }
    
    /**
     * True when either unit is left automatic, which turns off the minor-greater-than-major check.
     */
    private boolean hasMajorOrMinorChecked() {
        if (getMajorUnitCheckBox().isSelected() || getMinorUnitCheckBox().isSelected()) {
            return true;
        }
        return false;
    }
    
    /**
    * Show parsing error dialog.
    */
    private void showValidationError() {
        // The warning is queued on the event thread, so validateInput returns false before it
        // appears. The other warnings in validateInput are shown synchronously instead.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DialogUtils.showWarning(
                    getParent(), 
                    ChartUIResourceManager.getWarnMessage(12));
            }});
     }

//***************************************************************************
// interface methods 
//***************************************************************************

    /** {@inheritDoc} */
    public void keyPressed(KeyEvent e) {
    }
    
    /** {@inheritDoc} */
    public void keyReleased(KeyEvent e) {
    }
    
    /** {@inheritDoc} */
    public void keyTyped(KeyEvent e) {
        // Clearing the box fires itemStateChanged only if it was ticked, which then applies the
        // fields and sets the model's auto flag to false.
        if(e.getSource() == getMaximumField()) {
            getMaximumCheckBox().setSelected(false);
        } else if(e.getSource() == getMinimumField()) {
            getMinimumCheckBox().setSelected(false);
        } else if(e.getSource() == getMajorUnitField()) {
            getMajorUnitCheckBox().setSelected(false);
        } else if(e.getSource() == getMinorUnitField()) {
            getMinorUnitCheckBox().setSelected(false);
        } else if(e.getSource() == getCrossesAtField()) {
            getCrossesAtCheckBox().setSelected(false);
        }
    }
    
    /** {@inheritDoc} */
    public void itemStateChanged(ItemEvent e) {
        // Field text is written before the flag is changed, so a value typed into a field is
        // stored before its auto state is switched. A parse error only stops that write; the flag
        // below is still set.
        applyValues();
        
        if(e.getSource() == getMinimumCheckBox()) {
            getValueAxisScaleOptions().setMinAuto(getMinimumCheckBox().isSelected());
        } else if(e.getSource() == getMaximumCheckBox()) {
            getValueAxisScaleOptions().setMaxAuto(getMaximumCheckBox().isSelected());
        } else if(e.getSource() == getMajorUnitCheckBox()) {
            getValueAxisScaleOptions().setMajorAuto(getMajorUnitCheckBox().isSelected());
        } else if(e.getSource() == getMinorUnitCheckBox()) {
            getValueAxisScaleOptions().setMinorAuto(getMinorUnitCheckBox().isSelected());
        } else if(e.getSource() == getCrossesAtCheckBox()) {
            getValueAxisScaleOptions().setCrossAuto(getCrossesAtCheckBox().isSelected());
        } else if(e.getSource() == getCategoryCrossesCheckBox()) {
            // The category box drives the model's cross-at-maximum flag, not the crosses-at value.
            getValueAxisScaleOptions().setCrossAtMax(getCategoryCrossesCheckBox().isSelected());
        } else if(e.getSource() == getLogarithmicCheckBox()) {
            // The model's log flag changes after applyValues has already stored the fields using
            // the new log state.
            getValueAxisScaleOptions().setLogScale(getLogarithmicCheckBox().isSelected());
        } else if(e.getSource() == getValuesReverseCheckBox()) {
            getValueAxisScaleOptions().setReversed(getValuesReverseCheckBox().isSelected());
        }
    }

//***************************************************************************
//  private methods
//***************************************************************************

    /**
     * Initialize the CheckBoxes and text fields of this panel.
     */    
    private void initCheckBoxes() {
        // The crosses-at box and field are found by category-axis resource IDs even on value axes;
        // only their captions vary, in updateLabels.
        setMinimumCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MINIMUM"));

        setMaximumCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MAXIMUM"));

        setMajorUnitCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MAJORUNIT"));

        setMinorUnitCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_MINORUNIT"));

        setCrossesAtCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_CATEGORYXAXISCROSSESAT"));

        // text fields
        setMinimumField((JTextField) getUIComponent("IDC_SCALE_TXTFIELD_MINIMUM"));

        setMaximumField((JTextField) getUIComponent("IDC_SCALE_TXTFIELD_MAXIMUM"));

        setMajorUnitField((JTextField) getUIComponent("IDC_SCALE_TXTFIELD_MAJORUNIT"));

        setMinorUnitField((JTextField) getUIComponent("IDC_SCALE_TXTFIELD_MINORUNIT"));

        setCrossesAtField((JTextField) getUIComponent("IDC_SCALE_TXTFIELD_CATEGORYXAXISCROSSAT"));
    }

    /**
     * Looks up the display unit controls and hides them.
     */
    private void initDisplayUnits() {
        
        // The label is cleared rather than hidden, so it presumably still takes up its space in
        // the layout while showing nothing.
        displayUnitsLabel = (JLabel) getUIComponent("IDC_SCALE_LABEL_DISPLAYUNITS");
        displayUnitsComboBox = (JComboBox) getUIComponent("IDC_SCALE_COMBOBOX_DISPLAYUNITS");
        showDisplayUnitsCheckBox = (JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_SHOWDISPLAY");
        
        ((JSeparator)getUIComponent("IDC_SCALE_SEPRATOR")).setVisible(false);
        displayUnitsLabel.setText("");
        displayUnitsComboBox.setVisible(false);
        showDisplayUnitsCheckBox.setVisible(false);
    }
    
    /**
     * Initialize the UIs are related to the options.
     */
    private void initOptions() {
        // The third box uses a category-axis resource ID but is stored as the category-crosses box
        // that drives cross-at-maximum.
        setLogarithmicCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_LOGARITHMICSCALE"));
        setValuesReverseCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_VALUESINREVERSEORDER"));
        setCategoryCrossesCheckBox((JCheckBox) getUIComponent("IDC_SCALE_CHECKBOX_CATEGORYXAXIS"));
    }
    
    /**
     * Updates text fields that reflect the model.
     */
    private void updateTextFields() {
        DoublePropertyModel model = getValueAxisScaleOptions();
        // The model decides the display form here, while applyValues uses the check box; the two
        // agree only after setLogScale has run.
        boolean isLogarithmicScale = model.isLogScale();

        // In log mode each stored value is converted back with fromLogScale, so the user edits
        // plain numbers that applyValues converts again with toLogScale.
        maximumField.setText(
            formatValue(isLogarithmicScale ? 
                com.tf.chartview.view2.util.AxisValueUtil.fromLogScale(model.getMaximum()) : 
                model.getMaximum()));
        minimumField.setText(
            formatValue(isLogarithmicScale ? 
                com.tf.chartview.view2.util.AxisValueUtil.fromLogScale(model.getMinimum()) : 
                model.getMinimum()));
        majorUnitField.setText(
            formatValue(isLogarithmicScale ? 
                com.tf.chartview.view2.util.AxisValueUtil.fromLogScale(model.getMajorUnit()) : 
                model.getMajorUnit()));
        minorUnitField.setText(
            formatValue(isLogarithmicScale ? 
                com.tf.chartview.view2.util.AxisValueUtil.fromLogScale(model.getMinorUnit()) : 
                model.getMinorUnit()));
        crossesAtField.setText(
            formatValue(isLogarithmicScale ? 
                com.tf.chartview.view2.util.AxisValueUtil.fromLogScale(model.getCrossValue()) : 
                model.getCrossValue()));
        
    }

   private String formatValue(double value) {
       // Double.toString always shows a decimal point and switches to exponent form for large
       // values: 5 becomes "5.0" and 1e7 becomes "1.0E7". Both forms are read back through
       // NumberUtil.parseDouble.
       return Double.toString(value);
   }
    /**
     * Updates CheckBoxes that reflect the model.
     */    
    private void updateCheckBoxes() {
        DoublePropertyModel model = getValueAxisScaleOptions();
        
        // A ticked box means the model computes that value itself, so the field's text is ignored
        // by applyValues.
        minimumCheckBox.setSelected(model.isMinAuto());
        maximumCheckBox.setSelected(model.isMaxAuto());
        majorUnitCheckBox.setSelected(model.isMajorAuto());
        minorUnitCheckBox.setSelected(model.isMinorAuto());
        crossesAtCheckBox.setSelected(model.isCrossAuto());
    }

    /** Updates the option check boxes from the model. */   
    private void updateAxisCrossBoxes() {
        DoublePropertyModel model = getValueAxisScaleOptions();
        
        // Setting these boxes fires no listener only because initValues calls this before
        // addListeners.
        logarithmicCheckBox.setSelected(model.isLogScale());
        valuesReverseCheckBox.setSelected(model.isReversed());

        categoryCrossesCheckBox.setSelected(model.isCrossAtMax());
    }

    /** @return true if the chart is a 3-D chart. */
    public boolean is3DChart() {
        // Decides in updateLabels whether the z-axis caption replaces the y-axis one.
        return ChartTypeUtil.is3D(
            getChartContext().getChart());
    }

    /** @return true if the first chart group is a scatter or bubble chart. */
    public boolean isXYChart() {
        // Only chart group 0 is examined, so in a combined chart the later groups do not affect
        // the captions.
        return ChartTypeUtil.isScatter(getChartContext().getChart().getChartGroup(0)) 
            || ChartTypeUtil.isBubble(getChartContext().getChart().getChartGroup(0));
    }
        
    /** @return true if this is category axis. */
    public boolean isCategoryAxis() {
        // Compares the axis type code with 0; the result chooses the x-axis caption in
        // updateLabels.
        return getChartContext().getAxis().getAxisType() == 0;
    }


//---------------------------------------------------------------------------
// setters and getters
//---------------------------------------------------------------------------

    /**
     * @return Returns the crossesAtCheckBox.
     */
    public JCheckBox getCrossesAtCheckBox() {
        return crossesAtCheckBox;
    }

    /**
     * @return Returns the crossesAtField.
     */
    public JTextField getCrossesAtField() {
        return crossesAtField;
    }

    /**
     * @return Returns the majorUnitCheckBox.
     */
    public JCheckBox getMajorUnitCheckBox() {
        return majorUnitCheckBox;
    }

    /**
     * @return Returns the majorUnitField.
     */
    public JTextField getMajorUnitField() {
        return majorUnitField;
    }

    /**
     * @return Returns the maximumCheckBox.
     */
    public JCheckBox getMaximumCheckBox() {
        return maximumCheckBox;
    }

    /**
     * @return Returns the maximumField.
     */
    public JTextField getMaximumField() {
        return maximumField;
    }

    /**
     * @return Returns the minimumCheckBox.
     */
    public JCheckBox getMinimumCheckBox() {
        return minimumCheckBox;
    }

    /**
     * @return Returns the minimumField.
     */
    public JTextField getMinimumField() {
        return minimumField;
    }

    /**
     * @return Returns the minorUnitCheckBox.
     */
    public JCheckBox getMinorUnitCheckBox() {
        return minorUnitCheckBox;
    }

    /**
     * @return Returns the minorUnitField.
     */
    public JTextField getMinorUnitField() {
        return minorUnitField;
    }

    /**
     * @param crossesAtCheckBox The crossesAtCheckBox to set.
     */
    public void setCrossesAtCheckBox(JCheckBox crossesAtCheckBox) {
        this.crossesAtCheckBox = crossesAtCheckBox;
    }

    /**
     * @param crossesAtField The crossesAtField to set.
     */
    public void setCrossesAtField(JTextField crossesAtField) {
        this.crossesAtField = crossesAtField;
    }

    /**
     * @param majorUnitCheckBox The majorUnitCheckBox to set.
     */
    public void setMajorUnitCheckBox(JCheckBox majorUnitCheckBox) {
        this.majorUnitCheckBox = majorUnitCheckBox;
    }

    /**
     * @param majorUnitField The majorUnitField to set.
     */
    public void setMajorUnitField(JTextField majorUnitField) {
        this.majorUnitField = majorUnitField;
    }

    /**
     * @param maximumCheckBox The maximumCheckBox to set.
     */
    public void setMaximumCheckBox(JCheckBox maximumCheckBox) {
        this.maximumCheckBox = maximumCheckBox;
    }

    /**
     * @param maximumField The maximumField to set.
     */
    public void setMaximumField(JTextField maximumField) {
        this.maximumField = maximumField;
    }

    /**
     * @param minimumCheckBox The minimumCheckBox to set.
     */
    public void setMinimumCheckBox(JCheckBox minimumCheckBox) {
        this.minimumCheckBox = minimumCheckBox;
    }

    /**
     * @param minimumField The minimumField to set.
     */
    public void setMinimumField(JTextField minimumField) {
        this.minimumField = minimumField;
    }

    /**
     * @param minorUnitCheckBox The minorUnitCheckBox to set.
     */
    public void setMinorUnitCheckBox(JCheckBox minorUnitCheckBox) {
        this.minorUnitCheckBox = minorUnitCheckBox;
    }

    /**
     * @param minorUnitField The minorUnitField to set.
     */
    public void setMinorUnitField(JTextField minorUnitField) {
        this.minorUnitField = minorUnitField;
    }

    /**
     * @return the categoryCrossesCheckBox
     */
    public JCheckBox getCategoryCrossesCheckBox() {
        return categoryCrossesCheckBox;
    }
    /**
     * @return the logarithmicCheckBox
     */
    public JCheckBox getLogarithmicCheckBox() {
        return logarithmicCheckBox;
    }
    /**
     * @return the valuesReverseCheckBox
     */
    public JCheckBox getValuesReverseCheckBox() {
        return valuesReverseCheckBox;
    }
    /**
     * @param categoryCrossesCheckBox the categoryCrossesCheckBox to set
     */
    public void setCategoryCrossesCheckBox(JCheckBox categoryCrossesCheckBox) {
        this.categoryCrossesCheckBox = categoryCrossesCheckBox;
    }
    /**
     * @param logarithmicCheckBox the logarithmicCheckBox to set
     */
    public void setLogarithmicCheckBox(JCheckBox logarithmicCheckBox) {
        this.logarithmicCheckBox = logarithmicCheckBox;
    }
    /**
     * @param valuesReverseCheckBox the valuesReverseCheckBox to set
     */
    public void setValuesReverseCheckBox(JCheckBox valuesReverseCheckBox) {
        this.valuesReverseCheckBox = valuesReverseCheckBox;
    }
    /**
     * @return Returns the valueAxisScaleOptions.
     */
    public DoublePropertyModel getValueAxisScaleOptions() {
        return valueAxisScaleOptions;
    }
    /**
     * @param valueAxisScaleOptions The valueAxisScaleOptions to set.
     */
    public void setValueAxisScaleOptions(
        DoublePropertyModel valueAxisScaleOptions) {
        // Must be called before initValues; the update and apply methods read this field without a
        // null check.
        this.valueAxisScaleOptions = valueAxisScaleOptions;
    }
    /**
     * @return Returns the chartContext.
     */
    public ChartModel getChartContext() {
        return chartContext;
    }
    /**
     * @param chartContext The chartContext to set.
     */
    public void setChartContext(ChartModel chartContext) {
        // Must be called before initValues, since updateLabels reads the chart and axis from it.
        this.chartContext = chartContext;
    }
}
