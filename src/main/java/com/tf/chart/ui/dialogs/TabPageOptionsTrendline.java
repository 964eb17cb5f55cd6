/*
 * Edits one series' trendline options. On apply or cancel it loads the forecast and backcast
 * spins, the intercept, equation and R-squared boxes and the automatic or custom name from the
 * ChartSeriesProperties returned by getPrimarySource, and it enables controls by regression type.
 * Edits are written back as they happen: toggles through itemStateChanged, spins through
 * onSpinChanged and the two text fields when they lose focus. Typing in a field only ticks its
 * related toggle quietly, so partial text is not stored; nothing on this page repaints a preview.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartSeriesProperties;
import com.tf.chartview.Chart;
import com.tf.chartview.view2.util.SpinControlUtil;
import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.SpinChangeEvent;
import com.tf.common.control.event.SpinChangeListener;
import com.tf.xcom.format.NumberFormatter;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class TabPageOptionsTrendline extends ChartDialogPanel implements ItemListener, SpinChangeListener, FocusListener,
		KeyListener {

    private JRadioButton autoRadio;
    private JRadioButton customRadio;
    private JLabel trendNameLabel;

    private JTextField customField;

    private TFSpinControl forwardSpin;

    private TFSpinControl backwardSpin;

    // Set intercept on vertical axis
    private JCheckBox setInterceptCheck;

    private JTextField interceptField;

    private JCheckBox equationCheck;

    private JCheckBox rSquaredCheck;

    private Chart chart;

	protected void buildControls() {
		loadResource("com/tf/chart/ui/resources/TabPageOptions4.ui",
                       "com/tf/chart/ui/resources/UIResource",
                       this.getClass().getClassLoader());
	}

	protected void layoutControls() {
        trendNameLabel = (JLabel)getComponent("IDC_OPTIONS4_LABEL_TRENDNAME");
        autoRadio = (JRadioButton)getComponent("IDC_OPTIONS4_RADIOBUTTON_AUTOMATIC");
        customRadio = (JRadioButton)getComponent("IDC_OPTIONS4_RADIOBUTTON_CUSTOM");
        customField = (JTextField)getComponent("IDC_OPTIONS4_TXTFIELD_CUSTOM");
        forwardSpin = (TFSpinControl)getComponent("IDC_OPTIONS4_TFSPINCONTROL_FORWARD");
        backwardSpin = (TFSpinControl)getComponent("IDC_OPTIONS4_TFSPINCONTROL_BACKWARD");
        setInterceptCheck = (JCheckBox)getComponent("IDC_OPTIONS4_CHECKBOX_SETINTERCEPT");
        interceptField = (JTextField)getComponent("IDC_OPTIONS4_TXTFIELD_SETINTERCEPT");
        equationCheck = (JCheckBox)getComponent("IDC_OPTIONS4_CHECKBOX_DISPLAYEQUATIONONCHART");
        rSquaredCheck = (JCheckBox)getComponent("IDC_OPTIONS4_CHECKBOX_DISPLAYRSQUAREDVALUE");
        
        initControls();
	}

	private void initControls() {
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(autoRadio);
        buttonGroup.add(customRadio);

        // Automatic stays the default until updateValues loads the series' own name mode.
        autoRadio.setSelected(true);

        // Forecast and backcast take fractional values with one decimal digit, in steps of 0.5;
        // only a minimum of 0 is set here, with no maximum.
        forwardSpin.setIntegerOnly(false);
        forwardSpin.setMinimum(0.0);
        forwardSpin.setFractionDigits(1);
        forwardSpin.setStep(0.5);

        backwardSpin.setIntegerOnly(false);
        backwardSpin.setMinimum(0.0);
        backwardSpin.setFractionDigits(1);
        backwardSpin.setStep(0.5);
        
        interceptField.setText("0");
	}

	public void onApply() {
	   updateValues();
	   bindListeners();
	}
	
    /**
     * Reloads every control from the settings without binding the listeners again.
     */
    public void onCancel() {
        updateValues();
    }
	
	private void updateValues() {
        ChartSeriesProperties sp = (ChartSeriesProperties)getPrimarySource();
        
        int regressionType = sp.getRegressionType();
        // Regression type 4 disables forecast, backcast, equation and R-squared, and only types 0
        // and 1 allow an intercept; values are still loaded into the disabled controls.
        boolean isMovingAverage = (regressionType == 4);
        boolean canSetIntercept = (regressionType == 0 || regressionType == 1);
        
        forwardSpin.setEnabled(!isMovingAverage);
        backwardSpin.setEnabled(!isMovingAverage);
        equationCheck.setEnabled(!isMovingAverage);
        rSquaredCheck.setEnabled(!isMovingAverage);
        setInterceptCheck.setEnabled(canSetIntercept);
        interceptField.setEnabled(canSetIntercept);
        forwardSpin.setValue(sp.getForecast());
        backwardSpin.setValue(sp.getBackcast());
        equationCheck.setSelected(sp.isDisplayEquation());
        rSquaredCheck.setSelected(sp.isDisplayRSquared());

        // Set up the intercept field.
        if (Double.isNaN(sp.getIntercept())) {
            // A NaN intercept means none is set, so the field shows 0 and the box is cleared;
            // unticking the box stores NaN again in itemStateChanged.
            interceptField.setText("0");
            setInterceptCheck.setSelected(false);
        } else {
            interceptField.setText(NumberFormatter.format(sp.getIntercept(), false));
            setInterceptCheck.setSelected(true);
        }
        
        // Setup the 'name' field.
        if (sp.isDefaultText()) {
            // For a default name the text goes to the label and the custom field keeps whatever it
            // held; otherwise the text goes into the custom field.
            autoRadio.setSelected(true);
            trendNameLabel.setText(sp.getText());
            
        } else {
            customRadio.setSelected(true);
            customField.setText(sp.getText());
        }
	}
	
	protected void bindListeners() {
		autoRadio.addItemListener(this);
		customRadio.addItemListener(this);
		
		// JTextField cannot notify typing event
		interceptField.addFocusListener(this);
        customField.addFocusListener(this);
		// While the user types, key events only tick the related toggle; the text itself is
		// applied in focusLost.
		interceptField.addKeyListener(this);
        customField.addKeyListener(this);

		setInterceptCheck.addItemListener(this);
		equationCheck.addItemListener(this);
		rSquaredCheck.addItemListener(this);
		
		backwardSpin.addSpinChangeListener(this);
		forwardSpin.addSpinChangeListener(this);
	}
	
	private void applyIntercept() {
        ChartSeriesProperties sp = (ChartSeriesProperties)getPrimarySource();
	    try {
	        // When listeners are bound, ticking the box here fires itemStateChanged, which calls
	        // this method again; the nested call finds the box ticked and stores the value, and
	        // then this call stores it a second time.
	        if (!setInterceptCheck.isSelected()) {
	            setInterceptCheck.setSelected(true);
	        }
	        // Text that does not parse, such as an empty field or "1,5", leaves the stored
	        // intercept unchanged even though the box stays ticked; "1e3" parses to 1000.
	        sp.setIntercept(Double.parseDouble(interceptField.getText()));
	    } catch(NumberFormatException e) {
	        // ignored
	    }
	}
	
    private void applyCustomTrend() {
        ChartSeriesProperties sp = (ChartSeriesProperties)getPrimarySource();
        // As in applyIntercept, selecting the radio fires itemStateChanged and re-enters this
        // method, so the text is stored twice.
        if (!customRadio.isSelected()) {
            customRadio.setSelected(true);
        }
        sp.setText(customField.getText());
    }
    
	public void onSpinChanged(SpinChangeEvent spinEvent) {
		if (SpinControlUtil.isInvalidValue((TFSpinControl) spinEvent.getSource())) {
			return;
		}

        ChartSeriesProperties sp = (ChartSeriesProperties) getPrimarySource();

        if (spinEvent.getSource() == forwardSpin) {
            // Values are stored as doubles with no short cast, so a fraction such as 1.5 is kept.
            sp.setForecast(forwardSpin.getValue());
        } else if (spinEvent.getSource() == backwardSpin) {
            sp.setBackcast(backwardSpin.getValue());
        }
	}

    public void itemStateChanged(ItemEvent event) {
        ChartSeriesProperties sp = (ChartSeriesProperties) getPrimarySource();
        
        // SELECTED events turn options on or apply text, and the other path turns them off; a
        // radio's DESELECTED event matches no branch, because the newly selected radio does the
        // work.
        if (event.getStateChange() == ItemEvent.SELECTED) {
            if (event.getSource() == autoRadio) {
                // Choosing automatic clears the stored text by passing null, while the custom
                // field keeps its text.
                sp.setText((String) null);
                
            } else if (event.getSource() == customRadio) {
                applyCustomTrend();
                
            } else if (event.getSource() == equationCheck) {
                sp.setDisplayEquation(true);
                
            } else if (event.getSource() == rSquaredCheck) {
                sp.setDisplayRSquared(true);
                
            } else if (event.getSource() ==  setInterceptCheck) {
                applyIntercept();
            }
            
        } else {
            // equationCheck, rSquaredCheck, setInterceptCheck ...
            if (event.getSource() == equationCheck) {
                sp.setDisplayEquation(false);
            } else if (event.getSource() == rSquaredCheck) {
                sp.setDisplayRSquared(false);
            } else if (event.getSource() ==  setInterceptCheck) {
                // NaN is the no-intercept value that updateValues checks for.
                sp.setIntercept(Double.NaN);
            }
        }
    }
    
    // FocusListener
    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // Leaving either field stores its text through the same methods the toggles use, which
        // also tick the related toggle.
        if (e.getSource() == interceptField) {
            applyIntercept();
        } else if (e.getSource() ==  customField) {
            applyCustomTrend();
        }
    }

    // KeyListener
    public void keyTyped(KeyEvent e) {
        if (e.getSource() == interceptField) {
            setSelectedQuietly(setInterceptCheck, true);
        } else if (e.getSource() ==  customField) {
            setSelectedQuietly(customRadio, true);
        }
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
    
    private void setSelectedQuietly(JToggleButton button, boolean v) {
        // Removing this listener during setSelected stops itemStateChanged from applying
        // half-typed text; it is re-added right after.
        button.removeItemListener(this);
        button.setSelected(v);
        button.addItemListener(this);
    }
    
    public Chart getChart() {
        return chart;
    }

    public void setChart(Chart chart) {
        this.chart = chart;
    }
}
