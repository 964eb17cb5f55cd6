/*
 * Tests the Format dialog that action 0 opens for the selected chart element, and supplies the
 * static Swing helpers that the other dialog tests import. open fires an action from the chart's
 * action map later on the event thread and returns the modal dialog found by another, which polls
 * the shown windows. find searches a component tree depth first, and press selects a tab and
 * clicks a showing button by its text. Tests select elements with ChartApplicationTest.click,
 * change pages and press OK or Cancel, then read the document, the rebuilt views through texts,
 * and the undo manager.
 */
package com.tf.chart.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.chart.ChartApplicationTest;
import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ChartDocFactory;
import com.tf.chart.control.TextFlagModel;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.model.rec.LineFlagsRecord;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.common.control.ColorPalette;

/** The Format dialogs, opened from the start's chart as the popup menu's Format item opens them (under Xvfb). */
public class FormatDialogTest {

    @TempDir
    Path dir;

    /**
     * Assigned by each test or by valueAxisScale or formatTimeScale; the helper methods read it.
     */
    ChartModel chart;

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    public static void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Window.getWindows returns every window this application created, owned or not, so
            // dialogs and leftover popups are disposed as well.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Runs the chart's action (0 Format, 1 Chart Type ...) and returns the modal dialog it shows. */
    public static JDialog open(ChartModel chart, byte action) throws Exception {
        // invokeLater, because the action shows a modal dialog that would not return until closed;
        // the action is looked up under a Byte key.
        SwingUtilities.invokeLater(() -> chart.getActionMap().get(Byte.valueOf(action))
                .actionPerformed(new ActionEvent(chart, 0, "")));
        // With no known windows, another returns the first showing dialog it finds, so a dialog
        // still open from an earlier step would be returned instead.
        return another();
    }

