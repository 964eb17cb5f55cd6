/*
 * Edits a chart text element whose model is a TextPart reached through the control's view. The
 * border-named accessors map onto the text record: style to horizontal alignment, weight to
 * rotation, pattern to rotation type and color index to vertical alignment. Reads go through
 * getDocumentPart and writes through getDocumentPartAlt, which return the same part here. Each
 * setter fires a ChartPropertyChangeEvent with the old and new values. refresh clears the matching
 * title in the chart options and fires a DeleteItem event.
 */
package com.tf.chart.control;

import java.awt.Rectangle;
import java.util.ArrayList;

class TextControl extends ChartFontProperties implements TextLabelModel,
		AxisRefreshSettings {

	public TextControl(com.tf.chart.ChartModel chartModel) {
		super(chartModel);
	}

	/**
	 * A newly created format has auto turned off for both area and line, with area pattern 0 and
	 * line pattern 5.
	 */
	protected void onFormatCreated(com.tf.chartview.model.doc.ChartFormat newStyle) {
		newStyle.getAreaFormat().setAuto(false);
		newStyle.getAreaFormat().setPattern((short) 0);
		newStyle.getLineFormat().setAuto(false);
		newStyle.getLineFormat().setPattern((short) 5);
	}

	protected com.tf.chartview.model.doc.TextPart getDocumentPart() {
		return (com.tf.chartview.model.doc.TextPart) getView().getModel();
	}
	/**
	 * The write methods and the text and bounds accessors act on this part, so overriding it alone
	 * moves where they act.
	 */
	protected com.tf.chartview.model.doc.TextPart getDocumentPartAlt() {
		return getDocumentPart();
	}

	protected com.tf.chartview.model.doc.ChartFormat getFormat() {
		return getDocumentPart().getFormat();
	}

	protected com.tf.chartview.model.doc.ChartFormat getEditableFormat() {
		return getDocumentPartAlt().getFormat();
	}

    protected void setFormat(com.tf.chartview.model.doc.ChartFormat newFormat) {
		getDocumentPartAlt().setFormat(newFormat);
	}

	public byte getBorderStyle(){
		return getDocumentPart().getTextRecord().getHorizontalAlignment();
	}
	public short getBorderWeight(){
		return getDocumentPart().getTextRecord().getRotation();
	}
	public byte getBorderPattern(){
		return getDocumentPart().getTextRecord().getRotationType();
	}
	public byte getBorderColorIndex(){
		return getDocumentPart().getTextRecord().getVerticalAlignment();
	}
	public void setBorderStyle(byte value) {
		Byte oldValue = new Byte(getBorderStyle());
		Byte newValue = new Byte(value);

		getDocumentPartAlt().getTextRecord().setHorizontalAlignment(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TextHorizontal", oldValue, newValue, (byte) 2));
	}

	public void setBorderWeight(short value) {
		Short oldValue = new Short(getBorderWeight());
		Short newValue = new Short(value);

		getDocumentPartAlt().getTextRecord().setRotation(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TextRotation", oldValue, newValue, (byte) 2));
	}

	public void setBorderPattern(byte value) {
		Byte oldValue = new Byte(getBorderPattern());
		Byte newValue = new Byte(value);

		getDocumentPartAlt().getTextRecord().setRotationType(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TextRotationType", oldValue, newValue, (byte) 2));
	}
	public void setBorderColorIndex(byte value) {
		Byte oldValue = new Byte(getBorderColorIndex());
		Byte newValue = new Byte(value);

		getDocumentPartAlt().getTextRecord().setVerticalAlignment(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TextVertical", oldValue, newValue, (byte) 2));
	}
	/**
	 * Returns an empty string when the part has no data point format.
	 */
	public String getText(){
		if (getDocumentPartAlt().getDataPointFormat() != null) {
			return getDocumentPartAlt().getDataPointFormat().getText();
		}
		else {
			return "";
		}
		
	}
	/**
	 * A missing data point format is created first, and the event then reports null as the old
	 * text.
	 */
	public void setText(String newText) {
		String oldText;
		if(getDocumentPartAlt().getDataPointFormat()==null){
			oldText = null;
			getDocumentPartAlt().setDataPointFormat(new com.tf.chartview.model.rec.DataPointFormat());
		}else{
			oldText = getDocumentPartAlt().getDataPointFormat().getText();
		}
		
		String text =newText;
		getDocumentPartAlt().getDataPointFormat().setText(newText);

		notifyListeners(new ChartPropertyChangeEvent(null, "TextString", oldText, text, (byte) 2));
	}
	/**
	 * Returns a new Rectangle built from the text record's position and size, so changing it does
	 * not touch the record.
	 */
	public Rectangle getBounds(){
		com.tf.chartview.model.rec.TextRecord textRecord = getDocumentPartAlt().getTextRecord();
		return new Rectangle(textRecord.getX(), textRecord.getY(), textRecord.getWidth(), textRecord.getHeight());
	}

	/**
	 * The old bounds are captured before the record's four fields are overwritten.
	 */
	public void setBounds(Rectangle rect) {
		Rectangle oldBounds = getBounds();
		Rectangle newBounds = rect;

		com.tf.chartview.model.rec.TextRecord textRecord = getDocumentPartAlt().getTextRecord();
		textRecord.setX(rect.x);
		textRecord.setY(rect.y);
		textRecord.setWidth(rect.width);
		textRecord.setHeight(rect.height);

		notifyListeners(new ChartPropertyChangeEvent(null, "TextBounds", oldBounds, newBounds, (byte) 2));
	}
	
	/**
	 * Text has no index or color targets; both methods return null.
	 */
	protected ArrayList getIndexTargets() {
	    return null;
	}	
	
	protected ArrayList getColorTargets() {
	    return null;
	}
	
	public void refresh() {
		TextProperties dataEditor = (TextProperties)ChartControlFactory.createChartOptionsControl(getChart());
		// A view of type 5 is handled as label type 6 without reading the TextView label type.
		byte labelType = getView().getType() == 5 ? 6 : ((com.tf.chartview.view2.TextView)getView()).getLabelType();
		com.tf.chartview.model.ModelElement oldChartPart = getView().getModel();
		com.tf.chartview.model.ModelElement newChartPart = null;

		com.tf.chartview.view2.ChartTypeInfo typeInfo = new com.tf.chartview.view2.ChartTypeInfo();
		// clears the title that belongs to the deleted label
		switch(labelType) {
		case 6:
			dataEditor.setChartTitle((String)null); 
			typeInfo.setTarget((byte) 2);
			break;
		case 9:
			// Axis group index 0 clears the primary title, and any other index clears the
			// secondary one.
			if(((com.tf.chartview.view2.AxisGroupView)this.getView().getParent()).getAxisGroupIndex() == 0) {
				dataEditor.setCategoryAxisTitle((String)null);
			} else {
				dataEditor.setCategoryAxisTitle2((String)null);
			}
			typeInfo.setTarget((byte) 102);
			break;
		case 10:
			if(((com.tf.chartview.view2.AxisGroupView)this.getView().getParent()).getAxisGroupIndex() == 0) {
				dataEditor.setValueAxisTitle((String)null);
			} else {
				dataEditor.setValueAxisTitle2((String)null);
			}
			typeInfo.setTarget((byte) 102);
			break;
		case 11:
			dataEditor.setSeriesAxisTitle((String)null);
			typeInfo.setTarget((byte) 102);
			break;
		}
		
		// Label types outside the switch leave the options untouched and typeInfo at its default
		// target. The event carries typeInfo as its first argument and null as the new part.
		notifyListeners(new ChartPropertyChangeEvent(typeInfo, "DeleteItem", oldChartPart, newChartPart, (byte) 3));
	}
}
