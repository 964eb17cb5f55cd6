/*
 * Builds chart documents, saves them with ChartWriter and reads the output back record by record
 * to check record order, nesting and field bytes. chart() makes a two-series, three-point document
 * of a chosen type code. save() turns the written bytes into (type, data) pairs through
 * BinaryRecordReader, and types() and data() pick those pairs apart. Most tests find a record code
 * in the type list and then read that record's data as little-endian fields. One test drives the
 * running application to delete a legend entry, and another swaps the writer's serializer to force
 * an oversized record.
 */
package com.tf.chart.writer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.SwingUtilities;

import com.tf.ccdoc.StyleBuilder;
import com.tf.chart.ChartApplicationTest;
import com.tf.chart.ChartModel;
import com.tf.chart.action.ChartDeleteAction;
import com.tf.chart.control.ChartDocFactory;
import com.tf.chart.ui.dialogs.SampleChartData;
import com.tf.chartview.ChartContext;
import com.tf.chartview.model.ChartDataTable;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.FillEffect;

class ChartWriterTest {

    /**
     * Indexed [series][point]; NUMBER records are checked against it with the column as the series
     * and the row as the point.
     */
    private static final double[][] VALUES = {{1.5, 2, 3}, {4, 5.25, 6}};

    /** A document over two series of three points, categories in sheet 2, built for the given type code. */
    static ChartDocument chart(byte type, String category) throws Exception {
        ChartDocument doc = new ChartDocument();
        ChartDataTable table = new ChartDataTable(0, 0, 2, 1);
        for (int series = 0; series < 2; series++) {
            for (int point = 0; point < 3; point++) {
                table.setCellValue(1, point, series, VALUES[series][point]);
                // Only point 0 takes the given category text, so one test can make a single
                // category very long while the others stay C1 and C2.
                table.setCellText(2, point, series, point == 0 ? category : "C" + point);
            }
        }
        doc.setDataTable(table);
        SampleChartData.writeChartRecords(doc, 2, 3, 3, 0, null);
        ChartDocFactory.buildChartDoc(doc, type);
        return doc;
    }

