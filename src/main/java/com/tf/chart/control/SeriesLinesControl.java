package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ChartRecordData;

/**
 * Controls the line format of the selected chart document.
 */
class SeriesLinesControl extends LineControl implements AxisRefreshSettings {

	/**
	 * Creates a new SeriesLinesControl.
	 * @param chart		The associated chart model.
	 */
	public SeriesLinesControl(ChartModel chart) {
		super(chart);
	}

	/**
	 * Returns the document selected in this view.
	 * @return	The document selected in this view.
	 */
	private ChartGroup getDocument() {
		// The double cast compiles whatever getModel declares; a model that is not a ChartGroup
		// still throws ClassCastException.
		return (ChartGroup) (Object) getView().getModel();
	}
	
	/**
	 * Returns a line format object.
	 */
	protected ChartRecord getLineFormat() {
		// A stored format reads as null while no third line exists, so line and format must be set
		// together.
		if (getDocument().getThirdLine() != null) {
			return getDocument().getThirdLineFormat();
		}
		return null;		
	}
	
	/**
	 * Returns the line format to write to.
	 * @return The line format object
	 */
	protected ChartRecord getLineFormatForWrite() {
		return getLineFormat();
	}
	
	/**
	 * Sets a line format object.
	 * @param record		The line format object to assign.
	 */
	protected void setLineFormat(ChartRecord record) {
		ChartGroup doc = getDocument();
		// The third line, with type 2, is created before the format, because getLineFormat ignores
		// a format while the line is null.
		if (doc.getThirdLine() == null) {
			doc.setThirdLine(new ChartRecordData());
			doc.getThirdLine().setType((short)2);
		}
		doc.setThirdLineFormat(record);
	}
	
	/**
	 * Returns the default outline color index.
	 * @return	The default outline color index.
	 */
	public short getFillColorIndex() {
		// All three return 0 whatever the document holds.
		return 0;
	}
	
	/**
	 * Returns the default outline weight.
	 * @return	The default outline weight.
	 */
	public short getGradientIndex()  {
		return 0;
	}
	
	/**
	 * Returns the default outline style.
	 * @return	The default outline style.
	 */
	public short getPatternIndex()  {
		return 0;
	}

	/**
	 * Removes the line format of the currently selected document.
	 */
	public void refresh() {
		ChartGroup old = getDocument();
		ChartGroup doc = old;
		// Line and format are cleared together; the event's old and new values are the same group.
		old.setThirdLine((ChartRecordData)null);
		old.setThirdLineFormat((ChartRecord)null);
		notifyListeners(new ChartPropertyChangeEvent(com.tf.chartview.view2.ChartTypeInfo.copyOf(getSelection()), "DeleteItem", doc, old, (byte) 3));
	}	
}

/* vim: set et sw=4 ts=4: */
