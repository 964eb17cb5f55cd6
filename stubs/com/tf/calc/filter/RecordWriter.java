/* Stand-in for the office suite's BIFF record writer (com.tf.calc.filter). */
package com.tf.calc.filter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes BIFF records into a record stream, little-endian. A record is begun by the first
 * {@code write(short)} after the previous record's end (its id), filled by the other writes and
 * closed by {@link #endRecord()}, which appends id, length and body to {@link #getRecordStream()}.
 * A body longer than the record limit goes on in CONTINUE records. After {@code endRecord()} the
 * buffer still holds the whole record (header and body) in {@code buffer[0..position)}.
 */
public class RecordWriter {
    /** The id of a CONTINUE record. */
    public static final short CONTINUE = 0x003C;
    /** The most data bytes a BIFF8 record holds. */
    public static final int MAX_RECORD_DATA = 8224;

    /** The current record: 2 byte id, 2 byte length, then the body. */
    protected byte[] buffer;
    /** The offset of the next byte in {@link #buffer}. */
    protected int position;

    private final ByteArrayOutputStream records = new ByteArrayOutputStream();
    private boolean open;

    /** Returns the records written so far. */
    public ByteArrayOutputStream getRecordStream() {
        return records;
    }

    /** Begins a record with the given id, or writes a 2 byte value into the open record. */
    public void write(short value) {
        if (open) {
            writeValue(value);
        } else {
            if (buffer == null) {
                buffer = new byte[MAX_RECORD_DATA + 4];
            }
            buffer[0] = (byte) value;
            buffer[1] = (byte) (value >> 8);
            position = 4;
            open = true;
        }
    }

    /** Writes a 2 byte value. */
    public void writeValue(short value) {
        put(value, 2);
    }

    /** Writes a 4 byte value. */
    public void writeValue(int value) {
        put(value, 4);
    }

    public void write(byte value) {
        put(value, 1);
    }

    public void write(int value) {
        put(value, 4);
    }

    public void write(long value) {
        put(value, 8);
    }

    public void write(double value) {
        put(Double.doubleToRawLongBits(value), 8);
    }

    public void write(short[] values) {
        if (values != null) {
            for (short v : values) {
                writeValue(v);
            }
        }
    }

    public void write(byte[] data) {
        if (data != null) {
            write(data, 0, data.length);
        }
    }

    public void write(byte[] data, int offset, int length) {
        for (int i = 0; i < length; i++) {
            put(data[offset + i], 1);
        }
    }

    /** Writes a string with a 1 byte character count (ShortXLUnicodeString). */
    public void writeValue(String text, String encoding) {
        write(text, encoding, 1);
    }

    /**
     * Writes a BIFF8 unicode string: the character count in {@code countSize} bytes, an option
     * byte, then the characters, one byte each when all are Latin-1, else UTF-16LE. BIFF8 strings
     * are unicode, so the caller's code page {@code encoding} does not change the bytes.
     */
    public void write(String text, String encoding, int countSize) {
        String s = text == null ? "" : text;
        put(s.length(), countSize);
        boolean wide = false;
        for (int i = 0; i < s.length(); i++) {
            wide |= s.charAt(i) > 0xFF;
        }
        put(wide ? 1 : 0, 1);
        write(s.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
    }

    /** Ends the open record: appends its id, length and body to the record stream. */
    public void endRecord() {
        if (!open) {
            throw new IllegalStateException("no record begun");
        }
        int length = position - 4;
        buffer[2] = (byte) length;
        buffer[3] = (byte) (length >> 8);
        records.write(buffer, 0, position);
        open = false;
    }

    /** Writes the low {@code size} bytes of a value, little-endian. */
    private void put(long value, int size) {
        if (!open) {
            throw new IllegalStateException("no record begun");
        }
        for (int i = 0; i < size; i++) {
            if (position - 4 == Math.min(MAX_RECORD_DATA, buffer.length - 4)) {
                endRecord();
                write(CONTINUE);
            }
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }
}
