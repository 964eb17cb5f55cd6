package com.tf.chart.writer;

import com.tf.chartview.model.rec.FillEffect;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.filter.DrawingRecordWriter;
import com.tf.drawing.filter.RecordFactory;
import com.tf.drawing.filter.ShapePropertyWriter;
import com.tf.drawing.filter.record.PropertyRecord;

import java.io.ByteArrayOutputStream;

/**
 * Serializes the shape of a chart record into drawing record bytes.
 */
public class ChartRecordSerializer extends DrawingRecordWriter {
	protected static final int SHAPE_TYPE = 0x2020;

	public byte[] serializeRecord(FillEffect param) {
		// One FOPT record holding the shape's format properties first, then its shape properties.
		PropertyRecord filter = createShapeRecord(param.getShape());
		
		//create stream
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The stream is new for each call, so the result holds only this record.
		writeRecord(bos, filter);
		
		return bos.toByteArray();
	}
	
	/**
	 * Creates the property record for the given shape.
	 */
	protected PropertyRecord createShapeRecord(DrawingShape shape) {
		PropertyRecord filter = RecordFactory.createRecord(RecordFactory.FOPT);
		ShapePropertyWriter.addFormatProperties(shape.getFormat(), filter);
		ShapePropertyWriter.addShapeProperties(shape, filter);
		
		return filter;
	}
}
