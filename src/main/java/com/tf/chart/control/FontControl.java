/*
 * Maps an axis's tick-label text and tick settings onto the generic font, border and line property
 * interfaces that chart controls use. Each accessor first finds the axis view: the plot area's
 * axis 1 for a type-4 selection, otherwise the parent of the control's view. From that view it
 * reaches the AxisModel and the tick, font-index, number-format or line records on it. While a
 * record is absent, getters fall back to chart defaults or constants. Setters read the old value,
 * lazily create the record, write it and fire a ChartPropertyChangeEvent; the border-named methods
 * carry text rotation here.
 */
package com.tf.chart.control;

abstract class FontControl extends LineControl implements FontSettings, FrameBorderProperties, ChartFlagProperties, ChartElementProperties, AxisRefreshSettings {

	public FontControl(com.tf.chart.ChartModel chartModel) {
		super(chartModel);
	}

	// selection type 4 resolves to axis 1 of the first axis group
	private boolean isValueAxisSelection() {
		return (getSelection().getType() == 4);
	}

    /**
     * The control's own view sits directly under the axis view, so its parent is the axis unless
     * the selection is of type 4.
     */
    protected com.tf.chartview.view2.ChartTypeView getAxisView() {
		if (isValueAxisSelection()) {
			return getChart().getRootView().getPlotArea().getAxisView((byte)1);
		}
    	return (com.tf.chartview.view2.ChartTypeView) getView().getParent();
	}

	protected com.tf.chartview.model.doc.AxisModel getAxisModel() {
        return (com.tf.chartview.model.doc.AxisModel) getAxisView().getModel();
        
	}

	protected com.tf.chartview.model.rec.TickRecord getTickRecord() {
		return getAxisModel().getTickRecord();
    }

	protected com.tf.chartview.model.rec.FontIndexRecord getFontIndexRecord() {
        return getAxisModel().getFontIndexRecord();
    }

	/**
	 * Adds an axis-line record built with 0 when the axis has none; setLineFormat calls this
	 * before storing a line format.
	 */
	protected void ensureAxisLineRecord() {
		com.tf.chartview.model.doc.AxisModel oFormat = getAxisModel();
		if (oFormat.getAxisLineRecord() == null) {
			oFormat.setAxisLineRecord((new com.tf.chartview.model.rec.AxisLineRecord((short)0)));
		}
	}

	/**
	 * Creates the tick record on first write and seeds its label, major and minor types from the
	 * axis view's current settings. Without this, writing only a color or back mode would leave
	 * those types at whatever a new record starts with.
	 */
	protected void ensureTickRecord() {
		com.tf.chartview.model.doc.AxisModel oFormat = getAxisModel();
		if (oFormat.getTickRecord() == null) {
			com.tf.chartview.model.rec.TickRecord oTick = new com.tf.chartview.model.rec.TickRecord();
			oFormat.setTickRecord(oTick);

			oTick.setLabelType(getTickLabelType());
			oTick.setMajorType(getTickLabelMajorType());
			oTick.setMinorType(getTickLabelMinorType());
		}
	}

	/**
	 * The read and write variants both hand back the same record held by the axis model.
	 */
	protected com.tf.chartview.model.rec.ChartRecord getLineFormat() {
        return getAxisModel().getLineFormat();
    }
	protected com.tf.chartview.model.rec.ChartRecord getLineFormatForWrite() {
        return getAxisModel().getLineFormat();
    }
	protected void setLineFormat(com.tf.chartview.model.rec.ChartRecord record) {
		ensureAxisLineRecord();
        getAxisModel().setLineFormat(record);
    }

	/**
	 * The axis line reports 0 for its default color index, pattern and weight.
	 */
	public short getDefaultLineColorIndex() {
		return (short)0;
	}
       public short getDefaultLinePattern() {
               return (short)0;
       }

       public short getDefaultLineWeight() {
               return (short)0;
       }

