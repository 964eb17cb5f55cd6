package com.tf.chart;

import com.tf.calcview.CalcViewManager;
import com.tf.ccdoc.CellStyle;
import com.tf.ccdoc.StyleBuilder;
import com.tf.chart.control.ChartDocFactory;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chart.ui.dialogs.SampleChartData;
import com.tf.chartview.ChartUndoManager;
import com.tf.chartview.model.ChartDataTable;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.xcom.ccformat.format.FontFormat;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the chart editor as the spreadsheet hosts it: reads the chart data named on the command
 * line (a CSV file: the first row holds the category names, the first column the series names,
 * the other cells the values, the first cell the chart's title if any) or takes the sample data,
 * builds a column chart over it and shows it in a window.
 */
public class ChartApplication {

    public static void main(String[] args) throws Exception {
        ChartDocument document;
        try {
            document = open(args.length > 0 ? Paths.get(args[0]) : null);
        } catch (IllegalArgumentException | IOException e) {
            System.err.println(args[0] + ": " + (e instanceof IOException ? "cannot be read (" + e.getClass().getSimpleName() + ")" : e.getMessage()));
            System.exit(1);
            return;
        }
        SwingUtilities.invokeLater(() -> show(document));
    }

    /** The column chart over the data of the file, or over the sample data, with its legend. */
    static ChartDocument open(Path csv) throws Exception {
        ChartDocument document = csv != null ? read(csv) : sample();
        ChartDocFactory.createChartDoc(document, (byte) 0);
        document.getGroup(0).getMember(0).setLegend(IndexUtils.createLegend((byte) 3, false));
        return document;
    }

    static ChartDocument sample() {
        ChartDocument document = new ChartDocument();
        SampleChartData.applyDefaultSample(document, false);
        return document;
    }

    /** The chart data of a CSV file; a cell that is not a number is refused, naming its place. */
    static ChartDocument read(Path csv) throws IOException {
        List<String> lines = Files.readAllLines(csv);
        lines.removeIf(line -> line.trim().isEmpty());
        if (lines.size() < 2) {
            throw new IllegalArgumentException("needs a row of categories and a row for each series");
        }
        String[] categories = lines.get(0).split(",", -1);
        int points = categories.length - 1, series = lines.size() - 1;
        ChartDataTable table = new ChartDataTable(0, 0, points - 1, series - 1);
        String[] names = new String[series];
        for (int s = 0; s < series; s++) {
            String[] cells = lines.get(s + 1).split(",", -1);
            names[s] = cells[0].trim();
            for (int p = 0; p < points; p++) {
                String cell = p + 1 < cells.length ? cells[p + 1].trim() : "";
                table.setCellText(2, p, s, categories[p + 1].trim());
                if (!cell.isEmpty()) {
                    try {
                        table.setCellValue(1, p, s, Double.parseDouble(cell));
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("row " + (s + 2) + ", column " + (p + 2) + ": '" + cell
                                + "' is not a number");
                    }
                }
            }
        }
        ChartDocument document = new ChartDocument();
        document.setDataTable(table);
        SampleChartData.writeChartRecords(document, series, points, points, 0, null);
        for (int s = 0; s < series; s++) {
            document.getSeries(s).setTitle(new DataPointFormat(names[s]));
        }
        if (!categories[0].trim().isEmpty()) {
            document.setTitle(IndexUtils.createText(categories[0].trim(), (short) 1, (short) 0, (short) 0));
        }
        return document;
    }

    /** The chart in a window, with what the spreadsheet gives it: its frame, cell style and undo. */
    static ChartModel show(ChartDocument document) {
        ChartUIResourceManager.init(document);
        JFrame frame = new JFrame("Chart");
        StyleBuilder styles = new StyleBuilder();
        styles.setStyleCount(1);
        CellStyle style = styles.getStyle(0);
        ChartModel chart = new ChartModel(document, style, frame);
        if (document.getTitle() != null) {                  // the title's font in the workbook: bold 14, as drawn
            FontIndexRecord font = new FontIndexRecord();
            font.setFontIndex((short) chart.getFontTable().addFont(
                    new FontFormat("Arial", (short) 280, (byte) 0, true, false, (byte) 0, false, false, false)));
            document.getTitle().setFontIndexRecord(font);
        }
        ChartUndoManager undo = new ChartUndoManager();
        chart.setUndoManager(undo);
        chart.setOwner(style::setDescription);
        bind(frame, "ctrl Z", () -> undo.canUndo(), undo::undo, chart);
        bind(frame, "ctrl Y", () -> undo.canRedo(), undo::redo, chart);
        CalcViewManager.getInstance().setBookView(frame);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(chart);
        frame.setSize(640, 480);
        frame.setVisible(true);
        chart.requestFocusInWindow();
        return chart;
    }

    /** The spreadsheet's Edit menu keys: undo and redo the chart's edits. */
    private static void bind(JFrame frame, String key, BooleanSupplier can, Runnable edit, ChartModel chart) {
        frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(key), key);
        frame.getRootPane().getActionMap().put(key, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (can.getAsBoolean()) {
                    edit.run();
                    chart.reload();
                }
            }
        });
    }
}