    /** The saved records as (type, data) pairs, read back with BinaryRecordReader. */
    static List<Object[]> save(ChartWriter writer, ChartDocument doc) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.save(out, new ChartContext(doc, null));
        byte[] bytes = out.toByteArray();
        BinaryRecordReader reader = new BinaryRecordReader(bytes, 0);
        List<Object[]> records = new ArrayList<>();
        // A record whose length runs past the end of the output makes readNextRecord throw,
        // failing the test instead of looping.
        while (reader.getOffset() < bytes.length) {
            reader.readNextRecord();
            // The record size includes the 4-byte header, so the data is the size minus 4, copied
            // from offset 4 of the reader's buffer.
            int length = reader.getRecordSize() - 4;
            // Masking keeps the type an unsigned 16-bit code, so it compares equal to the hex
            // literals the tests use.
            records.add(new Object[] {reader.getRecordType() & 0xFFFF,
                    Arrays.copyOfRange(reader.buffer, 4, 4 + length)});
        }
        return records;
    }

    static List<Integer> types(List<Object[]> records) {
        List<Integer> types = new ArrayList<>();
        for (Object[] r : records) {
            types.add((Integer) r[0]);
        }
        return types;
    }

    static ByteBuffer data(Object[] record) {
        return ByteBuffer.wrap((byte[]) record[1]).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    void savesAColumnChartWithItsSeriesAndValues() throws Exception {
        List<Object[]> records = save(new ChartWriter(new StyleBuilder()), chart((byte) 0, "C0"));
        List<Integer> types = types(records);

        assertEquals(0x1002, types.get(0));                        // CHART
        assertEquals(0x1033, types.get(1));                        // BEGIN
        assertEquals(2, types.stream().filter(t -> t == 0x1003).count()); // SERIES
        assertEquals(2, types.stream().filter(t -> t == 0x101D).count()); // category and value AXIS
        int chartFormat = types.indexOf(0x1014);
        assertTrue(chartFormat > types.indexOf(0x1041));           // CHARTFORMAT inside the AXISPARENT
        assertEquals(0x1017, types.get(chartFormat + 2));          // BAR after CHARTFORMAT, BEGIN
        assertFalse(types.contains(0x1019));
        // BEGIN (0x1033) raises the depth and END (0x1034) lowers it; a negative depth means an
        // END before its BEGIN, and a final depth other than 0 an unclosed block.
        int depth = 0;
        for (int t : types) {
            depth += t == 0x1033 ? 1 : t == 0x1034 ? -1 : 0;
            assertTrue(depth >= 0);
        }
        assertEquals(0, depth);

        List<Double> numbers = new ArrayList<>();
        for (Object[] r : records) {
            if ((Integer) r[0] == 0x0203) {                        // NUMBER: row, column, xf, value
                ByteBuffer b = data(r);
                // Row is the point and column the series, so a NUMBER at row 1, column 0 must hold
                // 2.
                int row = b.getShort(), column = b.getShort();
                b.getShort();
                double value = b.getDouble();
                assertEquals(VALUES[column][row], value);
                numbers.add(value);
            }
        }
        // Two series of three points give six cells.
        assertEquals(6, numbers.size());
        assertTrue(types.indexOf(0x0203) > types.lastIndexOf(0x1034)); // data sheet after the chart
        ByteBuffer dimensions = data(records.get(types.indexOf(0x0200)));
        assertEquals(0, dimensions.getInt());
        assertEquals(3, dimensions.getInt());                      // last row + 1
        assertEquals(0, dimensions.getShort());
        assertEquals(2, dimensions.getShort());                    // last column + 1
    }

    @Test
    void writesAFillColourAsRedGreenBlueZeroWithItsNearestPaletteIndex() throws Exception {
        ChartDocument doc = chart((byte) 0, "C0");
        doc.getSeries(0).getFillRecord().setFill(new Color(250, 5, 0));

        List<ByteBuffer> fills = new ArrayList<>();
        for (Object[] r : save(new ChartWriter(new StyleBuilder()), doc)) {
            // Color(250, 5, 0) stored as red, green, blue and a zero byte reads back as the
            // little-endian int 0x0005FA; matching it singles out the one fill that was changed.
            if ((Integer) r[0] == 0x100A && data(r).getInt(0) == 0x0005FA) { // AREAFORMAT, rgbFore FA 05 00 00
                fills.add(data(r));
            }
        }
        assertEquals(1, fills.size());
        // icvFore comes after two 4-byte colours and two 2-byte fields: 4 + 4 + 2 + 2 = 12.
        assertEquals(10, fills.get(0).getShort(12));               // icvFore: red, palette index 10
    }

    @Test
    void savesAPieChartWithPieRecordsAndNoAxes() throws Exception {
        // Type code 20 builds a pie chart, which the assertions require to carry no BAR and no
        // AXIS records.
        List<Integer> types = types(save(new ChartWriter(new StyleBuilder()), chart((byte) 20, "C0")));

        assertTrue(types.contains(0x1019));                        // PIE
        assertFalse(types.contains(0x1017));
        assertFalse(types.contains(0x101D));
    }

    @Test
    void continuesARecordPastTheSizeLimit() throws Exception {
        char[] name = new char[9000];
        Arrays.fill(name, 'x');
        List<Object[]> records = save(new ChartWriter(new StyleBuilder()), chart((byte) 0, new String(name)));
        List<Integer> types = types(records);

        int label = types.indexOf(0x0204);                         // LABEL of the long category
        // 8224 bytes is the most data one record holds, so the LABEL is cut there.
        assertEquals(8224, ((byte[]) records.get(label)[1]).length);
        assertEquals(0x003C, types.get(label + 1));                // CONTINUE with the rest
        int rest = ((byte[]) records.get(label + 1)[1]).length;
        // Row, column and xf take 6 bytes, count and flags 3, and the characters one byte each:
        // 9009 in all, leaving 785 for the CONTINUE. Since flags are counted once, the CONTINUE
        // carries only characters.
        assertEquals(6 + 3 + 9000, 8224 + rest);                   // row, column, xf, count, flags, chars
    }

    @Test
    void encodesTheSeriesRangeAsFormulaTokens() throws Exception {
        ChartDocument doc = chart((byte) 0, "C0");
        doc.getSeries(0).getValuesLink().setFormula("Sheet1!$B$2:$B$4");
        doc.getSeries(1).getValuesLink().setFormula("C2:D3");

        List<byte[]> formulas = new ArrayList<>();
        for (Object[] r : save(new ChartWriter(new StyleBuilder()), doc)) {
            byte[] d = (byte[]) r[1];
            // BRAI data starts with the link id (1 for values), the type byte, two flag bytes and
            // a two-byte number format, so cce and the tokens start at offset 6.
            if ((Integer) r[0] == 0x1051 && d[0] == 1) {           // BRAI of the values
                formulas.add(Arrays.copyOfRange(d, 6, d.length));
            }
        }
        // cce 11, ptgArea3d, sheet 0, rows 1-3, columns 1-1, absolute
        assertArrayEquals(new byte[] {11, 0, 0x3B, 0, 0, 1, 0, 3, 0, 1, 0, 1, 0}, formulas.get(0));
        // cce 9, ptgArea, rows 1-2, columns 2-3, relative (bits 14 and 15 of the columns)
        assertArrayEquals(new byte[] {9, 0, 0x25, 1, 0, 2, 0, 2, (byte) 0xC0, 3, (byte) 0xC0}, formulas.get(1));
    }

    @Test
    void writesADeletedLegendEntryAsLegendExceptionUntilTheDeleteIsUndone(@TempDir Path dir) throws Exception {
        ChartModel chart = ChartApplicationTest.start(dir);
        ChartApplicationTest.click(chart, 11, 1, -1);              // the legend, then South's entry
        ChartApplicationTest.click(chart, 11, 1, -1);
        // invokeAndWait runs the delete on the event dispatch thread and waits for it, so the save
        // below sees the changed document.
        SwingUtilities.invokeAndWait(() -> new ChartDeleteAction(chart).actionPerformed(null));
        List<Object[]> records = save(new ChartWriter(new StyleBuilder()), chart.getDocument());
        List<Integer> types = types(records);

        int legendException = types.indexOf(0x1043);               // LEGENDXN in South's SERIES block
        assertTrue(legendException > types.lastIndexOf(0x1003));
        assertEquals(1, types.stream().filter(t -> t == 0x1043).count());
        assertEquals(-1, data(records.get(legendException)).getShort()); // the series' entry (0xFFFF)
        assertEquals(1, data(records.get(legendException)).getShort(2)); // deleted
        // Undo restores the entry, and disposing the window closes the application started for
        // this test; the later save must then write no LEGENDXN.
        SwingUtilities.invokeAndWait(() -> {
            chart.getUndoManager().undo();
            SwingUtilities.getWindowAncestor(chart).dispose();
        });
        assertFalse(types(save(new ChartWriter(new StyleBuilder()), chart.getDocument())).contains(0x1043));
    }

    @Test
    void aFailedWriteIsReportedToTheCaller() throws Exception {
        // Every single-byte write fails, and OutputStream's array writes go through write(int)
        // unless overridden, so any non-empty write the saver makes throws.
        OutputStream full = new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        };
        ChartContext chart = new ChartContext(chart((byte) 0, "C0"), null);
        // The IOException has to reach the caller rather than be swallowed inside save.
        assertThrows(IOException.class, () -> new ChartWriter(new StyleBuilder()).save(full, chart));
    }

    @Test
    void aSeriesNameOver255CharactersKeepsItsSeriesTextWhole() throws Exception {
        ChartDocument doc = chart((byte) 0, "C0");
        doc.getSeries(0).setTitle(new DataPointFormat("n".repeat(300)));
        for (ChartWriter writer : List.of(new ChartWriter(new StyleBuilder()), new ChartRecordWriter(new StyleBuilder()))) {
            // ChartRecordWriter writes SERIESTEXT as an id and a one-byte count before the
            // characters; ChartWriter adds a flags byte, so its characters start at 4 instead of
            // 3.
            int head = writer instanceof ChartRecordWriter ? 3 : 4;        // id, count (, flags)
            for (Object[] r : save(writer, doc)) {
                byte[] d = (byte[]) r[1];
                if ((Integer) r[0] == 0x100D) {                        // SERIESTEXT: its count matches its characters
                    // d[2] & 0xFF reads the count unsigned, so 255 stays 255; the check fails
                    // whenever count and characters disagree, such as a count of 255 with all 300
                    // characters written.
                    assertEquals(d.length, head + (d[2] & 0xFF));
                }
            }
        }
    }

    @Test
    void aFillEffectOverTwoRecordsGoesOnInContinueRecords() throws Exception {
        ChartWriter writer = new ChartWriter(new StyleBuilder());
        // The writer is initialized directly rather than through save, so a single record can be
        // written and read back from getRecordStream.
        writer.initialize();
        Field serializer = ChartWriter.class.getDeclaredField("serializer");
        serializer.setAccessible(true);
        // The private serializer field is replaced through reflection so that FillEffect
        // serializes to 20000 zero bytes whatever its contents.
        serializer.set(writer, new ChartRecordSerializer() {                // a picture fill of 20000 bytes
            public byte[] serializeRecord(FillEffect fill) {
                return new byte[20000];
            }
        });
        writer.write(new FillEffect());
        ByteBuffer b = ByteBuffer.wrap(writer.getRecordStream().toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        List<Integer> types = new ArrayList<>();
        while (b.hasRemaining()) {
            types.add(b.getShort() & 0xFFFF);
            // getShort runs before position(), so the length is read and the position has already
            // moved past it when the data is skipped.
            b.position(b.getShort() + b.position());
        }
        // 20000 bytes split at the 8224-byte limit give 8224 + 8224 + 3552: the GELFRAME and then
        // two CONTINUE records.
        assertEquals(List.of(0x1066, 0x003C, 0x003C), types);         // GELFRAME, then CONTINUE
    }
}
