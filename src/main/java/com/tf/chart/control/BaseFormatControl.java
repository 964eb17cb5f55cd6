package com.tf.chart.control;

import java.awt.Color;

/**
 * Base control for chart elements that carry a fill and an outline format.
 */
abstract class BaseFormatControl extends AbstractChartControl implements SizeControl, FillFormatControl, LineFormatControl {
	/**
	 * Creates a new BaseFormatControl
	 * @param chart		The associated chart model.
	 */
	public BaseFormatControl(com.tf.chart.ChartModel chart) {
		super(chart);
	}

	/**
	 * Returns the chart format data for the view.
	 * @return	The chart format data for the view.
	 */
	protected abstract com.tf.chartview.model.doc.ChartFormat getFormat();

	/**
	 * Returns the chart format to write to.
	 * @return	The chart format to write to.
	 */
	protected abstract com.tf.chartview.model.doc.ChartFormat getEditableFormat();
	
	/**
	 * Sets the chart format.
	 * @param format	The chart format to re-assign.
	 */
	protected abstract void setFormat(com.tf.chartview.model.doc.ChartFormat format);
	
	/**
	 * Called after the format was just created.
	 * @param format	The new chart format.
	 */
	protected void onFormatCreated(com.tf.chartview.model.doc.ChartFormat format) {}

	/**
	 * Returns the frame border type of this item.
	 * @return	The frame border type of this item.
	 */
	public short getSize() {
		// With no format, the border type reads as 0.
		com.tf.chartview.model.doc.ChartFormat format = getFormat();
		if (format != null) {
			return format.getFrame().getBorderType();
		}
		return 0;
	}

	/**
	 * Sets the frame border type of this item.
	 * @param size	The frame border type to set.
	 */
	public void setSize(short size) {
		com.tf.chartview.model.doc.ChartFormat format = getEditableFormat();
		// The old value is read before the format is created, so the event reports 0 when no
		// format existed.
		Short old = new Short(getSize());
		// The read view (getFormat) and the write view (getEditableFormat) are separate. Only the
		// write view decides whether a format must be created.
		if (format == null) {
			ensureFormat();
			format = getEditableFormat();
		}
		
		format.getFrame().setBorderType(size);
		Short newValue = new Short(size);
		notifyListeners(new ChartPropertyChangeEvent(null, "FrameBorderType", old, newValue, (byte) 1));
	}

	/**
	 * Returns the color index used while the fill is automatic.
	 * @return	The color index used while the fill is automatic.
	 */
	public short getAutoFillColorIndex() {
		// The automatic fill always resolves through this fixed palette index, 39 decimal.
		return (short) 39;
	}
	
	/**
	 * Returns the fill back color.
	 */
	public int getFillBackColor() {
		// While the fill is automatic, the back color mirrors the fore color, which comes from the
		// automatic palette index.
		if (isAutoFill()) {
			return getFillForeColor();
		}
		return (getFormat() == null) ? 
				Color.WHITE.getRGB() : getFormat().getAreaFormat().getBackColor();
	}

	/**
	 * Returns the fill back color index.
	 */
	public short getFillBackColorIndex() {
		if (isAutoFill()) {
			return getFillForeColorIndex();
		}
		// The fallback index 0x39 is hex (57 decimal), not the decimal 39 used for the automatic
		// fill.
		return (getFormat() == null) ? 
				(short) 0x39 : getFormat().getAreaFormat().getBackColorIndex();
	}
	
	/**
	 * Returns the fill fore color.
	 */
	public int getFillForeColor() {
		if (isAutoFill()) {
			// Narrowing to byte keeps 39 unchanged, since it fits in a byte.
			byte colorIndex = (byte) getAutoFillColorIndex();
			return getChart().getCellFormat().getColorValue(colorIndex);
		}
		return (getFormat() == null) ? 
				Color.WHITE.getRGB() : getFormat().getAreaFormat().getForeColor();
	}
	
	/**
	 * Returns the fill fore color index.
	 */
	public short getFillForeColorIndex() {
		if (isAutoFill()) {
			return getAutoFillColorIndex();
		}
		return (getFormat() == null) ? 
				(short) 0x39 : getFormat().getAreaFormat().getForeColorIndex();
	}
	
	/**
	 * Returns the fill pattern of the associated chart element.
	 */
	public short getFillPattern() {
		if (getFormat() != null) {
			return getFormat().getAreaFormat().getPattern();
		}
		return 0;
	}
	
	/**
	 * Returns whether the fill is automatic.
	 */
	public boolean isAutoFill() {
		com.tf.chartview.model.doc.ChartFormat format = getFormat();
		// Unlike the other getters, this one also tolerates a format whose area format is null.
		if (format != null && format.getAreaFormat() != null) {
			return getFormat().getAreaFormat().isAuto();
		}
		return false;
	}
	
	/**
	 * Returns whether the fill's inverted.
	 */
	public boolean isInvertNegative() {
		if (getFormat() != null) {
			return getFormat().getAreaFormat().isInvertNegative();
		}
		return false;
	}
	
