/*
 * Edits the formatting and group options of the selected data series or data point in a chart,
 * writes them into the chart document and tells listeners about each change. Every call finds its
 * target again from the current selection: findSeriesView walks the plot area's group views to the
 * element view whose group and element indices match the selection, and the series view, series
 * doc and point doc are reached from there. Per-point format records are read through a fallback
 * chain (point doc, then series default doc at point index -1, then the group's default data
 * format), but writes go only to the point's own doc, which onPrepareLineFormat clones from the
 * series default when it is missing. Group-level setters change the ChartGroupDoc's bar, 3D,
 * bar-of-pie, pie, scatter, radar and line records, and most return quietly when that record is
 * absent. Each setter reads the old value before writing, then fires a ChartPropertyChangeEvent
 * with the old and new values.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartFormatDoc;
import com.tf.chartview.model.doc.ChartGroupDoc;
import com.tf.chartview.model.doc.DataFormatDoc;
import com.tf.chartview.model.doc.DropBarDoc;
import com.tf.chartview.model.doc.SeriesDoc;
import com.tf.chartview.model.rec.AreaFormatRecord;
import com.tf.chartview.model.rec.AttachedLabelRecord;
import com.tf.chartview.model.rec.BarOfPieRecord;
import com.tf.chartview.model.rec.BarRecord;
import com.tf.chartview.model.rec.BopCustomRecord;
import com.tf.chartview.model.rec.Chart3DRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.EffectRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.LineFormatRecord;
import com.tf.chartview.model.rec.MarkerFormatRecord;
import com.tf.chartview.model.rec.MarkerRecord;
import com.tf.chartview.model.rec.PieRecord;
import com.tf.chartview.model.rec.RadarAreaRecord;
import com.tf.chartview.model.rec.RadarRecord;
import com.tf.chartview.model.rec.ScatterRecord;
import com.tf.chartview.model.rec.SeriesFormatRecord;
import com.tf.chartview.model.rec.SeriesLineRecord;
import com.tf.chartview.view2.AxisGroupView;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.ChartLegendView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.ElementViewList;
import com.tf.chartview.view2.GroupViewList;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.render.BarOfPieHelper;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Its public methods fill the listed option interfaces, and the record each method touches tells
 * what it changes, not its name; for example, setAutoText writes the data label's show-bubble-size
 * flag.
 */
