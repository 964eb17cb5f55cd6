/*
 * Tests the dialog actions of the chart's popup menu end to end. Each test starts a chart, selects
 * an element with ChartApplicationTest.click, opens a dialog through FormatDialogTest.open with a
 * ChartActionCodes value, changes controls by their component names or button texts, and presses
 * OK. It then checks the document, the views and the undo history. named finds a component by its
 * setName id, undo reverses the last edit and reloads the view, and close disposes every window
 * after each test, including dialogs a failed test left open.
 */
package com.tf.chart.action;

import static com.tf.chart.ui.dialogs.FormatDialogTest.another;
import static com.tf.chart.ui.dialogs.FormatDialogTest.disposeWindows;
import static com.tf.chart.ui.dialogs.FormatDialogTest.find;
import static com.tf.chart.ui.dialogs.FormatDialogTest.open;
import static com.tf.chart.ui.dialogs.FormatDialogTest.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.chart.ChartApplicationTest;
import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartDocFactory;
import com.tf.chart.control.ChartNameValidator;
import com.tf.chart.ui.dialogs.TabPageStandardTypes;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.chartview.view2.util.ViewUtil;

/** The popup menu's dialogs on the start's chart: Chart Type, Chart Options, 3-D View, Add Trendline (under Xvfb). */
public class ChartDialogActionsTest {

    @TempDir
    Path dir;

    /**
     * The chart under test; the helpers below read it, so each test assigns it first.
     */
    ChartModel chart;

    @AfterEach
    void close() throws Exception {
        // Every open window is disposed, not just the chart's, so a modal dialog left open by a
        // failed assertion cannot block the next test.
        disposeWindows();
    }

    static Component named(JDialog dialog, String id) {
        // find searches depth first and returns the first match, or null when no component has
        // that name.
        return find(dialog, Component.class, c -> id.equals(c.getName()));
    }

    void undo() throws Exception {
        // reload runs right after the undo on the event thread, so the views are rebuilt from the
        // document before the asserts read them.
        SwingUtilities.invokeAndWait(() -> {
            chart.getUndoManager().undo();
            chart.reload();
        });
    }

    @Test
    void theChartTypeChangesToPieAndBack() throws Exception {
        chart = ChartApplicationTest.start(dir);
        // The point (2, 2) selects the chart area, which the popup test confirms by its Format
        // Chart Area item.
        ChartApplicationTest.click(chart, 2, 2);
        JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        // This selects the fourth entry of the standard types list, which the assert below checks
        // is a pie type.
        SwingUtilities.invokeAndWait(() -> ((JList<?>) named(dialog, "IDC_STANDARDTYPE_LIST_CHARTTYPE")).setSelectedIndex(3));
        press(dialog, null, "OK");
        assertTrue(ChartTypeUtil.isPie(chart.getChartType()));

        undo();
        // Undo returns the chart to type 0, the type it started with.
        assertEquals(0, chart.getChartType());
    }

    @Test
    void aTypeReachesTheSelectedSeriesOfACombinationAndAnOkWithoutChangeIsNoStep() throws Exception {
        chart = ChartApplicationTest.start(dir, "Sales,Q1,Q2\nNorth,10,20\nSouth,15,12\nWest,8,18\n");
        for (int[] step : new int[][] {{1, 2}, {2, 2}, {1, 0}}) {     // South, West: Line; South: Column again
            ChartApplicationTest.click(chart, 1, step[0], 0);
            JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
            SwingUtilities.invokeAndWait(() -> ((JList<?>) named(dialog, "IDC_STANDARDTYPE_LIST_CHARTTYPE")).setSelectedIndex(step[1]));
            press(dialog, null, "OK");
        }
        // Equal group-link member ids put two series in the same member of the combination.
        IntUnaryOperator member = series -> chart.getDocument().getSeries(series).getGroupLink().getMemberId();
        // North and South end up in one member because South returned to Column, while West stays
        // in another.
        assertEquals(member.applyAsInt(0), member.applyAsInt(1));
        assertNotEquals(member.applyAsInt(0), member.applyAsInt(2));
        // Confirming the dialog without a change must add no undo step, so the single undo below
        // reverses South's return to Column.
        press(open(chart, ChartActionCodes.CHART_TYPE.byteValue()), null, "OK");    // no change: no step

        undo();
        // After that undo, South is back in West's member.
        assertEquals(member.applyAsInt(2), member.applyAsInt(1));
    }

