/*
 * Edits a chart legend. Format and doc part come from the ChartElementDoc behind the legend view.
 * Position, size, spacing, docking and orientation are read from and written to that document's
 * LegendRecord, and each write is followed by a ChartPropertyChangeEvent of type byte 2. At
 * construction the control gathers data-point formats as colour and index targets. When the chart
 * type has a value axis, it also creates a ValueAxisControl that receives every
 * DoublePropertyModel call. refresh switches the automatic legend off and reports the legend as
 * deleted.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocPart;
import com.tf.chartview.model.doc.ChartElementDoc;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.DataPointDoc;
import com.tf.chartview.model.rec.LegendRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.SeriesViewList;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.ChartTypeUtil;
import java.awt.Rectangle;
import java.util.ArrayList;

class LegendControl extends ChartFontProperties implements  
					LegendPlacementSettings, AxisRefreshSettings, DoublePropertyModel {
	
	/**
	 * Formats of the data points that have one, gathered once by collectItems and returned by
	 * getColorTargets.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * Linked formats of those point formats, returned by getIndexTargets.
	 */
	private ArrayList subItems = new ArrayList();
	
	/**
	 * Stays null unless the chart type had a value axis when this control was built. The
	 * DoublePropertyModel methods forward to it without checking, so they rely on that axis.
	 */
	private ValueAxisControl legendLayout = null;

	public LegendControl(ChartModel chart) {
		super(chart);
		// The target lists are a snapshot taken once here; later changes to series or points do
		// not update items or subItems.
		collectItems();
		initLayout();
	}

	private void initLayout() {
		if(ChartTypeUtil.hasValueAxis(getChart().getChartType())){
			legendLayout = new ValueAxisControl(getChart());
		}
	}

	@Override
	protected ChartFormat getFormat() {
		return getChartDoc().getFormat();
	}

	@Override
	protected ChartFormat getEditableFormat() {
		return getFormat();
	}

	@Override
	protected void setFormat(ChartFormat format) {
		getChartDoc().setFormat(format);
		
	}
	

	@Override
	protected ChartDocPart getDocumentPart() {
		return getChartDoc().getDocPart();
	}

	@Override
	protected ChartDocPart getDocumentPartAlt() {
		return getDocumentPart();
	}

	private ChartElementDoc getChartDoc() {
		return (ChartElementDoc) getView().getPeer();
	}

	private LegendRecord getLegendRecord() {
		return getChartDoc().getLegendRecord();
	}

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
			if (getFormat().getMarkerFormat() != null) {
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
	public Rectangle getBounds() {
		LegendRecord record = getLegendRecord();
		// Builds a new Rectangle from the record on each call, so changing the returned object
		// does not alter the record.
		return new Rectangle(record.getX(), record.getY(), record.getWidth(), record.getHeight());
	}

	@Override
	public byte getSpacing() {
		return getLegendRecord().getSpacing();
	}

	@Override
	public byte getPlacement() {
		return getLegendRecord().getDockedType();
	}

	@Override
	public boolean isAutoPosition() {
		return getLegendRecord().isAuto();
	}

	
	@Override
	public boolean isVertical() {
		return getLegendRecord().isVertical();
	}

	@Override
	public void setAutoPosition(boolean value) {
		Object oldValue = new Boolean(getLegendRecord().isAuto());
		Object newValue = new Boolean(value);
		getLegendRecord().setAuto(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LegendAuto", oldValue, newValue,
				(byte) 2));		
	}

	@Override
	public void setBounds(Rectangle bounds) {
		// The old bounds are captured as their own Rectangle before the record is written. bounds
		// must be non-null, and its x, y, width and height are copied in one by one.
		Object oldValue = getBounds();
		Object newValue = bounds;
		LegendRecord record = getLegendRecord();		
		record.setX(bounds.x);
		record.setY(bounds.y);
		record.setWidth(bounds.width);
		record.setHeight(bounds.height);
		notifyListeners(new ChartPropertyChangeEvent(null, "LegendBounds", oldValue, newValue,
				(byte) 2));		
	}

	@Override
	public void setSpacing(byte value) {
		Object oldValue = new Byte(getSpacing());
		Object newValue = new Byte(value);
		getLegendRecord().setSpacing(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LegendSpacing", oldValue, newValue,
				(byte) 2));		
	}

	@Override
	public void setPlacement(byte value) {
		Object oldValue = new Byte(getPlacement());
		Object newValue = new Byte(value);
		getLegendRecord().setDockedType(value);
		// The name LegendDocekdType matches the PropertyRegistry key for LegendDockedTypeHandler,
		// so the two strings must change together.
		notifyListeners(new ChartPropertyChangeEvent(null, "LegendDocekdType", oldValue, newValue,
				(byte) 2));	
		
	}

	@Override
	public void setVertical(boolean value) {
		Object oldValue = new Boolean(isVertical());
		Object newValue = new Boolean(value);
		getLegendRecord().setVertical(value);
		notifyListeners(new ChartPropertyChangeEvent(null, "LegendVertical", oldValue, newValue,
				(byte) 2));		
	}

	private void collectItems() {
		// Walks every series view in the plot area, casting each one's data view to
		// DataSeriesView.
		SeriesViewList seriesColl = getChart().getRootView().getPlotArea().getSeriesViews();
		
		int seriesCount = seriesColl.getCount();
		for (int i = 0; i < seriesCount; i++) {
			DataSeriesView dataSeriesView = (DataSeriesView) seriesColl.getSeriesView(i).getDataView();
			
			ArrayList points = dataSeriesView.getSeriesDoc().getDataPoints();
			for (int j = 0; j < points.size(); j++) {
				DataPointDoc point = (DataPointDoc) points.get(j);
				// A point without its own format adds nothing to either list. For example, with
				// three points where only the second has a format that has a linked format, each
				// list gains one entry.
				if (point.getFormat() != null) {
					items.add(point.getFormat());
				}
				if (point.getFormat() != null && point.getFormat().getLinkedFormat() != null) {
					subItems.add(point.getFormat().getLinkedFormat());
				}
			}
		}		
	}

	protected ArrayList getColorTargets() {
		return items;
	}

	protected ArrayList getIndexTargets() {
		return subItems;
	}
	
	//DoublePropertyModel

	public double getCrossValue() {
		// Every getter and setter from here on passes straight to legendLayout.
		return legendLayout.getCrossValue();
	}

	public double getMinorUnit() {
		return legendLayout.getMinorUnit();
	}

	public double getMinimum() {
		return legendLayout.getMinimum();
	}

	public double getMajorUnit() {
		return legendLayout.getMajorUnit();
	}

	public double getMaximum() {
		return legendLayout.getMaximum();
	}

	public boolean isReversed() {
		return legendLayout.isReversed();
	}

	public boolean isLogScale() {
		return legendLayout.isLogScale();
	}

	public boolean isCrossAuto() {
		return legendLayout.isCrossAuto();
	}

	public boolean isMajorAuto() {
		return legendLayout.isMajorAuto();
	}

	public boolean isMaxAuto() {
		return legendLayout.isMaxAuto();
	}

	public boolean isMinAuto() {
		return legendLayout.isMinAuto();
	}

	public boolean isMinorAuto() {
		return legendLayout.isMinorAuto();
	}

	public boolean isCrossAtMax() {
		return legendLayout.isCrossAtMax();
	}

	
	public void setCrossValue(double value) {
		legendLayout.setCrossValue(value);
	}

	public void setCrossAtMax(boolean value) {
		legendLayout.setCrossAtMax(value);
	}

	public void setCrossAuto(boolean value) {
		legendLayout.setCrossAuto(value);
	}

	public void setLogScale(boolean value) {
		legendLayout.setLogScale(value);
	}

	public void setMajorValue(double value) {
		legendLayout.setMajorValue(value);
	}

	public void setMajorAuto(boolean value) {
		legendLayout.setMajorAuto(value);		
	}

	public void setMaxValue(double value) {
		legendLayout.setMaxValue(value);
	}

	public void setMaxAuto(boolean value) {
		legendLayout.setMaxAuto(value);
		
	}

	public void setMinValue(double value) {
		legendLayout.setMinValue(value);
	}

	public void setMinAuto(boolean value) {
		legendLayout.setMinAuto(value);
	}

	public void setMinorValue(double value) {
		legendLayout.setMinorValue(value);
	}

	public void setMinorAuto(boolean value) {
		legendLayout.setMinorAuto(value);
	}

	public void setReversed(boolean value) {
		legendLayout.setReversed(value);
	}
	
	/**
	 * Registers the listener on this control and, when legendLayout exists, on it too, so events
	 * sent by the axis control reach the same listeners.
	 */
	public void addListener(ControlChangeListener listener) {
		super.addListener(listener);
		if(legendLayout != null){
			legendLayout.addListener(listener);
		}
	}
	
	public void refresh() {
		ChartElementDoc chartDoc = (ChartElementDoc)getView().getPeer();
		Object oldValue = chartDoc;
		Object newValue = null;
		
		// This local legendLayout is the chart options control cast to LegendProperties, not the
		// field. setAutoLegend(false) turns the automatic legend off before the DeleteItem event
		// reports the old document and null as the new value.
		LegendProperties legendLayout= (LegendProperties) ChartControlFactory.createChartOptionsControl(getChart());
		legendLayout.setAutoLegend(false);
	    
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.LEGEND, "DeleteItem", oldValue, newValue, (byte) 3));
	}
}
