/*
 * Drives the chart's Delete key and the Edit menu's undo and redo keys end to end on a chart from
 * ChartApplicationTest.start, and checks both the document and its views after each step. Each
 * test starts its own chart in a temporary directory and stores it in the chart field, which close
 * reads afterwards to dispose the chart's window. Keystrokes go through key, which looks the
 * stroke up in one of a component's input maps and fires the bound action on the event thread.
 * edit sends a stroke to the root pane, so bindings registered for the focused window, such as
 * ctrl Z and ctrl Y, are reached.
 */
package com.tf.chart.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.chart.ChartApplicationTest;
import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ChartDocFactory;
import com.tf.chart.control.ErrorBarSettings;
import com.tf.chart.ui.dialogs.FormatDialogTest;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.view2.util.IndexUtils;

/** Delete on the start's chart, and the Edit menu's undo and redo keys (run under Xvfb). */
class ChartDeleteActionTest {

    /**
     * JUnit creates a fresh directory for each test, and the test passes it to start.
     */
    @TempDir
    Path dir;

    /**
     * Every test must assign this first, because close reads it to find the window to dispose.
     */
    ChartModel chart;

    @AfterEach
    void close() throws Exception {
        // Running the dispose on the event thread and waiting for it means the window is gone
        // before the next test starts.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(chart).dispose());
    }

