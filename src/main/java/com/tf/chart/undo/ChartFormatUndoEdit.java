/*
 * Collects chart format changes as they arrive from the control layer and replays them on undo or
 * redo. Each onControlChange appends the event and captures the view again, so the new view is the
 * one after the latest change. Redo resets the chart to the view from before the edit and applies
 * each new value first to last. Undo resets it to the latest view and applies each old value last
 * to first. Both look up a handler by property name and apply it through a controller built fresh
 * for that call.
 */
package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ControlChangeListener;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ChartPropertyChangeEvent;
import com.tf.chart.control.ControlTarget;
import com.tf.chart.control.PropertyHandler;
import com.tf.chart.control.PropertyRegistry;
import com.tf.chart.control.UndoableActionList;
import com.tf.chartview.exception.ChartException;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * A unit of undo for changes in chart format.
 */
public class ChartFormatUndoEdit extends ChartUndoableEdit implements ControlChangeListener {

    private UndoableActionList changes;
    
    public ChartFormatUndoEdit(ChartModel chart) {
        super(chart);
        changes = new UndoableActionList(chart, false);
    }

    public void onControlChange(ChartPropertyChangeEvent e) {
        changes.addAction(e);
        saveNewView();
    }

    /** An edit that recorded no change is no step of the undo history. */
    @Override
    public boolean isSignificant() {
        return changes.size() > 0;
    }

	/**
	 * Subclasses override this to choose the controller. Redo and undo call it only after the
	 * chart's type info has been reset, so the controller is created against the restored view.
	 */
	protected ControlTarget createController(ChartModel chart) {
	    return ChartControlFactory.createControl(chart);
	}
    
    @Override
	public void redo() throws CannotRedoException {
        int size = changes.size();
        
        getChart().setTypeInfo(getOldView());
        ControlTarget controller = createController(getChart());
        
        // restore the old view, then apply the new values in order
        try {
            changes.reorder();

            for (int i = 0; i < size; i++) {
                ChartPropertyChangeEvent e = changes.getAction(i);
                PropertyHandler handler = PropertyRegistry.getHandler(e.getName());
                if (handler != null) {
                    // An event whose name has no registered handler is skipped, and the replay
                    // goes on with the next one.
                    handler.apply(controller, e.getNewValue());
                }
            }
            
            changes.applyFirst();
        } catch (ChartException e) {
            // A failing handler ends the remaining replay. The exception is printed and redo
            // returns normally.
            e.printStackTrace();
        }
	}

    @Override
	public void undo() throws CannotUndoException {
        int size = changes.size();
        
        getChart().setTypeInfo(getNewView());
        ControlTarget controller = createController(getChart());
        
        // restore the new view, then apply the old values in reverse order
        try {
            changes.reorder();

            // Walking backwards undoes later changes first. If change A and then change B hit the
            // same property, B's old value is applied first and A's old value last, so the
            // property ends at its value from before A.
            for (int i = size - 1; i >= 0; i--) {
                ChartPropertyChangeEvent e = changes.getAction(i);
                PropertyHandler handler = PropertyRegistry.getHandler(e.getName());
                if (handler != null) {
                    handler.apply(controller, e.getOldValue());
                }
            }
            
            changes.applyFirst();
        } catch (ChartException e) {
            e.printStackTrace();
        }
	}

    /**
     * @see javax.swing.undo.AbstractUndoableEdit#getPresentationName()
     */
    public String getPresentationName() {
        return "ChartFormatEdit";
    }

}
