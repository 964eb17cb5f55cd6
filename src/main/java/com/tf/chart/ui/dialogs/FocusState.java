package com.tf.chart.ui.dialogs;

import java.awt.Component;

/**
 * Used for notifications about focus changes. Holds the currently and 
 * the previously focused components of the FocusTracker object  
 */
public class FocusState {
    private final FocusTracker owner;
    private Component previous;
    private Component current;

    /**
     * Constructor.
     * 
     * @param owner the FocusTracker
     * @param previous the previous focused component
     * @param current the current focused component
     */
    public FocusState(final FocusTracker owner, final Component previous, final Component current) {
        this.owner = owner;
        this.previous = previous;
        this.current = current;
    }

    /**
     * Returns the current focused component
     * @return the current focused component.
     */
    public Component getCurrent() {
        return this.current;
    }

    /**
     * sets the current focused component
     * @param current the current focused component.
     */
    public void setCurrent(final Component current) {
        this.current = current;
    }

    /**
     * Returns the previous focused component
     * @return The previous component.
     */
    public Component getPrevious() {
        return this.previous;
    }

    /**
     * sets the previously focused component.
     * @param previous the previously focused component.
     */
    public void setPrevious(final Component previous) {
        this.previous = previous;
    }
}
