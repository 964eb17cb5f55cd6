package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChangeListener2;
import com.tf.chart.control.ChartPropertyChangeEvent;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public abstract class ControlUndoableEdit extends ChartUndoableEdit implements ChangeListener2 {

    private ChartUndoAction delegate;
    
    public ControlUndoableEdit(ChartModel chart) {
        super(chart);
        initDelegate();
    }
    
    private void initDelegate() {
        delegate = createDelegate();
        delegate.snapshotBefore();
    }
    
    protected abstract ChartUndoAction createDelegate();
    
    protected abstract boolean isApplicable(ChartPropertyChangeEvent e);
    
    /**
     * @see com.tf.chart.control.ChangeListener2#onControlChange(com.tf.chart.control.ChartPropertyChangeEvent)
     */
    public void onControlChange(ChartPropertyChangeEvent e) {
        if (isApplicable(e)) {
            delegate.snapshotAfter();
        } 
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