    /** Waits for a shown dialog other than those given. */
    public static JDialog another(Window... known) throws Exception {
        // Polls up to 100 times at 100 ms intervals, so it waits about ten seconds before failing.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                // List.of throws on a null element, so callers must pass only non-null windows.
                if (w.isShowing() && w instanceof JDialog && !List.of(known).contains(w)) {
                    // The empty invokeAndWait lets the events already queued on the event thread
                    // run before the dialog is returned.
                    SwingUtilities.invokeAndWait(() -> { });
                    return (JDialog) w;
                }
            }
        }
        throw new AssertionError("no dialog");
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container c, Class<T> kind, Predicate<T> test) {
        // getComponents lists only direct children, so the recursion below searches depth first in
        // child order and reaches content below a dialog's root pane.
        for (Component x : c.getComponents()) {
            if (kind.isInstance(x) && test.test((T) x)) {
                return (T) x;
            }
            // Components that are not containers are leaves, and a null from a subtree moves the
            // search on to the next sibling.
            T found = x instanceof Container ? find((Container) x, kind, test) : null;
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matches; callers dereference the result directly.
        return null;
    }

    /** Clicks the button with the text on the dialog's tab of that title (null: no tab). */
    public static void press(JDialog dialog, String tab, String button) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            if (tab != null) {
                // The first tabbed pane that has a tab with that title.
                JTabbedPane tabs = find(dialog, JTabbedPane.class, t -> t.indexOfTab(tab) >= 0);
                tabs.setSelectedIndex(tabs.indexOfTab(tab));
            }
            // isShowing limits the match to buttons on the selected tab, so equal texts on hidden
            // tabs are not clicked. If nothing matches, find returns null and doClick throws.
            find(dialog, AbstractButton.class, b -> button.equals(b.getText()) && b.isShowing()).doClick();
        });
    }

    /**
     * The legend of group 0's first member, read from the document on each call.
     */
    Legend legend() {
        return chart.getDocument().getGroup(0).getMember(0).getLegend();
    }

    @Test
    void theLegendsPlacementAndFillChangedOnOkAndUndoneAsOneAnOkWithoutChangeIsNoStep() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 4, -1, -1);
        // The legend's x before the change, used both to check the move to the left and to check
        // its return after undo.
        double right = chart.getChartView().getLegendView().getBounds().getX();
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, "Placement", "Left");
        SwingUtilities.invokeAndWait(() -> {
            // The Patterns tab is selected so that its palette is showing when it is searched.
            JTabbedPane tabs = find(dialog, JTabbedPane.class, t -> t.indexOfTab("Patterns") >= 0);
            tabs.setSelectedIndex(tabs.indexOfTab("Patterns"));
            // The palette's first child holds the color buttons; the one at index 16 is clicked,
            // and the assert below checks 0xFF0000.
            Container palette = find(dialog, ColorPalette.class, p -> true);
            ((AbstractButton) ((Container) palette.getComponent(0)).getComponent(16)).doClick();   // red
        });
        press(dialog, null, "OK");

        // Placement Left is stored as position 4.
        assertEquals(4, legend().getLegend().getPosition());
        // The mask drops the top byte, so only the RGB part is compared.
        assertEquals(0xFF0000, legend().getFrame().getAreaFormat().getForeColor() & 0xFFFFFF);
        // An x below half of the old x shows that the legend moved to the left side.
        assertTrue(chart.getChartView().getLegendView().getBounds().getX() < right / 2);
        press(open(chart, (byte) 0), null, "OK");   // an OK that changed nothing is no step of the history

        // A single undo reverts both placement and fill. This shows they were one step and that
        // the unchanged OK added none.
        SwingUtilities.invokeAndWait(() -> chart.getUndoManager().undo());
        assertNotEquals(4, legend().getLegend().getPosition());
        // The legend view returns to its exact former x.
        assertEquals(right, chart.getChartView().getLegendView().getBounds().getX());
    }

    @Test
    void cancelLeavesTheChartUnchanged() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 4, -1, -1);
        byte position = legend().getLegend().getPosition();
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, "Placement", "Left");
        // Cancel must neither change the position nor leave an undo step.
        press(dialog, null, "Cancel");

        assertEquals(position, legend().getLegend().getPosition());
        assertFalse(chart.getUndoManager().canUndo());
    }

    /** The value axis' Format dialog, its Minimum and Maximum typed in (no longer automatic). */
    JDialog valueAxisScale(String minimum, String maximum) throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 9, 1, 0);
        JDialog dialog = open(chart, (byte) 0);
        // Both radios are pressed before the fields are filled, and the dialog is returned still
        // open.
        press(dialog, "Scale", "Minimum:");
        press(dialog, "Scale", "Maximum:");
        SwingUtilities.invokeAndWait(() -> {
            TabPageScaleValueAxis page = find(dialog, TabPageScaleValueAxis.class, p -> true);
            page.getMinimumField().setText(minimum);
            page.getMaximumField().setText(maximum);
        });
        return dialog;
    }

    @Test
    void aValueScaleWithTheMinimumOverTheMaximumIsRefused() throws Exception {
        JDialog dialog = valueAxisScale("300", "100");
        // invokeLater, because the refusal shows a modal warning.
        SwingUtilities.invokeLater(() -> find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
        JOptionPane warning = find(another(dialog), JOptionPane.class, p -> true);
        assertEquals("The maximum must be greater than the minimum.", warning.getMessage());
        assertTrue(dialog.isShowing());
        // The scale is refused: the dialog stays open, the maximum is still automatic, and there
        // is no undo step.
        assertTrue(chart.getDocument().getAxisGroup(0).getValueAxis().getValueRange().isMaxAuto());
        assertFalse(chart.getUndoManager().canUndo());
    }

    @Test
    void theValueScaleAndNumberFormatAreAppliedToTheAxisLabels() throws Exception {
        JDialog dialog = valueAxisScale("0", "100");
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = find(dialog, JTabbedPane.class, t -> t.indexOfTab("Number") >= 0);
            tabs.setSelectedIndex(tabs.indexOfTab("Number"));
            // The first showing text field on the Number tab takes the format 0.0"%", which the
            // assert below expects to render 100 as 100.0%.
            find(dialog, JTextField.class, f -> f.isShowing()).setText("0.0\"%\"");
        });
        press(dialog, null, "OK");

        List<String> labels = new ArrayList<>();
        // All texts in the value axis view's tree are collected, and the last one is expected to
        // be the maximum's label.
        texts(chart.getChartView().getPlotArea().getAxisView((byte) 1), labels);
        assertEquals("100.0%", labels.get(labels.size() - 1));
    }

    /** The texts of the Scale page's fields (minimum, maximum ...) on the Format dialog of an axis (0 category, 1 value). */
    List<String> scale(int axis) throws Exception {
        ChartApplicationTest.click(chart, 9, axis, 0);
        JDialog dialog = open(chart, (byte) 0);
        List<String> texts = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = find(dialog, JTabbedPane.class, t -> t.indexOfTab("Scale") >= 0);
            tabs.setSelectedIndex(tabs.indexOfTab("Scale"));
            // The predicate adds each matching field's text and returns false, because add returns
            // true. find therefore never stops, and every showing IDC_SCALE_TXTFIELD field is
            // collected in tree order; String.valueOf covers fields without a name.
            find(dialog, JTextField.class, f -> f.isShowing() && String.valueOf(f.getName()).startsWith("IDC_SCALE_TXTFIELD")
                    && !texts.add(f.getText()));
        });
        // Cancel closes the dialog without an undo step.
        press(dialog, null, "Cancel");
        return texts;
    }

    List<String> labels(byte axis) {
        List<String> labels = new ArrayList<>();
        texts(chart.getChartView().getPlotArea().getAxisView(axis), labels);
        return labels;
    }

    @Test
    void theAutomaticMaximumIsAMajorUnitAboveTheLargestValue() throws Exception {
        chart = ChartApplicationTest.start(dir);                   // values up to 30
        // The fields are minimum, maximum and major unit: with values up to 30 and a unit of 5,
        // the maximum is 35, one unit above.
        assertEquals(List.of("0.0", "35.0", "5.0"), scale(1).subList(0, 3));
        // Labels 0, 5, ... 35 are eight texts, so index 7 is "35"; this holds only if no other
        // text in the axis view comes before them.
        assertEquals("35", labels((byte) 1).get(7));
    }

    @Test
    void aLogScaleKeepsItsAutomaticValuesAsPowersOfTenAndIsLabelledSo() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 9, 1, 0);
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, "Scale", "Logarithmic scale");
        press(dialog, null, "OK");

        // On the logarithmic scale the labels are 1, 10 and 100.
        assertEquals(List.of("1", "10", "100"), labels((byte) 1));
        // The fields keep the automatic values as powers of ten: minimum 1, maximum 100, major
        // unit 10.
        assertEquals(List.of("1.0", "100.0", "10.0"), scale(1).subList(0, 3));
    }

    @Test
    void aTimeScaleRunsFromTheFirstCategorysDateToTheLast() throws Exception {
        chart = ChartApplicationTest.start(dir);                   // three categories
        ChartApplicationTest.click(chart, 2, 2);
        JDialog dialog = open(chart, (byte) 4);                // Chart Options
        press(dialog, "Axes", "Time-scale");
        press(dialog, null, "OK");

        // With three categories, the time scale runs from the first date to the third, with one
        // label per day.
        assertEquals(List.of("1900-01-01", "1900-01-03"), scale(0).subList(0, 2));
        assertEquals(List.of("1900-01-01", "1900-01-02", "1900-01-03"), labels((byte) 0));
    }

    /** Starts the chart with a time-scale category axis (Chart Options) and opens that axis' Format dialog. */
    JDialog formatTimeScale() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 2, 2);
        // Chart Options is opened and Time-scale pressed in one statement; another then fetches
        // that same dialog, which is still open, so its OK can be pressed.
        press(open(chart, (byte) 4), "Axes", "Time-scale");
        press(another(), null, "OK");
        // The category axis (axis 0) is selected, so the returned Format dialog is that axis's.
        ChartApplicationTest.click(chart, 9, 0, 0);
        return open(chart, (byte) 0);
    }

    @Test
    void aTypedDateMaximumIsDrawnAndReopenedAsTyped() throws Exception {
        JDialog dialog = formatTimeScale();
        // Maximum: is pressed so the typed date replaces the automatic value.
        press(dialog, "Scale", "Maximum:");
        SwingUtilities.invokeAndWait(() -> find(dialog, JTextField.class,
                f -> f.isShowing() && "IDC_SCALE_TXTFIELD_MAXIMUM".equals(f.getName())).setText("1900-01-02"));
        press(dialog, null, "OK");

        // The reopened dialog shows the typed date, and the axis labels stop at it.
        assertEquals("1900-01-02", scale(0).get(1));
        assertEquals(List.of("1900-01-01", "1900-01-02"), labels((byte) 0));

        JDialog again = open(chart, (byte) 0);                      // past the last of three categories
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = find(again, JTabbedPane.class, t -> t.indexOfTab("Scale") >= 0);
            tabs.setSelectedIndex(tabs.indexOfTab("Scale"));
            find(again, JTextField.class, f -> f.isShowing() && "IDC_SCALE_TXTFIELD_MAXIMUM".equals(f.getName()))
                    .setText("1900-01-05");
        });
        press(again, null, "OK");
        // Labels 3 and 4 show that the axis now extends past the data to the typed date.
        assertEquals(List.of("1900-01-04", "1900-01-05"), labels((byte) 0).subList(3, 5));
    }

    /** The Font page's Font style box. */
    static JComboBox<?> fontStyle(JDialog dialog) {
        // The box is recognised by its second item, "Bold"; find returns the first such combo box.
        return find(dialog, JComboBox.class, c -> "Bold".equals(c.getItemAt(1)));
    }

    @Test
    void aFontChangedOnOkIsShownWhenTheDialogOpensAgain() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 9, 1, 0);
        JDialog dialog = open(chart, (byte) 0);
        // Strikethrough is pressed as well, so the OK carries more than one font change.
        press(dialog, "Font", "Strikethrough");
        SwingUtilities.invokeAndWait(() -> fontStyle(dialog).setSelectedItem("Bold"));
        press(dialog, null, "OK");

        JDialog again = open(chart, (byte) 0);
        // Reopened, the dialog reads the style back from the chart.
        assertEquals("Bold", fontStyle(again).getSelectedItem());
    }

    @Test
    void theSeriesPagesEachApplyTheirChangeAfterAnotherPagesChange() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        // Four pages change in one dialog: order, data labels, a percentage for the error bars,
        // and the error bar type picked in the showing type panel.
        press(dialog, "Series Order", "Move Down");
        press(dialog, "Data Labels", "Category name");
        press(dialog, "Y Error Bars", "Percentage:");
        SwingUtilities.invokeAndWait(() -> {
            Component both = find(dialog, TabPageErrorBars.ErrorBarTypePanel.class, p -> p.isShowing());
            // A MOUSE_PRESSED at (5, 5) inside the showing type panel picks the type under that
            // point.
            both.dispatchEvent(new MouseEvent(both, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        });
        press(dialog, null, "OK");

        List<String> legend = new ArrayList<>();
        texts(chart.getChartView().getLegendView(), legend);
        // Move Down puts South before North in the legend.
        assertEquals(List.of("South", "North"), legend);
        List<String> labels = new ArrayList<>();
        texts(chart.getChartView().getPlotArea(), labels);
        assertEquals(2, java.util.Collections.frequency(labels, "Q1"));             // the axis' and the label
        // The records of indexes 0 and 1 are joined; the first must carry an error bar with value
        // 5.0.
        List<Object> bars = new ArrayList<>(chart.getDocument().getSeriesRecords(0));
        bars.addAll(chart.getDocument().getSeriesRecords(1));
        assertEquals(5.0, ((ChartSeriesRecord) bars.get(0)).getErrorBar().getValue());
    }

    @Test
    void xAndYErrorBarsSetInOneOkAreBothKeptAndUndoneAsOne() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocFactory.applyChartType(chart.getDocument(), (byte) 26, -1, false, false);     // XY (Scatter)
        SwingUtilities.invokeAndWait(chart::reload);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        // The same Percentage and type press on each tab gives both directions their bars.
        for (String tab : List.of("X Error Bars", "Y Error Bars")) {
            press(dialog, tab, "Percentage:");
            SwingUtilities.invokeAndWait(() -> {
                Component both = find(dialog, TabPageErrorBars.ErrorBarTypePanel.class, p -> p.isShowing());
                both.dispatchEvent(new MouseEvent(both, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            });
        }
        press(dialog, null, "OK");
        // One OK leaves four error-bar series, so both directions are kept.
        assertEquals(4, chart.getDocument().getErrorBarSeriesList().size());

        // A single undo removes all four.
        SwingUtilities.invokeAndWait(() -> chart.getUndoManager().undo());
        assertEquals(0, chart.getDocument().getErrorBarSeriesList().size());
    }

    @Test
    void aMarkerSizeOnAMarkersOnlyXySeriesKeepsItsNoLineAndIsUndoneSoThatALineTypeDrawsItsLine() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocFactory.applyChartType(chart.getDocument(), (byte) 26, -1, false, false);     // XY, markers only
        SwingUtilities.invokeAndWait(chart::reload);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        // The first showing spinner is the marker size; 9.0 is stored as 180, twenty times the
        // value.
        SwingUtilities.invokeAndWait(() -> find(dialog, JSpinner.class, s -> s.isShowing()).setValue(9.0));
        press(dialog, null, "OK");
        assertEquals(180, chart.getDocument().getSeries(0).getFormat().getMarkerFormat().getSize());
        // The markers-only series keeps its line as None.
        assertTrue(lineNone());

        SwingUtilities.invokeAndWait(() -> chart.getUndoManager().undo());
        // Undo makes the marker automatic again.
        assertTrue(chart.getDocument().getSeries(0).getFormat().getMarkerFormat().isAutomatic());
        // After that, a change to Line (list index 2) must show the line again.
        JDialog type = open(chart, (byte) 1);
        SwingUtilities.invokeAndWait(() -> ((JList<?>) find(type, Component.class,
                c -> "IDC_STANDARDTYPE_LIST_CHARTTYPE".equals(c.getName()))).setSelectedIndex(2));
        press(type, null, "OK");                   // Line
        assertFalse(lineNone());
    }

    /** Whether North's Format Data Series > Patterns page shows its line as None. */
    boolean lineNone() throws Exception {
        // The click at (2, 2) moves the selection off the series first, so the next click selects
        // the series and not one of its points.
        ChartApplicationTest.click(chart, 2, 2);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        boolean none = find(dialog, AbstractButton.class, b -> "IDC_PATTERNS4_RADIOBUTTON_NONE".equals(b.getName())).isSelected();
        // Cancel closes the dialog without changing the chart.
        press(dialog, null, "Cancel");
        return none;
    }

    @Test
    void undoingAPointsFirstLabelLeavesNoLabelOfItsOwn() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 0, 2);
        assertEquals(1, ChartApplicationTest.click(chart, 1, 0, 2).getType());     // a second click: the point
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, "Data Labels", "Series name");
        press(dialog, "Data Labels", "Value");
        press(dialog, null, "OK");
        assertTrue(chart.getDocument().getSeries(0).getDataPoint(2).getAttachedLabel().isShowValue());

        SwingUtilities.invokeAndWait(() -> chart.getUndoManager().undo());
        // After undo, point 2 has neither a data point record nor a point format, not merely a
        // hidden label.
        assertEquals(null, chart.getDocument().getSeries(0).getDataPoint(2));
        assertEquals(null, chart.getDocument().getPointFormat(0, 2));
    }

    @Test
    void oneDataLabelsFontIsItsOwnNotItsSeriesLabels() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, "Data Labels", "Value");
        press(dialog, null, "OK");
        // This targets the data label of point 1; the second click below narrows the selection to
        // that one label.
        ChartApplicationTest.click(chart, 24, 0, 1);
        assertEquals(24, ChartApplicationTest.click(chart, 24, 0, 1).getType());   // a second click: the one label
        JDialog label = open(chart, (byte) 0);
        SwingUtilities.invokeAndWait(() -> fontStyle(label).setSelectedItem("Bold"));
        press(label, null, "OK");

        JDialog again = open(chart, (byte) 0);
        assertEquals("Bold", fontStyle(again).getSelectedItem());
        press(again, null, "Cancel");
        ChartApplicationTest.click(chart, 4, -1, -1);
        // After the legend click, a single click on point 2's label selects the series' labels
        // (type 7), whose style must still be Regular.
        assertEquals(7, ChartApplicationTest.click(chart, 24, 0, 2).getType());     // the series' labels
        JDialog labels = open(chart, (byte) 0);
        assertEquals("Regular", fontStyle(labels).getSelectedItem());
        press(labels, null, "Cancel");

        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog series = open(chart, (byte) 0);
        press(series, "Data Labels", "Value");                  // off: the bold label goes with the others
        press(series, null, "OK");
        assertFalse(IndexUtils.hasDataLabel(chart.getDocument(), 0, 1));
        for (int i = 0; i < 3; i++) {                           // undo the switch, the label's Bold, the series' Value
            SwingUtilities.invokeAndWait(() -> chart.getUndoManager().undo());
        }
        // After three undos, point 1 still has no label of its own, so the label's Bold did not
        // leave one behind.
        assertFalse(IndexUtils.hasDataLabel(chart.getDocument(), 0, 1));
    }

    @Test
    void aPiesSeriesDialogOpensWithoutErrorBars() throws Exception {
        chart = ChartApplicationTest.start(dir);
        // applyChartType can throw a checked exception, which a Runnable cannot rethrow, so it is
        // wrapped in an AssertionError.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ChartDocFactory.applyChartType(chart.getDocument(), (byte) 20, -1, false, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            chart.reload();
        });
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        JTabbedPane tabs = find(dialog, JTabbedPane.class, t -> t.indexOfTab("Patterns") >= 0);
        // The pie's series dialog has no Y Error Bars tab, and Options is at index 3.
        assertEquals(List.of(-1, 3), List.of(tabs.indexOfTab("Y Error Bars"), tabs.indexOfTab("Options")));
    }

    @Test
    void seriesOrderOffersNoMoveDownWhileNoSeriesIsSelected() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        JList<?> list = find(dialog, JList.class, l -> "IDC_SERIESORER_LIST_SERIESORDER".equals(l.getName()));
        SwingUtilities.invokeAndWait(list::clearSelection);    // as a Ctrl+click on the selected series
        assertFalse(find(dialog, AbstractButton.class, b -> "Move Down".equals(b.getText())).isEnabled());
    }

    @Test
    void thePatternsSamplesAreDrawnInsideTheirPanels() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 4, -1, -1);
        JDialog dialog = open(chart, (byte) 0);
        // The images match the preview's size (170 by 38) and a line sample cell (100 by 16).
        BufferedImage sample = new BufferedImage(170, 38, BufferedImage.TYPE_INT_RGB);
        BufferedImage line = new BufferedImage(100, 16, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            ChartItemPreviewPanel preview = find(dialog, ChartItemPreviewPanel.class, p -> true);
            // The preview must sit inside its panel at a positive offset and have exactly that
            // size.
            assertTrue(preview.getX() > 0 && preview.getY() > 0 && preview.getWidth() == 170 && preview.getHeight() == 38);
            preview.paint(sample.getGraphics());
            JComboBox<?> style = find(dialog, JComboBox.class, c -> c.getItemAt(0) instanceof LineStylePreviewPanel);
            // The style box's first item is painted into the image at x 20 with width 80, with a
            // new JPanel as its container.
            SwingUtilities.paintComponent(line.getGraphics(), (Component) style.getItemAt(0), new JPanel(), 20, 0, 80, 16);
        });
        assertEquals(0, sample.getRGB(167, 19) & 0xFFFFFF);     // the legend's frame: its right edge
        assertEquals(0, sample.getRGB(85, 35) & 0xFFFFFF);      // and its bottom edge
        assertEquals(0, line.getRGB(25, 8) & 0xFFFFFF);         // the solid line from 4 px into its cell
    }

    @Test
    void aBubbleSeriesOptionsPageShowsItsSizeTypeAndScaleAndKeepsThem() throws Exception {
        chart = ChartApplicationTest.start(dir);
        ChartDocFactory.applyChartType(chart.getDocument(), (byte) 46, -1, false, false);     // Bubble
        SwingUtilities.invokeAndWait(chart::reload);
        ChartApplicationTest.click(chart, 1, 0, 0);
        JDialog dialog = open(chart, (byte) 0);
        // The defaults shown are Area of bubbles selected and a scale of 100.
        assertEquals(List.of(true, 100.0), bubbleOptions(dialog, "Area of bubbles"));
        press(dialog, "Options", "Width of bubbles");
        SwingUtilities.invokeAndWait(() -> find(dialog, JSpinner.class, s -> s.isShowing()).setValue(50.0));
        press(dialog, null, "OK");
        // The reopened dialog shows the chosen radio and the scale of 50.
        assertEquals(List.of(true, 50.0), bubbleOptions(open(chart, (byte) 0), "Width of bubbles"));
    }

    /** Whether the Options page's radio button of the text is selected, and the bubble scale it shows. */
    static List<Object> bubbleOptions(JDialog dialog, String radio) throws Exception {
        List<Object> shown = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = find(dialog, JTabbedPane.class, t -> t.indexOfTab("Options") >= 0);
            tabs.setSelectedIndex(tabs.indexOfTab("Options"));
            shown.add(find(dialog, AbstractButton.class, b -> radio.equals(b.getText())).isSelected());
            // The first showing spinner on the Options page is the scale.
            shown.add(find(dialog, JSpinner.class, s -> s.isShowing()).getValue());
        });
        return shown;
    }

    @Test
    void aPointsLegendKeyFormatsThatPointOnly() throws Exception {
        chart = ChartApplicationTest.start(dir);
        SwingUtilities.invokeAndWait(() -> {
            chart.getDocument().getGroup(0).getMember(0).getChartFormat().setVaryColor(true);   // a key for each point
            chart.reload();
        });
        ChartApplicationTest.click(chart, 10, 2, -1);
        // The second click narrows the selection from the legend to the third point's key.
        ChartApplicationTest.click(chart, 10, 2, -1);                 // the third point's key
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, null, "None");
        press(dialog, null, "OK");
        ChartSeriesRecord series = chart.getDocument().getSeriesByIndex(0);
        // Only point 2 takes the None line, stored as pattern 5, and the series' own format still
        // has no line format.
        assertEquals(5, series.getDataPoint(2).getLineFormat().getPattern());
        assertEquals(null, series.getDataFormat().getLineFormat());

        series.getDataFormat().setLineFlagsRecord(new LineFlagsRecord());   // the series' SERFMT
        ChartApplicationTest.click(chart, 10, 1, -1);                 // the second point's key: no format of its own
        // A shadow set through the text-flag control on a key whose point has no format of its own
        // goes to that point, not to the series.
        SwingUtilities.invokeAndWait(() -> ((TextFlagModel) ChartControlFactory.createControl(chart)).setShadowValue(true));
        assertFalse(series.getDataFormat().getSeriesFormat().isShadow());
        assertTrue(series.getDataPoint(1).getSeriesFormat().isShadow());
    }

    @Test
    void theLabelOfAPointPast127IsThatPointsLabel() throws Exception {
        // Builds ",0,1,...,129" for 130 categories; the same string serves as the header row and
        // as North's values.
        String points = IntStream.range(0, 130).mapToObj(p -> "," + p).collect(Collectors.joining());
        chart = ChartApplicationTest.start(dir, "Sales" + points + "\nNorth" + points + "\n");
        ChartApplicationTest.click(chart, 1, 0, 129);
        assertEquals(1, ChartApplicationTest.click(chart, 1, 0, 129).getType());
        JDialog dialog = open(chart, (byte) 0);
        press(dialog, "Data Labels", "Value");
        press(dialog, null, "OK");

        // The label belongs to point 129 itself.
        assertTrue(chart.getDocument().getSeries(0).getDataPoint(129).getAttachedLabel().isShowValue());
    }

    @Test
    void aYearOnAScaleOfYearsIsKeptAsThatYear() throws Exception {
        // Index 2 of the base-unit box is Years.
        JDialog dialog = formatTimeScale();
        SwingUtilities.invokeAndWait(() -> find(dialog, JComboBox.class,
                c -> "IDC_SCALE_COMBOBOX_BASEUNIT".equals(c.getName())).setSelectedIndex(2));   // Years
        press(dialog, null, "OK");
        JDialog again = open(chart, (byte) 0);
        press(again, "Scale", "Maximum:");                     // the year shown, no longer automatic
        press(again, null, "OK");

        // Minimum and maximum both show 1900, since all three category dates fall in that year.
        assertEquals(List.of("1900", "1900"), scale(0).subList(0, 2));
    }

    /**
     * Pre-order walk: the view's own text first, then its children's in index order; views without
     * text add nothing.
     */
    static void texts(ChartView view, List<String> texts) {
        if (view.getText() != null) {
            texts.add(view.getText());
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            texts(view.getChild(i), texts);
        }
    }
}
