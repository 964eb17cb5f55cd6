/*
 * Formats a data series, or one data point of it, whether it was reached from the plot or from its
 * legend key. In point mode, getters read the point's own record; otherwise they read the series
 * record. If that yields null, they use the default series record of the series' chart group.
 * Writers touch only the point record, which is cloned from the series record on first write, or
 * the series record itself. Line flag setters notify listeners, option queries switch on the
 * group's chart type, and refresh deletes the whole series.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.DataSeriesCollection;
import com.tf.chartview.model.doc.DataSeriesDocument;
import com.tf.chartview.model.doc.SeriesRecordDocument;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.LineFlagsRecord;
import com.tf.chartview.model.rec.MarkerRecord;
import com.tf.chartview.view2.AxisGroupView;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.Factory;
import com.tf.chartview.view2.LegendEntryView;
import com.tf.chartview.view2.LegendView;
import com.tf.chartview.view2.SeriesItemView;
import com.tf.chartview.view2.ViewList;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.ViewUtil;

class LegendKeyControl extends AbstractMarkerControl implements
		TextFlagModel, ChartItemInfo, AxisRefreshSettings{
	
	public LegendKeyControl(ChartModel model) {
		super(model);
	}

    @Override
	public byte getDataType() {
        // The item type comes from the series item view, not from the selection.
        return getViewItem().getItemType();
    }

	/**
	 * When the control's view is not itself a SeriesItemView, its first child is cast to one, so a
	 * view without such a child throws ClassCastException.
	 */
	private SeriesItemView getViewItem() {
        ChartView view = getView();
        return (SeriesItemView) (view instanceof SeriesItemView ? view : view.getChild(0));
    }
    
    /**
     * In point mode this returns the record for the view's point index, which is null when the
     * point has no record of its own yet; otherwise it returns the series record.
     */
    private SeriesRecordDocument getSeriesRecord(){
        SeriesItemView view = getViewItem();
        if (isDataPointMode()) {
        	return ((DataSeriesView) view.getDocument()).getSeriesData().getPointRecord(view.getPointIndex());
        } else {
        	return ((DataSeriesView) view.getDocument()).getSeriesData().getSeriesRecord();
        }
    }
    /**
     * For example, a legend key view with point index 2 is in point mode whatever the selection
     * type, while a view with point index -1 is in point mode only when the selection type is 1.
     */
    private boolean isDataPointMode(){
        return getSelection().getType() == 1 || getViewItem().getPointIndex() >= 0; // a point, or a point's legend key
    }
    
    private SeriesRecordDocument getBaseSeriesRecord(){
        return ((DataSeriesView) getViewItem().getDocument()).getSeriesData().getSeriesRecord();
    }

    /**
     * Does nothing when getSeriesRecord already returns a record, which outside point mode is
     * always the series record. Each setter below calls this first in point mode and then writes
     * through getSeriesRecord.
     */
    protected void ensureSeriesRecord(){
        DataSeriesDocument seriesDoc = ((DataSeriesView) getViewItem().getDocument()).getSeriesData();
        SeriesRecordDocument record = getSeriesRecord();
        SeriesItemView itemView = getViewItem();
        if(record == null){
            // 계열 전체의 레코드를 복제해 현재 데이터 요소용 레코드를 만든다.
            record = (SeriesRecordDocument)getBaseSeriesRecord().clone();
            // The clone carries the series record's point info, so flags are reset to 0 and both
            // indexes are replaced with this item's. Indexes beyond the short range are truncated
            // by the casts.
            record.getPointInfo().setFlags((short)0);
            record.getPointInfo().setSeriesIndex((short)itemView.getSeriesIndex());
            record.getPointInfo().setPointIndex((short)itemView.getPointIndex());
            
            seriesDoc.addPointRecord(record);
        }
    }
    
    /** 마커정보는 현재 아이템의 정보가 없을 경우 상위 군의 정보를 리턴한다. */
	protected MarkerRecord getMarkerRecord() {
        // A point record whose marker is null goes straight to the group default; it does not fall
        // back to the series record.
        MarkerRecord record;
        if(isDataPointMode() && getSeriesRecord() != null){
            record = getSeriesRecord().getMarkerRecord();
        }else{
            record = getBaseSeriesRecord().getMarkerRecord();
        }
        
        if(record == null && getChartDocument().getDefaultSeriesRecord() != null){
            record = getChartDocument().getDefaultSeriesRecord().getMarkerRecord();
        }
		return record;
	}

	/**
	 * There is no default fallback here. Null means this level has no marker of its own, and in
	 * point mode without a point record the result is null rather than the series marker.
	 */
	protected MarkerRecord getEditableMarkerRecord() {
	    if(isDataPointMode()){
	        if(getSeriesRecord() != null){
	            return getSeriesRecord().getMarkerRecord();
	        }
	        return null;
        }else{
            return getBaseSeriesRecord().getMarkerRecord();
        }
    }

	/**
	 * In point mode a point record is created first, so setting a point's marker never changes the
	 * series record.
	 */
	protected void setMarkerRecord(MarkerRecord record) {
	    if(isDataPointMode()){
	        ensureSeriesRecord();
            getSeriesRecord().setMarkerRecord(record);
        }else{
            getBaseSeriesRecord().setMarkerRecord((MarkerRecord)record);
        }
	}

    /**
     * Uses the same lookup order as getMarkerRecord, applied to the fill record.
     */
    protected FillRecord getFillRecord() {
        FillRecord record;
        if(isDataPointMode() && getSeriesRecord() != null){
            record = getSeriesRecord().getFillRecord();
        }else{
        	record = getBaseSeriesRecord().getFillRecord();
        }
        
        if(record == null && getChartDocument().getDefaultSeriesRecord() != null){
            record = getChartDocument().getDefaultSeriesRecord().getFillRecord();
        }
        return record;
    }

    /**
     * Creates nothing. It returns this level's own fill record only, or null for a point that has
     * no record yet.
     */
    protected FillRecord getFillRecordOrCreate() {
        if(isDataPointMode()){
            if(getSeriesRecord() != null){
                return getSeriesRecord().getFillRecord();
            }
            return null;
        }else{
            return getBaseSeriesRecord().getFillRecord();
        }
    }

    /**
     * Routes the fill record the same way setMarkerRecord routes the marker.
     */
    protected void setFillRecord(FillRecord record) {
        if(isDataPointMode()){
            ensureSeriesRecord();
            getSeriesRecord().setFillRecord(record);
            
        }else{
            getBaseSeriesRecord().setFillRecord((FillRecord)record);
        }
    }

	/**
	 * Uses the same lookup order as getMarkerRecord, applied to the fill effect.
	 */
	protected FillEffect getEffectRecord() {
        FillEffect record;
        if(isDataPointMode() && getSeriesRecord() != null){
            record = getSeriesRecord().getEffectRecord();
        }else{
        	record = getBaseSeriesRecord().getEffectRecord();
        }
        
        if(record == null && getChartDocument().getDefaultSeriesRecord() != null){
            record = getChartDocument().getDefaultSeriesRecord().getEffectRecord();
        }
        return record;
    }

    /**
     * Returns this level's own effect record with no default fallback, or null for a point that
     * has no record yet.
     */
    protected FillEffect getEffectRecordCopy() {
        if(isDataPointMode()){
            if(getSeriesRecord() != null){
                return getSeriesRecord().getEffectRecord();
            }
            return null;
        }else{
            return getBaseSeriesRecord().getEffectRecord();
        }
    }

    protected void setEffectRecord(FillEffect record) {
        if(isDataPointMode()){
            ensureSeriesRecord();
            getSeriesRecord().setEffectRecord(record);
        }else{
            getBaseSeriesRecord().setEffectRecord((FillEffect)record);
        }
    }

    /**
     * Uses the same lookup order as getMarkerRecord, applied to the line format.
     */
    protected ChartRecord getLineFormat() {
        ChartRecord record;
        if(isDataPointMode() && getSeriesRecord() != null){
            record = getSeriesRecord().getLineFormat();
        }else{
        	record = getBaseSeriesRecord().getLineFormat();
        }
        
        if(record == null && getChartDocument().getDefaultSeriesRecord() != null){
            record = getChartDocument().getDefaultSeriesRecord().getLineFormat();
        }
        return record;
    }

    /**
     * Returns this level's own line format only, or null for a point that has no record yet.
     */
    protected ChartRecord getLineFormatForWrite() {
        if(isDataPointMode()){
            if(getSeriesRecord() != null){
                return getSeriesRecord().getLineFormat();
            }
            return null;
        }else{
            return getBaseSeriesRecord().getLineFormat();
        }
    }

    protected void setLineFormat(ChartRecord record) {
        if(isDataPointMode()){
            ensureSeriesRecord();
            getSeriesRecord().setLineFormat(record);
        }else{
            getBaseSeriesRecord().setLineFormat((ChartRecord)record);
        }
    }

	/**
	 * These border and fill index getters read straight from the item view, not from the records
	 * above.
	 */
	public short getBorderStyle() {
		return getViewItem().getBorderStyle();
	}

	public short getBorderWeight() {
		return getViewItem().getBorderWeight();
	}

	public short getBorderColorIndex() {
		return getViewItem().getBorderColorIndex();
	}

	public short getAutoFillColorIndex() {
		return getViewItem().getLineWidth();
	}

	public short getFillColorIndex() {
		return getViewItem().getFillColorIndex();
	}

	public short getPatternIndex() {
		return getViewItem().getPatternIndex();
	}

	public short getGradientIndex() {
		return getViewItem().getGradientIndex();
	}

    /**
     * Every default lookup and chart type query calls this, and each call repeats the view search
     * by series index.
     */
    private ChartGroup getChartDocument(){
        // the chart group of the series' view in the plot (the item may be a legend key)
        ChartTypeInfo series = new ChartTypeInfo((byte) 0);
        series.setSeriesIndex(getViewItem().getSeriesIndex());
        return (ChartGroup)ViewUtil.findView(getChart(), series).getParent().getDocument();
    }
    /**
     * Unlike the other getters, this one falls back at every level: the current record, then the
     * series record, then the group default. Outside point mode the first two are the same record.
     * Returns null when none of them has line flags.
     */
    protected LineFlagsRecord getLineFlagsRecord() {
        SeriesRecordDocument record = getSeriesRecord();
        if(record != null && record.getLineFlagsRecord() != null){
            return record.getLineFlagsRecord();
        }else{
            record = getBaseSeriesRecord();
            if(record.getLineFlagsRecord() != null){
                return record.getLineFlagsRecord();
            }else{
                record = getChartDocument().getDefaultSeriesRecord();
                if(record != null){
                    return record.getLineFlagsRecord();
                }
            }
        }
        return null;
    }
    /**
     * Looks at this level only; a null result makes the setters below create a new record.
     */
    protected LineFlagsRecord getLineFlagsRecordOrNull() {
        if(isDataPointMode()){
            return getSeriesRecord() != null ? getSeriesRecord().getLineFlagsRecord() : null;
        }else{
            return  getBaseSeriesRecord().getLineFlagsRecord();
        }
    }
    protected void setLineFlagsRecord(LineFlagsRecord lineFlagsRecord) {
        if(isDataPointMode()){
            ensureSeriesRecord();
            getSeriesRecord().setLineFlagsRecord(lineFlagsRecord);
        }else{
            getBaseSeriesRecord().setLineFlagsRecord(lineFlagsRecord);
        }
    }
    /**
     * Returns false when no level has a line flags record.
     */
    public boolean isBubble3DValue() {
        LineFlagsRecord record = getLineFlagsRecord();
        if(record != null){
            return record.isBubble3D();
        }else{
            return false;
        }
    }
    public boolean isShadow() {
        LineFlagsRecord record = getLineFlagsRecord();
        if(record != null){
            return record.isShadow();
        }else{
            return false;
        }
    }
    public boolean isSmoothLine() {
        LineFlagsRecord record = getLineFlagsRecord();
        if(record != null){
            return record.isSmoothLine();
        }else{
            return false;
        }
    }
    /**
     * Attaches an empty LineFlagsRecord when this level has none, before the old value is read.
     * For such a level the old value therefore comes from the fresh record, not from the series or
     * default record.
     */
    public void setBubble3DValue(boolean state) {
        LineFlagsRecord record = getLineFlagsRecordOrNull();
        if(record == null){
            record = new LineFlagsRecord();
            setLineFlagsRecord(record);
        }
        Boolean oldData = new Boolean(isBubble3DValue());
        Boolean newData = new Boolean(state);
        record.setBubble3D(state);
        
        // The event has no target item and passes 1 as its last argument; the smooth line setter
        // below passes 2.
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(
                null, "SeriesFormatBubble3D", oldData, newData,
                (byte) 1);
        notifyListeners(pce);
    }
    /**
     * Follows the same creation and event pattern as setBubble3DValue, for the shadow flag.
     */
    public void setShadowValue(boolean state) {
        LineFlagsRecord record = getLineFlagsRecordOrNull();
        if(record == null){
            record = new LineFlagsRecord();
            setLineFlagsRecord(record);
        }
        Boolean oldData = new Boolean(isShadow());
        Boolean newData = new Boolean(state);
        record.setShadow(state);
        
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(
                null, "SeriesFormatShadow", oldData, newData,
                (byte) 1);
        notifyListeners(pce);
    }
    public void setSmoothLine(boolean state) {
        LineFlagsRecord record = getLineFlagsRecordOrNull();
        if(record == null){
            record = new LineFlagsRecord();
            setLineFlagsRecord(record);
        }
        Boolean oldData = new Boolean(isSmoothLine());
        Boolean newData = new Boolean(state);
        record.setSmoothLine(state);
        
        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(
                null, "SeriesFormatSmoothLine", oldData, newData,
                (byte) 2);
        notifyListeners(pce);
    }

    /**
     * Returns true for the listed chart type numbers, true for type 2 only when the group has a
     * secondary plot, and false for any other type.
     */
    public boolean isSeriesOptionEnabled() {
        ChartGroup doc = getChartDocument();
        switch(doc.getChartType()){
        case 0:
        case 1:
        case 4:
        case 6:
        case 7:
        case 8:
        case 10:
        case 11:
        case 14:
        case 15:
            return true;
        case 2:
            return doc.getSecondaryPlot() != null;
        }
        return false;
    }

    /**
     * Type 2 answers the opposite of isSeriesOptionEnabled: with a secondary plot this returns
     * false while that returns true. Type 9 is always automatic; every other type never is.
     */
    public boolean isAutomatic() {
        ChartGroup doc = getChartDocument();
        switch(doc.getChartType()){
        case 2:
            return doc.getSecondaryPlot() == null;
        case 9:
            return true;
        }
        return false;
    }

    /**
     * Border applies only to chart type 11, and fill below applies only to type 0.
     */
    public boolean isBorderVisible() {
        ChartGroup doc = getChartDocument();
        return doc.getChartType() == 11;
    }

    public boolean isFillVisible() {
        ChartGroup doc = getChartDocument();
        return doc.getChartType() == 0;
    }

    /**
     * A group without a chart format counts as not customized.
     */
    public boolean isCustomized() {
        ChartGroup doc = getChartDocument();
        return doc.getChartFormat() != null && !doc.getChartFormat().isDefault();
    }

    /**
     * Takes the series from the control's own view, not the child item view used elsewhere. It
     * removes the series from the root view's series collection, then notifies with the removed
     * document as the old value and null as the new one.
     */
    public void refresh() {
        DataSeriesDocument seriesDoc = ((DataSeriesView) getView().getDocument()).getSeriesData();
        DataSeriesDocument oldData = seriesDoc;
        DataSeriesDocument newData = null;
        ((DataSeriesCollection) getChart().getRootView().getDocument()).remove(seriesDoc);

        ChartPropertyChangeEvent pce = new ChartPropertyChangeEvent(
                Factory.DELETE_SERIES, "DeleteItem", oldData, newData,
                (byte) 3);
        notifyListeners(pce);
    }
}