class SeriesOptionController extends AbstractMarkerControl implements ChartDisplayOptions, BarSpacingSettings,
		AxisShortSettings, BarOfPieSettings, DisplayFlagControl, VisibilityFlagControl, PieSliceSettings,
		ToggleControl, TextFlagModel, BubbleSettings, AxisRefreshSettings {

	/**
	 * Holds no state of its own; the chart goes to the superclass, and the selection and view come
	 * from inherited getters on every call.
	 */
	public SeriesOptionController(ChartModel chart) {
		super(chart);
	}

	/**
	 * Returns the view whose line and fill values the border and colour getters report. When the
	 * selected view has type 24, a copy of the selection is retyped to 1 and that view is looked
	 * up instead. If the result is not a ChartLegendView, its first child is cast, which throws
	 * ClassCastException when that child is not one either.
	 */
	protected ChartLegendView getSeriesView() {
		ChartView view = getView();
		if (view.getType() == 24) { // a data label: the point it labels
			// A copy is retyped so that the shared selection itself keeps type 24.
			ChartTypeInfo point = getSelection().copy();
			point.setType((byte) 1);
			view = ViewUtil.findView(getChart(), point);
		}
		return (ChartLegendView) (view instanceof ChartLegendView ? view : view.getChild(0));
	}

	/**
	 * Linear search for the first element view that matches both the selection's group index and
	 * element index. It returns null when nothing matches, and nearly every method below
	 * dereferences the result directly, so a stale selection shows up as a NullPointerException
	 * there. The search repeats on every getter and setter call.
	 */
	protected ChartElementView findSeriesView() {
		// look for the selected series view.
		GroupViewList categories = getChart().getChartView().getPlotAreaView().getGroupViews();
		for (int i = 0, groupCount = categories.size(); i < groupCount; i++) {
			ChartGroupView group = (ChartGroupView) categories.get(i);

			if (group.getGroupIndex() == getSelection().getGroupIndex()) {
				ElementViewList elements = group.getElementViews();
				for (int j = 0, count = elements.size(); j < count; j++) {
					ChartElementView element = (ChartElementView) elements.get(j);
					if (element.getElementIndex() == getSelection().getElementIndex()) {
						return element;
					}
				}
			}
		}
		return null;
	}

	// update the selected series doc. This method will create a series record if it is not exists.
	private void ensureSeriesFormat() {
		// Makes sure a point doc exists first, so the getSeriesFormat call below and the
		// setSeriesFormat call have a doc to act on instead of returning null or throwing.
		onPrepareLineFormat();

		if (getSeriesFormat() == null) {
			setSeriesFormat(new SeriesFormatRecord());
		}
	}

	/**
	 * Gives the selected point its own DataFormatDoc when it has none, so that the write methods
	 * have a target. The doc is cloned from the series default doc, reindexed to the selected
	 * series and point, and gets a data label record when the series has one. Nothing happens when
	 * the point doc already exists.
	 */
	protected void onPrepareLineFormat() {
		// if the point doc does not exist, clone it from the series default doc.
		ChartElementView element = findSeriesView();
		DataSeriesView series = element.getDataSeries(getSelection().getSeriesIndex());
		SeriesDoc doc = series.getSeriesDoc();

		if (doc.getDataFormat(getSelection().getPointIndex()) == null) {
			// The clone becomes the point's own doc; it is only attached to the series doc by
			// addDataFormat at the end of this branch.
			DataFormatDoc clone = (DataFormatDoc) getSeriesDefaultDoc().clone();

			// update doc index
			clone.getDataFormatRecord().setSeriesIndex((short) getSelection().getSeriesIndex());
			// The clone carries the default doc's indices, so without this step it would be stored
			// under the default's series and point numbers.
			clone.getDataFormatRecord().setPointIndex((short) getSelection().getPointIndex());

			// Point index -1 asks about the series as a whole, the same index getSeriesDefaultDoc
			// uses for the series default doc.
			if (IndexUtils.hasDataLabel(getChart().getChartDoc(), series.getSeriesIndex(), -1)) {
				AttachedLabelRecord fill = new AttachedLabelRecord();

				// The new label is seeded from the flags currently in effect for this series and
				// point: bubble size, category name, percent and value, read through the four
				// getters. Legend key, leader line, series name and separator are not copied.
				fill.setShowBubbleSize(isShadowed());
				fill.setShowCategoryName(isSmoothed());
				fill.setShowPercent(isDataLabelVisible());
				fill.setShowValue(isGridlineVisible());

				clone.setAttachedLabel(fill);
			}

			doc.addDataFormat(clone);
		}
	}

	/**
	 * Null when the point has no doc of its own. Read methods treat null as a cue to fall back,
	 * but setMarkerRecord, setFillRecord, setLineFormat, setEffectRecord and setSeriesFormat
	 * dereference it unchecked, so they need onPrepareLineFormat to have run.
	 */
	protected DataFormatDoc getPointDoc() {
		return findSeriesView().getDataSeries(getSelection().getSeriesIndex()).getSeriesDoc()
				.getDataFormat(getSelection().getPointIndex());
	}

	/**
	 * Index -1 selects the series-wide default format. It is the middle step of every read
	 * fallback and the source that onPrepareLineFormat clones.
	 */
	protected DataFormatDoc getSeriesDefaultDoc() {
		return findSeriesView().getDataSeries(getSelection().getSeriesIndex()).getSeriesDoc().getDataFormat(-1);
	}

	/**
	 * The chart type codes tested by isLegendVisible and isTitleVisible come from the model of the
	 * nearest AxisGroupView above the element view.
	 */
	protected ChartFormatDoc getChartTypeRecord() {
		return (ChartFormatDoc) findSeriesView().getAncestor(AxisGroupView.class).getModel();
	}

	/**
	 * Three-level fallback: the point's own marker, then the series default's marker, then the
	 * group default's marker. For example, with no point doc, a series default without a marker
	 * and a group default that has one, the group's marker is returned. Only the group default doc
	 * is null-checked; the series default doc is assumed to exist.
	 */
	protected MarkerFormatRecord getMarkerRecord() {
		DataFormatDoc doc = getPointDoc();
		MarkerFormatRecord m = null;
		if (doc != null) {
			m = doc.getMarkerFormat();
		}

		if (m == null) {
			m = getSeriesDefaultDoc().getMarkerFormat();
		}

		if (m == null) {
			DataFormatDoc defDoc = getSeriesDoc().getDefaultDataFormat();
			m = defDoc != null ? defDoc.getMarkerFormat() : null;
		}

		return m;
	}

	/**
	 * Reads the point's own marker only, with no fallback, so null means the point has no doc or
	 * no marker of its own.
	 */
	protected MarkerFormatRecord getEditableMarkerRecord() {
		DataFormatDoc doc = getPointDoc();
		return doc != null ? doc.getMarkerFormat() : null;
	}

	/**
	 * Sets the marker on the point doc, then fills in the line and area records the point lacks so
	 * that the point doc carries them too.
	 */
	protected void setMarkerRecord(MarkerRecord markerRecord) {
		DataFormatDoc doc = getPointDoc();
		doc.setMarkerFormat(markerRecord);
		// A new LineFormatRecord is added only when no level of the chain has one; if a fallback
		// level supplies one, the point keeps inheriting it through getLineFormat.
		if (getLineFormatForWrite() == null && getLineFormat() == null) {
			doc.setLineFormat(new LineFormatRecord());
		}
		// getFillRecordOrCreate only reads the point's own area format; when it is null, a new
		// AreaFormatRecord is set on the point doc.
		if (getFillRecordOrCreate() == null) {
			doc.setAreaFormat(new AreaFormatRecord());
		}
	}

	/**
	 * Starts from the point doc, or the series default doc when the point has none. If that doc
	 * has no area format, it jumps straight to the group default. For example, a point doc without
	 * an area format returns the group default's record even when the series default has one.
	 * Returns null when the group default is missing.
	 */
	protected AreaFormatRecord getFillRecord() {
		DataFormatDoc doc = getPointDoc();
		if (doc == null) {
			doc = getSeriesDefaultDoc();
		}

		if (doc.getAreaFormat() == null) {
			doc = getSeriesDoc().getDefaultDataFormat();
		}

		return doc == null ? null : doc.getAreaFormat();
	}

	protected AreaFormatRecord getFillRecordOrCreate() {
		DataFormatDoc doc = getPointDoc();
		return doc != null ? doc.getAreaFormat() : null;
	}

	/**
	 * Unlike setMarkerRecord, this adds a line format whenever the point has none of its own, even
	 * if a fallback level supplies one.
	 */
	protected void setFillRecord(FillRecord fillRecord) {
		getPointDoc().setAreaFormat(fillRecord);
		if (getLineFormatForWrite() == null) {
			getPointDoc().setLineFormat(new LineFormatRecord());
		}
	}

	/**
	 * With a point doc, its effect is returned even when null; the series default's effect is used
	 * only when no point doc exists.
	 */
	protected EffectRecord getEffectRecord() {
		DataFormatDoc doc = getPointDoc();
		return doc != null ? doc.getEffect() : getSeriesDefaultDoc().getEffect();
	}

	/**
	 * Reads only the point's own effect and returns null when there is no point doc.
	 */
	protected EffectRecord getEffectRecordCopy() {
		DataFormatDoc doc = getPointDoc();
		return doc != null ? doc.getEffect() : null;
	}

	/**
	 * After the effect is stored, any missing line, area or marker record is created on the point
	 * doc, so the point ends up with a full set of four records.
	 */
	protected void setEffectRecord(FillEffect eff) {
		DataFormatDoc doc = getPointDoc();
		doc.setEffect(eff);
		if (getLineFormatForWrite() == null) {
			doc.setLineFormat(new LineFormatRecord());
		}
		if (getFillRecordOrCreate() == null) {
			doc.setAreaFormat(new AreaFormatRecord());
		}
		if (getEditableMarkerRecord() == null) {
			doc.setMarkerFormat(new MarkerFormatRecord());
		}
	}

	/**
	 * Same fallback as getFillRecord: the point doc or series default doc first, then straight to
	 * the group default when that doc has no line format.
	 */
	protected LineFormatRecord getLineFormat() {
		DataFormatDoc doc = getPointDoc();
		if (doc == null) {
			doc = getSeriesDefaultDoc();
		}

		if (doc.getLineFormat() == null) {
			doc = getSeriesDoc().getDefaultDataFormat();
		}

		return doc == null ? null : doc.getLineFormat();
	}

	/**
	 * Point-only read; the write methods use it to decide whether the point needs its own line
	 * record.
	 */
	protected LineFormatRecord getLineFormatForWrite() {
		DataFormatDoc doc = getPointDoc();
		return doc != null ? doc.getLineFormat() : null;
	}

	/**
	 * Takes any ChartRecord as the line format and then makes sure the point doc also has an area
	 * format.
	 */
	protected void setLineFormat(ChartRecord lineFormat) {
		getPointDoc().setLineFormat(lineFormat);
		if (getFillRecordOrCreate() == null) {
			getPointDoc().setAreaFormat(new AreaFormatRecord());
		}
	}

	/**
	 * The border getters report values from the resolved series view, as drawn, not from the doc
	 * records.
	 */
	public short getBorderStyle() {
		return (short) getSeriesView().getLineStyle();
	}

	public short getBorderWeight() {
		return (short) getSeriesView().getLineWeight();
	}

	public short getBorderColorIndex() {
		return getSeriesView().getLineColor();
	}

	/**
	 * Returns the series view's line style, the same value as getBorderStyle.
	 */
	public short getAutoFillColorIndex() {
		return (short) getSeriesView().getLineStyle();
	}

	/** The automatic line's colour index and weight: those the chart draws the series' line or border with. */
	public short getFillColorIndex() {
		return getSeriesView().getFillColorIndex();
	}

	public short getGradientIndex() {
		return getSeriesView().getGradientIndex();
	}

	/**
	 * Delegates to getFillColorIndex, so the outline colour and the fill colour index are the same
	 * value.
	 */
	public short getDefaultOutlineColorIndex() {
		return getFillColorIndex();
	}

	/**
	 * Returns the series view's gradient index.
	 */
	public short getDefaultOutlineWeight() {
		return getGradientIndex();
	}

	public short getLineThickness() {
		return (short) getSeriesView().getLineWeight();
	}

	/**
	 * Constant 0 for every selection, like getLineEndType.
	 */
	public short getLineBeginType() {
		return 0;
	}

	public short getLineEndType() {
		return 0;
	}

	/**
	 * The selection's series index is a position within the element view; this maps it to the
	 * series' index in the chart doc, which is the index every IndexUtils call here expects.
	 */
	private int getSeriesIndex() {
		DataSeriesView series = findSeriesView().getDataSeries(getSelection().getSeriesIndex());
		return series.getSeriesIndex();
	}

	private int getPointIndex() {
		return getSelection().getPointIndex();
	}

	/**
	 * True only when the axis group's chart type code is 11.
	 */
	public boolean isLegendVisible() {
		return getChartTypeRecord().getChartType() == 11;
	}

	/**
	 * True when the chart type code is 4, 15 or 8.
	 */
	public boolean isTitleVisible() {
		ChartFormatDoc ct = getChartTypeRecord();
		return ct.getChartType() == 4 || ct.getChartType() == 15 || ct.getChartType() == 8;
	}

	/**
	 * The six label-flag getters below query IndexUtils with the doc-level series index and the
	 * selection's point index. isShadowed reads bubble size, isSmoothed category name,
	 * isDataLabelVisible percent, isAutoText leader line, isGridlineVisible value and isStacked
	 * legend key.
	 */
	public boolean isShadowed() {
		return IndexUtils.isShowBubbleSize(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public boolean isSmoothed() {
		return IndexUtils.isShowCategoryName(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public boolean isDataLabelVisible() {
		return IndexUtils.isShowPercent(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public boolean isAutoText() {
		return IndexUtils.isShowLeaderLine(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public boolean isGridlineVisible() {
		return IndexUtils.isShowValue(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public boolean isStacked() {
		return IndexUtils.isShowLegendKey(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	/**
	 * Builds the event target for the label-flag setters: type 7 with the selection's group and
	 * element indices, but no series or point index.
	 */
	private ChartTypeInfo newSeriesKey() {
		ChartTypeInfo info = new ChartTypeInfo((byte) 7);
		info.setGroupIndex(getSelection().getGroupIndex());
		info.setElementIndex(getSelection().getElementIndex());
		return info;
	}

	/**
	 * Each label-flag setter reads its flag through the getter that reads the same IndexUtils
	 * flag, writes it, and then notifies, even when the value did not change. Here that is bubble
	 * size, with old value from isShadowed.
	 */
	public void setAutoText(boolean b) {
		Boolean oldValue = new Boolean(isShadowed());
		Boolean newValue = new Boolean(b);

		IndexUtils.setShowBubbleSize(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), b);

		notifyListeners(new ChartPropertyChangeEvent(newSeriesKey(), "DataLabelShowBubbleSize",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * Writes the category-name flag; old value from isSmoothed.
	 */
	public void setDataLabelVisible(boolean b) {
		Boolean newValue = new Boolean(b);
		Boolean oldValue = new Boolean(isSmoothed());

		IndexUtils.setShowCategoryName(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), b);

		notifyListeners(new ChartPropertyChangeEvent(newSeriesKey(), "DataLabelShowCategoryName",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * Writes the percent flag; old value from isDataLabelVisible.
	 */
	public void setTitleVisible(boolean b) {
		Boolean oldValue = new Boolean(isDataLabelVisible());
		Boolean newValue = new Boolean(b);

		IndexUtils.setShowPercent(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), b);

		notifyListeners(new ChartPropertyChangeEvent(newSeriesKey(), "DataLabelShowPercent",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * Writes the leader-line flag; old value from isAutoText.
	 */
	public void setGridlineVisible(boolean b) {
		Boolean oldValue = new Boolean(isAutoText());
		Boolean newValue = new Boolean(b);

		IndexUtils.setShowLeaderLine(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), b);

		notifyListeners(new ChartPropertyChangeEvent(newSeriesKey(), "DataLabelShowLine", oldValue,
				newValue, (byte) 3));
	}

	/**
	 * Writes the value flag; old value from isGridlineVisible.
	 */
	public void setLegendVisible(boolean b) {
		Boolean oldValue = new Boolean(isGridlineVisible());
		Boolean newValue = new Boolean(b);

		IndexUtils.setShowValue(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), b);

		notifyListeners(new ChartPropertyChangeEvent(newSeriesKey(), "DataLabelShowValue",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * Writes the legend-key flag; old value from isStacked.
	 */
	public void setShadowed(boolean b) {
		Boolean oldValue = new Boolean(isStacked());
		Boolean newValue = new Boolean(b);

		IndexUtils.setShowLegendKey(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), b);

		notifyListeners(new ChartPropertyChangeEvent(newSeriesKey(), "DataLabelShowLegend",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * Returns the data label separator string for the selected series and point.
	 */
	public String getTitle() {
		return IndexUtils.getSeparator(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public void setTitle(String title) {
		String oldValue = getTitle();
		String newValue = title;

		// Unlike the flag setters, the separator event targets ChartTypeInfo.LABEL_TARGET rather
		// than the newSeriesKey() element key.
		IndexUtils.setSeparator(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), title);

		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.LABEL_TARGET, "DataLabelSeparator",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * Reads the show-series-name label flag, which setSmoothed writes.
	 */
	public boolean isInverted() {
		return IndexUtils.isShowSeriesName(getChart().getChartDoc(), getSeriesIndex(), getPointIndex());
	}

	public void setSmoothed(boolean smoothed) {
		Boolean oldValue = new Boolean(isInverted());
		Boolean newValue = new Boolean(smoothed);

		IndexUtils.setShowSeriesName(getChart().getChartDoc(), getSeriesIndex(), getPointIndex(), smoothed);

		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.LABEL_TARGET, "DataLabelShowSeriesName",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * The model of the matched element view, cast to ChartGroupDoc. It holds the bar, 3D,
	 * bar-of-pie, pie, scatter, radar and line records the methods below read and change.
	 */
	protected ChartGroupDoc getSeriesDoc() {
		return (ChartGroupDoc) findSeriesView().getModel();
	}

	/**
	 * Returns 0 when the group has no bar record, the same default as every getter in this part.
	 */
	public short getBarGap() {
		BarRecord record = getSeriesDoc().getBarRecord();
		return record != null ? record.getGap() : 0;
	}

	public short getBarOverlap() {
		BarRecord record = getSeriesDoc().getBarRecord();
		return record != null ? record.getOverlap() : 0;
	}

	/**
	 * Like every group-record setter here, it returns without firing an event when the record is
	 * absent. Otherwise it records the old value, writes, and notifies with a null target and kind
	 * 2.
	 */
	public void setBarGap(short s) {
		BarRecord record = getSeriesDoc().getBarRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getGap());
		Short newValue = new Short(s);
		record.setGap(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBarGap", oldValue, newValue,
				(byte) 2));
	}

	public void setBarOverlap(short s) {
		BarRecord record = getSeriesDoc().getBarRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getOverlap());
		Short newValue = new Short(s);
		record.setOverlap(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SereisOptionBarOverlap", oldValue,
				newValue, (byte) 2));
	}

	/**
	 * Returns 0 when the group has no 3D record.
	 */
	public short getChartDepth() {
		Chart3DRecord record = getSeriesDoc().getChart3DRecord();
		return record != null ? record.getDepth() : 0;
	}

	public short getGapDepth() {
		Chart3DRecord record = getSeriesDoc().getChart3DRecord();
		return record != null ? record.getGap() : 0;
	}

	public void setChartDepth(short s) {
		Chart3DRecord record = getSeriesDoc().getChart3DRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getDepth());
		Short newValue = new Short(s);
		record.setDepth(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOption3DDepth", oldValue,
				newValue, (byte) 2));
	}

	public void setGapDepth(short s) {
		Chart3DRecord record = getSeriesDoc().getChart3DRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getGap());
		Short newValue = new Short(s);
		record.setGap(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOption3DGap", oldValue, newValue,
				(byte) 2));
	}

	public short getBopGap() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.getGap() : 0;
	}

	public short getSecondSize() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.getSecondSize() : 0;
	}

	public short getSplitPercent() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.getSplitPercent() : 0;
	}

	public short getSplitPosition() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.getSplitPosition() : 0;
	}

	public short getSplitType() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.getSplitType() : 0;
	}

	public double getSplitValue() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.getSplitValue() : 0.0;
	}

	public boolean isCustomSplit() {
		return getSeriesDoc().getBopCustomRecord() != null;
	}

	public boolean isAutoSplit() {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		return record != null ? record.isAutoSplit() : false;
	}

	/**
	 * These three values are computed by BarOfPieHelper from the series view, not read from the
	 * stored bar-of-pie record.
	 */
	public short getUnitsOfMinor() {
		return BarOfPieHelper.getSplitPosition(this.findSeriesView());
	}

	public short getUnitsOfMajor() {
		return BarOfPieHelper.getSplitPercent(this.findSeriesView());
	}

	public double getMajorValue() {
		return BarOfPieHelper.getSplitValue(this.findSeriesView());
	}

	/**
	 * Turning the custom split on stores a per-point bitmask that starts as the current split, the
	 * last `second` points of the first series. Turning it off stores null, which removes the
	 * bitmask. Nothing happens without a bar-of-pie record.
	 */
	public void setCustomSplit(boolean b) {
		ChartGroupDoc doc = getSeriesDoc();
		if (doc.getBarOfPieRecord() == null)
			return;
		Boolean oldValue = new Boolean(isCustomSplit());
		Boolean newValue = new Boolean(b);
		BopCustomRecord custom = null;
		if (b) {
			// a custom split that starts with the points of the current split: the last ones
			int count = findSeriesView().getSeriesAt(0).getDataView().getPointCount();
			int second = BarOfPieHelper.getSplitPosition(findSeriesView());
			// One bit per point, rounded up to whole bytes: 10 points give 2 bytes, 8 points give
			// 1, and 0 points give an empty array and no loop passes.
			byte[] bits = new byte[(count + 7) / 8];
			for (int p = count - second; p < count; p++) {
				// Point p sets bit p % 8 of byte p / 8. For example, with count 10 and second 3,
				// points 7, 8 and 9 give bits[0] = 0x80 and bits[1] = 0x03; the compound
				// assignment narrows the int back to byte.
				bits[p / 8] |= 1 << (p % 8);
			}
			custom = new BopCustomRecord();
			// The point count is stored as a short next to the bits.
			custom.setBits((short) count, bits);
		}
		doc.setBopCustomRecord(custom);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopCustom", oldValue, newValue,
				(byte) 2));
	}

	public void setBopGap(short s) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getGap());
		Short newValue = new Short(s);
		record.setGap(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopGap", oldValue, newValue,
				(byte) 2));
	}

	public void setSecondSize(short s) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getSecondSize());
		Short newValue = new Short(s);
		record.setSecondSize(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopSecondSize", oldValue,
				newValue, (byte) 2));
	}

	public void setSplitPercent(short s) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getSplitPercent());
		Short newValue = new Short(s);
		record.setSplitPercent(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopSplitPercent",
				oldValue, newValue, (byte) 2));
	}

	public void setSplitPosition(short s) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;

		Short oldValue = new Short(record.getSplitPosition());
		Short newValue = new Short(s);

		record.setSplitPosition(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopSplitPos", oldValue,
				newValue, (byte) 2));
	}

	/**
	 * Any type other than 3 drops the custom bitmask. The split value is then recomputed from the
	 * view by BarOfPieHelper and written into the record, but the event reports only the type
	 * change.
	 */
	public void setSplitType(short s) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;

		if (s != 3) {
			getSeriesDoc().setBopCustomRecord((BopCustomRecord) null);
		}

		Short oldValue = new Short(record.getSplitType());
		Short newValue = new Short(s);
		record.setSplitType(s);
		record.setSplitValue(BarOfPieHelper.getSplitValue(findSeriesView()));
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopSplitType", oldValue,
				newValue, (byte) 2));
	}

	public void setSplitValue(double d) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;
		Double oldValue = new Double(record.getSplitValue());
		Double newValue = new Double(d);
		record.setSplitValue(d);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopSplitValue", oldValue,
				newValue, (byte) 2));
	}

	public void setAutoSplit(boolean b) {
		BarOfPieRecord record = getSeriesDoc().getBarOfPieRecord();
		if (record == null)
			return;
		Boolean oldValue = new Boolean(record.isAutoSplit());
		Boolean newValue = new Boolean(b);
		record.setAutoSplit(b);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBopSplitAuto", oldValue,
				newValue, (byte) 2));
	}

	/**
	 * Returns 0 when the group has no pie record.
	 */
	public short getHoleSize() {
		PieRecord record = getSeriesDoc().getPieRecord();
		return record != null ? record.getHoleSize() : 0;
	}

	public short getStartAngle() {
		PieRecord record = getSeriesDoc().getPieRecord();
		return record != null ? record.getStartAngle() : 0;
	}

	public void setHoleSize(short s) {
		PieRecord record = getSeriesDoc().getPieRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getHoleSize());
		Short newValue = new Short(s);
		record.setHoleSize(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionPieHoleSize", oldValue,
				newValue, (byte) 2));
	}

	public void setStartAngle(short s) {
		PieRecord record = getSeriesDoc().getPieRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getStartAngle());
		Short newValue = new Short(s);
		record.setStartAngle(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionPieStartAngle", oldValue,
				newValue, (byte) 2));
	}

	/**
	 * Reads the vary-colour flag of the group's chart format record, which is assumed to exist.
	 */
	public boolean isShowLegendKey() {
		return getSeriesDoc().getChartFormatRecord().isVaryColor();
	}

	/**
	 * True whenever the group has a series line record, whatever its line type.
	 */
	public boolean isShowSeriesName() {
		SeriesLineRecord record = getSeriesDoc().getSeriesLine();
		return record != null;
	}

	public void setShowLegendKey(boolean b) {
		Boolean oldValue = new Boolean(isShowLegendKey());
		Boolean newValue = new Boolean(b);
		getSeriesDoc().getChartFormatRecord().setVaryColor(b);
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.GROUP_TARGET, "SeriesOptionCommonVaryColor",
				oldValue, newValue, (byte) 3));
	}

	/**
	 * On true, a new series line of type 2 and a new non-automatic line format replace any
	 * existing ones; on false, both are removed. The event target comes from the current
	 * selection.
	 */
	public void setShowValue(boolean b) {
		Boolean oldValue = new Boolean(isShowSeriesName());
		Boolean newValue = new Boolean(b);

		ChartGroupDoc doc = getSeriesDoc();
		if (b) {
			SeriesLineRecord xvr = new SeriesLineRecord();
			xvr.setLineType((short) 2);
			doc.setSeriesLine(xvr);

			// create the series line format
			doc.setSeriesLineFormat(new LineFormatRecord());
			doc.getSeriesLineFormat().setAutomatic(false);
		} else {
			doc.setSeriesLine((SeriesLineRecord) null);
			doc.setSeriesLineFormat((LineFormatRecord) null);
		}
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.fromSelection(getSelection()),
				"SeriesOptionCommonSeriesLine", oldValue, newValue,
				(byte) 3));
	}

	/**
	 * True only when both the up bar and the down bar are present.
	 */
	public boolean isDoubleShaded() {
		ChartGroupDoc doc = getSeriesDoc();
		return doc.getUpBar() != null && doc.getDownBar() != null;
	}

	/**
	 * True when the group has a drop line record.
	 */
	public boolean isShowBubbleSize() {
		ChartGroupDoc doc = getSeriesDoc();
		return doc.getDropLine() != null;
	}

	/**
	 * True when the group has a high-low line record.
	 */
	public boolean isAreaScale() {
		ChartGroupDoc doc = getSeriesDoc();
		return doc.getHighLowLine() != null;
	}

	/**
	 * On true, fresh up and down bars with gap width 100 and automatic line and area formats
	 * replace any existing ones; on false, both are removed. The old value comes from
	 * isDoubleShaded.
	 */
	public void setShowBubbleSize(boolean b) {
		ChartGroupDoc doc = getSeriesDoc();
		Boolean oldValue = new Boolean(isDoubleShaded());
		Boolean newValue = new Boolean(b);

		if (b) {
			// set up-down bar
			DropBarDoc u = new DropBarDoc();
			DropBarDoc d = new DropBarDoc();
			u.getDropBarRecord().setGapWidth((short) 100);
			u.getLineFormat().setAutomatic(true);
			u.getAreaFormat().setAutomatic(true);
			d.getDropBarRecord().setGapWidth((short) 100);
			d.getLineFormat().setAutomatic(true);
			d.getAreaFormat().setAutomatic(true);
			doc.setUpBar(u);
			doc.setDownBar(d);
		} else {
			doc.setUpBar((DropBarDoc) null);
			doc.setDownBar((DropBarDoc) null);
		}
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.fromSelection(getSelection()),
				"SeriesOptionDropBar", oldValue, newValue, (byte) 3));
	}

	/**
	 * Adds a drop line of type 0 without a format record. Removing it also clears its line format.
	 * The old value comes from isShowBubbleSize.
	 */
	public void setBubble3D(boolean b) {
		ChartGroupDoc doc = getSeriesDoc();
		Boolean oldValue = new Boolean(isShowBubbleSize());
		Boolean newValue = new Boolean(b);

		if (b) {
			SeriesLineRecord o = new SeriesLineRecord();
			o.setLineType((short) 0);
			doc.setDropLine(o);
		} else {
			doc.setDropLine((SeriesLineRecord) null);
			doc.setDropLineFormat((LineFormatRecord) null);
		}

		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.fromSelection(getSelection()),
				"SeriesOptionDropLine", oldValue, newValue, (byte) 3));
	}

	/**
	 * Adds a high-low line of type 1; removing it also clears its line format. The old value comes
	 * from isAreaScale.
	 */
	public void setBubble3D2(boolean b) {
		ChartGroupDoc doc = getSeriesDoc();
		Boolean oldValue = new Boolean(isAreaScale());
		Boolean newValue = new Boolean(b);

		// missing high/low line format
		if (b) {
			SeriesLineRecord xr = new SeriesLineRecord();
			xr.setLineType((short) 1);
			doc.setHighLowLine(xr);
		} else {
			doc.setHighLowLine((SeriesLineRecord) null);
			doc.setHighLowLineFormat((LineFormatRecord) null);
		}
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.fromSelection(getSelection()),
				"SeriesOptionHighLowLine", oldValue, newValue, (byte) 3));
	}

	/**
	 * Reads the show-labels flag of the radar record if present, otherwise of the radar-area
	 * record; false when neither exists.
	 */
	public boolean isVisible2() {
		ChartGroupDoc doc = getSeriesDoc();
		RadarRecord fontX = doc.getRadarRecord();
		if (fontX != null)
			return fontX.isShowLabels();

		RadarAreaRecord font = doc.getRadarAreaRecord();
		return font != null ? font.isShowLabels() : false;
	}

	/**
	 * Writes the radar-area record when present, otherwise the radar record. With neither, it
	 * returns before notifying.
	 */
	public void setVisible(boolean b) {
		ChartGroupDoc doc = getSeriesDoc();
		Boolean oldValue = new Boolean(isVisible2());
		Boolean newValue = new Boolean(b);

		if (doc.getRadarAreaRecord() != null) {
			doc.getRadarAreaRecord().setShowLabels(b);
		} else if (doc.getRadarRecord() != null) {
			doc.getRadarRecord().setShowLabels(b);
		} else {
			return;
		}

		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.fromSelection(getSelection()),
				"SeriesOptionRadarLabel", oldValue, newValue, (byte) 3));
	}

	public boolean hasBarRecord() {
		return getSeriesDoc().getBarRecord() != null;
	}

	public boolean is3D() {
		return getSeriesDoc().getChart3DRecord() != null;
	}

	public boolean isAutoScale() {
		return getSeriesDoc().getBarOfPieRecord() != null;
	}

	/**
	 * True for a bar-of-pie group or a stacked bar group, but never when the group has a 3D
	 * record.
	 */
	public boolean isFlatBarOrBarOfPie() {
		return (isAutoScale() || (hasBarRecord() && getSeriesDoc().getBarRecord().isStacked()))
				&& !is3D();
	}

	/**
	 * True for bar-of-pie or pie groups, or for a group without a line chart record whose element
	 * view holds exactly one series.
	 */
	public boolean isPieLikeOrSingleSeries() {
		return isAutoScale() || isPie()
				|| (!isShowNegative() && findSeriesView().getSeriesCount() == 1);
	}

	/**
	 * Tests only for the line chart record.
	 */
	public boolean isShowNegative() {
		return getSeriesDoc().getLineChartRecord() != null;
	}

	/**
	 * Tests only for the area chart record.
	 */
	public boolean isBubble3D() {
		return getSeriesDoc().getAreaChartRecord() != null;
	}

	public boolean isPie() {
		return getSeriesDoc().getPieRecord() != null;
	}

	/**
	 * True when either radar record is present.
	 */
	public boolean isEnabled() {
		return getSeriesDoc().getRadarAreaRecord() != null || getSeriesDoc().getRadarRecord() != null;
	}

	/**
	 * Dereferences the scatter record unchecked, so it needs a scatter group; isVisible tests for
	 * this first.
	 */
	public short getBubbleSizeType() {
		return getSeriesDoc().getScatterRecord().getBubbleSizeType();
	}

	public short getBubbleSizeRatio() {
		return getSeriesDoc().getScatterRecord().getBubbleSizeRatio();
	}

	/**
	 * Null-checks the scatter record, then requires its bubbles flag.
	 */
	public boolean isVisible() {
		return getSeriesDoc().getScatterRecord() != null
				&& getSeriesDoc().getScatterRecord().isBubbles();
	}

	/**
	 * Also reads the scatter record unchecked.
	 */
	public boolean isShowNegativeBubbles() {
		return getSeriesDoc().getScatterRecord().isShowNegativeBubbles();
	}

	public void setShowNegativeBubbles(boolean b) {
		ScatterRecord record = getSeriesDoc().getScatterRecord();
		if (record == null)
			return;
		Boolean oldValue = new Boolean(record.isShowNegativeBubbles());
		Boolean newValue = new Boolean(b);
		record.setShowNegativeBubbles(b);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBubbleShowNegBubbles",
				oldValue, newValue, (byte) 2));
	}

	public void setBubbleSizeRatio(short s) {
		ScatterRecord record = getSeriesDoc().getScatterRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getBubbleSizeRatio());
		Short newValue = new Short(s);
		record.setBubbleSizeRatio(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBubbleSizeRatio", oldValue,
				newValue, (byte) 2));
	}

	public void setBubbleSizeType(short s) {
		ScatterRecord record = getSeriesDoc().getScatterRecord();
		if (record == null)
			return;
		Short oldValue = new Short(record.getBubbleSizeType());
		Short newValue = new Short(s);
		record.setBubbleSizeType(s);
		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesOptionBubbleSizeType", oldValue,
				newValue, (byte) 2));
	}

	/**
	 * Same three levels as getMarkerRecord, but each level is checked for a series format record
	 * itself. For example, a point doc without one falls through to the series default before the
	 * group default.
	 */
	protected SeriesFormatRecord findSeriesFormat() {
		DataFormatDoc doc = getPointDoc();
		if (doc != null && doc.getSeriesFormat() != null) {
			return doc.getSeriesFormat();
		}

		doc = getSeriesDefaultDoc();
		if (doc.getSeriesFormat() != null) {
			return doc.getSeriesFormat();
		}

		doc = getSeriesDoc().getDefaultDataFormat();
		return doc != null ? doc.getSeriesFormat() : null;
	}

	/**
	 * Point-only read with no fallback; setBubble3DValue and its siblings write through this
	 * record after ensureSeriesFormat.
	 */
	protected SeriesFormatRecord getSeriesFormat() {
		return getPointDoc() == null ? null : getPointDoc().getSeriesFormat();
	}

	protected void setSeriesFormat(SeriesFormatRecord f) {
		getPointDoc().setSeriesFormat(f);
	}

	public boolean isBubble3DValue() {
		SeriesFormatRecord record = findSeriesFormat();
		return record != null ? record.isBubble3D() : false;
	}

	public boolean isShadow() {
		SeriesFormatRecord record = findSeriesFormat();
		return record != null ? record.isShadow() : false;
	}

	public boolean isSmoothLine() {
		SeriesFormatRecord record = findSeriesFormat();
		return record != null ? record.isSmoothLine() : false;
	}

	/**
	 * ensureSeriesFormat runs first, so the record is non-null. The old value is read afterwards,
	 * so it comes from the point's own record, which may just have been created. Events here use
	 * kind 1.
	 */
	public void setBubble3DValue(boolean b) {
		ensureSeriesFormat();

		SeriesFormatRecord record = getSeriesFormat();
		Boolean oldValue = new Boolean(isBubble3DValue());
		Boolean newValue = new Boolean(b);

		record.setBubble3D(b);

		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesFormatBubble3D", oldValue,
				newValue, (byte) 1));
	}

	/**
	 * Same order as setBubble3DValue, with the shadow flag.
	 */
	public void setShadowValue(boolean b) {
		ensureSeriesFormat();

		SeriesFormatRecord record = getSeriesFormat();
		Boolean oldValue = new Boolean(isShadow());
		Boolean newValue = new Boolean(b);

		record.setShadow(b);

		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesFormatShadow", oldValue, newValue,
				(byte) 1));
	}

	/**
	 * Same order as setBubble3DValue, but the event uses kind 2.
	 */
	public void setSmoothLine(boolean b) {
		ensureSeriesFormat();

		SeriesFormatRecord record = getSeriesFormat();
		Boolean oldValue = new Boolean(isSmoothLine());
		Boolean newValue = new Boolean(b);

		record.setSmoothLine(b);

		notifyListeners(new ChartPropertyChangeEvent(null, "SeriesFormatSmoothLine", oldValue,
				newValue, (byte) 2));
	}

	/**
	 * Any group with a 3D record gives false. Otherwise the result is true only for chart type
	 * codes 0, 1, 4, 6, 7, 8, 10, 11, 14 and 15.
	 */
	public boolean isAutomatic() {
		ChartGroupDoc doc = getSeriesDoc();

		if (doc.getChart3DRecord() != null)
			return false;

		switch (doc.getChartType()) {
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

		default:
			return false;
		}
	}

	/**
	 * Type 2 needs no 3D record and at least one series in the element view; type 9 needs only at
	 * least one series; every other type gives false.
	 */
	public boolean isFillVisible() {
		ChartGroupDoc doc = getSeriesDoc();
		switch (doc.getChartType()) {
		case 2:
			return doc.getChart3DRecord() == null && findSeriesView().getSeriesCount() != 0;

		case 9:
			return findSeriesView().getSeriesCount() != 0;
		}
		return false;
	}

	/**
	 * Same result as isVisible: a scatter group with bubbles on.
	 */
	public boolean isBorderVisible() {
		return this.isVisible();
	}

	/**
	 * Same result as hasBarRecord.
	 */
	public boolean isSeriesVisible() {
		return this.hasBarRecord();
	}

	/**
	 * Removes the selected series from the chart document by its doc-level index. The SeriesDoc is
	 * captured first so that the event can pass it on.
	 */
	public void refresh() {
		DataSeriesView view = findSeriesView().getDataSeries(getSelection().getSeriesIndex());
		SeriesDoc category = view.getSeriesDoc();
		Object oldValue = null;
		getChart().getChartDoc().removeSeries(view.getSeriesIndex());
		// The removed SeriesDoc sits in the old-value position of the event and null in the
		// new-value position.
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.GROUP_TARGET, "DeleteItem", category,
				oldValue, (byte) 3));
	}
}
