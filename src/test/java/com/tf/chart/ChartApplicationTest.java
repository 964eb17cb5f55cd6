/*
 * Drives the start's chart as a user would: writes a CSV, opens and shows it on the Swing event
 * thread, then dispatches mouse presses at points taken from the bounds of the views that ViewUtil
 * finds. Each click returns the chart's selection state after the press. The tests check which
 * element is selected, how repeated clicks on one spot narrow the selection, that minor gridlines
 * and drop lines can be hit, and how a CSV with a bad number or an empty cell is read.
 */
package com.tf.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tf.chart.control.ChartDocFactory;
import com.tf.chartview.model.ChartDataCell;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.rec.ChartRecordData;
import com.tf.chartview.model.rec.Gridline;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.util.ViewUtil;

/** The start's chart in a window (run under Xvfb), clicked as a user clicks it. */
public class ChartApplicationTest {

    /**
     * JUnit gives each test a fresh directory for the CSV files it writes.
     */
    @TempDir
    Path dir;

    /**
     * Set by each test that shows a chart, so that close can dispose its window; it stays null in
     * the test that only reads files.
     */
    ChartModel chart;

    /** The start's chart over a CSV that the test writes. */
    public static ChartModel start(Path dir) throws Exception {
        return start(dir, "Sales,Q1,Q2,Q3\nNorth,10,20,30\nSouth,15,12,22\n");
    }

    public static ChartModel start(Path dir, String data) throws Exception {
        Path csv = dir.resolve("sales.csv");
        Files.writeString(csv, data);
        ChartDocument document = ChartApplication.open(csv);
        AtomicReference<ChartModel> chart = new AtomicReference<>();
        // show must run on the event thread, and the AtomicReference carries its result back to
        // the test thread.
        SwingUtilities.invokeAndWait(() -> chart.set(ChartApplication.show(document)));
        // An empty task that waits until the events queued while showing the window have been
        // handled, so view bounds are set before any click.
        SwingUtilities.invokeAndWait(() -> { });
        return chart.get();
    }

    @AfterEach
    void close() throws Exception {
        if (chart != null) {
            // The null check lets a test that failed before start, or never called it, close
            // without an error.
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(chart).dispose());
        }
    }

    /** A click at the middle of the view that shows the element. */
    public static ChartTypeInfo click(ChartModel chart, int type, int series, int point) throws Exception {
        ChartTypeInfo info = new ChartTypeInfo((byte) type);
        info.setSeriesIndex(series);
        info.setIndex(point);
        Rectangle2D r = ViewUtil.findView(chart, info).getBounds();
        return click(chart, (int) r.getCenterX(), (int) r.getCenterY());
    }

    public static ChartTypeInfo click(ChartModel chart, int x, int y) throws Exception {
        // invokeAndWait returns only after the press has been dispatched, so the state read next
        // already reflects this click.
        SwingUtilities.invokeAndWait(() -> chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
        return chart.getState().copy();
    }

    @Test
    void clicksSelectTheChartsElements() throws Exception {
        chart = start(dir);

        // On a fresh chart, the first click on a point selects its whole series (type 0), not the
        // point itself.
        ChartTypeInfo series = click(chart, 1, 1, 2);
        assertEquals(0, series.getType());
        assertEquals(1, series.getSeriesIndex());
        assertEquals(4, click(chart, 4, -1, -1).getType());
        assertEquals(5, click(chart, 5, -1, -1).getType());
        assertEquals(2, click(chart, 2, 2).getType());
    }

    @Test
    void minorGridlinesAndDropLinesAreDrawnAndSelected() throws Exception {
        chart = start(dir);
        ChartDocument doc = chart.getDocument();
        ChartDocFactory.applyChartType(doc, (byte) 13, -1, false, false);     // a line chart
        doc.getGroup(0).getAxis(1).setMinorGridline(new Gridline((short) 2));
        doc.getGroup(0).getMember(0).setDropLine(new ChartRecordData());
        SwingUtilities.invokeAndWait(chart::reload);

        ChartTypeInfo valueAxis = new ChartTypeInfo((byte) 13);
        valueAxis.setSeriesIndex(1);
        Rectangle2D grid = ViewUtil.findView(chart, valueAxis).getBounds();
        // The 5 is a 2.5-pixel margin at the top and at the bottom; with a height of 355, step is
        // (355 - 5) / 35 = 10.
        double step = (grid.getHeight() - 5) / 35;                              // a line a unit, 0 to 35
        // One unit below the top line, at grid.getY() + 12.5 in that example, which the test
        // expects to hit the minor gridline rather than the value axis.
        ChartTypeInfo minor = click(chart, (int) grid.getCenterX(), (int) Math.round(grid.getY() + 2.5 + step));
        assertEquals(13, minor.getType());
        assertEquals(1, minor.getSeriesIndex());

        Rectangle2D drop = ViewUtil.findView(chart, new ChartTypeInfo((byte) 17)).getBounds();
        // Clicks 2.5 pixels in from the drop-line view's left edge and 8 pixels above its bottom.
        assertEquals(17, click(chart, (int) Math.round(drop.getX() + 2.5), (int) drop.getMaxY() - 8).getType());
    }

    @Test
    void theTopmostElementIsHitAndASecondClickNarrows() throws Exception {
        chart = start(dir);
        ChartView bar = ViewUtil.findView(chart, point(0, 1));
        Rectangle2D r = bar.getBounds();
        // Checks that the bar lies inside the plot area, so the first click has to choose the
        // topmost element at that spot.
        assertTrue(chart.getChartView().getPlotView().contains(r.getCenterX(), r.getCenterY()));

        assertEquals(0, click(chart, (int) r.getCenterX(), (int) r.getCenterY()).getType());
        // A second press on the same spot narrows the selection from the series to the point.
        ChartTypeInfo point = click(chart, (int) r.getCenterX(), (int) r.getCenterY());
        assertEquals(1, point.getType());
        assertEquals(0, point.getSeriesIndex());
        assertEquals(1, point.getIndex());
        // After a point is selected, a click on a point of another series selects that series, not
        // the point.
        ChartTypeInfo other = click(chart, 1, 1, 1);                // another series: that series again
        assertEquals(0, other.getType());
        assertEquals(1, other.getSeriesIndex());

        assertEquals(4, click(chart, 10, 1, -1).getType());        // legend, then a key, then an entry
        ChartTypeInfo entry = click(chart, 10, 1, -1);
        assertEquals(10, entry.getType());
        assertEquals(1, entry.getSeriesIndex());
        assertEquals(11, click(chart, 11, 0, -1).getType());
    }

    public static ChartTypeInfo point(int series, int point) {
        ChartTypeInfo info = new ChartTypeInfo((byte) 1);
        info.setSeriesIndex(series);
        info.setIndex(point);
        return info;
    }

    @Test
    void aBadNumberIsReportedAndAnEmptyCellNotChartedAsZero() throws Exception {
        Path bad = dir.resolve("bad.csv");
        Files.writeString(bad, ",A,B\nS1,1,x2\n");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ChartApplication.read(bad));
        // Row and column in the message count from 1, counting the header row and the label
        // column.
        assertEquals("row 2, column 3: 'x2' is not a number", e.getMessage());

        Path gap = dir.resolve("gap.csv");
        Files.writeString(gap, ",A,B\nS1,1,\n");
        ChartDataCell cell = ChartApplication.read(gap).getDataSheet().getCell((byte) 1, 1, 0);
        // A blank cell must be either absent or not a number, so it is never charted as zero.
        assertFalse(cell != null && cell.isNumber());
    }
}
