/* Stand-in for the office suite's OfficeArt record writer (com.tf.drawing.filter). */
package com.tf.drawing.filter;

import com.tf.drawing.filter.record.PropertyRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Writes OfficeArt records: an 8 byte header (version 3 and the property count as instance,
 * the record type, the data length), the 6 byte property entries (id, bit 15 set for a complex
 * property, and the value or the complex data's length), then the complex data in entry order.
 */
public class DrawingRecordWriter {
    public void writeRecord(OutputStream out, PropertyRecord record) {
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        ByteArrayOutputStream complex = new ByteArrayOutputStream();
        for (Map.Entry<Integer, Object> e : record.getProperties().entrySet()) {
            if (e.getValue() instanceof byte[]) {
                byte[] data = (byte[]) e.getValue();
                put(table, e.getKey() | 0x8000, 2);
                put(table, data.length, 4);
                complex.write(data, 0, data.length);
            } else {
                put(table, e.getKey(), 2);
                put(table, (Integer) e.getValue(), 4);
            }
        }
        ByteArrayOutputStream rec = new ByteArrayOutputStream();
        put(rec, record.getProperties().size() << 4 | 3, 2);
        put(rec, record.getRecordType(), 2);
        put(rec, table.size() + complex.size(), 4);
        try {
            table.writeTo(rec);
            complex.writeTo(rec);
            rec.writeTo(out);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private static void put(ByteArrayOutputStream out, int value, int size) {
        for (int i = 0; i < size; i++) {
            out.write(value >> (8 * i));
        }
    }
}
