package com.tf.chart.writer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads records made of a 2 byte type, a 2 byte length and the record data
 * from a byte[] source.
 */
public class BinaryRecordReader {
	
	protected InputStream input;

	protected byte[] buffer;

	protected int position;

	protected int bytesRead;

	protected short recordType;

	protected int recordLength;
	
	protected byte[] data;
	protected int offset;

	BinaryRecordReader() {
	}

	BinaryRecordReader( InputStream input ) {
		this.input = input;
		bytesRead = 0;
		allocateBuffer();
	}
	
	BinaryRecordReader( byte[] data, int offset ) {
		this.data = data;
		this.offset = offset;

	}

	/**
	 * Allocates a new byte array buffer to store copied data for the current
	 * record. The position property is also reset to a default position in the
	 * buffer.
	 */
	void allocateBuffer() {
		// 4 header bytes plus at most 8224 data bytes. copyFromData rejects longer records,
		// although the 16-bit length field allows up to 65535.
		buffer = new byte[8228];
		// Record data starts after the 4 header bytes at the start of the buffer.
		position = 4;
	}

	/**
	 * Returns the type of the current record.
	 */
	public final short getRecordType() {
		return recordType;
	}

	/**
	 * Returns the current offset in the source byte array.
	 */
	public final int getOffset() {
		return offset;
	}

	/**
	 * Returns the size of the current record, which is the record length
	 * plus the 4 byte header.
	 */
	public final int getRecordSize() {
		return recordLength + 4;
	}

	/**
	 * This method returns the current position in the byte buffer.
	 */
	final int getPosition() {
		return position;
	}

	/**
	 * Reads the next record from the source byte array: the type and size
	 * header (2 bytes for each part) and then the record data.
	 */
	protected void readNextRecord() throws IOException {
		// A fresh buffer for each record, so a buffer held from an earlier record keeps its bytes.
		allocateBuffer();
		readHeader();
		position = 4;
		// Offset ends just past the record: a 10 byte record moves it 4 + 10 = 14.
		offset += 4;
		copyFromData( buffer, recordLength );
		offset += recordLength;
	}

	/**
	 * Reads the next record header from the source byte array, which includes
	 * the record type and size.
	 */
	protected void readHeader() throws IOException {
		// At least 4 bytes must remain for the header; otherwise IOException is thrown and offset
		// is unchanged.
		if( offset < 0 || offset > data.length - 4 ) {
			throw new IOException( "Unexpected end of record data at offset " + offset );
		}
		System.arraycopy( data, offset, buffer, 0, 4 );
		
		// Little endian: bytes 0A 10 give 0x100A (4106). Types of 0x8000 and up come out negative
		// as a short; the length stays an int from 0 to 65535.
		recordType = ( short ) ( ( buffer[0] & 0xFF ) | ( ( buffer[1] & 0xFF ) << 8 ) );
		recordLength = ( buffer[2] & 0xFF ) | ( ( buffer[3] & 0xFF ) << 8 );

		bytesRead += 4;
	}
	
	/**
	 * Copies length bytes from the current offset in the source byte array
	 * into b, after the 4 byte header.
	 */
	protected void copyFromData( byte[] b, int length ) throws IOException {
		// Bounds are checked by subtraction so that offset plus length cannot overflow an int.
		if( length < 0 || length > b.length - 4 ) {
			throw new IOException( "Invalid record length: " + length );
		}
		if( offset < 0 || offset > data.length || length > data.length - offset ) {
			throw new IOException( "Record length " + length + " exceeds available data at offset " + offset );
		}
		System.arraycopy( data, offset, b, 4, length );	
	}

	/**
	 * Copies the specifed number of bytes in the buffer to the specified byte
	 * array from the current position in the buffer. The position marker is
	 * updated after the data is copied.
	 */
	protected void copyFromBuffer( byte[] target, int length )
			throws IOException {
		// There is no bounds check; reading past the buffer end throws IndexOutOfBoundsException
		// and leaves position unchanged.
		System.arraycopy( buffer, position, target, 0, length );
		position = position + length;
	}

	/**
	 * Reads an 8 bit value from the buffer at the current position.
	 */
	protected byte readByte() {
		return ( byte ) ( buffer[position++] & 0xFF );
	}

	/**
	 * Reads an 8 bit boolean value from the buffer at the current position.
	 */
	protected boolean readBoolean() {
		// Only 1 means true; 0, 2 and every other byte mean false.
		if( readByte() == 0x01 ) {
			return true;
		}
		return false;
	}

	/**
	 * Reads a 16 bit integer from the buffer at the current position.
	 */
	protected short readShort() {
		final int value = ( buffer[position] & 0xFF ) | ( ( buffer[position + 1] & 0xFF ) << 8 );
		position += 2;
		return ( short ) value;
	}
	
