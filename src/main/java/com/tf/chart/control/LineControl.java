package com.tf.chart.control;

abstract class LineControl extends AbstractChartControl implements
		ChartAxisProperties {

	public LineControl(com.tf.chart.ChartModel chartModel) {
		super(chartModel);
	}

	protected abstract com.tf.chartview.model.rec.ChartRecord getLineFormat();
	protected abstract com.tf.chartview.model.rec.ChartRecord getLineFormatForWrite();
	protected abstract void setLineFormat(com.tf.chartview.model.rec.ChartRecord newChartRecord);

	public int getLineColor(){
		if (isLineAuto()) {
    		return getFormatSettings().getColor((byte)getDefaultLineColorIndex());
    	}
    	return getLineFormat().getColor();
	}

	public short getLineColorIndex() {
	    if (isLineAuto()) {
	        return getDefaultLineColorIndex();
        }
        return getLineFormat().getColorIndex();
	}
    
	public short getLinePattern() {
        if (isLineAuto()) {
            return getDefaultLinePattern();
        }
        return getLineFormat().getPattern();
	}

	public short getLineWeight(){
        if (isLineAuto()) {
            return getDefaultLineWeight();
        }
        return getLineFormat().getWeight();
    }

	public boolean isLineAuto(){
        if (getLineFormat() != null) {
            return getLineFormat().isAuto();
        }
        return true;
	}

	public void setLineAuto(boolean value){
		Boolean oldValue = new Boolean(isLineAuto());

		prepareLineFormat();
		getLineFormatForWrite().setAuto(value);

		Boolean newValue = new Boolean(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineAuto", oldValue, newValue, (byte) 1));
	}

	public void setLineColor(int value){
		Integer oldValue = new Integer(getLineColor());

		prepareLineFormat();
		getLineFormatForWrite().setColor(value);

		Integer newValue = new Integer(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineColor", oldValue, newValue, (byte) 1));
	}

	public void setLineColorIndex(short value){
		Short oldValue = new Short(getLineColorIndex());

		prepareLineFormat();
		getLineFormatForWrite().setColorIndex(value);

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineColorIndex", oldValue, newValue, (byte) 1));
	}

	public void setLinePattern(short value){
		Short oldValue = new Short(getLinePattern());

		prepareLineFormat();
		getLineFormatForWrite().setPattern(value);

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LinePattern", oldValue, newValue, (byte) 1));
	}

	public void setLineWeight(short value){
		Short oldValue = new Short(getLineWeight());

		prepareLineFormat();
		getLineFormatForWrite().setWeight(value);

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LineWeight", oldValue, newValue, (byte) 1));
	}

	private void prepareLineFormat() {
		onPrepareLineFormat();

		if (getLineFormatForWrite() == null) {
			setLineFormat(new com.tf.chartview.model.rec.ChartRecord());
		}
	}

	protected void onPrepareLineFormat() {}

	public boolean isAxisLine(){ return false; }
	public boolean isMajorGridline(){ return false; }
	public boolean isMinorGridline(){ return false; }
	public boolean isDropLine(){ return false; }
	public boolean isBorderLine(){ return true; }
}
