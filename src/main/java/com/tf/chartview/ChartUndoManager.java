package com.tf.chartview;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * The chart's undo manager: the edits added between {@link #beginUpdate()} and
 * {@link #endUpdate()} are undone and redone as one; an edit that recorded no change is not kept.
 */
public class ChartUndoManager extends UndoManager {

    private CompoundEdit group;

    private int depth;

    public synchronized void beginUpdate() {
        if (depth++ == 0) {
            group = new CompoundEdit();
        }
    }

    public synchronized void endUpdate() {
        if (depth > 0 && --depth == 0) {
            CompoundEdit edit = group;
            group = null;
            edit.end();
            if (edit.isSignificant()) {
                super.addEdit(edit);
            }
        }
    }

    public synchronized boolean addEdit(UndoableEdit edit) {
        if (!edit.isSignificant()) {
            return false;
        }
        return group != null ? group.addEdit(edit) : super.addEdit(edit);
    }
}
