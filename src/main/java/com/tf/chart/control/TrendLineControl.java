package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.TrendLineRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartLegendView;
import com.tf.chartview.view2.ChartTitleView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.IndexUtils;

/**
 * Controls the settings of a trend line. When the selection is a trend
 * line of a series, that trend line is used; otherwise a trend line is
 * created in the chart document and kept in this object.
 */
class TrendLineControl extends LineControl implements ChartSeriesProperties, AxisRefreshSettings {
	/** The trend line kept while the selection is not a series trend line. */
	private ChartSeriesRecord trendLine;

	/**
	 * Creates a new TrendLineControl.
	 * @param chart		The associated chart.
	 */
	public TrendLineControl(ChartModel chart) {
		super(chart);
	}
	
	/**
	 * Returns <code>true</code> if the current selection is a trend line
	 * of a series.
	 */
	private boolean isTrendLineOnSeries() {
		// Selection type 20 marks a trend line that belongs to a series.
		return getSelection().getType() == 20;
	}
	
	/**
	 * Returns the associated TrendLine object. If the current selection is 
	 * a series trend line, then it returns that series's trend line;
	 * otherwise it returns a trend line retained by this control object.
	 */
	private ChartSeriesRecord getTrendLine() {
		if (isTrendLineOnSeries()) {
			// For type 20, the selected view's model is cast to DataSeriesView to reach that
			// series' trend line.
			DataSeriesView dsv = (DataSeriesView) (Object) getView().getModel();
			return dsv.getTrendLine();
		}
		// This stays null until ensureTrendLine creates it.
		return trendLine;
	}

	/**
	 * Returns the associated line format object.
	 */
	protected ChartRecord getLineFormat() {
		ChartSeriesRecord t = getTrendLine();
		if (t != null) {
			return t.getFormat().getLineFormat();
		}
		
		return null;
	}
	
	/**
	 * Returns the line format to write to.
	 * @return The line format object
	 */
	protected ChartRecord getLineFormatForWrite() {
		// Reads and writes go to the same record, which is null until a trend line exists.
		return getLineFormat();
	}
	
	/**
	 * Sets a line format object.
	 */
	protected void setLineFormat(ChartRecord record) {
		// With no trend line this does nothing.
		ChartSeriesRecord obj = getTrendLine();
		if (obj != null) {
			obj.getFormat().setLineFormat(record);
		}
	}
	
	/**
	 * Returns the default outline color index of a trend line.
	 * @return	The default outline color index.
	 */
	public short getDefaultOutlineColorIndex() {
		return 0x0000;
	}

	/**
	 * Returns the default outline weight of a trend line.
	 * @return	The default outline weight.
	 */
	public short getDefaultOutlineWeight() {
		return 0x0001;
	}
	
	/**
	 * Returns the default outline style of a trend line.
	 * @return	The default outline style.
	 */
	public short getDefaultOutlineStyle() {
		return 0x0000;
	}

	/**
	 * Returns the TrendLineRecord associated 
	 * with the trend line or <code>null</code> if none is found.
	 * @return	The trend line record being managed.
	 */
	private TrendLineRecord getWorkbookRecord() {
		ChartSeriesRecord t = getTrendLine();
		if (t != null) {
			return t.getTrendLineRecord();
		}
		return null;
	}

