/*
 * Passes each chart property change event to an UndoableActionList built on the given view. The
 * list records every event but runs it at once only while the handler is enabled. flush and reset
 * hand over to the list's reorder and applyFirst.
 */
package com.tf.chart.control;

import com.tf.chartview.view2.ChartViewContainer;

public class ChartChangeHandler implements ControlChangeListener {

    private boolean            enabled = false;

    private UndoableActionList handler;

    public ChartChangeHandler(ChartViewContainer view, boolean enabled) {
        this.enabled = enabled;
        handler = new UndoableActionList(view);
    }

    public void onControlChange(ChartPropertyChangeEvent evt) {
        // The event is added before the enabled check, so a disabled handler still records it
        // without executing it.
        handler.addAction(evt);
        if (isEnabled()) {
            handler.execute(evt);
        }
    }

    public void flush() {
        handler.reorder();
    }

    public void reset() {
        handler.applyFirst();
    }

    /** * @return Returns the enabled. */
    public boolean isEnabled() {
        return enabled;
    }

    /** * @param enabled The enabled to set. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public UndoableActionList getHandler() {
        return handler;
    }
}
