/*
 * Edits a chart's data table. Format and doc-part reads and writes go to the ChartElementDoc
 * behind the table's legend key view. Border and legend-key flags are read from DataTableView and
 * written to the DataTableRecord held by the table view's own DataTableDoc peer. Each setter reads
 * the old flag first, writes the record, then notifies listeners with a ChartPropertyChangeEvent
 * named after the property. refresh hides the table through the chart options control and reports
 * a DeleteItem change.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.IBaseChartPeer;
import com.tf.chartview.model.doc.ChartDocPart;
import com.tf.chartview.model.doc.ChartElementDoc;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.DataTableDoc;
import com.tf.chartview.model.rec.DataTableRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.DataTableView;
import java.util.ArrayList;

/**
 * The four Auto flags of AxisRefreshSettings carry data table settings here: Base is the
 * horizontal border, Cross the vertical border, Major the outline border and Minor whether the
 * legend key is shown.
 */
class DataTableControl extends ChartFontProperties implements DataTableFormatSettings, AxisRefreshSettings{

	public DataTableControl(ChartModel chart) {
		super(chart);
	}
	
	private DataTableView getChartView() {
		return (DataTableView) getView();
	}

	private ChartElementDoc getChartModel() {
		// Format and doc part come from the peer of the legend key view, not from the table view's
		// own peer; that peer is a DataTableDoc and serves only for the record.
		return (ChartElementDoc) getChartView().getLegendKeyView().getPeer();
	}

	private DataTableRecord getDataTableRecord() {
		return ((DataTableDoc) getView().getPeer()).getRecord();
	}

	@Override
	protected ChartDocPart getDocumentPart() {
		return getChartModel().getDocPart();
	}

	@Override
	protected ChartDocPart getDocumentPartAlt() {
		return getDocumentPart();
	}

	@Override
	protected ChartFormat getFormat() {
		return getChartModel().getFormat();
	}

	@Override
	protected ChartFormat getEditableFormat() {
		return getFormat();
	}

	@Override
	protected void setFormat(ChartFormat format) {
		getChartModel().setFormat(format);

	}

	/**
	 * With no format the defaults are fill pattern 1, outline pattern 0, and true for both auto
	 * fill and auto outline.
	 */
	@Override
	public short getFillPattern() {
		if (getFormat() != null) {
			return getFormat().getMarkerFormat().getStyle();
		}
		return 1;
	}

	@Override
	public short getOutlinePattern() {
		if (getFormat() != null) {
			return getFormat().getLineFormat().getPattern();
		}
		return 0;
	}


	@Override
	public boolean isAutoFill() {
		ChartFormat format = getFormat();
		if (format != null) {
			// Only isAutoFill also checks for a missing marker format, falling back to true; the
			// pattern getters use the sub-formats as soon as the format is non-null.
			if(getFormat().getMarkerFormat() != null){
				return getFormat().getMarkerFormat().isSmooth();
			}
		}
		return true;
	}

	@Override
	public boolean isOutlineAuto() {
		if (getFormat() != null) {
			return getFormat().getLineFormat().isAutoFormat();
		}
		return true;
	}

	@Override
	public boolean isAutoBase() {
		return getChartView().isHorizontalBorder();
	}

	@Override
	public boolean isAutoMajor() {
		return getChartView().isOutlineBorder();
	}

	@Override
	public boolean isAutoCross() {
		return getChartView().isVerticalBorder();
	}

	@Override
	public boolean isAutoMinor() {
		return getChartView().isShowLegendKey();
	}


	@Override
	public void setAutoBase(boolean value) {
		// The old value is read from the view before the record is written, so the event carries
		// both the previous state and the requested state.
		Object oldValue = new Boolean(isAutoBase());
		Object newValue = new Boolean(value);
		getDataTableRecord().setHorizontalBorder(value);
		// The property name equals the PropertyRegistry key that holds
		// DataTableBorderHorizontalHandler.
		notifyListeners(new ChartPropertyChangeEvent(null, "DataTableBorderHorizontal", oldValue, newValue, (byte) 1));

	}

	@Override
	public void setAutoMajor(boolean value) {
		Object oldValue = new Boolean(isAutoMajor());
		Object newValue = new Boolean(value);
		getDataTableRecord().setOutlineBorder(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "DataTableBorderOutline", oldValue, newValue, (byte) 1));

	}

	@Override
	public void setAutoMinor(boolean value) {
		Object oldValue = new Boolean(isAutoMinor());
		Object newValue = new Boolean(value);
		getDataTableRecord().setShowLegendKey(value);
		// Unlike the three border setters, which pass a null source and type byte 1, this event
		// carries the current selection as its source and type byte 3.
		notifyListeners(new ChartPropertyChangeEvent(getSelection(), "DataTableShowLegendKey", oldValue, newValue, (byte) 3));
	}

	@Override
	public void setAutoCross(boolean value) {
		Object oldValue = new Boolean(isAutoCross());
		Object newValue = new Boolean(value);
		getDataTableRecord().setVerticalBorder(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "DataTableBorderVertical", oldValue, newValue, (byte) 1));
	}
	
	/**
	 * Returns null for both index and colour targets, so the data table offers none.
	 */
	protected ArrayList getIndexTargets() {
		return null;
	}
	
	
	protected ArrayList getColorTargets() {
		return null;
	}
	
	public void refresh() {
		IBaseChartPeer oldValue = getView().getPeer();
		IBaseChartPeer newValue = oldValue;
		
		// The factory result is cast to DataTableOptions, so for this chart it must be one.
		// setVisible(false) turns the table off before the DeleteItem event is sent with the
		// unchanged peer as both old and new value.
		DataTableOptions dataEditor = (DataTableOptions) ChartControlFactory.createChartOptionsControl(getChart());
		dataEditor.setVisible(false);
		
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.DATA_TABLE, "DeleteItem", oldValue, newValue, (byte) 3));
		
	}
}