	/**
	 * Reads a 16 bit integer from the buffer at the given byte position.
	 */
	protected short readShortAt( int position ) {
		// Does not move position; the parameter hides the field.
		return ( short ) (
			( buffer[position] & 0xFF ) | 
			( ( buffer[position + 1] & 0xFF ) << 8 ) 
		);
	}

	/**
	 * Reads a 32 bit integer from the buffer at the current position.
	 */
	protected int readInt() {
		int value = ( buffer[position] & 0xFF ) | 
			( ( buffer[position + 1] & 0xFF ) << 8 ) | 
			( ( buffer[position + 2] & 0xFF ) << 16 ) | 
			( ( buffer[position + 3] & 0xFF ) << 24 );
		
		position += 4;
		return value;
	}
	
	/**
	 * Reads a 32 bit integer from the buffer at the given byte position.
	 */
	protected int readIntAt( int position ) {
		return ( buffer[position] & 0xFF ) | 
			( ( buffer[position + 1] & 0xFF ) << 8 ) | 
			( ( buffer[position + 2] & 0xFF ) << 16 ) | 
			( ( buffer[position + 3] & 0xFF ) << 24 );
	}
        
	/**
	 * Reads a 32 bit signed integer from the buffer at the
	 * current position, which represents a Excel RK Number.
	 * An RK number represents a number stored in 30 bits or 34 bits.
	 * This RK will be converted to double.
	 * 
	 * @return The double representation of the 32-bit RK number.
	 */
	protected double readDouble() {
		final int rk = readInt();

		double value;
		// Bit 1 set: the upper 30 bits are a signed integer, and the arithmetic shift keeps its
		// sign. For example, 0x193 gives 403 >> 2 = 100, and bit 0 then turns that into 1.0.
		if (( rk & 0x00000002 ) != 0) {					// if 30 bits are integer
			value = ( rk >> 2 );						// store 32-bit integer into double.
		} else {
			// Otherwise the upper 30 bits become the high 32 bits of a double and its low 32 bits
			// are zero; the shift drops the sign extension of rk.
			final long continum = (((long)rk) & 0xFFFFFFFC) << 32;		
			value = Double.longBitsToDouble(continum);	// store double's msb 32-bit
		}
		
		if (( rk & 0x00000001 ) != 0) {	// if RK number is X100 multiplied.
			value /= 100;
		}
		return value;
	}
	
	/**
	 * Reads a 64 bit double from the buffer at the current position.
	 */
	protected double readRawDouble() {
		// Bytes 3 and 7 are not masked; the low-half mask and the 32-bit shift of the high half
		// discard their sign extension.
		final long continum = 
			((long)( buffer[position] & 0xFF ) |
			((long)( buffer[position + 1] & 0xFF ) << 8) |
			( long )( buffer[position + 2] & 0xFF ) << 16 | 
			((long)  buffer[position + 3]) << 24) & 0x00000000FFFFFFFFL
			|	
			((long)( buffer[position + 4] & 0xFF ) |
			((long)( buffer[position + 5] & 0xFF ) << 8) |
			( long )( buffer[position + 6] & 0xFF ) << 16 | 
			((long)  buffer[position + 7]) << 24) << 32;
				
		final double value = Double.longBitsToDouble( continum );
		
		position += 8;
				
		return value;
	}

	/**
	 * Reads a 64 bit integer from the buffer at the current position
	 * without moving the position.
	 */
	protected long readLong() {
		// Callers must advance position by 8 themselves.
		long value = ((long)( buffer[position] & 0xFF ) |
					( ( buffer[position + 1] & 0xFF ) << 8) |
					( (long)( buffer[position + 2] & 0xFF ) << 16 ) | 
					( ((long)  buffer[position + 3]) << 24 )) & 0x00000000FFFFFFFFL
			   |
					(( buffer[position + 4] & 0xFF ) |
					( ( buffer[position + 5] & 0xFF ) << 8 ) |
					( (long)( buffer[position + 6] & 0xFF ) << 16 ) | 
					( ((long)  buffer[position + 7]) << 24 )) << 32;
		
		return value;
	}

	/**
	 * Reads an 8 bit length and then that many bytes from the buffer at the
	 * current position and returns them as a string.
	 */
	protected String readString() {
		final int len = readByte() & 0xFF;
		return readStringOfLength( len );
	}

	/**
	 * Reads len bytes from the buffer at the current position and returns
	 * them as a string.
	 */
	protected String readStringOfLength( int len ) {
		// Position moves before the string is built, so an out-of-range length leaves it advanced.
		// Bytes are decoded with the platform default charset.
		position += len;
		final String s = new String( buffer, position - len, len );
		return s;
	}
}
