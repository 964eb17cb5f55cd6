package com.tf.chart.ui.dialogs;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

/**
 * Listens on focus changes and fires a FocusState events,
 * containing the current and the previously
 * focused components.
 */
public class FocusTracker implements FocusListener {

	/** the previous focused component */
    private Component previousFocus = null;
    
    /** the the current focused component */
    private Component focusedComponent = null;
    
    /** list of all listeners */
    private ArrayList listeners = new ArrayList();

    /**
     * fires a notification to all listeners that a component received focus
     */
    public void focusGained(final FocusEvent e) {
        Component focusedComp = e.getComponent();

        if (this.focusedComponent != focusedComp) {
            this.previousFocus = this.focusedComponent;
            this.focusedComponent = focusedComp;
            this.notifyListeners();
        }
    }

    /**
     * notifies all listeners about a focus change
     */
    private void notifyListeners() {
        int size = this.listeners.size();
        FocusState state = new FocusState(this, this.previousFocus, this.focusedComponent);

        // iterate over all listener and notifiy
        for (int i = 0; i < size; i++) {
            ((FocusStateListener) this.listeners.get(i)).onFocusChanged(state);
        }
    }

    /**
     * fires a notification to all listeners that a component lost focus
     * @param e the focus event
     */
    public void focusLost(final FocusEvent e) {
        Component lostComp = e.getComponent();

        if (this.focusedComponent == lostComp) {
            this.previousFocus = this.focusedComponent;
            this.focusedComponent = null;

            this.notifyListeners();
        }
    }

    /**
     * adds a listener
     * 
     * @param listener the new listener
     */
    public void addListener(final FocusStateListener listener) {
        this.listeners.add(listener);
    }

    /**
     * removes a listener
     * 
     * @param listener the listener that should be removed
     */
    public void removeListener(final FocusStateListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * returns the current focused component
     * @return the current focused component
     */
    public Component getFocusedComponent() {
        return this.focusedComponent;
    }

    /**
     * returns the previous focused component
     * @return the previous focused component
     */
    public Component getPreviousComponent() {
        return this.previousFocus;
    }
}