	/**
	 * Each tick getter reads the tick record when present; without one it returns a fallback: back
	 * mode 1, the chart's text-default color and color index, and true for both auto flags.
	 */
	public short getBackMode() {
		if (getTickRecord() != null) {
		    return (short)getTickRecord().getBackMode();			
		}else {
			return 1;
		}
	}
	public int getLabelColor() {
		if (getTickRecord() != null) {
		    return getTickRecord().getColor();
		}else {
			return getChart().getDefaults().getTextDefaults().getColor();
		}
	}
	public short getFontColorIndex() {
		if (getTickRecord() != null) {
		    return getTickRecord().getColorIndex();        
        }else {
            return getChart().getDefaults().getTextDefaults().getColorIndex();
        }
	}
	/**
	 * The font index lives in a separate FontIndexRecord and falls back to the chart's font
	 * defaults.
	 */
	public short getFontIndex() {
		if (getFontIndexRecord() != null) {
		    return getFontIndexRecord().getFontIndex();
		}else {
			return getChart().getDefaults().getFontDefaults().getFontIndex();
		}
	}
    public boolean isFontColorAuto() {
		if (getTickRecord() != null) {
		    return getTickRecord().isColorAuto();
		}else {
			return true;
		}
	}
    public boolean isFontBackModeAuto() {
		if (getTickRecord() != null) {
		    return getTickRecord().isBackModeAuto();
		}else {
			return true;
		}
	}
	/**
	 * Each setter reads the old value before ensureTickRecord runs; once a record exists the
	 * getter would report the fresh record instead of the default that was in effect. Example:
	 * with no tick record, setLabelColor(x) reports the chart's text-default color as old and x as
	 * new.
	 */
	public void setFontColorAuto(boolean value){
		Boolean oldValue = new Boolean(isFontColorAuto());
		Boolean newValue = new Boolean(value);
        ensureTickRecord();
        getTickRecord().setColorAuto(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontColorAuto", oldValue, newValue, (byte) 1));
	}

	public void setBackMode(short value){
		Short oldValue = new Short(getBackMode());
		Short newValue = new Short(value);
        ensureTickRecord();
        getTickRecord().setBackMode((byte)value);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontBackMode", oldValue, newValue, (byte) 1));
	}

	public void setFontBackModeAuto(boolean value){
		Boolean oldValue = new Boolean(isFontBackModeAuto());
		Boolean newValue = new Boolean(value);
		ensureTickRecord();
        getTickRecord().setBackModeAuto(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontBackModeAuto", oldValue, newValue, (byte) 1));
	}

	public void setLabelColor(int valueInt){
		Integer oldValue = new Integer(getLabelColor());
		Integer newValue = new Integer(valueInt);
		ensureTickRecord();
		getTickRecord().setColor(valueInt);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontColor", oldValue, newValue, (byte) 1));
	}

	public void setFontColorIndex(short valueShort) {
		Short oldValue = new Short(getFontColorIndex());
		Short newValue = new Short(valueShort);
		ensureTickRecord();
		getTickRecord().setColorIndex(valueShort);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontColorIndex", oldValue, newValue, (byte) 1));
	}

	/**
	 * The old index is read before any record is created, so with no record the event reports the
	 * chart's font default.
	 */
	public void setFontIndex(short valueShort) {
		com.tf.chartview.model.rec.FontIndexRecord oFontIndex =  getFontIndexRecord();
		Short oldValue = new Short(getFontIndex());
		// A new record takes its auto-scale flag from the axis view's settings, which is where
		// isFontAutoScale reads it.
		if (oFontIndex == null) {
			oFontIndex = new com.tf.chartview.model.rec.FontIndexRecord();
			com.tf.chartview.model.doc.AxisModel oFormat = getAxisModel();
			oFormat.setFontIndexRecord(oFontIndex);
			oFontIndex.setAutoScale(isFontAutoScale());
		}
	    getFontIndexRecord().setFontIndex(valueShort);
		// The index also goes into the view's axis settings, so the view and the model hold the
		// same font index.
		getAxisView().getAxisSettings().setFontIndex(valueShort);

		Short newValue = new Short(valueShort);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontIndex", oldValue, newValue, (byte) 2));
	}

	public boolean isFontAutoScale() {
		return getAxisView().getAxisSettings().isAutoScale();
	}

	/**
	 * A record created here copies the current font index (the default when none is stored), so
	 * setting auto-scale alone does not reset the font.
	 */
	public void setFontAutoScale(boolean value) {
		Boolean oldValue = new Boolean(isFontAutoScale());
		Boolean newValue = new Boolean(value);
		com.tf.chartview.model.rec.FontIndexRecord oFontIndex =  getFontIndexRecord();
	    if(oFontIndex == null) {
	    	oFontIndex = new com.tf.chartview.model.rec.FontIndexRecord();
	    	oFontIndex.setFontIndex(getFontIndex());
	    	com.tf.chartview.model.doc.AxisModel oFormat = getAxisModel();
	    	oFormat.setFontIndexRecord(oFontIndex);
	    }
		oFontIndex.setAutoScale(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "FontAutoScale", oldValue, newValue, (byte) 0));
	}

	/**
	 * Border style and border color index have no axis counterpart: they read as 0 and their
	 * setters do nothing.
	 */
	public byte getBorderStyle(){
		return 0;
	}
	/**
	 * Border weight maps to the tick record's text rotation and border pattern to its rotation
	 * type; both read 0 while the record is absent.
	 */
	public short getBorderWeight(){
		if (getTickRecord() != null) {
		    return getTickRecord().getRotation();
		}else {
			return 0;
		}
	}
	public byte getBorderPattern(){
		if (getTickRecord() != null) {
		    return getTickRecord().getRotationType();
		}else {
			return 0;
		}
	}
	public byte getBorderColorIndex(){
		return 0;
	}
	public void setBorderStyle(byte value) {
	}

	/**
	 * When no tick record exists, the event's old value is null rather than 0. The record is then
	 * created with the axis's current tick types before the rotation is written.
	 */
	public void setBorderWeight(short value) {
		Short oldValue = null;
		if(getTickRecord()!=null){
		oldValue = new Short(getBorderWeight());
		getTickRecord().setRotation(value);
		}else{
		    ensureTickRecord();
	        getTickRecord().setRotation(value);
		}

		Short newValue = new Short(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "TextRotation", oldValue, newValue, (byte) 2));
	}