    @Test
    void anInvalidStockSubTypeIsRefusedOnOk() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 2, 2);
        JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        // Stock is selected in the list, and onTypeChanged then picks the Open-High-Low-Close
        // subtype directly, whose series order the start's data does not meet.
        SwingUtilities.invokeAndWait(() -> {
            ((JList<?>) named(dialog, "IDC_STANDARDTYPE_LIST_CHARTTYPE")).setSelectedIndex(10);    // Stock
            find(dialog, TabPageStandardTypes.class, p -> true).onTypeChanged((byte) 49);   // Open-High-Low-Close
        });
        // invokeLater rather than invokeAndWait: the warning is modal and would block this call
        // until closed, so another waits for it from the test thread.
        SwingUtilities.invokeLater(() -> find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
        Window warning = another(dialog);
        assertEquals("A stock chart needs its series in this order: (volume,) (open,) high, low, close.",
                find(warning, JOptionPane.class, p -> true).getMessage());
        SwingUtilities.invokeAndWait(() -> find(warning, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
        // This gives the event thread time to handle the warning's OK before the dialog is
        // checked.
        Thread.sleep(300);
        // The type is refused: the Chart Type dialog stays open and the chart keeps type 0.
        assertTrue(dialog.isShowing());
        assertEquals(0, chart.getChartType());
    }

    @Test
    void aTitleIsSetThroughChartOptions() throws Exception {
        chart = ChartApplicationTest.start(dir);
        // The gridlines view for series index 1 records the plot's right edge before the title is
        // added.
        ChartTypeInfo gridlines = new ChartTypeInfo((byte) 12);
        gridlines.setSeriesIndex(1);
        double right = ViewUtil.findView(chart, gridlines).getBounds().getMaxX();
        ChartApplicationTest.click(chart, 2, 2);
        JDialog dialog = open(chart, ChartActionCodes.OPTIONS.byteValue());
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = (JTextField) named(dialog, "IDC_TITLES_TXTFIELD_VALUEYAXIS");
            field.setText("Units");
            // setText produces no focus event, so the field's focus listeners are called by hand
            // with FOCUS_LOST.
            for (FocusListener l : field.getFocusListeners()) {
                l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
        press(dialog, null, "OK");
        // The text goes to the title with index 1 of axis group 0.
        assertEquals("Units", chart.getDocument().getAxisGroup(0).getTitle(1).getSeriesText().getText());
        ChartTypeInfo title = new ChartTypeInfo((byte) 8);
        title.setSeriesIndex(1);
        assertEquals("Units", ViewUtil.findView(chart, title).getText());
        assertEquals(right, ViewUtil.findView(chart, gridlines).getBounds().getMaxX());     // the plot keeps its right edge

        undo();
        // Undo removes the title record entirely, not just its text.
        assertNull(chart.getDocument().getAxisGroup(0).getTitle(1));
    }

    @Test
    void theRotationOfA3DChartIsApplied() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocFactory.applyChartType(chart.getDocument(), (byte) 3, -1, false, false);    // 3-D column
        SwingUtilities.invokeAndWait(chart::reload);
        ChartApplicationTest.click(chart, 2, 2);
        // The rotation before the dialog, read from the first member's 3-D record.
        short rotation = chart.getDocument().getGroup(0).getMember(0).get3DRecord().getRotation();
        JDialog dialog = open(chart, ChartActionCodes.VIEW_3D.byteValue());
        // One click on the left-rotation arrow; the assert below expects it to add 10.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(dialog, "IDC_3DOPTION_BUTTON_LEFTROTATIONARROW")).doClick());
        press(dialog, null, "OK");
        assertEquals(rotation + 10, chart.getDocument().getGroup(0).getMember(0).get3DRecord().getRotation());

        undo();
        assertEquals(rotation, chart.getDocument().getGroup(0).getMember(0).get3DRecord().getRotation());
    }

    @Test
    void aLinearTrendlineIsAddedToTheSeriesAndUndone() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 1, 0);
        // OK with the dialog's defaults adds a trendline to the selected series 1.
        JDialog dialog = open(chart, ChartActionCodes.ADD_TRENDLINE.byteValue());
        press(dialog, null, "OK");
        assertEquals(List.of((byte) 0), trendlines());            // linear: a polynomial of order 1
        assertEquals(1, trendline(0).getOrder());
        // The trendline view is looked up under series 1 to show that it was drawn.
        ChartTypeInfo trendline = new ChartTypeInfo((byte) 20);
        trendline.setSeriesIndex(1);
        assertNotNull(ViewUtil.findView(chart, trendline));

        undo();
        // Undo leaves no trendline series at all.
        assertEquals(List.of(), trendlines());
    }

    @Test
    void aCustomTrendlineNameChosenWithItsRadioIsApplied() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 1, 0);
        JDialog dialog = open(chart, ChartActionCodes.ADD_TRENDLINE.byteValue());
        // The text is filled in before the Custom: radio is pressed, and the label must take the
        // typed name.
        SwingUtilities.invokeAndWait(() -> ((JTextField) named(dialog, "IDC_OPTIONS4_TXTFIELD_CUSTOM")).setText("Trend"));
        press(dialog, "Options", "Custom:");
        press(dialog, null, "OK");
        assertEquals("Trend", chart.getDocument().getTrendLineSeriesList().get(0).getLabel().getText());
    }

    /** The regression types of the chart's trend lines (each a series of its own). */
    List<Byte> trendlines() {
        // The types follow the order of getTrendLineSeriesList.
        List<Byte> types = new ArrayList<>();
        for (ChartSeriesRecord s : chart.getDocument().getTrendLineSeriesList()) {
            types.add(s.getTrendLine().getRegressionType());
        }
        return types;
    }

    /**
     * The trendline record at index i of the trendline series list; an index past its end throws
     * IndexOutOfBoundsException.
     */
    com.tf.chartview.model.rec.TrendLineRecord trendline(int i) {
        return chart.getDocument().getTrendLineSeriesList().get(i).getTrendLine();
    }

    /** The texts of the popup's visible items after a right-click on the element. */
    List<String> popup(int x, int y) throws Exception {
        // A MOUSE_PRESSED with BUTTON3 and the popup-trigger flag set to true is dispatched
        // straight to the chart, so the chart's own mouse handling shows the popup.
        SwingUtilities.invokeAndWait(() -> chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3)));
        List<String> items = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JPopupMenu menu = null;
            for (Window w : Window.getWindows()) {      // in the chart's window, or a window of its own at its edge
                // The first showing popup is kept. If none is showing, menu stays null and the
                // loop below throws a NullPointerException.
                menu = menu != null ? menu : find(w, JPopupMenu.class, m -> m.isShowing());
            }
            for (Component c : menu.getComponents()) {
                // Only visible items are listed, and disabled ones get the suffix " (off)".
                if (c instanceof JMenuItem && c.isVisible()) {
                    items.add(((JMenuItem) c).getText() + (c.isEnabled() ? "" : " (off)"));
                }
            }
            // The menu is hidden so that it is not found again by the next popup call.
            menu.setVisible(false);
        });
        return items;
    }

    @Test
    void thePopupOffersTheItemsOfTheSelection() throws Exception {
        chart = ChartApplicationTest.start(dir);
        assertEquals(List.of("Format Chart Area...", "Chart Type...", "Chart Options...", "3-D View... (off)", "Clear"),
                popup(2, 2));
        // The view found for point(1, 0) is right-clicked at the center of its bounds.
        java.awt.geom.Rectangle2D bar = ViewUtil.findView(chart, ChartApplicationTest.point(1, 0)).getBounds();
        assertEquals(List.of("Format Data Series...", "Chart Type...", "Add Trendline...", "Clear"),
                popup((int) bar.getCenterX(), (int) bar.getCenterY()));
        // One element is selected first; the right-click on South's legend entry then offers only
        // the legend's items.
        ChartApplicationTest.click(chart, 4, -1, -1);
        ChartTypeInfo south = new ChartTypeInfo((byte) 10);
        south.setSeriesIndex(1);
        java.awt.geom.Rectangle2D entry = ViewUtil.findView(chart, south).getBounds();
        assertEquals(List.of("Format Legend...", "Clear"), popup((int) entry.getCenterX(), (int) entry.getCenterY()));
    }

    @Test
    void theSeriesAndTheirNamesOutliveChartTypeChanges() throws Exception {
        chart = ChartApplicationTest.start(dir, "Sales,Q1,Q2\nNorth,10,20\nSouth,15,12\nWest,8,18\n");
        ChartApplicationTest.click(chart, 2, 2);
        for (int type : new int[] {6, 4}) {     // Line - Column, then Cones
            JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
            // Built-in switches the Custom Types page to its built-in list, whose entries 6 and 4
            // are used.
            press(dialog, "Custom Types", "Built-in");
            SwingUtilities.invokeAndWait(() -> ((JList<?>) named(dialog, "IDC_CUSTOMTYPES_LIST_CHARTTYPE")).setSelectedIndex(type));
            press(dialog, null, "OK");
        }
        // Series 2 still has a drawn point after the two combination types.
        assertNotNull(ViewUtil.findView(chart, ChartApplicationTest.point(2, 0)));

        for (int type : new int[] {9, 0}) {     // Bubble, then Column
            JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
            SwingUtilities.invokeAndWait(() -> ((JList<?>) named(dialog, "IDC_STANDARDTYPE_LIST_CHARTTYPE")).setSelectedIndex(type));
            press(dialog, null, "OK");
        }
        // After four type changes, the second series still carries its name.
        assertEquals("South", chart.getDocument().getSeries(1).getTitle().getText());
    }

    @Test
    void formatDataSeriesOpensOnLineColumnsLineAndAgainOnTheSecondaryAxis() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 2, 2);
        JDialog type = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        press(type, "Custom Types", "Built-in");
        SwingUtilities.invokeAndWait(() -> ((JList<?>) named(type, "IDC_CUSTOMTYPES_LIST_CHARTTYPE")).setSelectedIndex(6));
        press(type, null, "OK");
        double[] at = new double[6];                // the line's first point
        // currentSegment on a fresh path iterator gives the first segment, whose point is at[0],
        // at[1].
        ViewUtil.findView(chart, ChartApplicationTest.point(1, -1)).getShape().getPathIterator(null).currentSegment(at);
        ChartApplicationTest.click(chart, (int) at[0], (int) at[1]);
        JDialog dialog = open(chart, ChartActionCodes.FORMAT.byteValue());
        assertEquals(0, ((JList<?>) named(dialog, "IDC_SERIESORER_LIST_SERIESORDER")).getSelectedIndex());   // its group's list
        // Moving the line series to the secondary axis adds a second group.
        press(dialog, "Axis", "Secondary axis");
        press(dialog, null, "OK");
        assertEquals(2, chart.getDocument().getGroups().size());
        // Reopened, the dialog offers Primary axis, so it opens on the series in its new group.
        assertNotNull(find(open(chart, ChartActionCodes.FORMAT.byteValue()), AbstractButton.class, b -> "Primary axis".equals(b.getText())));
    }

    @Test
    void aSeriesOrderMoveOverAnotherGroupsSeriesIsUndoneAndRedoneWithItsTrendlinesOrder() throws Exception {
        chart = ChartApplicationTest.start(dir, "Sales,Q1,Q2\nNorth,10,20\nSouth,15,12\nWest,8,18\n");
        ChartApplicationTest.click(chart, 2, 2);
        JDialog type = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        press(type, "Custom Types", "Built-in");
        SwingUtilities.invokeAndWait(() -> ((JList<?>) named(type, "IDC_CUSTOMTYPES_LIST_CHARTTYPE")).setSelectedIndex(6));
        press(type, null, "OK");                   // Line - Column: West a line
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog line = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        SwingUtilities.invokeAndWait(() -> ((JList<?>) named(line, "IDC_STANDARDTYPE_LIST_CHARTTYPE")).setSelectedIndex(2));
        press(line, null, "OK");                   // North a line, South a column between them
        // The trendlines are added straight to the document, one with parent 0 and then one with
        // parent 1, in that order.
        for (short parent : new short[] {0, 1}) {    // North's and South's linear trendlines
            chart.getDocument().addTrendLine(IndexUtils.createTrendLine(chart.getDocument(), parent, (byte) 0));
        }
        double[] at = new double[6];
        // This clicks West's line at its first point.
        ViewUtil.findView(chart, ChartApplicationTest.point(2, -1)).getShape().getPathIterator(null).currentSegment(at);
        ChartApplicationTest.click(chart, (int) at[0], (int) at[1]);
        JDialog dialog = open(chart, ChartActionCodes.FORMAT.byteValue());
        press(dialog, "Series Order", "Move Up");
        press(dialog, null, "OK");
        // Lists the series names in list order, followed by each trendline's parent index.
        Supplier<String> order = () -> chart.getDocument().getSeriesList().stream().map(s -> s.getTitle().getText())
                .collect(Collectors.joining(" ")) + chart.getDocument().getTrendLineSeriesList().stream()
                .map(s -> " " + s.getParent().getParentIndex()).collect(Collectors.joining());
        // Moving West up past South, a series of another group, puts West first. The trendline
        // parent indexes change with it, from "1 2" to "3 2", so undo and redo must restore the
        // trendlines' order as well.
        assertEquals("West South North 3 2", order.get());
        undo();
        assertEquals("North South West 1 2", order.get());
        // Redo runs without a reload, since order reads only the document.
        SwingUtilities.invokeAndWait(() -> chart.getUndoManager().redo());
        assertEquals("West South North 3 2", order.get());
    }

    @Test
    void aTypeThatFailsOnTheSelectedSeriesIsRecordedAsAnError() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        TabPageStandardTypes page = find(dialog, TabPageStandardTypes.class, p -> true);
        SwingUtilities.invokeAndWait(() -> page.onTypeChanged((byte) 3));     // 3-D Column: not on one series
        // The page records an error for the refused type.
        assertNotNull(page.getError());
    }

    @Test
    void theAxesPageShowsAnAutomaticCategoryAxisAsAutomatic() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 2, 2);
        JDialog dialog = open(chart, ChartActionCodes.OPTIONS.byteValue());
        assertTrue(((AbstractButton) named(dialog, "IDC_AXES_RADIOBUTTON_AUTOMATIC")).isSelected());    // a new chart's
        // The category axis goes to Time-scale and back to Automatic through two OKs, and the
        // third opening must show Automatic selected again.
        press(dialog, "Axes", "Time-scale");
        press(dialog, null, "OK");
        JDialog again = open(chart, ChartActionCodes.OPTIONS.byteValue());
        press(again, "Axes", "Automatic");
        press(again, null, "OK");
        assertTrue(((AbstractButton) named(open(chart, ChartActionCodes.OPTIONS.byteValue()),
                "IDC_AXES_RADIOBUTTON_AUTOMATIC")).isSelected());
    }

    /** Adds a user-defined type of the name through the Custom Types page's Add dialog, which it returns. */
    static JDialog addCustomType(JDialog dialog, String name) throws Exception {
        // invokeLater, because Add opens a modal dialog; another then waits for it.
        SwingUtilities.invokeLater(() -> ((AbstractButton) named(dialog, "IDC_COSTOMTYPES_ADD")).doClick());
        JDialog add = another(dialog);
        SwingUtilities.invokeAndWait(() -> ((JTextField) named(add, "IDC_ADD_NEW_CUSTOM_TF_NANE")).setText(name));
        // OK is clicked later as well, since it can open a modal confirmation. The Add dialog is
        // returned so the caller can check whether it closed.
        SwingUtilities.invokeLater(() -> ((AbstractButton) named(add, "IDC_OK")).doClick());
        return add;
    }

    @Test
    void aCustomTypeIsAddedAndItsNameNotTakenTwice() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 2, 2);
        JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
        press(dialog, "Custom Types", "User-defined");
        JDialog first = addCustomType(dialog, "Quarterly");
        // This gives the Add dialog time to close after its OK.
        Thread.sleep(300);
        assertFalse(first.isShowing());
        // The name is now among the user-defined type names read by ChartNameValidator.
        assertTrue(List.of(ChartNameValidator.getUserTypeNames()).contains("Quarterly"));

        // The lower-case name must still collide with "Quarterly", as the confirmation below
        // shows.
        JDialog second = addCustomType(dialog, "quarterly");
        // The confirmation is the one showing dialog other than the Chart Type and Add dialogs.
        Window confirm = another(dialog, second);
        assertEquals("A chart type with this name already exists. Do you want to replace it?",
                find(confirm, JOptionPane.class, p -> true).getMessage());
        // Answering No keeps the Add dialog open and leaves only one name matching "quarterly",
        // ignoring case.
        SwingUtilities.invokeAndWait(() -> find(confirm, AbstractButton.class, b -> "No".equals(b.getText())).doClick());
        Thread.sleep(300);
        assertTrue(second.isShowing());
        assertEquals(1, List.of(ChartNameValidator.getUserTypeNames()).stream().filter("quarterly"::equalsIgnoreCase).count());
    }

    @Test
    void theThreeDStackedAreasAreNotClustered() throws Exception {
        chart = ChartApplicationTest.start(dir);
        for (byte type : new byte[] {35, 36}) {     // 3-D Stacked Area, 3-D 100% Stacked Area
            ChartApplicationTest.click(chart, 2, 2);
            JDialog dialog = open(chart, ChartActionCodes.CHART_TYPE.byteValue());
            SwingUtilities.invokeAndWait(() -> {
                ((JList<?>) named(dialog, "IDC_STANDARDTYPE_LIST_CHARTTYPE")).setSelectedIndex(5);    // Area
                // onTypeChanged picks the subtype directly within the Area entry of the list.
                find(dialog, TabPageStandardTypes.class, p -> true).onTypeChanged(type);
            });
            press(dialog, null, "OK");
            // The document's type must be exactly the chosen subtype, and its 3-D record must not
            // be clustered.
            assertEquals(type, ChartTypeUtil.getChartType(chart.getDocument()));
            assertFalse(chart.getDocument().getGroup(0).getMember(0).get3DRecord().isClustered());
        }
    }
}
