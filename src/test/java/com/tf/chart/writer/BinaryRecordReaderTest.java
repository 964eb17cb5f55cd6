/*
 * Checks that BinaryRecordReader walks a little-endian stream of records, each a two-byte type and
 * a two-byte data length followed by the data. readNextRecord loads one record and moves the
 * stream offset past it, after which the read methods step through that record's data. The streams
 * are built by hand with ByteBuffer, so every expected value traces back to the bytes written.
 */
package com.tf.chart.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class BinaryRecordReaderTest {

    /** A record stream written by hand: CHART (0x1002, four ints), then NUMBER-like 0x0203 with a double. */
    private static byte[] stream() {
        ByteBuffer b = ByteBuffer.allocate(4 + 16 + 4 + 10).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x1002).putShort((short) 16).putInt(1).putInt(-2).putInt(0x10000).putInt(70000);
        b.putShort((short) 0x0203).putShort((short) 10).putShort((short) 7).putDouble(12.5);
        return b.array();
    }

    @Test
    void readsEachRecordsTypeLengthAndData() throws IOException {
        BinaryRecordReader reader = new BinaryRecordReader(stream(), 0);

        reader.readNextRecord();
        assertEquals(0x1002, reader.getRecordType());
        // The record size counts the 4-byte header, so 16 data bytes give 20.
        assertEquals(20, reader.getRecordSize());
        assertEquals(1, reader.readInt());
        assertEquals(-2, reader.readInt());
        assertEquals(0x10000, reader.readInt());
        // readIntAt indexes from the start of the header, where the ints sit at 4, 8, 12 and 16,
        // so 16 reaches the fourth int without a fourth readInt call.
        assertEquals(70000, reader.readIntAt(16));
        assertEquals(20, reader.getOffset());

        reader.readNextRecord();
        assertEquals(0x0203, reader.getRecordType());
        assertEquals(7, reader.readShort());
        assertEquals(12.5, reader.readRawDouble());
        assertEquals(34, reader.getOffset());

        // The offset now equals the stream length of 34, so there is no header left to load.
        assertThrows(IOException.class, reader::readNextRecord);
    }

    @Test
    void refusesARecordLongerThanTheData() {
        byte[] data = stream();
        // Byte 2 is the low byte of the little-endian length field.
        data[2] = 100; // first record claims 100 bytes, only 30 follow
        assertThrows(IOException.class, () -> new BinaryRecordReader(data, 0).readNextRecord());
    }

    @Test
    void readsTheFieldsAfterCopiedBytesAndAStringOf200Characters() throws IOException {
        ByteBuffer b = ByteBuffer.allocate(4 + 3 + 2 + 1 + 200).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x100D).putShort((short) 206).put(new byte[] {1, 2, 3}).putShort((short) 7).put((byte) 200);
        b.put("x".repeat(200).getBytes());
        BinaryRecordReader reader = new BinaryRecordReader(b.array(), 0);
        reader.readNextRecord();

        byte[] copied = new byte[3];
        reader.copyFromBuffer(copied, 3);
        assertEquals(7, reader.readShort());
        // No flags byte sits between the count and the characters here, and the count byte 200
        // only works if it is read unsigned, since as a signed Java byte it is -56.
        assertEquals("x".repeat(200), reader.readString());
    }
}
