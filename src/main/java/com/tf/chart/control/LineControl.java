/*
 * Implements outline getters and setters on top of three abstract hooks that read, write and
 * install a line-format ChartRecord. While no line format exists or its auto flag is set, getters
 * report the automatic line from getFillColorIndex, getPatternIndex and getGradientIndex;
 * otherwise they read the record. Every setter captures the old value, makes sure a record exists
 * through prepareLineFormat, writes through getLineFormatForWrite and notifies listeners.
 */
package com.tf.chart.control;

abstract class LineControl extends AbstractChartControl implements
		LineFormatControl {

	public LineControl(com.tf.chart.ChartModel chartModel) {
		super(chartModel);
	}

	/**
	 * getLineFormat and getLineFormatForWrite may return null before a line format exists;
	 * setLineFormat installs a new one.
	 */
	protected abstract com.tf.chartview.model.rec.ChartRecord getLineFormat();
	protected abstract com.tf.chartview.model.rec.ChartRecord getLineFormatForWrite();
	protected abstract void setLineFormat(com.tf.chartview.model.rec.ChartRecord newChartRecord);

	/**
	 * The automatic color is the format settings' color for the fill color index. isOutlineAuto is
	 * true when no line format exists, so every non-auto branch here reads a record that is
	 * present.
	 */
	public int getOutlineColor(){
		if (isOutlineAuto()) {
    		return getFormatSettings().getColorValue((byte)getFillColorIndex());
    	}
    	return getLineFormat().getColor();
	}

	public short getOutlineColorIndex() {
	    if (isOutlineAuto()) {
	        return getFillColorIndex();
        }
        return getLineFormat().getColorIndex();
	}
    
	public short getOutlinePattern() {
        if (isOutlineAuto()) {
            return getPatternIndex();
        }
        return getLineFormat().getPattern();
	}

	public short getOutlineWeight(){
        if (isOutlineAuto()) {
            return getGradientIndex();
        }
        return getLineFormat().getWeight();
    }

	public boolean isOutlineAuto(){
        if (getLineFormat() != null) {
            return getLineFormat().isAuto();
        }
        return true;
	}

	/**
	 * The old value is read before prepareLineFormat, because creating a record can change what
	 * isOutlineAuto and the other getters report.
	 */
	public void setOutlineAuto(boolean value){
		Boolean oldValue = new Boolean(isOutlineAuto());

		prepareLineFormat();
		getLineFormatForWrite().setAuto(value);

		Boolean newValue = new Boolean(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineAuto", oldValue, newValue, (byte) 1));
	}

	public void setOutlineColor(int value){
		Integer oldValue = new Integer(getOutlineColor());

		prepareLineFormat();
		getLineFormatForWrite().setColor(value);

		Integer newValue = new Integer(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineColor", oldValue, newValue, (byte) 1));
	}

	public void setOutlineColorIndex(short value){
		Short oldValue = new Short(getOutlineColorIndex());

		prepareLineFormat();
		getLineFormatForWrite().setColorIndex(value);

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineColorIndex", oldValue, newValue, (byte) 1));
	}

	public void setOutlinePattern(short value){
		Short oldValue = new Short(getOutlinePattern());

		prepareLineFormat();
		getLineFormatForWrite().setPattern(value);

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LinePattern", oldValue, newValue, (byte) 1));
	}

	public void setOutlineWeight(short value){
		Short oldValue = new Short(getOutlineWeight());

		prepareLineFormat();
		getLineFormatForWrite().setWeight(value);

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineWeight", oldValue, newValue, (byte) 1));
	}

	/**
	 * The subclass hook runs first, and a fresh ChartRecord is installed only if the writable
	 * format is still null afterwards.
	 */
	private void prepareLineFormat() {
		onPrepareLineFormat();

		if (getLineFormatForWrite() == null) {
			setLineFormat(new com.tf.chartview.model.rec.ChartRecord());
		}
	}

	protected void onPrepareLineFormat() {}

	/** The color index, pattern and weight of the automatic line; subclasses override them. */
	public short getFillColorIndex() { return 0; }
	public short getPatternIndex() { return 0; }
	public short getGradientIndex() { return 0; }

	public boolean isAxisLine(){ return false; }
	public boolean isMajorGridline(){ return false; }
	public boolean isMinorGridline(){ return false; }
	public boolean isDropLine(){ return false; }
	public boolean isBorderLine(){ return true; }
}
