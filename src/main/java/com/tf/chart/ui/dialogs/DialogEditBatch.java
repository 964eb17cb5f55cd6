package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartChangeHandler;
import com.tf.chart.control.ChartPropertyChangeEvent;
import com.tf.chart.control.ControlTarget;
import com.tf.chart.control.PropertyHandler;
import com.tf.chart.control.PropertyRegistry;
import com.tf.chart.control.UndoableActionList;
import com.tf.chartview.exception.ChartException;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a dialog's edits from the preview copy to the chart. Each pair records the
 * ChartPropertyChangeEvents of the copy's control (the one the pages edit) and replays their
 * new values onto the chart's control through the PropertyRegistry handlers, so that the
 * chart's control fires them into the undo edit listening on it. One session = one preview
 * copy: a pair for another copy drops the pairs left over from an earlier dialog.
 */
public final class DialogEditBatch {
    private static final DialogEditBatch INSTANCE = new DialogEditBatch();

    private final List<Pair> pairs = new ArrayList<>();

    private DialogEditBatch() {
    }

    public static DialogEditBatch getInstance() {
        return INSTANCE;
    }

    /**
     * Pairs the chart's control (target) with the copy's control (source), whose changes are
     * recorded from now on; with liveUpdate the copy is also updated at each change (its preview).
     */
    public void addPair(ControlTarget target, ControlTarget source, boolean liveUpdate) {
        // Charts are compared by reference against the first pair only. A pair for a new copy
        // discards the earlier pairs and removes their recorders first.
        if (!pairs.isEmpty() && pairs.get(0).source.getChart() != source.getChart()) {
            discard();
        }
        pairs.add(new Pair(target, source, liveUpdate));
    }

    /** Applies the changes recorded so far to the charts (the 3-D dialog's Apply); the pairs stay. */
    public void applyPending() {
        for (Pair p : pairs) {
            p.apply();
        }
    }

    /** Applies the recorded changes (OK) and ends the session. */
    public void commit() {
        applyPending();
        discard();
    }

    /** Drops the pairs and their unapplied changes (Cancel). */
    public void discard() {
        for (Pair p : pairs) {
            p.source.removeListener(p.recorder);
        }
        pairs.clear();
    }

    private static final class Pair {
        final ControlTarget target;
        final ControlTarget source;
        final boolean liveUpdate;
        ChartChangeHandler recorder;
        UndoableActionList events;

        Pair(ControlTarget target, ControlTarget source, boolean liveUpdate) {
            this.target = target;
            this.source = source;
            this.liveUpdate = liveUpdate;
            // Recording starts as soon as the pair exists.
            record();
        }

        /** Records every event in order: equal ones (the X and the Y error bars, both index -1) are not merged. */
        private void record() {
            events = new UndoableActionList(source.getChart(), false);
            recorder = new ChartChangeHandler(source.getChart(), liveUpdate) {
                @Override
                public void onControlChange(ChartPropertyChangeEvent evt) {
                    events.addAction(evt);
                    super.onControlChange(evt);
                }
            };
            source.addListener(recorder);
        }

        /** Replays the recorded new values onto the target, then updates the chart once. */
        void apply() {
            UndoableActionList events = this.events;
            // With nothing recorded, the listeners stay as they are and nothing fires on the
            // target.
            if (events.size() == 0) {
                return;
            }
            // A fresh recorder and list take over before the replay, so later edits are kept apart
            // from those replayed now. The old list is held in the local variable.
            source.removeListener(recorder);
            record();
            events.reorder();
            ChartChangeHandler applied = new ChartChangeHandler(target.getChart(), false);
            target.addListener(applied);
            try {
                for (int i = 0; i < events.size(); i++) {
                    ChartPropertyChangeEvent e = events.getAction(i);
                    PropertyHandler handler = PropertyRegistry.getHandler(e.getName());
                    // Events with no registered handler are skipped without notice.
                    if (handler != null) {
                        handler.apply(target, e.getNewValue());
                    }
                }
            } catch (ChartException ex) {
                // A ChartException stops the replay at that event, and the events before it stay
                // applied. The listener is still removed and reset still runs.
                ex.printStackTrace();
            } finally {
                target.removeListener(applied);
            }
            applied.reset();
        }
    }
}
