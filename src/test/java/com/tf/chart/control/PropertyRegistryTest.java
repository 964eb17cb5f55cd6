/*
 * Checks that a control's setter calls raise named ChartPropertyChangeEvents, and that
 * PropertyRegistry maps each name to a handler that replays the new value on another chart's
 * control. It also checks that a ChartFormatUndoEdit listening to a control undoes and redoes
 * those changes. valueAxis starts a new chart on each call and records it in charts, so close can
 * dispose every window afterwards.
 */
package com.tf.chart.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.chart.ChartApplicationTest;
import com.tf.chart.ChartModel;
import com.tf.chart.undo.ChartFormatUndoEdit;
import com.tf.chartview.model.rec.ValueAxisRecord;
import com.tf.chartview.view2.ChartTypeInfo;

/** A control's change, replayed on another chart through the registry, and undone (run under Xvfb). */
class PropertyRegistryTest {

    @TempDir
    Path dir;

    /**
     * Every chart started by valueAxis; one test starts two.
     */
    List<ChartModel> charts = new ArrayList<>();

    @AfterEach
    void close() throws Exception {
        for (ChartModel chart : charts) {
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(chart).dispose());
        }
    }

    /** The start's chart with its value axis selected, and the control for that selection. */
    ValueAxisControl valueAxis() throws Exception {
        ChartModel chart = ChartApplicationTest.start(dir);
        charts.add(chart);
        // The selection is set directly through setState instead of a click, with group 0 and
        // series index 1, so createControl returns the value-axis control.
        ChartTypeInfo axis = new ChartTypeInfo((byte) 9);
        axis.setGroupIndex(0);
        axis.setSeriesIndex(1);
        chart.setState(axis);
        return (ValueAxisControl) ChartControlFactory.createControl(chart);
    }

    static ValueAxisRecord range(ValueAxisControl control) {
        // The range is read straight from the document, so the asserts see what the control wrote.
        return control.getChart().getDocument().getGroup(0).getValueAxis().getValueRange();
    }

    @Test
    void aSettersChangeIsAppliedToAnotherChartByItsKeysHandler() throws Exception {
        ValueAxisControl first = valueAxis();
        List<ChartPropertyChangeEvent> events = new ArrayList<>();
        // Events are collected in the order the setters fire them.
        first.addListener(events::add);
        first.setMaxAuto(false);
        first.setMaxValue(50);

        assertEquals("ValueAxisMaxAuto", events.get(0).getName());
        assertEquals("ValueAxisMax", events.get(1).getName());
        assertFalse(range(first).isMaxAuto());
        assertEquals(50, range(first).getMaximum());

        ValueAxisControl second = valueAxis();
        for (ChartPropertyChangeEvent e : events) {
            // Each event's name picks the handler. Applying the new values in order on the second
            // chart repeats the change: MaxAuto false, then Max 50.
            PropertyRegistry.getHandler(e.getName()).apply(second, e.getNewValue());
        }
        assertFalse(range(second).isMaxAuto());
        assertEquals(50, range(second).getMaximum());
    }

    @Test
    void aPropertyEditIsUndoneAndRedone() throws Exception {
        ValueAxisControl control = valueAxis();
        ChartFormatUndoEdit edit = new ChartFormatUndoEdit(control.getChart());
        // The edit is registered before the setters run, so it records both changes and a single
        // undo reverts both.
        control.addListener(edit);
        // The automatic maximum before the change, which undo must bring back.
        double automatic = range(control).getMaximum();
        control.setMaxAuto(false);
        control.setMaxValue(50);

        edit.undo();
        assertTrue(range(control).isMaxAuto());
        assertEquals(automatic, range(control).getMaximum());
        edit.redo();
        assertFalse(range(control).isMaxAuto());
        assertEquals(50, range(control).getMaximum());
    }

    @Test
    void anEventWithoutASelectionIsDescribed() {
        // A null selection must not stop toString from naming the property.
        assertTrue(new ChartPropertyChangeEvent(null, "FillAuto", false, true, (byte) 1).toString().contains("FillAuto"));
    }
}