	/**
	 * Follows setBorderWeight for the rotation type: old value null when no tick record existed,
	 * otherwise the current rotation type.
	 */
	public void setBorderPattern(byte value) {
		Byte oldValue =  null;
		if(getTickRecord()!=null){
        oldValue = new Byte(getBorderPattern());
        getTickRecord().setRotationType(value);
		}else{
            ensureTickRecord();
            getTickRecord().setRotationType(value);
        }
		Byte newValue = new Byte(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "TextRotationType", oldValue, newValue, (byte) 2));
	}
	public void setBorderColorIndex(byte value) {
	}

	/**
	 * Tick types are read from the axis view's settings, not from the tick record, so they reflect
	 * what the view currently uses.
	 */
	public byte getTickLabelType(){
		return this.getAxisView().getAxisSettings().getTickLabelType();
	}

	public byte getTickLabelMajorType(){
		return this.getAxisView().getAxisSettings().getMajorTickType();
	}

	public byte getTickLabelMinorType(){
		return this.getAxisView().getAxisSettings().getMinorTickType();
	}

	/**
	 * The old value comes from the view settings, and the new value is written into the tick
	 * record.
	 */
	public void setTickLabelType(byte value){
		Byte oldValue = new Byte(getTickLabelType());
		Byte newValue = new Byte(value);
		ensureTickRecord();
	    getTickRecord().setLabelType(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TickLabelLabelType", oldValue, newValue, (byte) 2));
	}

	public void setTickLabelMajorType(byte value) {
		Byte oldValue = new Byte(getTickLabelMajorType());
		Byte newValue = new Byte(value);
		ensureTickRecord();
	    getTickRecord().setMajorType(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TickLabelMajorType", oldValue, newValue, (byte) 2));
	}
	public void setTickLabelMinorType(byte value) {
		Byte oldValue = new Byte(getTickLabelMinorType());
		Byte newValue = new Byte(value);
		ensureTickRecord();
	    getTickRecord().setMinorType(value);

		notifyListeners(new ChartPropertyChangeEvent(null, "TickLabelMinorType", oldValue, newValue, (byte) 2));
	}

	///////////////////// Enable checking method /////////////////////

	private com.tf.chartview.view2.PlotView getPlotView() {
		// The plot view sits four levels above the axis view and the axis group view two levels
		// above it; these casts need that view nesting.
		return (com.tf.chartview.view2.PlotView) getAxisView().getParent().getParent().getParent().getParent();
	}

	private boolean isRadarChart() {
		// The axis group view two levels up reports whether the chart is a radar.
		return ((com.tf.chartview.view2.AxisGroupView) getAxisView().getParent().getParent()).isRadar();
	}

	/**
	 * Scale options are off only for axis type 0 on a scatter plot. For example, type 0 on a
	 * non-scatter plot and type 1 on a scatter plot both return true.
	 */
	public boolean isScaleEnabled() {
		return getAxisView().getAxisType() != 0 || !(getPlotView().isScatter());
	}

	public boolean isTickMarkEnabled() {
		return !isRadarChart();
	}

	/**
	 * On a radar chart only axis type 1 loses its tick labels; other charts allow labels on every
	 * axis.
	 */
	public boolean isTickLabelEnabled() {
		if (isRadarChart()) {
			return getAxisView().getAxisType() != 1;
		} else {
			 return true;
		}
	}
	/** The depth axis' marks cross it: they point neither inside nor outside. */
	public boolean isMiddleValuesDisabled() {
		return getAxisView().getAxisType() == 2;
	}

	/** A radar chart's labels stay next to its axes. */
	public boolean isThirdGroupValue2Allowed() {
		return !isRadarChart();
	}

	public boolean isNumberFormatEnabled() {
		return getAxisView().hasNumberFormat();
	}

	private com.tf.chartview.model.rec.NumberFormatRecord getNumberFormatRecord() {
		return getAxisModel().getNumberFormatRecord();
    }

	/**
	 * The level is read from the axis view's number format index rather than from the number
	 * format record.
	 */
	public short getLevel() {
		return getAxisView().getNumberFormatIndex();
	}

	public Object getValue(){
		double value = getAxisView().getValue();
		return new Double(value);
	}
	public boolean isEnabled(){
		return getChart().isEditable();
	}

	/**
	 * A negative level removes the number format record; zero or above creates the record if
	 * needed and stores the level as its format index. The event's old value is -1 when no record
	 * existed. Example: level 5 with no record creates one holding 5 and fires old -1, new 5.
	 */
	public void setLevel(short level) {
        Object oldValue = null;
        Short newValue = new Short(level);
        com.tf.chartview.model.rec.NumberFormatRecord oNumFmt = getNumberFormatRecord();
        Short oldLevel;
        if(oNumFmt == null)
            oldLevel = new Short((short) -1);
        else
            oldLevel = new Short(getLevel());        
        if (level < 0) { 
		    getAxisModel().setNumberFormatRecord((com.tf.chartview.model.rec.NumberFormatRecord) null);
        } else {
            if (oNumFmt == null) {
                oNumFmt = new com.tf.chartview.model.rec.NumberFormatRecord();
                com.tf.chartview.model.doc.AxisModel oFormat = getAxisModel();
                oFormat.setNumberFormatRecord(oNumFmt);
            }
            oNumFmt.setFormatIndex(level);
        }
        notifyListeners(new ChartPropertyChangeEvent(null, "AxisNumberFormat", oldLevel, newValue, (byte) 2));
    }
    
	/**
	 * Builds an options control for the chart and switches off one option, chosen by axis type and
	 * by whether the axis group index is above 0. It then fires DeleteItem with the view's model
	 * as both old and new value.
	 */
	public void refresh() {
		ChartAxisOptions dataEditor = (ChartAxisOptions)ChartControlFactory.createChartOptionsControl(getChart());
		com.tf.chartview.model.ModelElement oldChartPart = getView().getModel();
		com.tf.chartview.model.ModelElement newChartPart = getView().getModel();
		boolean axisID = (((com.tf.chartview.view2.AxisGroupView)this.getAxisView().getParent().getParent()).getAxisGroupIndex() > 0);
		// Type 0 clears auto major in a group above 0 and reversed otherwise; type 1 clears date
		// axis in a group above 0 and auto min otherwise; type 2 clears auto max; any other type
		// changes nothing.
		switch (getAxisView().getAxisType()) {
	    case 0:
	        if (axisID){
	        	dataEditor.setAutoMajor(false);
			} else {
				dataEditor.setReversed(false);
			}
	        break;
	    case 1:
	        if (axisID){
	        	dataEditor.setDateAxis(false);
			} else {
				dataEditor.setAutoMin(false);
			}
	        break;
	    case 2:
	        dataEditor.setAutoMax(false);
	        break;
		}
		
		notifyListeners(new ChartPropertyChangeEvent(null, "DeleteItem", oldChartPart, newChartPart, (byte) 2));
	}

}
