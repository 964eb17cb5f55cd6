/* Stand-in for the office suite's numeric spin control (com.tf.common.control). */
package com.tf.common.control;

import com.tf.common.control.event.SpinChangeEvent;
import com.tf.common.control.event.SpinChangeListener;
import com.tf.common.control.event.SpinControlEvent;
import com.tf.common.control.event.SpinControlListener;
import com.tf.common.control.event.SpinEvent;
import com.tf.common.control.event.SpinListener;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A numeric spinner: a JSpinner over a SpinnerNumberModel of doubles, with bounds, a step, wrap-around
 * and integer-only or fraction-digit display. Each value change (arrows, a typed value when the field is left, setters) is sent to the
 * three listener kinds with this control as source; {@link #isAdjusting()} is true while a setter changes it,
 * {@link #isInputValid()} tells whether the typed text is a number within the bounds.
 */
public class TFSpinControl extends JPanel {

    private final SpinnerNumberModel model = new SpinnerNumberModel(Double.valueOf(0), null, null, Double.valueOf(1)) {
        public Object getNextValue() {
            return step(1);
        }

        public Object getPreviousValue() {
            return step(-1);
        }
    };
    private final JSpinner spinner = new JSpinner(model);
    private final List<KeyListener> keyListeners = new ArrayList<>();
    private Double minimum;
    private Double maximum;
    private boolean integerOnly;
    private int fractionDigits = -1;
    private boolean wrapAround;
    private boolean stepEnabled = true;
    private boolean minimumEnabled = true;
    private boolean adjusting;
    private boolean inputValid = true;
    private double lastValue;

    public TFSpinControl() {
        super(new BorderLayout());
        add(spinner);
        spinner.addChangeListener(e -> {
            if (getValue() != lastValue) {
                lastValue = getValue();
                fireValueChanged();
            }
        });
        installEditor();
    }

    private Object step(int direction) {
        if (!stepEnabled) {
            return null;
        }
        double current = getValue();
        double value = current + direction * model.getStepSize().doubleValue();
        Double min = (Double) model.getMinimum();
        Double max = (Double) model.getMaximum();
        if (max != null && value > max) {
            return current < max ? max : wrapAround && min != null ? min : max;
        }
        if (min != null && value < min) {
            return current > min ? min : wrapAround && max != null ? max : min;
        }
        return value;
    }

    /** Builds the text field for the current number pattern and hooks the listeners to it. */
    private void installEditor() {
        String pattern = integerOnly || fractionDigits == 0 ? "0"
                : "0." + "#".repeat(fractionDigits < 0 ? 10 : fractionDigits);
        JSpinner.NumberEditor editor = new JSpinner.NumberEditor(spinner, pattern);
        editor.getFormat().setParseIntegerOnly(integerOnly);
        spinner.setEditor(editor);
        JFormattedTextField field = editor.getTextField();
        for (KeyListener l : keyListeners) {
            field.addKeyListener(l);
        }
        field.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                for (SpinControlListener l : listenerList.getListeners(SpinControlListener.class)) {
                    l.onFocus(e);
                }
            }
        });
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                checkInput();
            }

            public void removeUpdate(DocumentEvent e) {
                checkInput();
            }

            public void changedUpdate(DocumentEvent e) {
                checkInput();
            }
        });
        field.setEnabled(isEnabled());
    }

    private JFormattedTextField getField() {
        return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
    }

    private void checkInput() {
        String text = getValueText().trim();
        DecimalFormat format = ((JSpinner.NumberEditor) spinner.getEditor()).getFormat();
        ParsePosition pos = new ParsePosition(0);
        Number n = format.parse(text, pos);
        inputValid = n != null && pos.getIndex() == text.length() && inRange(n.doubleValue());
    }

    private boolean inRange(double v) {
        Double min = (Double) model.getMinimum();
        Double max = (Double) model.getMaximum();
        return (min == null || v >= min) && (max == null || v <= max);
    }

    private void fireValueChanged() {
        SpinChangeEvent change = new SpinChangeEvent(this);
        for (SpinChangeListener l : listenerList.getListeners(SpinChangeListener.class)) {
            l.onSpinChanged(change);
            l.onSpinnerChanged(change);
        }
        SpinControlEvent control = new SpinControlEvent(this);
        for (SpinControlListener l : listenerList.getListeners(SpinControlListener.class)) {
            l.onSpinValueChanged(control);
        }
        SpinEvent spin = new SpinEvent(this);
        for (SpinListener l : listenerList.getListeners(SpinListener.class)) {
            l.spinValueChanged(spin);
        }
    }

    public double getValue() {
        return model.getNumber().doubleValue();
    }

    public double getDoubleValue() {
        return getValue();
    }

    /** The text in the field as typed, which may not be a valid number yet. */
    public String getValueText() {
        return getField().getText();
    }

    /** Sets the value, rounded to the digits shown and kept within the bounds. */
    public void setValue(double value) {
        if (integerOnly) {
            value = Math.rint(value);
        } else if (fractionDigits >= 0 && !Double.isInfinite(value) && !Double.isNaN(value)) {
            value = java.math.BigDecimal.valueOf(value).setScale(fractionDigits, java.math.RoundingMode.HALF_UP).doubleValue();
        }
        Double min = (Double) model.getMinimum();
        Double max = (Double) model.getMaximum();
        if (max != null && value > max) {
            value = max;
        }
        if (min != null && value < min) {
            value = min;
        }
        adjusting = true;
        try {
            model.setValue(value);
        } finally {
            adjusting = false;
        }
        checkInput();
    }

    public void setDoubleValue(double value) {
        setValue(value);
    }

    private void applyBounds() {
        model.setMinimum(minimumEnabled ? minimum : null);
        model.setMaximum(maximum);
        setValue(getValue());
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
        applyBounds();
    }

    public void setMinimumValue(double minimum) {
        setMinimum(minimum);
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
        applyBounds();
    }

    public void setMaximumValue(double maximum) {
        setMaximum(maximum);
    }

    /** Whether the minimum bounds the value. */
    public void setMinimumEnabled(boolean enabled) {
        minimumEnabled = enabled;
        applyBounds();
    }

    public void setStep(double step) {
        model.setStepSize(step);
    }

    /** Whether the arrows and arrow keys step the value. */
    public void setStepEnabled(boolean enabled) {
        stepEnabled = enabled;
    }

    public void setWrapAround(boolean wrapAround) {
        this.wrapAround = wrapAround;
    }

    public void setIntegerOnly(boolean integerOnly) {
        this.integerOnly = integerOnly;
        installEditor();
        setValue(getValue());
    }

    public void setFractionDigits(int digits) {
        fractionDigits = digits;
        installEditor();
    }

    public void selectAll() {
        getField().requestFocusInWindow();
        getField().selectAll();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
        getField().setEnabled(enabled);
    }

    /** Key listeners hear the keys typed into the text field. */
    public void addKeyListener(KeyListener l) {
        keyListeners.add(l);
        getField().addKeyListener(l);
    }

    public void addSpinChangeListener(SpinChangeListener l) {
        listenerList.add(SpinChangeListener.class, l);
    }

    public void addSpinControlListener(SpinControlListener l) {
        listenerList.add(SpinControlListener.class, l);
    }

    public void addSpinListener(SpinListener l) {
        listenerList.add(SpinListener.class, l);
    }

    /** True while a setter, not the user, changes the value. */
    public boolean isAdjusting() {
        return adjusting;
    }

    /** Whether the text in the field is a number within the bounds. */
    public boolean isInputValid() {
        return inputValid;
    }
}