	/**
	 * Returns the backcast number of the trend line.
	 * @return	The backcast number.
	 */
	public double getBackcast() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.getBackcast();
		}
		// The getters fall back to fixed defaults when there is no record: backcast and forecast
		// 0, intercept NaN, order 1, regression type 0, and both display flags false.
		return 0;
	}
	
	/**
	 * Returns the forecast number of the trend line.
	 * @return	The forecast number.
	 */
	public double getForecast() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.getForecast();
		}
		return 0;
	}
	
	/**
	 * Returns the intercept of the trend line. Returns NaN (none set) if there
	 * is no trend line record.
	 * @return	The line intercept.
	 */
	public double getIntercept() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.getIntercept();
		}
		return Double.NaN;
	}
	
	/**
	 * Returns the order of the trend line.
	 * @return	The order of the trend line.
	 */
	public byte getOrder() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.getOrder();
		}
		return 1;
	}
	
	/**
	 * Returns the type of regression for this trend line.
	 * @return	The type of regression for this trend line.
	 */
	public byte getRegressionType() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.getRegressionType();
		}
		return 0;
	}
	
	/**
	 * Returns whether the equation is displayed on the chart.
	 * @return	<code>true</code> if the equation is displayed on the
	 * 			chart, <code>false</code> otherwise.
	 */
	public boolean isDisplayEquation() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.isDisplayEquation();
		}
		return false;
	}
	
	/**
	 * Returns whether the r^2 value is shown on the chart.
	 * @return	<code>true</code> if the r^2 value is shown on the
	 * 			chart, <code>false</code> otherwise.
	 */
	public boolean isDisplayRSquared() {
		TrendLineRecord record = getWorkbookRecord();
		if (record != null) {
			return record.isDisplayRSquared();
		}
		return false;
	}
	
	/**
	 * Returns the period of the trend line, which is stored as its order.
	 * @return	The period of the trend line.
	 */
	public byte getPeriod() {
		// Period and order share the same stored field, so setting one changes the other.
		return getOrder();
	}	
	
	/**
	 * Returns the index of the series this trend line belongs to.
	 * @return	The parent series index.
	 */
	public short getParentIndex() {
		ChartSeriesRecord record = getTrendLine();
		if (record != null) {
			// The stored series index is 1-based, for example a stored 3 returns 2.
			return (short) (record.getSeriesIndex().getValue() - 1);
		} else {
			// With no trend line, the parent is the series under the current selection in the
			// enclosing chart view.
			return (short)getChartView().getSeries(getSelection().getSeriesIndex()).getSeriesIndex();
		}
	}
	
	private ChartElementView getChartView() {
		// Title and legend views sit one level deeper, so two parent steps are needed to reach the
		// chart element view.
		if ((Object) getView() instanceof ChartTitleView
				|| (Object) getView() instanceof ChartLegendView){
			return (ChartElementView)getView().getParent().getParent();
		}
		return (ChartElementView)getView().getParent();
	}
		
	/**
	 * Creates a trend line in the chart document if the selection is
	 * not a series trend line and none has been created yet.
	 */
	private void ensureTrendLine() {
		// A chart-level trend line is created once and then reused. Its parent comes from the
		// selection, because the kept trend line is still null here.
		if (!isTrendLineOnSeries() && trendLine == null) {
			ChartDocument doc = getChart().getDocument();
			trendLine = IndexUtils.createTrendLine(doc, getParentIndex(), (byte) 0);
			// The new trend line is added to the document as well as kept in this control.
			doc.addTrendLine(trendLine);
		}
	}
	
	/**
	 * Returns a selection for this trendline depending on whether
	 * it's at the chart level or in a series.
	 * @return	The selection for choosing this trendline.
	 */
	private ChartTypeInfo getSelectionForTrend() {
		// Chart-level changes are reported against the shared TREND_LINE selection.
		return isTrendLineOnSeries() ? getSelection() : ChartTypeInfo.TREND_LINE;
	}

	/**
	 * Sets the backcast number of the trend line.
	 * @param backcast		The backcast number.
	 */
	public void setBackcast(double backcast) {
		// The trend line is ensured before the old value is read, so the old value comes from the
		// record rather than a fallback default.
		ensureTrendLine();
		Double old = new Double(getBackcast());
		Double newValue = new Double(backcast);
		TrendLineRecord record = getWorkbookRecord();
		record.setBackcast(backcast);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineBackcastNumber", old, newValue, (byte) 3));
	}
	
	/**
	 * Sets whether the equation is displayed on the chart.
	 * @param b		<code>true</code> if the equation is to displayed on the
	 * 				chart, <code>false</code> otherwise.
	 */
	public void setDisplayEquation(boolean b) {
		ensureTrendLine();
		Boolean old = new Boolean(isDisplayEquation());
		Boolean newValue = new Boolean(b);
		TrendLineRecord record = getWorkbookRecord();
		record.setDisplayEquation(b);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineDisplayEquation", old, newValue, (byte) 3));
	}
	
	/**
	 * Sets whether the r^2 value is shown on the chart.
	 * @param b		<code>true</code> if the r^2 value is shown on the
	 * 				chart, <code>false</code> otherwise.
	 */
	public void setDisplayRSquared(boolean b) {
		ensureTrendLine();
		Boolean old = new Boolean(isDisplayRSquared());
		Boolean newValue = new Boolean(b);
		TrendLineRecord record = getWorkbookRecord();
		record.setDisplayRSquared(b);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineDisplayRSquared", old, newValue, (byte) 3));
	}
	
	/**
	 * Sets the forecast number of the trend line.
	 * @param forecast		The forecast number.
	 */
	public void setForecast(double forecast) {
		ensureTrendLine();
		Double old = new Double(getForecast());
		Double newValue = new Double(forecast);
		TrendLineRecord record = getWorkbookRecord();
		record.setForecast(forecast);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineForecastNumber", old, newValue, (byte) 3));
	}
	
	/**
	 * Sets the intercept of the trend line.
	 * @param intercept		The line intercept.
	 */
	public void setIntercept(double intercept) {
		ensureTrendLine();
		Double old = new Double(getIntercept());
		Double newValue = new Double(intercept);
		TrendLineRecord record = getWorkbookRecord();
		record.setIntercept(intercept);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineInterceptNumber", old, newValue, (byte) 3));
	}	

	/**
	 * Sets the order of the trend line.
	 * @param order		The order of the trend line.
	 */	
	public void setOrder(byte order) {
		// the order should be less than or equals 6
		if(order > 6){
			// Orders above 6 are ignored without writing or notifying. Any value at or below 6 is
			// accepted, including negative ones.
			return;
		}
		
		ensureTrendLine();
		Byte old = new Byte(getOrder());
		Byte newValue = new Byte(order);
		TrendLineRecord record = getWorkbookRecord();
		record.setOrder(order);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineOrder", old, newValue, (byte) 3));
	}
	
	/**
	 * Sets the type of regression for this trend line.
	 * @param type		The type of regression for this trend line.
	 */
	public void setRegressionType(byte type) {
		ensureTrendLine();
		Byte old = new Byte(getRegressionType());
		Byte newValue = new Byte(type);
		TrendLineRecord record = getWorkbookRecord();
		record.setRegressionType(type);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLineRegressionType", old, newValue, (byte) 3));
	}	

	/**
	 * Sets the index of the series this trend line belongs to.
	 * @param index	The parent series index.
	 */
	public void setParentIndex(short index) {
		ensureTrendLine();
		Short old = new Short(getParentIndex());
		Short newValue = new Short(index);
		ChartSeriesRecord record = getTrendLine();
		// Stored 1-based, for example index 2 is written as 3.
		record.getSeriesIndex().setValue((short)(index + 1));
		// With a series selected in the container, the event targets TREND_LINE with kind 3.
		// Otherwise it targets a copy of the current selection with kind 0.
		if (getChart().getContainer().getSelectedSeries() != null) {
			notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.TREND_LINE, "TrendLineParentIndex", old, newValue, (byte) 3));
		} else {
			notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.copyOf(getSelection()), "TrendLineParentIndex", old, newValue, (byte) 0));			
		}

	}
	
	/**
	 * Sets the period of the trend line. The period must be less than
	 * the number of values in the parent series.
	 * @param period	The period of the trend line.
	 */
	public void setPeriod(byte period){
		// The period must be at most the parent's value count minus 1. For example, with 5 values,
		// periods up to 4 are accepted. Larger periods are dropped silently, and the check runs
		// before any trend line is created.
		if (period > getChart().getDocument().getSeries((int) getParentIndex()).getData().getValueCount() - 1) {
			return;
		}
	
		ensureTrendLine();
		Byte old = new Byte(getOrder());
		Byte newValue = new Byte(period);
		TrendLineRecord record = getWorkbookRecord();
		record.setOrder(period);
		notifyListeners(new ChartPropertyChangeEvent(getSelectionForTrend(), "TrendLinePeriod", old, newValue, (byte) 3));
	}
	
	/**
	 * Returns the text associated with this Trend Line.
	 * @return	The text associated with this Trend Line.
	 */
	public String getText() {
		if (isDefaultText()) {
			// The default text is built from the record and the parent index, and the record may
			// be null here.
			return IndexUtils.getDefaultText(getChart(), getWorkbookRecord(), getParentIndex());
		}
		return getTrendLine().getLabel().getText();
	}
	
	/**
	 * Returns whether no custom text is associated with this trend line.
	 * @return	<code>true</code> if no custom text is set, 
	 * 			<code>false</code> otherwise.
	 */
	public boolean isDefaultText() {
		return getTrendLine() == null || getTrendLine().getLabel() == null;
	}
	
	/**
	 * Sets the text associated with this Trend Line.
	 * @param text		The text associated with this Trend Line.
	 */
	public void setText(String text) {
		ensureTrendLine();
		// The old value is null when no custom label existed.
		String old = isDefaultText() ? null : getText();
		String newValue = text;
		ChartSeriesRecord record = getTrendLine();
		
		// Null text removes the label, so getText returns to the default text.
		if (text == null) {
			record.setLabel((DataPointFormat)null);			
		} else {
			// An existing label is updated in place. Otherwise a new label is created.
			DataPointFormat format = record.getLabel();
			if (format == null) {
				record.setLabel(new DataPointFormat(text));
			} else {
				format.setText(text);
			}
		}
		if (getChart().getContainer().getSelectedSeries() != null) {
			notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.TREND_LINE_LABEL, "TrendLineText", old, newValue, (byte) 3));
		} else {
			notifyListeners(new ChartPropertyChangeEvent(getSelection(), "TrendLineText", old, newValue, (byte) 0));	
		}
	}
		
	/**
	 * Removes the trend line from the chart document.
	 */
	public void refresh() {
		ChartDocument doc = (ChartDocument) (Object) getChart().getContainer().getModel();
		// This removes whichever trend line is resolved: the series' own line for a type 20
		// selection, otherwise the one kept here.
		ChartSeriesRecord removedSeries = getTrendLine();

		doc.removeTrendLine(removedSeries);
		// The kept reference is cleared only when it was the one removed, so a later setter
		// creates a fresh trend line.
		if (removedSeries == trendLine)
			trendLine = null;

		// The event carries the removed record as its old value and null as its new value.
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.TREND_LINE, "DeleteItem", removedSeries, null, (byte) 3));
	}	
}

/* vim: set et sw=4 ts=4: */
