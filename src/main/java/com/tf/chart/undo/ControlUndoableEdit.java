package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ControlChangeListener;
import com.tf.chart.control.ChartPropertyChangeEvent;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public abstract class ControlUndoableEdit extends ChartUndoableEdit implements ControlChangeListener {

    /**
     * Performs the actual undo and redo; this class only decides when the after-state is taken.
     */
    private ChartUndoAction delegate;

    /** Whether a change of this edit's kind came (the delegate took its after-snapshot). */
    private boolean changed;
    
    public ControlUndoableEdit(ChartModel chart) {
        super(chart);
        // Runs after the superclass constructor has saved the old view, which createDelegate may
        // read; subclass fields are not yet set at this point.
        initDelegate();
    }
    
    private void initDelegate() {
        delegate = createDelegate();
        delegate.snapshotBefore();
    }
    
    protected abstract ChartUndoAction createDelegate();
    
    protected abstract boolean isApplicable(ChartPropertyChangeEvent e);
    
    /**
     * @see com.tf.chart.control.ControlChangeListener#onControlChange(com.tf.chart.control.ChartPropertyChangeEvent)
     */
    public void onControlChange(ChartPropertyChangeEvent e) {
        if (isApplicable(e)) {
            // Never reset, so one applicable event keeps the edit significant.
            changed = true;
            // Each applicable event retakes the after-state, so the last one wins.
            delegate.snapshotAfter();
        } 
    }

    /** An edit to which no change of its kind came is no step of the undo history. */
    @Override
    public boolean isSignificant() {
        return changed;
    }

    /**
     * @see javax.swing.undo.AbstractUndoableEdit#redo()
     */
    public void redo() throws CannotRedoException {
        delegate.redo();
    }

    /**
     * @see javax.swing.undo.AbstractUndoableEdit#undo()
     */
    public void undo() throws CannotUndoException {
        delegate.undo();
    }
    
}