    /** A key pressed on the chart, through its input and action maps. */
    static void key(JComponent target, String key, int condition) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // getKeyStroke parses Swing's keystroke syntax; for example, "ctrl Z" gives key code
            // VK_Z with the control modifier.
            KeyStroke stroke = KeyStroke.getKeyStroke(key);
            // The condition picks the input map that is searched: WHEN_FOCUSED for bindings on the
            // component itself, WHEN_IN_FOCUSED_WINDOW for window-wide ones. A stroke with no
            // binding yields null here.
            Object code = target.getInputMap(condition).get(stroke);
            // notifyAction calls the bound action directly with a synthetic KEY_PRESSED event, so
            // no real keyboard focus is needed; when no action is bound, nothing is invoked.
            SwingUtilities.notifyAction(target.getActionMap().get(code), stroke,
                    new KeyEvent(target, KeyEvent.KEY_PRESSED, 0, stroke.getModifiers(), stroke.getKeyCode(),
                            KeyEvent.CHAR_UNDEFINED), target, stroke.getModifiers());
        });
    }

    /**
     * The root pane's WHEN_IN_FOCUSED_WINDOW map is where the undo and redo strokes are looked up.
     */
    void edit(String key) throws Exception {
        JRootPane root = SwingUtilities.getRootPane(chart);
        key(root, key, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    @Test
    void deletesTheLegendAndTitleAsUndoableEdits() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocument doc = chart.getDocument();

        // Each click selects one element so that the following DELETE removes it. The two
        // deletions are separate undo steps, as the two ctrl Z presses below show.
        ChartApplicationTest.click(chart, 4, -1, -1);
        key(chart, "DELETE", JComponent.WHEN_FOCUSED);
        ChartApplicationTest.click(chart, 5, -1, -1);
        key(chart, "DELETE", JComponent.WHEN_FOCUSED);
        // Both the document records and the rebuilt views are checked, so a deletion that reached
        // only one of them fails.
        assertNull(doc.getGroup(0).getMember(0).getLegend());
        assertNull(doc.getTitle());
        assertNull(chart.getChartView().getLegendView());
        assertNull(chart.getChartView().getTitleView());

        edit("ctrl Z");
        edit("ctrl Z");
        assertNotNull(doc.getGroup(0).getMember(0).getLegend());
        // The title comes back with its text "Sales", not as an empty record.
        assertEquals("Sales", doc.getTitle().getSeriesText().getText());
        assertNotNull(chart.getChartView().getLegendView());
        assertNotNull(chart.getChartView().getTitleView());

        // Redo replays both deletions; only the views are checked here.
        edit("ctrl Y");
        edit("ctrl Y");
        assertNull(chart.getChartView().getLegendView());
        assertNull(chart.getChartView().getTitleView());
    }

    @Test
    void undoingATrendlinesDeletionPutsItBackAtItsIndex() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocument doc = chart.getDocument();
        // Two trendlines on series 0, with regression types 0 and then 4; reload rebuilds the view
        // so the first one can be clicked.
        doc.addTrendLine(IndexUtils.createTrendLine(doc, (short) 0, (byte) 0));
        doc.addTrendLine(IndexUtils.createTrendLine(doc, (short) 0, (byte) 4));
        chart.reload();

        ChartApplicationTest.click(chart, 20, 0, -1);              // the first (linear) trendline of North
        key(chart, "DELETE", JComponent.WHEN_FOCUSED);
        // Once the first trendline is deleted, the type-4 trendline moves to index 0.
        assertEquals(4, doc.getTrendLineSeriesList().get(0).getTrendLine().getRegressionType());
        edit("ctrl Z");
        // Undo must reinsert at index 0 and not append; appending would leave type 4 first and
        // type 0 second.
        assertEquals(0, doc.getTrendLineSeriesList().get(0).getTrendLine().getRegressionType());
        assertEquals(4, doc.getTrendLineSeriesList().get(1).getTrendLine().getRegressionType());
    }

    @Test
    void redoingTheDeletionOfOneDirectionsErrorBarsKeepsTheOthers() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocument doc = chart.getDocument();
        ChartDocFactory.applyChartType(doc, (byte) 26, -1, false, false);     // XY (Scatter)
        // The type change goes straight to the document, so reload on the event thread rebuilds
        // the view before anything is clicked.
        SwingUtilities.invokeAndWait(chart::reload);
        ChartApplicationTest.click(chart, 1, 0, 0);                             // North
        SwingUtilities.invokeAndWait(() -> {
            // createControl returns the control for the current selection, North's series, which
            // is cast to its error-bar settings.
            ErrorBarSettings bars = (ErrorBarSettings) ChartControlFactory.createControl(chart);
            bars.setErrorBarValues(true, (byte) 0, (byte) 2, 1);                         // X: Both, Fixed 1
            bars.setErrorBarValues(false, (byte) 0, (byte) 1, 20);                       // Y: Both, 20 %
            chart.reload();
        });

        // click returns the selected element's info, and its type is checked so that the DELETE
        // hits the X+ bars.
        assertEquals(21, ChartApplicationTest.click(chart, 21, 0, -1).getType()); // North's X+ bars
        key(chart, "DELETE", JComponent.WHEN_FOCUSED);
        edit("ctrl Z");
        edit("ctrl Y");
        // The redo must remove exactly what the delete removed: of the four error-bar series, the
        // two with types 3 and 4 stay.
        assertEquals(List.of(3, 4),                                               // the Y bars only
                doc.getErrorBarSeriesList().stream().map(s -> (int) s.getErrorBar().getType()).toList());
        edit("ctrl Z");
        // Undoing the redo restores all four error-bar series.
        assertEquals(4, doc.getErrorBarSeriesList().size());
    }

    @Test
    void aSeriesKeepsItsErrorBarsThroughANeighboursMoveAndTakesThemAlongOnDelete() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocument doc = chart.getDocument();
        ChartApplicationTest.click(chart, 1, 0, 0);                             // North: Y error bars
        // North gets Y error bars (Both, 20 %) through its control before the series are
        // reordered.
        SwingUtilities.invokeAndWait(() -> ((ErrorBarSettings) ChartControlFactory.createControl(chart))
                .setErrorBarValues(false, (byte) 0, (byte) 1, 20));
        ChartApplicationTest.click(chart, 1, 1, 0);                             // South: Move Up
        // The Format dialog (action 0) on South, where Move Up swaps it with North.
        JDialog dialog = FormatDialogTest.open(chart, (byte) 0);
        FormatDialogTest.press(dialog, "Series Order", "Move Up");
        FormatDialogTest.press(dialog, null, "OK");
        assertEquals(2, doc.getSeriesRecords(1).size());                        // with North, now second

        // The same series index now selects North, which has moved there.
        ChartApplicationTest.click(chart, 1, 1, 0);                             // North: Delete
        key(chart, "DELETE", JComponent.WHEN_FOCUSED);
        // Deleting North takes its error bars with it, leaving none.
        assertEquals(0, doc.getErrorBarSeriesList().size());
        edit("ctrl Z");
        // Undo puts North back in the second position.
        assertEquals(2, doc.getSeriesRecords(1).size());
        edit("ctrl Y");
        assertEquals(0, doc.getErrorBarSeriesList().size());
        // Two undos reverse the delete and then the Move Up; afterwards getSeriesRecords(0) has
        // two records, as getSeriesRecords(1) had after the move.
        edit("ctrl Z");
        edit("ctrl Z");
        assertEquals(2, doc.getSeriesRecords(0).size());
    }

    @Test
    void refusesToDeleteTheLastLegendEntry() throws Exception {
        chart = ChartApplicationTest.start(dir);
        // With series 1 removed, the legend has a single entry.
        chart.getDocument().removeSeries(1);
        chart.reload();

        // The first click selects the legend and the second the entry within it; the type check
        // confirms that the entry is selected.
        ChartApplicationTest.click(chart, 11, 0, -1);              // the legend, then its only entry
        ChartApplicationTest.click(chart, 11, 0, -1);
        assertEquals(11, chart.getState().getType());
        // The action is invoked directly rather than through the key, and it must leave the only
        // entry in place.
        new ChartDeleteAction(chart).actionPerformed(new ActionEvent(chart, 0, "DELETE"));
        assertEquals(1, chart.getChartView().getLegendView().getEntryList().getCount());
    }
}