	/**
	 * Makes sure the associated format data exists.
	 */
	private void ensureFormat() {
		// The format is created at most once. onFormatCreated receives the format as read back
		// through getEditableFormat after assignment.
		if (getEditableFormat() == null) {
			setFormat(new com.tf.chartview.model.doc.ChartFormat());
			onFormatCreated(getEditableFormat());
		}
	}
	
	/**
	 * Sets whether the fill is automatic.
	 */
	public void setAutoFill(boolean smooth) {
		// Every setter follows the same order: read the old value, ensure the format exists,
		// write, then notify. Reading first means the old value may be a getter's fallback, not a
		// stored value.
		Boolean oldValue = new Boolean(isAutoFill());
		ensureFormat();
		getEditableFormat().getAreaFormat().setAuto(smooth);
		Boolean newValue = new Boolean(smooth);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillAuto", oldValue, newValue, (byte) 1));		
	}
	
	/**
	 * Sets the fill back color.
	 */
	public void setFillBackColor(int color) {
		Integer oldValue = new Integer(getFillBackColor());
		ensureFormat();
		getEditableFormat().getAreaFormat().setBackColor(color);
		Integer newValue = new Integer(color);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillBackColor", oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets the fill back color index.
	 */
	public void setFillBackColorIndex(short style) {
		Short oldValue = new Short(getFillBackColorIndex());
		ensureFormat();
		getEditableFormat().getAreaFormat().setBackColorIndex(style);
		Short newValue = new Short(style);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillBackColorIndex", oldValue, newValue, (byte) 1));
	}
	
	/**
	 * Sets the fill fore color.
	 */
	public void setFillForeColor(int color) {
		Integer oldValue = new Integer(getFillForeColor());
		ensureFormat();
		getEditableFormat().getAreaFormat().setForeColor(color);
		Integer newValue = new Integer(color);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillForeColor", oldValue, newValue, (byte) 1));
	}
	
	/**
	 * Sets the fill fore color index.
	 */
	public void setFillForeColorIndex(short pattern) {
		Short oldValue = new Short(getFillForeColorIndex());
		ensureFormat();
		getEditableFormat().getAreaFormat().setForeColorIndex(pattern);
		Short newValue = new Short(pattern);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillForeColorIndex", oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets the fill pattern.
	 * 
	 * @param style		The pattern
	 */
	public void setFillPattern(short style) {
		Short oldValue = new Short(getFillPattern());
		ensureFormat();
		getEditableFormat().getAreaFormat().setPattern(style);
		Short newValue = new Short(style);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillPattern", oldValue, newValue, (byte) 1));
	}
	
	/**
	 * Sets whether the fill's invert negative option is enabled.
	 */	
	public void setInvertNegative(boolean invert) {
		Boolean oldValue = new Boolean(isInvertNegative());
		ensureFormat();
		getEditableFormat().getAreaFormat().setInvertNegative(invert);
		Boolean newValue = new Boolean(invert);
		notifyListeners(new ChartPropertyChangeEvent(null, "FillInvertedNegative", oldValue, newValue, (byte) 1));
	}

	/**
	 * Returns the outline color index used when no format exists.
	 */
	public short getDefaultOutlineColorIndex() {
		return (short)0x0000;
	}
	
	/**
	 * Returns the default outline style.
	 */
	public short getDefaultOutlineStyle() {
		return 0x0000;
	}	

	/**
	 * Returns the outline weight used when no format exists.
	 */
	public short getDefaultOutlineWeight() {
		return 0x0000;
	}

	/**
	 * Returns the outline color.
	 */
   	public int getOutlineColor() {
   		if( getFormat() != null ){
   			return getFormat().getLineFormat().getColor();
   		}
   		// With no format, the outline color is the value of palette index 0.
   		return getChart().getCellFormat().getColorValue((byte)0);
	}

	/**
	 * Returns the outline color index.
	 */
	public short getOutlineColorIndex()
	{
   		if( getFormat() != null ){
   			return getFormat().getLineFormat().getColorIndex();
   		}
		return getDefaultOutlineColorIndex();
	}

	/**
	 * Returns the outline pattern.
	 */
	public short getOutlinePattern()
	{
   		if( getFormat() != null ){
   			return getFormat().getLineFormat().getPattern();
   		}
		// With no format, the outline pattern defaults to 5.
		return (short)0x0005;
	}

	/**
	 * Returns the outline weight.
	 */
	public short getOutlineWeight()
	{
   		if( getFormat() != null ){
   			return getFormat().getLineFormat().getWeight();
   		}
		return getDefaultOutlineWeight();
	}
	
	/**
	 * Returns whether the outline is automatic.
	 */
	public boolean isOutlineAuto()
	{
   		if( getFormat() != null ){
   			return getFormat().getLineFormat().isAuto();
   		}
		return false;
	}
	
	/**
	 * Sets whether the outline is automatic.
	 */
	public void setOutlineAuto(boolean auto)
	{
		Boolean old = new Boolean(isOutlineAuto());
		ensureFormat();
		getEditableFormat().getLineFormat().setAuto(auto);
		
		Boolean newValue = new Boolean(auto);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineAuto", old, newValue, (byte) 1));
	}

	/**
	 * Sets the outline color.
	 */
	public void setOutlineColor(int color)
	{
		Integer old = new Integer(getOutlineColor());
		ensureFormat();
		getEditableFormat().getLineFormat().setColor(color);
		Integer newValue = new Integer(color);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineColor", old, newValue, (byte) 1));
	}

	/**
	 * Sets the outline color index.
	 */
	public void setOutlineColorIndex(short index)
	{
		Short old = new Short(getOutlineColorIndex());
		ensureFormat();
		getEditableFormat().getLineFormat().setColorIndex(index);
		Short newValue = new Short(index);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineColorIndex", old, newValue, (byte) 1));

	}

	/**
	 * Sets the outline pattern.
	 */
	public void setOutlinePattern(short pattern)
	{
		Short old = new Short(getOutlinePattern());
		ensureFormat();
		getEditableFormat().getLineFormat().setPattern(pattern);
		Short newValue = new Short(pattern);
		notifyListeners(new ChartPropertyChangeEvent(null, "LinePattern", old, newValue, (byte) 1));
	}

	/**
	 * Sets the outline weight.
	 */
	public void setOutlineWeight(short weight)
	{
		Short old = new Short(getOutlineWeight());
		ensureFormat();
		getEditableFormat().getLineFormat().setWeight(weight);
		
		Short newValue = new Short(weight);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineWeight", old, newValue, (byte) 1));
	}
	
	/**
	 * Returns the fill effect.
	 * @return	The fill effect.
	 */
	public com.tf.chartview.model.rec.FillEffect getFillEffect() {
		com.tf.chartview.model.doc.ChartFormat format = getFormat();
		if (format != null) {
			return format.getFillEffect();
		}
		return null;
	}
	
	/**
	 * Sets the fill effect for this control.
	 * @param	series		The fill effect.
	 */
	public void setFillEffect(com.tf.chartview.model.rec.FillEffect series) {
		// The format is created first, so it is non-null for the write below.
		ensureFormat();
		com.tf.chartview.model.doc.ChartFormat format = getEditableFormat();
		Object old = null;
		if (format != null) {		
			// The old effect is cloned, so the event keeps a separate object from the one in the
			// format.
			old = (format.getFillEffect() == null) ? null : format.getFillEffect().clone();
		}
		
		Object newValue = (series == null) ? null : series.clone();
		// The format keeps the passed object itself. Only the event receives a clone.
		format.setFillEffect(series);
	
		// setFillPattern fires its own FillPattern event, so listeners see it before the
		// FillEffect event.
		if(series != null && getFillPattern() == 0){
			// Give the fill a pattern when none is set
			setFillPattern((short)1);
		}

		notifyListeners(new ChartPropertyChangeEvent(null, "FillEffect", old, newValue, (byte) 1));
	}

	/**
	 * Determines whether a border can be set for the current selection.
	 * 
	 * @return	<code>true</code> if a border is displayable, <code>false</code>
	 *			otherwise.
	 */
	public boolean isBorderVisible() {
		// A border is offered only for formattable chart types, and then only when the selection
		// type is 0 or 1.
		return com.tf.chartview.view2.util.ChartTypeUtil.isFormattable(getChart().getChartType()) ? 
				(getSelection().getType() == 0 
				|| getSelection().getType() == 1) : false;

	}
	
	/**
	 * Determines whether a fill can be set for the current selection.
	 * 
	 * @return	<code>false</code>.
	 */
	public boolean isFillVisible() {
		return false;
	}

	/**
	 * Determines whether the height controls are shown.
	 * 
	 * @return	<code>false</code>.
	 */
	public boolean isHeightVisible() {
		return false;
	}
	
	/**
	 * Determines whether the line pattern and line weight
	 * controls are available for the current selection.
	 * 
	 * @return	<code>true</code> if the selection type is 2,
	 * 			<code>false</code> otherwise.
	 */
	public boolean isLineStyleVisible() {
		return getSelection().getType() == 2;
	}
	
	/**
	 * Determines whether the width controls are displayed.
	 * 
	 * @return	<code>false</code> for the selection types 3, 6, 22 and 23.
	 */
	public boolean isWidthVisible() {
		// Width controls are hidden for selection types 3, 6, 22 and 23.
		return !((getSelection().getType() == 3) || 
				(getSelection().getType() == 6) || 
				getSelection().getType() == 22 ||
				getSelection().getType() == 23);
	}
	
	/**
	 * Returns <code>true</code> if the current selection is of type 6.
	 * 
	 * @return	<code>true</code> if the current selection is of type 6.
	 */
	public boolean isCandleStickSelected() {
		return getSelection().getType() == 6;
	}
	
	/**
	 * Returns whether the fill effect controls can be displayed.
	 * @return	<code>true</code>.
	 */
	public boolean isFillEffectVisible() {
		return true;
	}
}

/* vim: set et sw=4 ts=4: */
