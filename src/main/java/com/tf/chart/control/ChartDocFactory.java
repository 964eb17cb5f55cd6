/*
 * Builds and rewrites the record model of a chart document for a given chart type. applyChartType
 * validates the request, optionally strips old formats, and dispatches to one builder per type
 * family; each builder makes a fresh AxisParentBlock with a single ChartGroup member, and
 * applySeries either swaps it in for every series or fits it to one selected series. Series
 * records point at members through the member id in their group link, and each insert or move
 * keeps these ids consistent, ending in removeEmptySeries, which drops the first unlinked member
 * and renumbers ids from 0. buildChartDoc runs createChartDoc, then adjustSeriesStyles on the
 * groups left behind.
 */
package com.tf.chart.control;

import java.util.ArrayList;

import com.tf.chartview.exception.ChartDocumentException;
import com.tf.chartview.exception.ChartStateException;
import com.tf.chartview.exception.IncompatibleChartTypeException;
import com.tf.chartview.exception.InsufficientCandleDataException;
import com.tf.chartview.exception.InsufficientDataException;
import com.tf.chartview.exception.InsufficientHiloDataException;
import com.tf.chartview.exception.InsufficientVolumnCandleDataException;
import com.tf.chartview.exception.InsufficientVolumnHiLoDataException;
import com.tf.chartview.exception.ChartException;
import com.tf.chartview.exception.Unsupported3DChartException;
import com.tf.chartview.exception.UnsupportedComboException;
import com.tf.chartview.model.doc.ChartAxis;
import com.tf.chartview.model.doc.ChartAxisData;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartFillInfo;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartPlotInfo;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataLabelInfo;
import com.tf.chartview.model.doc.DataPointFormat;
import com.tf.chartview.model.rec.AreaRecord;
import com.tf.chartview.model.rec.AxisFontRecord;
import com.tf.chartview.model.rec.AxisLineRecord;
import com.tf.chartview.model.rec.AxisOptionsRecord;
import com.tf.chartview.model.rec.AxisTextRecord;
import com.tf.chartview.model.rec.AxisTitleRecord;
import com.tf.chartview.model.rec.BarRecord;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.RadarAreaRecord;
import com.tf.chartview.model.rec.CategoryRangeRecord;
import com.tf.chartview.model.rec.Chart3DRecord;
import com.tf.chartview.model.rec.ChartLineRecord;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.chartview.model.rec.FillRecord;
import com.tf.chartview.model.rec.LineFormatRecord;
import com.tf.chartview.model.rec.LineRecord;
import com.tf.chartview.model.rec.MarkerRecord;
import com.tf.chartview.model.rec.PieFormatRecord;
import com.tf.chartview.model.rec.PieOfPieRecord;
import com.tf.chartview.model.rec.PieRecord;
import com.tf.chartview.model.rec.RadarRecord;
import com.tf.chartview.model.rec.ScatterRecord;
import com.tf.chartview.model.rec.SeriesFormatRecord;
import com.tf.chartview.model.rec.SeriesIndexListRecord;
import com.tf.chartview.model.rec.SurfaceRecord;
import com.tf.chartview.model.rec.TickRecord;
import com.tf.chartview.model.rec.ValueRangeRecord;
import com.tf.chartview.view2.util.ArrayUtils;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;
import com.tf.xcom.ccformat.format.BuiltInFormats;

/**
 * The helper class for creating the chart doc.
 */
public class ChartDocFactory extends ChartTypeUtil {

	/** The buffer for series ids. */
	private static ArrayList seriesIdBuffer = new ArrayList();

	/**
	 * Private, so the factory is reached only through its static methods.
	 */
	private ChartDocFactory() {
		super();
	}

	/**
	 * Create a new AxisParentBlock with the axes for the given chart type.
	 */
	private static AxisParentBlock createTypedDoc(byte chartType) {
		// The category axis comes from createLineAxisDoc (category range, not a date axis) and the
		// value axis from createFillAxisDoc (automatic value range with a major gridline); a
		// series axis is added only for types ChartTypeUtil.hasSeriesAxis accepts.
		AxisParentBlock doc3 = new AxisParentBlock();

		doc3.setCategoryAxis(createLineAxisDoc());
		doc3.setValueAxis(createFillAxisDoc());

		if (ChartTypeUtil.hasSeriesAxis(chartType)) {
			doc3.setSeriesAxis(createMarkerAxisDoc());
		}

		// Only 2D types outside the radar family get the default chart format; 3D and radar groups
		// are left without one.
		if (!ChartTypeUtil.is3D(chartType)
				&& !ChartTypeUtil.isRadar(chartType)) {
			doc3.setChartFormat(IndexUtils.createDefaultChartFormat());
		}

		return doc3;
	}

	/**
	 * Create an empty AxisParentBlock.
	 */
	private static AxisParentBlock createEmptyDoc(byte chartType) {
		// Returns a group with no axes and no chart format; the pie and pie-of-pie builders use
		// it, so when all series are replaced, mergeSeriesFormats takes the document's existing
		// axes away.
		AxisParentBlock doc3 = new AxisParentBlock();

		return doc3;
	}

	/**
	 * Create a AxisParentBlock with a category axis, a value axis and a series axis.
	 */
	private static AxisParentBlock createDocWithAxes(byte chartType) {
		// Unlike createTypedDoc, all three axes are added whatever the type and no chart format is
		// set; addDropLineSeries is its only caller here.
		AxisParentBlock doc3 = new AxisParentBlock();

		doc3.setCategoryAxis(createLineAxisDoc());
		doc3.setValueAxis(createFillAxisDoc());
		doc3.setSeriesAxis(createMarkerAxisDoc());

		// The value axis gets a tick record with major tick type 1, minor tick type 0 and label
		// position 0.
		TickRecord gr = new TickRecord();
		gr.setMajorTickType((byte) 0x01);
		gr.setMinorTickType((byte) 0x00);
		gr.setLabelPosition((byte) 0x00);
		doc3.getValueAxis().setTickRecord(gr);

		return doc3;
	}

	/**
	 * Create the AxisParentBlock with a plane category axis.
	 */
	private static AxisParentBlock createDefaultDoc() {

		// Both axes carry a value range, since createPlaneAxisDoc gives the category axis a value
		// range instead of a category range; addLineSeries builds its ScatterRecord groups on it.
		AxisParentBlock doc3 = new AxisParentBlock();

		doc3.setCategoryAxis(createPlaneAxisDoc());
		doc3.setValueAxis(createFillAxisDoc());
		doc3.setChartFormat(IndexUtils.createDefaultChartFormat());

		return doc3;
	}

	/**
	 * The order matters: adjustSeriesStyles reads the first member of group 0 and, for types 50
	 * and 51, the overlay group 1 that applyChartType has to create first.
	 */
	public static void buildChartDoc(ChartDocument doc, byte xlsChartType)
			throws ChartDocumentException, InsufficientCandleDataException, InsufficientHiloDataException,
			InsufficientDataException, InsufficientVolumnCandleDataException, InsufficientVolumnHiLoDataException,
			IncompatibleChartTypeException {

		createChartDoc(doc, xlsChartType);

		adjustSeriesStyles(doc, xlsChartType);
	}

	/**
	 * Gives a document with series its default texts and the chart type, with Excel's default axes:
	 * the chart as the spreadsheet makes it (buildChartDoc styles it further for the samples).
	 */
	public static void createChartDoc(ChartDocument doc, byte xlsChartType)
			throws ChartDocumentException, InsufficientCandleDataException, InsufficientHiloDataException,
			InsufficientDataException, InsufficientVolumnCandleDataException, InsufficientVolumnHiLoDataException,
			IncompatibleChartTypeException {

		// Starts from one group, then sets the default frame and the two default texts
		// (createDefaultText with 2 and with 3) before the type is applied.
		doc.getGroupInfo().setGroupCount((short) 0x01);
		doc.getChartArea().setFrame(IndexUtils.createDefaultFrame());
		doc.setDefaultText(IndexUtils.createDefaultText((short) 0x02));
		doc.setSecondaryDefaultText(IndexUtils.createDefaultText((short) 0x03));
		// seriesNumber -1 sends the type through replaceSeries, so every series ends up on one
		// member of group 0; byoRow false skips the reset, and onSelection false is passed on.
		applyChartType(doc, xlsChartType, -1, false, false);
	}

	/**
	 * Adjusts the series styles after the chart type has been applied.
	 */
	private static void adjustSeriesStyles(ChartDocument doc, byte xlsChartType) {

		// Group 0 is the main group; group 1, when present, is the overlay group that insertSeries
		// creates.
		AxisParentBlock mainDoc3 = doc.getGroup(0);
		AxisParentBlock overlayDoc3 = null;
		if (doc.getGroups().size() > 1) {
			overlayDoc3 = doc.getGroup(1);
		}

		// clear the default chart format.
		if (mainDoc3.getChartFormat() != null) {
			mainDoc3.setChartFormat((ChartFormat) null);
		}

		// clear the default chart format.
		if (overlayDoc3 != null && overlayDoc3.getChartFormat() != null) {
			overlayDoc3.setChartFormat((ChartFormat) null);
		}

		// clear data labels
		clearDataLabels(doc);

		// apply the gap width.
		if (ChartTypeUtil.isBar(xlsChartType)) {
			// Gap width 50 replaces the 150 that addSeriesWithStyle set on the bar member.
			mainDoc3.getMember(0).getBarRecord().setGapWidth((short) 50);
		}
		if (ChartTypeUtil.isLine(xlsChartType)) {
			// Turns off the between-categories flag that createLineAxisDoc set to true.
			mainDoc3.getCategoryAxis().getCategoryRange().setBetweenCategories(false);
		}

		// apply the 3D view.
		Chart3DRecord cda = mainDoc3.getMember(0).get3DRecord();
		// Only the 3D builders attach a Chart3DRecord, so 2D charts skip this block; for a record
		// from createLabelStyle, rotation 20, elevation 15 and gap 150 become 35, 35 and 120.
		if (cda != null) {
			cda.setRotation((short) 35);
			cda.setElevation((short) 35);
			cda.setGap((short) 120);

			// Types 35 and 36 get a gap of 0 instead of 120.
			if (xlsChartType == 35 || xlsChartType == 36) {
				cda.setGap((short) 0);
			}
		}

		// Drop line and series line formats present on the main member are set non-automatic;
		// absent ones are not created.
		if (mainDoc3.getMember(0).getDropLineFormat() != null)
			mainDoc3.getMember(0).getDropLineFormat().setAutomatic(false);
		if (mainDoc3.getMember(0).getSeriesLineFormat() != null)
			mainDoc3.getMember(0).getSeriesLineFormat().setAutomatic(false);

		// For types 46 and 47, a present border format gets weight 0x258 (600).
		if ((xlsChartType == 46 || xlsChartType == 47) && mainDoc3.getMember(0).getBorderFormat() != null) {
			mainDoc3.getMember(0).getBorderFormat().setWeight((short) 0x258);
		}

		// Type 49 builds a single group, so its up and down bars sit on the main member;
		// resetLabelSizes narrows both from the 0x64 set in initLineDoc to 0x5a.
		if (xlsChartType == 49) {
			resetLabelSizes(mainDoc3.getMember(0).getUpBars(), mainDoc3.getMember(0).getDownBars());
		}

		// validateComboType builds type 50 with buildHiloChart, which adds overlay group 1; the
		// bars get gap width 80, and axis 1 of both groups gets major tick type 3.
		if (xlsChartType == 50) {
			mainDoc3.getMember(0).getBarRecord().setGapWidth((short) 80);

			mainDoc3.getAxis((byte) 1).getTickRecord().setMajorTickType((byte) 3);

			overlayDoc3.getAxis((byte) 1).getTickRecord().setMajorTickType((byte) 3);
		}

		// Type 51 comes from buildCandleChart, where the candle member lives in the overlay group,
		// so the up and down bars are resized there rather than on the main member.
		if (xlsChartType == 51) {
			mainDoc3.getMember(0).getBarRecord().setGapWidth((short) 80);
			resetLabelSizes(overlayDoc3.getMember(0).getUpBars(), overlayDoc3.getMember(0).getDownBars());

			mainDoc3.getAxis((byte) 1).getTickRecord().setMajorTickType((byte) 3);

			overlayDoc3.getAxis((byte) 1).getTickRecord().setMajorTickType((byte) 3);
		}
	}

	/**
	 * Sets the drop bar width of both ChartAxisData objects to 0x5a; the callers pass the up bars
	 * and the down bars of one member.
	 */
	private static void resetLabelSizes(ChartAxisData valueAxis, ChartAxisData categoryAxis) {
		valueAxis.getDropBar().setWidth((short) 0x5a);
		categoryAxis.getDropBar().setWidth((short) 0x5a);
	}

	/**
	 * Puts every present axis of every group into a plain state. A tick record is created if
	 * missing and label position 0 is set. Major gridlines are removed, but minor gridlines are
	 * left as they are. The category and value axes lose their major and minor tick marks and get
	 * format 0x27, not linked to the source: the category axis through setFormatIndex, the value
	 * axis through setFormatCode.
	 */
	private static void clearDataLabels(ChartDocument doc) {

		for (int i = 0; i < doc.getGroups().size(); i++) {
			AxisParentBlock doc3 = doc.getGroup(i);
			ChartAxis can = doc3.getCategoryAxis();
			ChartAxis clz = doc3.getValueAxis();
			ChartAxis clx = doc3.getSeriesAxis();

			if (can != null) {
				if (can.getTickRecord() == null)
					can.setTickRecord(new TickRecord());

				can.getTickRecord().setLabelPosition((byte) 0x00);
				can.getTickRecord().setMajorTickType((byte) 0x00);
				can.getTickRecord().setMinorTickType((byte) 0x00);

				can.setMajorGridline((AxisLineRecord) null);
				can.setMajorGridlineFormat((LineFormatRecord) null);

				// The number format is adjusted only when one exists; none is created here.
				if (can.getNumberFormat() != null) {
					can.getNumberFormat().setSourceLinked(false);
					can.getNumberFormat().setFormatIndex((short) 0x27);
				}
			}

			if (clz != null) {
				if (clz.getTickRecord() == null)
					clz.setTickRecord(new TickRecord());

				clz.getTickRecord().setLabelPosition((byte) 0x00);
				clz.getTickRecord().setMajorTickType((byte) 0x00);
				clz.getTickRecord().setMinorTickType((byte) 0x00);

				clz.setMajorGridline((AxisLineRecord) null);
				clz.setMajorGridlineFormat((LineFormatRecord) null);

				if (clz.getNumberFormat() != null) {
					clz.getNumberFormat().setSourceLinked(false);
					clz.getNumberFormat().setFormatCode(0x27);
				}
			}

			if (clx != null) {
				if (clx.getTickRecord() == null)
					clx.setTickRecord(new TickRecord());

				clx.getTickRecord().setLabelPosition((byte) 0x00);
				clx.setMajorGridline((AxisLineRecord) null);
				clx.setMajorGridlineFormat((LineFormatRecord) null);
			}
		}
	}

	/**
	 * Builds the chart's records anew in the chart's own type (Clear on the chart area), or in
	 * {@code chartType} when the chart has none; the arguments are those of applyChartType.
	 */
	public static void rebuildModelRecords(ChartDocument doc, byte chartType, int seriesNumber, boolean byoRow,
			boolean onSelection) throws ChartException {
		// When getChartType returns a negative value, the caller's chartType is used; otherwise
		// the document is rebuilt in its own type with the same series, row and selection
		// arguments.
		byte type = ChartTypeUtil.getChartType(doc);
		applyChartType(doc, type < 0 ? chartType : type, seriesNumber, byoRow, onSelection);
	}

	/**
	 * Applies the chart type to the chart document.
	 * 
	 * @param doc
	 *            the chart document.
	 * @param chartType
	 *            the chart type.
	 * @param seriesNumber
	 *            the index of the selected series, or a negative value for all series.
	 * @param byoRow
	 *            whether the document state is reset first.
	 * @param onSelection
	 *            whether the new series is applied at the matching group.
	 */
	public static void applyChartType(ChartDocument doc, byte chartType, int seriesNumber, boolean byoRow,
			boolean onSelection) throws ChartDocumentException, InsufficientCandleDataException,
			InsufficientHiloDataException, InsufficientDataException,
			InsufficientVolumnCandleDataException, InsufficientVolumnHiLoDataException, IncompatibleChartTypeException {

		// Validation runs before anything is reset, so an exception from validateChartType leaves
		// the document untouched.
		validateChartType(doc, chartType, seriesNumber);

		// With byoRow set, the document goes back to one group, auto scaling off, a default frame
		// and default texts, and resetDocState strips series, axis and plot formatting before the
		// new type is built.
		if (byoRow) {
			doc.getGroupInfo().setGroupCount((short) 0x01);
			doc.getChartOptions().setAutoScaled(false);
			doc.getChartArea().setFrame(IndexUtils.createDefaultFrame());
			doc.setDefaultText(IndexUtils.createDefaultText((short) 0x02));
			doc.setSecondaryDefaultText(IndexUtils.createDefaultText((short) 0x03));
			resetDocState(doc);
		}

		// When the type is applied to all series, every series record is first linked to member id
		// 0, before the single replacement member is installed.
		if (seriesNumber < 0)
			resetSeriesIndexes(doc);

		// Each branch builds one member for its type family and routes it through applySeries.
		// onSelection reaches applyWithSeriesIndex as its byoRow flag, so for a selected series it
		// chooses between fitting into an existing group (true) and appending an overlay (false).
		if (ChartTypeUtil.isBar(chartType)) {
			addSeriesWithStyle(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isLine(chartType)) {
			addAreaSeries(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isArea(chartType)) {
			addLabelSeries(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isPie(chartType)) {
			addDataTableSeries(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isPieOfPie(chartType)) {
			addPieSeries(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isRadar(chartType)) {
			addBubbleSeries(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isSurface(chartType)) {
			// Surface types ignore onSelection; addDropLineSeries always passes false.
			addDropLineSeries(doc, chartType, seriesNumber);
		} else if (ChartTypeUtil.isScatter(chartType)) {
			addLineSeries(doc, chartType, seriesNumber, onSelection);
		} else if (ChartTypeUtil.isStock(chartType)) {
			// Stock types go through validateComboType, which checks the exact series count before
			// building.
			validateComboType(doc, chartType, seriesNumber);
		} else {
			// A type that matches no family is rejected with an unchecked exception, not one of
			// the declared checked ones.
			throw new IllegalArgumentException(":: Unsupported excel type : " + chartType);
		}

		// After a reset, the first member of group 0 receives fresh data label info created with
		// 0x03 and false.
		if (byoRow) {
			AxisParentBlock doc3 = doc.getGroup(0);
			ChartGroup doc2 = doc3.getMember(0);
			doc2.setDataLabelInfo(IndexUtils.createDataLabelInfo((byte) 0x03, false));
		}
	}

	/**
	 * The checks apply only when a single series is targeted; a seriesNumber below 0 (all series)
	 * always passes. A single series cannot take a 3D type and cannot be changed while the
	 * document is a combination. It must also match the polar state of group 0: a polar type needs
	 * a polar group 0, and a non-polar type needs a non-polar one.
	 */
	private static void validateChartType(ChartDocument doc, byte chartType, int seriesNumber)
			throws IncompatibleChartTypeException {
		if (seriesNumber < 0)
			return;

		if (ChartTypeUtil.is3D(chartType))
			throw new Unsupported3DChartException();

		if (ChartTypeUtil.isCombination(doc))
			throw new ChartStateException();

		if (ChartTypeUtil.isPolar(chartType)) {
			if (!ChartTypeUtil.isPolarGroup(doc.getGroup(0))) {
				throw new IncompatibleChartTypeException();
			}
		} else if (ChartTypeUtil.isPolarGroup(doc.getGroup(0))) {
			if (!ChartTypeUtil.isPolar(chartType)) {
				throw new IncompatibleChartTypeException();
			}
		}
	}

	/**
	 * Clear series to reset the ChartDocument.
	 * 
	 * @param doc
	 */
	private static void resetDocState(ChartDocument doc) {
		// The reset runs in three passes. First come the series record formats. Then, for each
		// group, the axis formats and each member's data format and up and down bars. Last come
		// the document's fill and plot info and its stored label, category and series ranges.
		int seriesRecordSize = doc.getSeriesCount();
		for (int i = 0; i < seriesRecordSize; i++) {
			final ChartSeriesRecord csr = doc.getSeries(i);
			IndexUtils.resetDataFormat(csr.getDataFormat());
			csr.resetFormats();
		}

		int lGroupSize = doc.getGroups().size();
		AxisParentBlock group = null;
		ChartGroup lGroupM = null;
		for (int l = 0; l < lGroupSize; l++) {
			group = doc.getGroup(l);

			// Nullify axis graphic formats.
			group.setAxisFormat((byte) 0x00, null);
			group.setAxisFormat((byte) 0x01, null);
			group.setAxisFormat((byte) 0x02, null);
			// clearAxisFormat returns at once for an absent axis, so groups lacking some of the
			// three axes need no check here.
			clearAxisFormat(group.getAxis((byte) 0x00));
			clearAxisFormat(group.getAxis((byte) 0x01));
			clearAxisFormat(group.getAxis((byte) 0x02));

			int lGroupMSize = group.getMembers().size();
			for (int i = 0; i < lGroupMSize; i++) {
				lGroupM = group.getMember(i);

				lGroupM.setDataFormat((DataPointFormat) null);

				lGroupM.setDownBars((ChartAxisData) null);
				lGroupM.setUpBars((ChartAxisData) null);
			}
		}

		// Plot info.
		doc.setFillInfo((ChartFillInfo) null);
		doc.setPlotInfo((ChartPlotInfo) null);
		doc.clearDataLabelRanges();
		doc.clearCategoryRange();
		doc.clearSeriesRange();
	}

	/**
	 * Removes fill, wall, axis line, options, title, font, text and tick records outright.
	 * Gridline formats are kept and only reset to pattern 0, weight 0 and automatic, so existing
	 * gridlines stay in the model.
	 */
	private static void clearAxisFormat(ChartAxis axis) {
		if (axis == null)
			return;

		axis.setFill((FillRecord) null);
		axis.setFillEffect((FillEffect) null);
		axis.setWallLineFormat((LineFormatRecord) null);
		axis.setWallLine((AxisLineRecord) null);
		axis.setAxisLineFormat((LineFormatRecord) null);
		axis.setAxisLine((AxisLineRecord) null);
		axis.setAxisOptions((AxisOptionsRecord) null);
		axis.setAxisTitle((AxisTitleRecord) null);

		if (axis.getMajorGridlineFormat() != null) {
			axis.getMajorGridlineFormat().setPattern((short) 0);
			axis.getMajorGridlineFormat().setWeight((short) 0);
			axis.getMajorGridlineFormat().setAutomatic(true);
		}

		if (axis.getMinorGridlineFormat() != null) {
			axis.getMinorGridlineFormat().setPattern((short) 0);
			axis.getMinorGridlineFormat().setWeight((short) 0);
			axis.getMinorGridlineFormat().setAutomatic(true);
		}

		axis.setAxisFont((AxisFontRecord) null);
		axis.setAxisText((AxisTextRecord) null);
		axis.setTickRecord((TickRecord) null);
	}

	/**
	 * Points every series record at member id 0; applyChartType calls it only when all series are
	 * being replaced.
	 */
	private static void resetSeriesIndexes(ChartDocument doc) {
		int sersize = doc.getSeriesCount();
		ChartSeriesRecord csr = null;
		for (int i = 0; i < sersize; i++) {
			csr = doc.getSeries(i);
			csr.getGroupLink().setMemberId((short) 0x00);
		}
	}

	/**
	 * Replaces the series of the document with the series of the given group.
	 * 
	 * @param doc
	 *            the old doc.
	 * @param doc3
	 *            the new group, not null.
	 */
	public static void replaceSeries(ChartDocument doc, AxisParentBlock doc3) {

		// A document with no groups simply takes the new group as it is; nothing is merged.
		if (doc.getGroups().size() == 0) {
			doc.addGroup(doc3);
			return;
		}

		// The group count follows the member count of the new group, which is 1 for every builder
		// in this class.
		doc.getGroupInfo().setGroupCount((short) doc3.getMembers().size());

		// Only the first member of group 0 is consulted. Its series text, data label info,
		// trendline and data format record carry over to the new member, and those of other
		// members and of the overlay group are dropped with them.
		ChartGroup oldLGroupM = doc.getGroup(0).getMember(0);
		ChartGroup lGroupM2 = doc3.getMember(0);

		if (oldLGroupM.getSeriesText() != null) {
			lGroupM2.setSeriesText(oldLGroupM.getSeriesText());
		}

		if (oldLGroupM.getDataLabelInfo() != null) {
			lGroupM2.setDataLabelInfo(oldLGroupM.getDataLabelInfo());
		}

		if (oldLGroupM.getTrendline() != null) {
			lGroupM2.setTrendline(oldLGroupM.getTrendline());
		}

		if (oldLGroupM.getDataFormat() != null && lGroupM2.getDataFormat() != null) {
			lGroupM2.getDataFormat().setDataFormatRecord(oldLGroupM.getDataFormat().getDataFormatRecord());
		}

		// When the new member has no data format, one is created with createDataFormat(0, 0) so
		// the old data format record has somewhere to go.
		if (oldLGroupM.getDataFormat() != null && lGroupM2.getDataFormat() == null) {
			lGroupM2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
			lGroupM2.getDataFormat().setDataFormatRecord(oldLGroupM.getDataFormat().getDataFormatRecord());
		}

		// Axes and chart format are merged into the existing group 0 instead of swapping in doc3,
		// so group 0 keeps its identity and only its member list is replaced.
		mergeSeriesFormats(doc, doc3);

		// remove the overlay seriesGroup.
		if (doc.getGroups().size() > 1)
			doc.getGroups().remove(1);
		doc.getGroup(0).getMembers().clear();
		doc.getGroup(0).addMember(lGroupM2);
	}

	/**
	 * Merges the axis formats of the given group into the first group of the document.
	 */
	public static void mergeSeriesFormats(ChartDocument doc, AxisParentBlock doc3) {
		// When only one side has an axis, the new side wins: the old axis is dropped or the new
		// one adopted. When both exist, most records follow one rule: if either side lacks the
		// record, the new side's value (possibly null) is taken, otherwise the old one stays.
		// Gridlines, and the category axis tick record, are filled in only when the old side lacks
		// them. The series axis is merged by presence only, and the chart format is always taken
		// from the new group.
		ChartAxis icn = doc.getGroup(0).getCategoryAxis();
		ChartAxis icx = doc.getGroup(0).getValueAxis();
		ChartAxis ict = doc.getGroup(0).getSeriesAxis();
		AxisParentBlock aGroup = doc.getGroup(0);
		ChartAxis cn = doc3.getCategoryAxis();
		ChartAxis cx = doc3.getValueAxis();
		ChartAxis ct = doc3.getSeriesAxis();
		AxisParentBlock bGroup = doc3;

		// category axis
		if (icn == null && cn != null)
			aGroup.setCategoryAxis(cn);
		else if (icn != null && cn == null)
			aGroup.setCategoryAxis((ChartAxis) null);
		else if (icn != null && cn != null) {
			// If both category ranges exist, only the between-categories flag is copied; otherwise
			// the new range, or null, replaces the old one.
			if (cn.getCategoryRange() != null && icn.getCategoryRange() != null)
				icn.getCategoryRange().setBetweenCategories(cn.getCategoryRange().isBetweenCategories());
			else if (cn.getCategoryRange() == null || icn.getCategoryRange() == null)
				icn.setCategoryRange(cn.getCategoryRange());

			if (icn.getTickRecord() == null)
				icn.setTickRecord(cn.getTickRecord());

			if (icn.getValueRange() == null || cn.getValueRange() == null)
				icn.setValueRange(cn.getValueRange());

			if (icn.getWallLine() == null || cn.getWallLine() == null)
				icn.setWallLine(cn.getWallLine());

			if (icn.getNumberFormat() == null || cn.getNumberFormat() == null)
				icn.setNumberFormat(cn.getNumberFormat());

			if (icn.getAxisText() == null || cn.getAxisText() == null)
				icn.setAxisText(cn.getAxisText());

			if (icn.getWallLineFormat() == null || cn.getWallLineFormat() == null)
				icn.setWallLineFormat(cn.getWallLineFormat());

			if (icn.getMajorGridlineFormat() == null)
				icn.setMajorGridlineFormat(cn.getMajorGridlineFormat());

			if (icn.getMajorGridline() == null)
				icn.setMajorGridline(cn.getMajorGridline());
		}

		// value axis
		if (icx == null && cx != null)
			aGroup.setValueAxis(cx);
		else if (icx != null && cx == null)
			aGroup.setValueAxis(null);
		else if (icx != null && cx != null) {
			// Unlike the category axis, the value axis tick record follows the either-missing
			// rule, so a new axis without one clears the old one.
			if (icx.getTickRecord() == null || cx.getTickRecord() == null)
				icx.setTickRecord(cx.getTickRecord());

			if (icx.getWallLine() == null || cx.getWallLine() == null)
				icx.setWallLine(cx.getWallLine());

			// Example: an old value axis with a number format, merged with a new axis without one,
			// ends with no number format; if both have one, the old one stays.
			if (icx.getNumberFormat() == null || cx.getNumberFormat() == null)
				icx.setNumberFormat(cx.getNumberFormat());

			if (icx.getAxisText() == null || cx.getAxisText() == null)
				icx.setAxisText(cx.getAxisText());

			if (icx.getWallLineFormat() == null || cx.getWallLineFormat() == null)
				icx.setWallLineFormat(cx.getWallLineFormat());

			if (icx.getMajorGridlineFormat() == null)
				icx.setMajorGridlineFormat(cx.getMajorGridlineFormat());

			if (icx.getMajorGridline() == null)
				icx.setMajorGridline(cx.getMajorGridline());
		}

		// series axis
		if (ict == null && ct != null)
			aGroup.setSeriesAxis(ct);
		else if (ict != null && ct == null)
			aGroup.setSeriesAxis(null);

		// chart format.
		aGroup.setChartFormat(bGroup.getChartFormat());
	}

	/**
	 * With byoRow true, the new member is fitted into the document: into a matched member, a
	 * compatible group, or as an overlay as a last resort. With false it always goes through
	 * appendSeries, which makes it an overlay group and throws when more than one group exists.
	 */
	public static void applyWithSeriesIndex(ChartDocument doc, AxisParentBlock doc3, int seriesNumber, boolean byoRow,
			short seriesId) throws IncompatibleChartTypeException {
		if (byoRow)
			applyAtSeriesIndex(doc, doc3, seriesNumber, seriesId);
		else
			appendSeries(doc, doc3, seriesNumber);
	}

	/**
	 * A non-negative seriesId is used as a group index and limits the search to that group; -1
	 * searches every group. A member of the same format class takes the series through
	 * moveSeriesTo. Otherwise the member is inserted into the first group with a compatible format
	 * (or the given group), and only when none fits is a new overlay appended.
	 */
	private static void applyAtSeriesIndex(ChartDocument doc, AxisParentBlock newSeries, int seriesNumber, short seriesId)
			throws IncompatibleChartTypeException {
		short newId = -1;
		ChartGroup newDoc2 = newSeries.getMember(0);
		if (seriesId > -1)
			newId = findMatchingIndexInSeries(doc.getGroup(seriesId), newDoc2);
		else
			newId = findMatchingSeriesIndex(doc, newDoc2);

		if (newId > -1) {
			moveSeriesTo(doc, newSeries, newId, seriesNumber);
		} else {
			short matchId = -1;
			if (seriesId < 0)
				matchId = findSeriesIndex(doc, newDoc2);
			else
				matchId = seriesId;

			if (matchId < 0) {
				appendSeries(doc, newSeries, seriesNumber);
			} else {
				insertSeries(doc, newSeries, seriesNumber, matchId, false);
			}
		}
	}

	/**
	 * @return the index of the first group that has a member compatible with the given member, or -1.
	 */
	private static short findSeriesIndex(ChartDocument doc, ChartGroup newDoc2) {
		// Groups are scanned in document order, so the main group wins over the overlay when both
		// have a compatible member.
		int seriesGroupCount = doc.getGroups().size();
		AxisParentBlock lSeriesGroup;
		ChartGroup lDoc2;
		for (int i = 0; i < seriesGroupCount; i++) {

			lSeriesGroup = doc.getGroup(i);
			for (int j = 0, count = lSeriesGroup.getMembers().size(); j < count; j++) {

				lDoc2 = lSeriesGroup.getMember(j);

				if (isCompatibleFormat(lDoc2, newDoc2))
					return (short) i;
			}
		}
		return -1;
	}

	/**
	 * Checks whether two series formats can be shown in the same group. Bar formats are compared by their
	 * orientation.
	 */
	public static boolean isCompatibleFormat(ChartGroup lDoc2, ChartGroup newDoc2) {
		// Horizontal bars (types 0 or 1 with a horizontal BarRecord) match only other horizontal
		// bars. Among all other members, types 0, 1, 2, 3, 6 and 7 are interchangeable, and any
		// other type matches only itself. Example: a vertical type 0 and a type 2 are compatible;
		// the same pair with a horizontal bar is not.
		short oldType = (short) lDoc2.getFormatType();
		short newType = (short) newDoc2.getFormatType();

		// Because || short-circuits, isHorizontal is reached only for types 0 and 1, the types to
		// which this class gives a BarRecord.
		if (oldType != 0 && oldType != 1 || !lDoc2.getBarRecord().isHorizontal()) {
			if (newType != 0 && newType != 1 || !newDoc2.getBarRecord().isHorizontal()) {
				switch (oldType) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 6:
				case 7:
					switch (newType) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 6:
					case 7:
						return true;
					default:
						return false;
					}
				default:
					return lDoc2.getFormatType() == newType;
				}
			}
			// Here only the new member is a horizontal bar, so an old vertical bar or any other
			// type fails the match.
			if (oldType != 0 && oldType != 1)
				return false;
			return lDoc2.getBarRecord().isHorizontal() == newDoc2.getBarRecord().isHorizontal();
		}
		// The old member is a horizontal bar, so the new one must be a bar with the same
		// orientation.
		if (newType != 0 && newType != 1)
			return false;
		return lDoc2.getBarRecord().isHorizontal() == newDoc2.getBarRecord().isHorizontal();
	}

	/**
	 * Returns the series id of the first member, across all groups in order, in the same format
	 * class as newDoc2 (see isSameFormatClass), or -1; applyAtSeriesIndex treats a hit as the
	 * member to move the series into.
	 */
	private static short findMatchingSeriesIndex(ChartDocument doc, ChartGroup newDoc2) {
		int seriesGroupCount = doc.getGroups().size();
		AxisParentBlock lSeriesGroup;
		ChartGroup lDoc2;
		for (int i = 0; i < seriesGroupCount; i++) {

			lSeriesGroup = doc.getGroup(i);
			for (int j = 0, count = lSeriesGroup.getMembers().size(); j < count; j++) {

				lDoc2 = lSeriesGroup.getMember(j);

				if (isSameFormatClass(lDoc2, newDoc2))
					return lDoc2.getSeriesInfo().getSeriesId();
			}
		}
		return -1;
	}

	/**
	 * @return the series id of the first member of the group with the same format class, or -1.
	 */
	private static short findMatchingIndexInSeries(AxisParentBlock doc3, ChartGroup newDoc2) {
		// Uses the same test as findMatchingSeriesIndex, but searches a single group.
		int lGMSize = doc3.getMembers().size();
		ChartGroup lDoc2 = null;

		for (int i = 0; i < lGMSize; i++) {
			lDoc2 = doc3.getMember(i);

			if (isSameFormatClass(lDoc2, newDoc2))
				return lDoc2.getSeriesInfo().getSeriesId();
		}

		return -1;
	}

	/**
	 * Stricter than isCompatibleFormat. Formats pair up as 0 with 1 (same bar orientation), 2 with
	 * 3, 6 with 7, 4 with 15, and 9 with 14; anything else matches only an identical type.
	 * Example: 2 and 3 match but 2 and 6 do not, though isCompatibleFormat accepts both pairs.
	 */
	private static boolean isSameFormatClass(ChartGroup lGroupM, ChartGroup newGroupM) {

		if (((lGroupM.getFormatType() == 0) || (lGroupM.getFormatType() == 1))
				&& ((newGroupM.getFormatType() == 0) || (newGroupM.getFormatType() == 1))) {
			return lGroupM.getBarRecord().isHorizontal() == newGroupM.getBarRecord().isHorizontal();
		} else if (((lGroupM.getFormatType() == 2) || (lGroupM.getFormatType() == 3))
				&& ((newGroupM.getFormatType() == 2) || (newGroupM.getFormatType() == 3))) {
			return true;
		} else if (((lGroupM.getFormatType() == 6) || (lGroupM.getFormatType() == 7))
				&& ((newGroupM.getFormatType() == 6) || (newGroupM.getFormatType() == 7))) {
			return true;
		} else if (((lGroupM.getFormatType() == 4) || (lGroupM.getFormatType() == 15))
				&& ((newGroupM.getFormatType() == 4) || (newGroupM.getFormatType() == 15))) {
			return true;
		} else if (((lGroupM.getFormatType() == 9) || (lGroupM.getFormatType() == 14))
				&& ((newGroupM.getFormatType() == 9) || (newGroupM.getFormatType() == 14))) {
			return true;
		} else {
			if (lGroupM.getFormatType() == newGroupM.getFormatType())
				return true;
			else
				return false;
		}
	}

	/**
	 * Moves the selected series to the group member with the given id.
	 */
	private static void moveSeriesTo(ChartDocument doc, AxisParentBlock doc3, short oldId, int newId) {
		// oldId is the matched member's series id and newId indexes the selected series record. If
		// both members have the same format type, the matched member stays and only the selected
		// record changes: it takes the new member's bar shape and series format (or a fresh bar
		// shape and none) and is linked to oldId. Otherwise the new member replaces the matched
		// one in its group under id oldId.
		final ChartGroup dstDoc2 = doc.findMember(oldId);
		final ChartGroup srcDoc2 = doc3.getMember(0);
		final ChartSeriesRecord newRecord = doc.getSeries(newId);

		if (dstDoc2.getFormatType() == srcDoc2.getFormatType()) {
			if (srcDoc2.getDataFormat() != null) {
				newRecord.getDataFormat().setBarShape(srcDoc2.getDataFormat().getBarShape());
				newRecord.getDataFormat().setSeriesFormat(srcDoc2.getDataFormat().getSeriesFormat());
			} else {
				newRecord.getDataFormat().setBarShape(new BarShapeRecord());
				newRecord.getDataFormat().setSeriesFormat((SeriesFormatRecord) null);
			}

			setSeriesIndex(doc, newId, oldId);
		} else {
			int plw = doc.getSeriesRecords().size();

			// The new member takes the matched member's id, so series records already linked to
			// oldId stay linked.
			srcDoc2.getSeriesInfo().setSeriesId(oldId);

			final AxisParentBlock hostDoc3 = doc.findGroup(oldId);
			final int lGMSize = hostDoc3.getMembers().size();
			ChartGroup hostDoc2 = null;

			// relink the series records of the group members.
			for (int j = 0; j < lGMSize; j++) {
				// Every series record linked to any member of the host group, not just the matched
				// one, moves to oldId before the matched member is removed; the new member is not
				// yet in the group, so the loop does not see it.
				hostDoc2 = hostDoc3.getMember(j);

				for (int i = 0; i < plw; i++) {
					ChartSeriesRecord sr = doc.getSeries(i);

					if (sr.getGroupLink().getMemberId() == hostDoc2.getSeriesInfo().getSeriesId()) {
						sr.getGroupLink().setMemberId(oldId);
					}
				}
			}
			hostDoc3.getMembers().remove(dstDoc2);

			hostDoc3.addMember(srcDoc2);
		}

		// remove the members which do not have any relation to series records.
		removeEmptySeries(doc);
	}

	private static void appendSeries(ChartDocument doc, AxisParentBlock newSeries, int seriesNumber)
			throws IncompatibleChartTypeException {
		// only one overlay group is permitted.
		if ((short) doc.getGroups().size() > 1)
			throw new IncompatibleChartTypeException();

		// The insert position is computed against the members of group 0, and insertSeries appends
		// newSeries as the second group.
		insertSeries(doc, newSeries, seriesNumber, (short) 0, true);
	}

	/**
	 * index selects the group whose members decide the new id. With overlay set, the whole
	 * newSeries becomes group 1; otherwise only its member joins that group. Ids at or above the
	 * new id are shifted up first, so the new id is free.
	 */
	private static void insertSeries(ChartDocument doc, AxisParentBlock newSeries, int seriesNumber, short index,
			boolean overlay) throws IncompatibleChartTypeException {
		AxisParentBlock lGroup = doc.getGroup(index);
		ChartGroup newGroupM = newSeries.getMember(0);

		// Example: in a group with a type 4 member of id 0 and a type 2 member of id 1, a new bar
		// member gets id 1, placing it after the type 4 member and before the type 2 one.
		short idx = findInsertIndex(lGroup, newGroupM);

		newGroupM.getSeriesInfo().setSeriesId(idx);

		// shift the ids of the following series.
		shiftSeriesIds(doc, newGroupM, seriesNumber);

		// Axis group indices 0 and 1 mark the main group and the overlay.
		if (overlay) {
			doc.getGroupInfo().setGroupCount((short) 0x02);

			AxisParentBlock mainDoc3, overlayDoc3;
			doc.addGroup(newSeries);
			mainDoc3 = doc.getGroup(0);
			overlayDoc3 = doc.getGroup(1);

			mainDoc3.getAxisGroup().setIndex((short) 0);
			overlayDoc3.getAxisGroup().setIndex((short) 1);

			// A chart format is kept only when both groups have one; otherwise both are cleared,
			// so the pair never keeps just one chart format.
			if (mainDoc3.getChartFormat() == null || overlayDoc3.getChartFormat() == null) {
				mainDoc3.setChartFormat((ChartFormat) null);
				overlayDoc3.setChartFormat((ChartFormat) null);
			}

			// Axis styling applies only when the overlay has both a category and a value axis. The
			// category crossing is mirrored from the main category axis. A compatible overlay
			// hides its category axis line; otherwise the value crossing is mirrored too. The
			// overlay value axis then loses all of its gridlines.
			if (overlayDoc3.getCategoryAxis() != null && overlayDoc3.getValueAxis() != null) {
				if (mainDoc3.getCategoryAxis() != null && mainDoc3.getValueAxis() != null) {
					ChartDocFactory.copyAxisLineStyle(mainDoc3.getCategoryAxis(), overlayDoc3.getCategoryAxis());
				}

				if (hasSameAxisType(doc)) {
					hideAxisLine(overlayDoc3.getCategoryAxis());
				} else {
					ChartDocFactory.copyAxisLineStyle(mainDoc3.getValueAxis(), overlayDoc3.getValueAxis());
				}

				overlayDoc3.getValueAxis().setMajorGridline((AxisLineRecord) null);
				overlayDoc3.getValueAxis().setMajorGridlineFormat((LineFormatRecord) null);
				overlayDoc3.getValueAxis().setMinorGridline((AxisLineRecord) null);
				overlayDoc3.getValueAxis().setMinorGridlineFormat((LineFormatRecord) null);
			}
		} else {
			lGroup.addMember(newGroupM);
		}

		// The modified flag is set on every insert, overlay or not.
		doc.getChartOptions().setModified(true);

		// Shifting can leave a member with no series linked, for example when the selected series
		// was the last one on its former member; removeEmptySeries drops that member and
		// renumbers.
		removeEmptySeries(doc);
	}

	/**
	 * Sets the target's max-cross flag from the source's range: true when the source's reversed
	 * and max-cross flags are equal, false when they differ. The source's category range is read
	 * before its value range, and the target's category range is written in preference to its
	 * value range; a source with neither leaves the target unchanged. Example: a source neither
	 * reversed nor max-cross gives target max-cross true, and a source that is only reversed gives
	 * false.
	 */
	public static void copyAxisLineStyle(ChartAxis source, ChartAxis target) {
		if (source.getCategoryRange() != null) {
			if (source.getCategoryRange().isReversed() ^ source.getCategoryRange().isMaxCross()) {
				if (target.getCategoryRange() != null) {
					target.getCategoryRange().setMaxCross(false);
				} else if (target.getValueRange() != null) {
					target.getValueRange().setMaxCross(false);
				}
			} else {
				if (target.getCategoryRange() != null) {
					target.getCategoryRange().setMaxCross(true);
				} else if (target.getValueRange() != null) {
					target.getValueRange().setMaxCross(true);
				}
			}
		} else if (source.getValueRange() != null) {
			if (source.getValueRange().isMaxCross() ^ source.getValueRange().isReversed()) {
				if (target.getCategoryRange() != null) {
					target.getCategoryRange().setMaxCross(false);
				} else if (target.getValueRange() != null) {
					target.getValueRange().setMaxCross(false);
				}
			} else {
				if (target.getCategoryRange() != null) {
					target.getCategoryRange().setMaxCross(true);
				} else if (target.getValueRange() != null) {
					target.getValueRange().setMaxCross(true);
				}
			}
		}
	}

	/**
	 * Compares only the first members of groups 0 and 1 with isCompatibleFormat, so both groups
	 * must exist.
	 */
	private static boolean hasSameAxisType(ChartDocument doc) {
		AxisParentBlock mainDoc3 = null, overlayDoc3 = null;
		mainDoc3 = doc.getGroup(0);
		overlayDoc3 = doc.getGroup(1);

		return isCompatibleFormat(mainDoc3.getMember(0), overlayDoc3.getMember(0));
	}

	/**
	 * When the axis has no line format, an axis line record (id 0) and a default line format are
	 * created. Then the format is made non-automatic, with pattern 5 and no tick drawing; an
	 * existing line format keeps all its other fields.
	 */
	private static void hideAxisLine(ChartAxis axis) {
		if (axis == null)
			return;

		if (axis.getAxisLineFormat() == null) {
			axis.setAxisLine(new AxisLineRecord((short) 0));
			axis.setAxisLineFormat(new LineFormatRecord());
		}
		axis.getAxisLineFormat().setAutomatic(false);
		axis.getAxisLineFormat().setPattern((short) 5);
		axis.getAxisLineFormat().setDrawTicks(false);
	}

	/**
	 * Opens a gap at the new member's id. Every member already in the document with that id or
	 * higher, and every series record linked to such an id, moves up by one. The new member is not
	 * yet in a group, so it keeps its id, and the selected series is then linked to the gap.
	 * Example: new id 1 with members 0, 1 and 2 makes them 0, 2 and 3, freeing 1.
	 */
	private static void shiftSeriesIds(ChartDocument doc, ChartGroup lGroupM, int seriesNumber) {
		short condition = lGroupM.getSeriesInfo().getSeriesId();
		int plw = doc.getGroups().size();
		AxisParentBlock group = null;
		ChartGroup doc2 = null;
		ChartSeriesRecord sr = null;

		for (int i = 0; i < plw; i++) {
			group = doc.getGroup(i);
			for (int j = 0, lGMSize = group.getMembers().size(); j < lGMSize; j++) {
				doc2 = group.getMember(j);
				if (doc2.getSeriesInfo().getSeriesId() >= condition) {
					doc2.getSeriesInfo().setSeriesId((short) (doc2.getSeriesInfo().getSeriesId() + 1));
				}
			}
		}

		// update the member ids of the series records
		for (int i = 0, size = doc.getSeriesList().size(); i < size; i++) {
			sr = doc.getSeries(i);
			if (sr.getGroupLink().getMemberId() >= condition) {
				sr.getGroupLink().setMemberId((short) (sr.getGroupLink().getMemberId() + 1));
			}
		}

		setSeriesIndex(doc, seriesNumber, condition);
	}

	/**
	 * Removes the first group member that no series record refers to, and the group when it becomes empty.
	 */
	private static void removeEmptySeries(ChartDocument doc) {

		// A member counts as referenced when some series record's member id equals its series id.
		// The removed member's data label info, if any, goes to the first member of group 0 so it
		// is not lost. The group count falls back to 1 when fewer than two groups remain, and ids
		// are renumbered afterwards.
		AxisParentBlock orphanGroup = null;
		ChartGroup orphanM = null;
		final int plw = doc.getSeriesList().size();
		short id;
		DataLabelInfo orphanLabelInfo = null;

		int lGroupSize = doc.getGroups().size();
		for (int i = 0; i < lGroupSize; i++) {
			AxisParentBlock group = doc.getGroup(i);
			int lGMSize = group.getMembers().size();

			for (int j = 0; j < lGMSize; j++) {
				ChartGroup lGroupM = group.getMember(j);
				id = lGroupM.getSeriesInfo().getSeriesId();
				boolean exist = false;

				for (int k = 0; k < plw; k++) {
					ChartSeriesRecord csr = doc.getSeries(k);
					if (csr.getGroupLink().getMemberId() == id) {
						exist = true;
						break;
					}
				}
				if (!exist) {
					orphanM = lGroupM;
					break;
				}
			}
			// orphanM is still null when this group had no orphan, so the next group is searched.
			if (orphanM == null)
				continue;

			// remove the ChartGroup from the series group.
			group.getMembers().remove(orphanM);

			if (orphanM.getDataLabelInfo() != null) {
				orphanLabelInfo = orphanM.getDataLabelInfo();
			}
			if (group.getMembers().size() == 0)
				orphanGroup = group;

			// The outer loop stops after the first group with an orphan.
			break;
		}

		if (orphanGroup != null)
			doc.getGroups().remove(orphanGroup);

		// to a non-combination chart.
		if (doc.getGroups().size() < 2)
			doc.getGroupInfo().setGroupCount((short) 0x01);

		// The rescued label info replaces whatever the first member of group 0 already had.
		if (orphanLabelInfo != null) {
			doc.getGroup(0).getMember(0).setDataLabelInfo(orphanLabelInfo);
		}

		// rebuild the doc ids.
		rebuildSeriesIds(doc);
	}

	/**
	 * Renumbers member ids to 0 through n-1 in sorted order and relinks series records to match,
	 * keeping ids dense after removals. The ids pass through the shared static seriesIdBuffer,
	 * which is cleared first, and a double array for ArrayUtils.sort. Example, with ids sorted
	 * ascending: 0, 2 and 5 become 0, 1 and 2, and records linked to 5 now point at 2.
	 */
	private static void rebuildSeriesIds(ChartDocument doc) {
		// rearrange the ids in ChartGroup as array order.
		int plw = doc.getGroups().size();
		seriesIdBuffer.clear();

		for (int i = 0; i < plw; i++) {
			AxisParentBlock group = doc.getGroup(i);
			for (int j = 0, lGMSize = group.getMembers().size(); j < lGMSize; j++) {
				ChartGroup lGroupM = group.getMember(j);
				seriesIdBuffer.add(new Short(lGroupM.getSeriesInfo().getSeriesId()));
			}
		}

		int lGMSize2 = seriesIdBuffer.size();
		double aData[] = new double[lGMSize2];

		for (int i = 0; i < lGMSize2; i++) {
			aData[i] = ((Short) seriesIdBuffer.get(i)).shortValue();
		}
		aData = ArrayUtils.sort(aData);

		ChartSeriesRecord csr = null;
		ChartGroup lDoc2 = null;
		int csrLen = doc.getSeriesCount();

		// With ascending distinct ids, each new id i is no greater than the old id being processed
		// and smaller than every later one, so a record or member already renamed is never matched
		// a second time.
		for (int i = 0; i < lGMSize2; i++) {
			// series records to group member
			for (int k = 0; k < csrLen; k++) {
				csr = doc.getSeries(k);
				if (csr.getGroupLink().getMemberId() == (short) (int) aData[i])
					csr.getGroupLink().setMemberId((short) i);
			}
			// group member to series records
			lDoc2 = doc.findMember((short) (int) aData[i]);
			lDoc2.getSeriesInfo().setSeriesId((short) i);
		}
	}

	/**
	 * @return the insert index in the series group by format.
	 * @param sg
	 *            the series group.
	 * @param newDoc2
	 *            the new group member.
	 */
	private static short findInsertIndex(AxisParentBlock sg, ChartGroup newDoc2) {

		// Walks the members in list order. While the new member ranks at or after a member (diff
		// <= 0), the candidate is that member's id plus 1; at the first member it ranks before,
		// that member's id is taken and the walk stops. insertSeries then opens a gap at that id.
		short idx = -1;
		ChartGroup oldMember;
		int lpl = sg.getMembers().size();
		int diff;

		for (int i = 0; i < lpl; i++) {

			oldMember = sg.getMember(i);
			diff = compareSeriesFormat(newDoc2, oldMember);
			if (diff <= 0) {
				idx = (short) (oldMember.getSeriesInfo().getSeriesId() + 1);
			} else {
				idx = oldMember.getSeriesInfo().getSeriesId();
				break;
			}
		}

		return idx;
	}

	/**
	 * Compares the drawing order of two series formats.
	 */
	private static int compareSeriesFormat(ChartGroup source, ChartGroup target) {
		// The source's family picks a rank table that is applied to the target. 0 means the same
		// family, a negative result keeps the new member after the target, and a positive one puts
		// it before. Format type 11 ranks equal with everything, and types outside the listed
		// cases, such as 10, throw.
		switch (source.getFormatType()) {
		case 0:
		case 1:
			return rankOfBarType(target);
		case 2:
		case 3:
		case 5:
			return rankOfScatterType(target);
		case 4:
		case 8:
		case 15:
			return rankOfBasicType(target);
		case 6:
		case 7:
			return rankOfPieType(target);
		case 9:
		case 14:
			return rankOfAreaType(target);
		case 11:
			return 0;
		default:
			throw new IllegalArgumentException("Cannot compare chart format.");
		}
	}

	/**
	 * With a source of 4, 8 or 15, the source is equal to those types and goes ahead of everything
	 * else.
	 */
	private static int rankOfBasicType(ChartGroup target) {
		switch (target.getFormatType()) {
		case 4:
		case 8:
		case 15:
			return 0;
		default:
			return 1;
		}
	}

	/**
	 * With a source of 9 or 14, the source goes after 4, 8 and 15, is equal to 9 and 14, and goes
	 * ahead of the rest.
	 */
	private static int rankOfAreaType(ChartGroup target) {
		switch (target.getFormatType()) {
		case 4:
		case 8:
		case 15:
			return -1;
		case 9:
		case 14:
			return 0;
		default:
			return 1;
		}
	}

	/**
	 * With a source of 6 or 7, the source goes after 4, 8, 9, 14 and 15, is equal to 6 and 7, and
	 * goes ahead of the rest.
	 */
	private static int rankOfPieType(ChartGroup target) {
		switch (target.getFormatType()) {
		case 4:
		case 8:
		case 9:
		case 14:
		case 15:
			return -1;
		case 6:
		case 7:
			return 0;
		default:
			return 1;
		}
	}

	/**
	 * With a bar source (0 or 1), the source goes after 4, 6, 7, 8, 9, 14 and 15, is equal to
	 * other bars, and goes ahead of 2, 3, 5, 11 and any unlisted type.
	 */
	private static int rankOfBarType(ChartGroup target) {
		switch (target.getFormatType()) {
		case 0:
		case 1:
			return 0;
		case 4:
		case 6:
		case 7:
		case 8:
		case 9:
		case 14:
		case 15:
			return -1;
		default:
			return 1;
		}
	}

	/**
	 * With a source of 2, 3 or 5, the source is equal to those types and goes after every other
	 * type, since no case returns 1.
	 */
	private static int rankOfScatterType(ChartGroup target) {
		switch (target.getFormatType()) {
		case 2:
		case 3:
		case 5:
			return 0;
		default:
			return -1;
		}
	}

	/**
	 * Links the series record to the group member with the given id.
	 */
	private static void setSeriesIndex(ChartDocument document, int seriesNumber, short divId) {
		// seriesNumber indexes the document's series list, and divId is stored as given; callers
		// either use an existing member's id or add the member right after, as insertSeries does.
		ChartSeriesRecord csr = document.getSeries(seriesNumber);
		csr.getGroupLink().setMemberId(divId);
	}

	/**
	 * Replaces all series when no series is selected, otherwise applies the group to the selected series.
	 */
	private static void applySeries(ChartDocument doc, AxisParentBlock doc3, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {
		// All-series changes ignore byoRow, and single-series ones always search every group
		// (seriesId -1).
		if (seriesNumber < 0)
			replaceSeries(doc, doc3);
		else
			applyWithSeriesIndex(doc, doc3, seriesNumber, byoRow, (short) -1);
	}

	/**
	 * Builds the bar member with gap width 150 and format type 0. byoRow here carries
	 * applyChartType's onSelection value.
	 */
	private static void addSeriesWithStyle(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {
		AxisParentBlock newDoc3 = createTypedDoc(type);
		ChartGroup newDoc2 = new ChartGroup();

		BarRecord kRec = new BarRecord();
		kRec.setGapWidth((short) 150);
		newDoc2.setBarRecord(kRec);

		newDoc2.setFormatType((byte) 0x00);
		newDoc3.addMember(newDoc2);

		// 3D bars start clustered with perspective off, plus the default walls and number format
		// from initDefaultFormats.
		if (ChartTypeUtil.is3D(type)) {
			newDoc2.set3DRecord(createLabelStyle(false, true));
			newDoc2.get3DRecord().setClustered(true);
			newDoc2.setThreeD(true);
			initDefaultFormats(newDoc3);
		}

		// applySeriesFlags reads and changes the 3D record for some types, so it runs after the 3D
		// block.
		applySeriesFlags(doc, newDoc2, type);

		applySeries(doc, newDoc3, seriesNumber, byoRow);
	}

	/**
	 * Gives both axes a wall line with id 3, a FillRecord from createDefaultLineFormat, and an
	 * empty LineFormatRecord from createDefaultFill. The category axis also gets a number format
	 * not linked to the source. Both axes, and the category axis's number format, must already
	 * exist.
	 */
	private static void initDefaultFormats(AxisParentBlock aDoc3) {
		aDoc3.getCategoryAxis().setWallLine(new AxisLineRecord());
		aDoc3.getCategoryAxis().getWallLine().setLineId((short) 0x03);

		aDoc3.getCategoryAxis().setFill(createDefaultLineFormat());
		aDoc3.getCategoryAxis().setWallLineFormat(createDefaultFill());

		aDoc3.getCategoryAxis().getNumberFormat().setSourceLinked(false);
		// The format string and the index both come from entry 0x1f, so they describe the same
		// built-in format.
		aDoc3.getCategoryAxis().getNumberFormat().setFormatString(BuiltInFormats.FORMAT_STRINGS[0x1f]);
		aDoc3.getCategoryAxis().getNumberFormat().setFormatIndex((short) 0x1f);

		aDoc3.getValueAxis().setWallLine(new AxisLineRecord());
		aDoc3.getValueAxis().getWallLine().setLineId((short) 0x03);
		aDoc3.getValueAxis().setFill(createDefaultLineFormat());
		aDoc3.getValueAxis().setWallLineFormat(createDefaultFill());
	}

	/**
	 * Returns a new automatic, non-inverted FillRecord with pattern 1, both colours 0xff000000,
	 * background colour index 0 and foreground colour index 0x27; each call makes a fresh record,
	 * so callers can change it without affecting others.
	 */
	public static FillRecord createDefaultLineFormat() {
		FillRecord sfr = new FillRecord();

		sfr.setAutomatic(true);
		sfr.setBackgroundColor(0xff000000);
		sfr.setBackgroundColorIndex((short) 0x00);
		sfr.setForegroundColor(0xff000000);
		sfr.setForegroundColorIndex((short) 0x27);
		sfr.setInverted(false);
		sfr.setPattern((short) 1);

		return sfr;
	}

	/**
	 * Returns a new LineFormatRecord with its constructor defaults; callers such as
	 * initBaseSeriesDoc then set its fields.
	 */
	public static LineFormatRecord createDefaultFill() {
		LineFormatRecord cgr = new LineFormatRecord();
		return cgr;
	}

	/**
	 * Applies the chart type specific flags to the new bar series.
	 */
	private static void applySeriesFlags(ChartDocument doc, ChartGroup newDoc2, byte type) {
		// Applies independent switches in order: orientation; stacking, which also sets format
		// type 1 and overlap -100; percent stacking; bar shape; and 3D layout. Example: type 9
		// becomes horizontal, stacked with format 1 and overlap -100, and percent-stacked, with no
		// shape or 3D change.
		BarRecord asoa = newDoc2.getBarRecord();

		switch (type) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 55:
		case 56:
		case 57:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
			// For these types, a present 3D record also gets the depth-chart flag.
			asoa.setHorizontal(true);
			if (newDoc2.get3DRecord() != null) {
				newDoc2.get3DRecord().setDepthChart(true);
			}
			break;
		default:
			break;
		}

		switch (type) {
		case 1:
		case 2:
		case 4:
		case 5:
		case 8:
		case 9:
		case 11:
		case 12:
		case 53:
		case 54:
		case 56:
		case 57:
		case 60:
		case 61:
		case 63:
		case 64:
		case 67:
		case 68:
		case 70:
		case 71:
			newDoc2.setFormatType((byte) 1);

			// stacked types.
			asoa.setOverlap((short) -100);
			asoa.setStacked(true);
			// These stacked types turn clustering off on the 3D record, which they require to be
			// the one addSeriesWithStyle creates for 3D types.
			switch (type) {
			case 4:
			case 5:
			case 11:
			case 12:
			case 53:
			case 54:
			case 56:
			case 57:
			case 60:
			case 61:
			case 63:
			case 64:
			case 67:
			case 68:
			case 70:
			case 71:
				newDoc2.get3DRecord().setClustered(false);
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}

		switch (type) {
		case 2:
		case 5:
		case 9:
		case 12:
		case 54:
		case 57:
		case 61:
		case 64:
		case 68:
		case 71:
			asoa.setPercentStacked(true);
			break;
		default:
			break;
		}

		// bar shapes.
		switch (type) {
		// The shape cases write the bar shape onto both the new member's data format (created if
		// absent) and every existing series record, so the whole chart shares one round-base and
		// taper setting. Types 52 to 58 use a round base with taper 0 and also receive a full
		// default fill, line, marker and pie format.
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58: {
			if (newDoc2.getDataFormat() == null)
				newDoc2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));

			newDoc2.getDataFormat().setFill(createDefaultLineFormat());
			newDoc2.getDataFormat().setLineFormat(createDefaultFill());
			newDoc2.getDataFormat().setMarker(new MarkerRecord());
			newDoc2.getDataFormat().setPieFormat(new PieFormatRecord());

			newDoc2.getDataFormat().getBarShape().setRoundBase(true);
			newDoc2.getDataFormat().getBarShape().setTaper((byte) 0x00);

			for (int si = 0; si < doc.getSeriesCount(); si++) {
				doc.getSeries(si).getDataFormat().getBarShape().setRoundBase(true);
				doc.getSeries(si).getDataFormat().getBarShape().setTaper((byte) 0x00);
			}

			break;
		}
		// These types get a round base with taper 1.
		case 59:
		case 60:
		case 62:
		case 63:
		case 65: {
			if (newDoc2.getDataFormat() == null)
				newDoc2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
			newDoc2.getDataFormat().getBarShape().setRoundBase(true);
			newDoc2.getDataFormat().getBarShape().setTaper((byte) 0x01);

			for (int si = 0; si < doc.getSeriesCount(); si++) {
				doc.getSeries(si).getDataFormat().getBarShape().setRoundBase(true);
				doc.getSeries(si).getDataFormat().getBarShape().setTaper((byte) 0x01);
			}

			break;
		}
		// These types get a round base with taper 2.
		case 61:
		case 64: {
			if (newDoc2.getDataFormat() == null)
				newDoc2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
			newDoc2.getDataFormat().getBarShape().setRoundBase(true);
			newDoc2.getDataFormat().getBarShape().setTaper((byte) 0x02);

			for (int i = 0; i < doc.getSeriesCount(); i++) {
				doc.getSeries(i).getDataFormat().getBarShape().setRoundBase(true);
				doc.getSeries(i).getDataFormat().getBarShape().setTaper((byte) 0x02);
			}

			break;
		}
		// These types get no round base, with taper 1.
		case 66:
		case 67:
		case 69:
		case 70:
		case 72: {
			if (newDoc2.getDataFormat() == null)
				newDoc2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
			newDoc2.getDataFormat().getBarShape().setRoundBase(false);
			newDoc2.getDataFormat().getBarShape().setTaper((byte) 0x01);

			for (int si = 0; si < doc.getSeriesCount(); si++) {
				doc.getSeries(si).getDataFormat().getBarShape().setRoundBase(false);
				doc.getSeries(si).getDataFormat().getBarShape().setTaper((byte) 0x01);
			}

			break;
		}
		// These types get no round base, with taper 2.
		case 68:
		case 71: {
			if (newDoc2.getDataFormat() == null)
				newDoc2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
			newDoc2.getDataFormat().getBarShape().setRoundBase(false);
			newDoc2.getDataFormat().getBarShape().setTaper((byte) 0x02);

			for (int si = 0; si < doc.getSeriesCount(); si++) {
				doc.getSeries(si).getDataFormat().getBarShape().setRoundBase(false);
				doc.getSeries(si).getDataFormat().getBarShape().setTaper((byte) 0x02);
			}

			break;
		}
		default:
			break;
		}

		// Types 6, 58, 65 and 72 turn off 2D walls and clustering; like the stacked block, this
		// needs the 3D record.
		switch (type) {
		case 6:
		case 58:
		case 65:
		case 72:
			newDoc2.get3DRecord().setWalls2D(false);
			newDoc2.get3DRecord().setClustered(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a member with a LineRecord and format type 2, and applyAreaFlags then sets stacking
	 * and markers. 3D types get a series axis, an unclustered 3D record with 2D walls off, and the
	 * default wall and number formats.
	 */
	private static void addAreaSeries(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {
		AxisParentBlock newGroup = createTypedDoc(type);
		ChartGroup newGroupM = new ChartGroup();

		newGroupM.setLineRecord(new LineRecord());
		newGroupM.setFormatType((byte) 0x02);
		newGroup.addMember(newGroupM);

		applyAreaFlags(newGroupM, type);

		if (ChartTypeUtil.is3D(type)) {
			newGroup.setSeriesAxis(createMarkerAxisDoc());
			newGroupM.set3DRecord(createLabelStyle(false, true));
			newGroupM.get3DRecord().setWalls2D(false);
			newGroupM.get3DRecord().setClustered(false);
			newGroupM.setThreeD(true);

			initDefaultFormats(newGroup);
		}

		applySeries(doc, newGroup, seriesNumber, byoRow);
	}

	/**
	 * Types 14, 15, 17 and 18 switch the member to format type 3 and stack its LineRecord, and 15
	 * and 18 are also percent-stacked. Types 13, 14 and 15 get a fresh data format whose marker is
	 * non-automatic with marker type 0.
	 */
	private static void applyAreaFlags(ChartGroup newGroupM, byte type) {

		LineRecord areaRecord = newGroupM.getLineRecord();

		switch (type) {
		case 14:
		case 15:
		case 17:
		case 18:
			newGroupM.setFormatType((byte) 0x03);
			areaRecord.setStacked(true);

			if (newGroupM.get3DRecord() != null)
				newGroupM.get3DRecord().setClustered(false);

			break;
		default:
			break;
		}

		switch (type) {
		case 15:
		case 18:
			areaRecord.setPercentStacked(true);
			break;
		default:
			break;
		}

		// marker type.
		switch (type) {
		case 13:
		case 14:
		case 15: {
			if (newGroupM.getDataFormat() == null)
				newGroupM.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));

			final MarkerRecord markerRecord = new MarkerRecord();

			markerRecord.setMarkerType((short) 0);
			markerRecord.setAutomatic(false);

			newGroupM.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
			newGroupM.getDataFormat().setMarker(markerRecord);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Builds a member with an AreaRecord and format type 6, with the category axis set not between
	 * categories. 3D types get a clustered 3D record and the default formats. Type 34 also gets a
	 * series axis, 2D walls off and no clustering. applyBarFlags then sets stacking.
	 */
	private static void addLabelSeries(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {
		AxisParentBlock doc3 = createTypedDoc(type);
		ChartGroup doc2 = new ChartGroup();

		AreaRecord ara = new AreaRecord();
		doc2.setAreaRecord(ara);

		doc2.setFormatType((byte) 0x06);
		doc3.addMember(doc2);
		doc3.getCategoryAxis().getCategoryRange().setBetweenCategories(false);

		if (ChartTypeUtil.is3D(type)) {
			doc2.set3DRecord(createLabelStyle(false, true));
			doc2.setThreeD(true);
			doc2.get3DRecord().setClustered(true);
			initDefaultFormats(doc3);
			if (type == 34) {
				doc3.setSeriesAxis(createMarkerAxisDoc());
				doc2.get3DRecord().setWalls2D(false);
				doc2.get3DRecord().setClustered(false);
			}
		}
		applyBarFlags(doc2, type);
		applySeries(doc, doc3, seriesNumber, byoRow);
	}

	/**
	 * Types 32, 33, 35 and 36 switch to format type 7, stack the AreaRecord and turn off
	 * clustering on a present 3D record; 33 and 36 are also percent-stacked.
	 */
	private static void applyBarFlags(ChartGroup doc, byte type) {
		AreaRecord areaRecord = doc.getAreaRecord();

		switch (type) {
		case 32:
		case 33:
		case 35:
		case 36:
			doc.setFormatType((byte) 0x07);
			areaRecord.setStacked(true);

			if (doc.get3DRecord() != null)
				doc.get3DRecord().setClustered(false);

			break;
		default:
			break;
		}

		switch (type) {
		case 33:
		case 36:
			areaRecord.setPercentStacked(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a member with a PieRecord and format type 4, in a group without axes;
	 * applyErrorBarStyle adds varied colours, the donut size and explosion. A 3D type gets a 3D
	 * record with elevation 30, which adjustSeriesStyles raises to 35 when buildChartDoc is used.
	 */
	private static void addDataTableSeries(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {

		AxisParentBlock doc3 = createEmptyDoc(type);
		ChartGroup doc2 = new ChartGroup();

		PieRecord ebr = new PieRecord();

		doc2.setPieRecord(ebr);
		doc2.setFormatType((byte) 0x04);
		doc3.addMember(doc2);
		applyErrorBarStyle(doc, doc2, type);

		if (ChartTypeUtil.is3D(type)) {
			doc2.set3DRecord(createLabelStyle(false, true));
			doc2.setThreeD(true);
			doc2.get3DRecord().setElevation((short) 30);
		}

		applySeries(doc, doc3, seriesNumber, byoRow);
	}

	/**
	 * Types 37 and 38 switch to format type 8 with donut size 0x32. Explosion is applied to the
	 * new member and every series record. Types 20, 21 and 37 get 0, which only touches records
	 * that already hold a pie format. Types 23, 24 and 38 get 25, which installs a new pie format
	 * record, so the new member first gets a data format to hold it.
	 */
	private static void applyErrorBarStyle(ChartDocument doc, ChartGroup newDoc2, byte xlsChartType) {

		PieRecord ebr = newDoc2.getPieRecord();

		newDoc2.getSeriesInfo().setVaryColors(true);

		final int plp = doc.getSeriesCount();

		switch (xlsChartType) {
		case 37:
		case 38:
			newDoc2.setFormatType((byte) 0x08);
			ebr.setDonutSize((short) 0x32);
			break;
		default:
			break;
		}

		switch (xlsChartType) {
		case 20:
		case 21:
		case 37:
			// Both the member and the loop go through applyPointRecord, whose handling of null and
			// 0 means nothing new is created for explosion 0.
			if (newDoc2.getDataFormat() != null && newDoc2.getDataFormat().getPieFormat() != null)
				applyPointRecord(newDoc2.getDataFormat(), (short) 0x00);
			// apply to each series.
			for (int i = 0; i < plp; i++) {
				applyPointRecord(doc.getSeries(i).getDataFormat(), (short) 0x00);
			}
			break;
		case 23:
		case 24:
		case 38:
			if (newDoc2.getDataFormat() == null)
				newDoc2.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));

			applyPointRecord(newDoc2.getDataFormat(), (short) 25);

			// apply to each series.
			for (int i = 0; i < plp; i++) {
				applyPointRecord(doc.getSeries(i).getDataFormat(), (short) 25);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the explosion value of the pie format of the item.
	 */
	private static void applyPointRecord(DataPointFormat item, short percent) {

		// A positive percent installs a new PieFormatRecord holding only that explosion, replacing
		// any earlier pie format. Zero or a negative value is written into an existing pie format
		// and has no effect when there is none. Example: 25 yields a new record with explosion 25,
		// while 0 on an item without a pie format does nothing.
		if (item == null)
			return;

		if (percent > 0) {
			PieFormatRecord pr = new PieFormatRecord();

			pr.setExplosion(percent);
			item.setPieFormat(pr);
		} else if (item.getPieFormat() != null)
			item.getPieFormat().setExplosion(percent);
	}

	/**
	 * Builds the pie-of-pie member in a group without axes: a PieOfPieRecord, series lines of line
	 * type 2 with a default line format, and format type 0x0f. applyPieFlags then fills in the
	 * split settings.
	 */
	private static void addPieSeries(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {
		AxisParentBlock newGroup = createEmptyDoc(type);
		ChartGroup newGroupM = new ChartGroup();
		PieOfPieRecord mr = new PieOfPieRecord();
		ChartLineRecord sdfr = new ChartLineRecord();

		sdfr.setLineType((short) 0x02);
		newGroupM.setPieOfPieRecord(mr);
		newGroupM.setSeriesLines(sdfr);
		newGroupM.setSeriesLineFormat(new LineFormatRecord());
		newGroupM.setFormatType((byte) 0x0f);
		newGroup.addMember(newGroupM);
		applyPieFlags(newGroupM, type);

		applySeries(doc, newGroup, seriesNumber, byoRow);
	}

	/**
	 * Sets varied colours and fixed split settings: automatic split, split type 0, position 2,
	 * percent 0x21, second pie size 0x4b and gap 0x64. The pie type is 1 for chart type 22 and 2
	 * for any other.
	 */
	private static void applyPieFlags(ChartGroup doc, byte type) {
		doc.getSeriesInfo().setVaryColors(true);

		PieOfPieRecord mr = doc.getPieOfPieRecord();
		mr.setAutoSplit(true);
		mr.setSplitType((short) 0x00);
		mr.setSplitPosition((short) 0x02);
		mr.setSplitPercent((short) 0x21);
		mr.setSecondPieSize((short) 0x4b);
		mr.setGap((short) 0x64);
		mr.setPieType((type == 22) ? (byte) 0x01 : (byte) 0x02);
	}

	/**
	 * Builds the radar member on a typed group, which for radar types has no default chart format;
	 * its value axis gets a new tick record with major tick type 3. Type 41 uses a RadarAreaRecord
	 * with format 0x0e. Other types use a RadarRecord with format 9, and type 39 also gets a
	 * non-automatic marker of type 0. Both records show labels.
	 */
	private static void addBubbleSeries(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException {
		AxisParentBlock newGroup = createTypedDoc(type);
		ChartGroup newGroupM = new ChartGroup();

		newGroup.getValueAxis().setTickRecord(new TickRecord());
		newGroup.getValueAxis().getTickRecord().setMajorTickType((byte) 0x03);

		if (type == 41) {
			newGroupM.setFormatType((byte) 0x0e);
			RadarAreaRecord radarAreaRecord = new RadarAreaRecord();
			radarAreaRecord.setShowLabels(true);
			newGroupM.setRadarAreaRecord(radarAreaRecord);
		} else {
			newGroupM.setFormatType((byte) 0x09);
			RadarRecord radarRecord = new RadarRecord();
			radarRecord.setShowLabels(true);
			newGroupM.setRadarRecord(radarRecord);
			if (type == 39) {
				if (newGroupM.getDataFormat() == null)
					newGroupM.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));

				final MarkerRecord markerRecord = new MarkerRecord();

				markerRecord.setMarkerType((short) 0);
				markerRecord.setAutomatic(false);

				newGroupM.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));
				newGroupM.getDataFormat().setMarker(markerRecord);
			}
		}

		newGroup.addMember(newGroupM);

		applySeries(doc, newGroup, seriesNumber, byoRow);
	}

	/**
	 * Adds a series with a surface record. At least two series are required.
	 */
	private static void addDropLineSeries(ChartDocument doc, byte type, int seriesNumber)
			throws IncompatibleChartTypeException, InsufficientDataException {
		// Only all series (negative) or series 0 may be selected; a higher index is rejected. The
		// group always gets three axes from createDocWithAxes. Types 42 and 44 are filled. Types
		// 44 and 45 get rotation 0, distance 0 and elevation 0x5a, and put the category axis not
		// between categories. The member uses format 0x0a with a 3D record that has perspective on
		// and clustering off.
		if (seriesNumber > 0)
			throw new IncompatibleChartTypeException();

		if (doc.getSeriesList().size() < 2)
			throw new InsufficientDataException();

		AxisParentBlock group = createDocWithAxes(type);
		ChartGroup dropBarM = new ChartGroup();
		SurfaceRecord dri = new SurfaceRecord();

		dri.setFilled(type == 44 || type == 42);

		dropBarM.setSurfaceRecord(dri);
		dropBarM.setFormatType((byte) 0x0a);

		dropBarM.set3DRecord(createLabelStyle(true, false));
		dropBarM.setThreeD(true);

		if (type == 44 || type == 45) {

			dropBarM.get3DRecord().setDistance((short) 0);
			dropBarM.get3DRecord().setElevation((short) 0x5a);
			dropBarM.get3DRecord().setRotation((short) 0);

			group.getAxis((byte) 0x00).getCategoryRange().setBetweenCategories(false);
		}
		group.addMember(dropBarM);

		// byoRow is forced to false, so a selected series, which here can only be series 0, is
		// always appended as an overlay.
		applySeries(doc, group, seriesNumber, false);
	}

	/**
	 * Add the radar series.
	 */
	private static void addLineSeries(ChartDocument doc, byte type, int seriesNumber, boolean byoRow)
			throws IncompatibleChartTypeException, ChartDocumentException {
		// Builds a ScatterRecord member with bubble size ratio 100 and bubble size type 1 on the
		// group from createDefaultDoc. Types 46 and 47 turn on bubbles and use format 0x0b; the
		// others use format 5. applyLineFlags then adds markers, a line pattern or smoothing.
		AxisParentBlock doc3 = createDefaultDoc();
		ChartGroup doc2 = new ChartGroup();
		ScatterRecord scatter = new ScatterRecord();

		scatter.setBubbleSizeRatio((short) 100);
		scatter.setBubbleSizeType((short) 1);

		doc2.setScatterRecord(scatter);
		if (type != 46 && type != 47) {
			doc2.setFormatType((byte) 0x05);
		} else {
			scatter.setBubbles(true);
			doc2.setFormatType((byte) 0x0b);
		}
		doc3.addMember(doc2);
		applyLineFlags(doc2, type);

		applySeries(doc, doc3, seriesNumber, byoRow);
	}

	/**
	 * Only types 26, 27, 28, 30 and 47 change anything, and each starts from a new data format. 28
	 * and 30 get a non-automatic marker of type 0, and 26 a non-automatic line with pattern 5. 27,
	 * 28 and 47 get a smoothed series format, flagged bubble3D only for 47. Example: type 28 ends
	 * with both the marker and the smoothed series format.
	 */
	private static void applyLineFlags(ChartGroup doc, byte type) {
		switch (type) {
		case 26:
		case 27:
		case 28:
		case 30:
		case 47: {

			doc.setDataFormat(IndexUtils.createDataFormat((short) 0, (short) 0));

			if (type == 28 || type == 30) {
				MarkerRecord markerRecord = new MarkerRecord();
				markerRecord.setMarkerType((short) 0);
				markerRecord.setAutomatic(false);

				doc.getDataFormat().setMarker(markerRecord);
			}

			if (type == 26) {
				LineFormatRecord ssr = new LineFormatRecord();
				ssr.setPattern((short) 0x05);
				ssr.setAutomatic(false);

				doc.getDataFormat().setLineFormat(ssr);
			}

			// Types 26 and 30 stop here, without a series format.
			if (type != 27 && type != 28 && type != 47) {
				break;
			}

			SeriesFormatRecord chr = new SeriesFormatRecord();

			chr.setSmoothed(true);
			chr.setBubble3D(type == 47);

			doc.getDataFormat().setSeriesFormat(chr);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Adds the series of a stock chart.
	 * 
	 * @param doc
	 *            the old document.
	 * @param xlsChartType
	 *            the stock chart type.
	 * @param id
	 *            the selected series index; must not be positive.
	 */
	private static void validateComboType(ChartDocument doc, byte xlsChartType, int id)
			throws IncompatibleChartTypeException, InsufficientHiloDataException, InsufficientCandleDataException,
			InsufficientVolumnCandleDataException, InsufficientVolumnHiLoDataException {

		// Only all series or series 0 may be chosen. Each stock type needs an exact series count:
		// 3 for 48, 4 for 49 and 50, and 5 for 51; any other count throws the matching exception
		// before anything is built. Types outside 48 to 51 pass through without changes.
		if (id > 0)
			throw new UnsupportedComboException();

		int modelSeriesCount = doc.getSeriesList().size();
		switch (xlsChartType) {

		case 48:
			if (modelSeriesCount != 3) {
				throw new InsufficientHiloDataException("InsufficientHiloDataException");
			}
			addHiloSeries(doc, -1);
			break;
		case 49:
			if (modelSeriesCount != 4) {
				throw new InsufficientCandleDataException("InsufficientCandleDataException");
			}
			addCandleSeries(doc, -1);
			break;
		case 50:
			if (modelSeriesCount != 4) {
				throw new InsufficientVolumnHiLoDataException("InsufficientVolumnHiLoDataException");
			}
			buildHiloChart(doc);
			break;
		case 51:
			if (modelSeriesCount != 5) {
				throw new InsufficientVolumnCandleDataException("InsufficientVolumnCandleDataException");
			}
			buildCandleChart(doc);
			break;
		default:
			break;
		}
	}

	/**
	 * create a newGroup, for a hilo type.
	 */
	private static void addHiloSeries(ChartDocument doc, int id) throws IncompatibleChartTypeException {
		// Builds a line member (format type 2) with high-low lines and a default data format. The
		// document's last series gets a clone of that data format with marker type 6, keeping that
		// series' own series order record. id is the series the member is applied to, or -1 for
		// all.
		AxisParentBlock doc3 = createTypedDoc((byte) 48);
		ChartGroup doc2 = new ChartGroup();

		doc2.setFormatType((byte) 0x02);
		doc3.addMember(doc2);
		initBaseSeriesDoc(doc2);

		// copy the formatting to the last series
		final DataPointFormat modelGMFormat = (DataPointFormat) doc2.getDataFormat().clone();

		modelGMFormat.getMarker().setMarkerType((short) 0x06);

		// The last series index is the count minus 1; validateComboType has checked the count, 3
		// for type 48 and 4 for type 50.
		int modelSeriesId = doc.getSeriesList().size() - 1;
		modelGMFormat.setSeriesOrderRecord(doc.getSeries(modelSeriesId).getDataFormat().getSeriesOrderRecord());
		doc.getSeries(modelSeriesId).setDataFormat(modelGMFormat);

		applySeries(doc, doc3, id, false);
	}

	/**
	 * Like addHiloSeries, but the member also gets up and down bars from initLineDoc, and no
	 * series record's data format is changed.
	 */
	private static void addCandleSeries(ChartDocument doc, int id) throws IncompatibleChartTypeException {
		AxisParentBlock doc3 = createTypedDoc((byte) 49);
		ChartGroup doc2 = new ChartGroup();

		doc2.setFormatType((byte) 0x02);
		doc3.addMember(doc2);
		initLineDoc(doc2);

		applySeries(doc, doc3, id, false);
	}

	/**
	 * Add the high-low chart with the volume series.
	 */
	private static void buildHiloChart(ChartDocument doc) throws IncompatibleChartTypeException {
		// Replaces all series with a bar member built for chart type 0, then applies the high-low
		// member to series 1. Since byoRow is false, that goes through appendSeries and creates
		// overlay group 1. Series 2 and 3 are then linked to member id 1 as well.
		addSeriesWithStyle(doc, (byte) 0, -1, false);
		addHiloSeries(doc, 1);

		// modify the series records.
		ChartSeriesRecord csr = doc.getSeries(2);
		csr.getGroupLink().setMemberId((short) 1);
		csr = doc.getSeries(3);
		csr.getGroupLink().setMemberId((short) 1);

		// set ser-id range.
		ChartGroup gm = doc.getGroup(1).getMember(0);
		// The overlay member lists series ids 1 to the series count, so a count of 4 gives 1, 2, 3
		// and 4.
		setSeriesIdsRange(gm, doc.getSeriesCount());

		// With four series, the series order values become 3, 0, 1 and 2.
		setDefaultSeriesStyle(doc);
	}

	/**
	 * create the volume-candle-stick graphic.
	 */
	private static void buildCandleChart(ChartDocument doc) throws IncompatibleChartTypeException {
		// Works the same way as buildHiloChart, with five series: bars for all series, then the
		// candle member as an overlay applied to series 1, then series 2, 3 and 4 linked to member
		// id 1.
		addSeriesWithStyle(doc, (byte) 0, -1, false);

		addCandleSeries(doc, 1);

		// modify the series records.
		ChartSeriesRecord csr = doc.getSeries(2);
		csr.getGroupLink().setMemberId((short) 1);

		csr = doc.getSeries(3);
		csr.getGroupLink().setMemberId((short) 1);

		csr = doc.getSeries(4);
		csr.getGroupLink().setMemberId((short) 1);

		// set ser-id range.
		ChartGroup lDoc2 = doc.getGroup(1).getMember(0);
		// Five series give the id list 1 to 5 and the series orders 4, 0, 1, 2 and 3.
		setSeriesIdsRange(lDoc2, doc.getSeriesCount());
		setDefaultSeriesStyle(doc);
	}

	/**
	 * Fills a SeriesIndexListRecord with the ids 1 to size, counting from 1; a size of 0 gives an
	 * empty list.
	 */
	private static void setSeriesIdsRange(ChartGroup doc2, int size) {
		short seriesIds[] = new short[size];
		for (int k = 0; k < seriesIds.length; k++) {
			seriesIds[k] = (short) (k + 1);
		}

		SeriesIndexListRecord sdr = new SeriesIndexListRecord();

		sdr.setSeriesIds(seriesIds);
		doc2.setSeriesIndexList(sdr);
	}

	/**
	 * Sets the default series order: the first series goes last.
	 */
	private static void setDefaultSeriesStyle(ChartDocument doc) {
		// Every other series moves one place forward: series i gets order i - 1. Each series' data
		// format must already carry a series order record.
		int modelSeriesCount = doc.getSeriesList().size();
		ChartSeriesRecord csr = null;

		for (int i = 0; i < modelSeriesCount; i++) {
			csr = doc.getSeries(i);
			csr.getDataFormat().getSeriesOrderRecord().setSeriesOrder((short) (i == 0 ? modelSeriesCount - 1 : i - 1));
		}
	}

	/**
	 * Initialize the basic series information.
	 */
	private static void initBaseSeriesDoc(ChartGroup doc2) {

		// Gives the member a LineRecord, high-low lines of line type 1, and a non-automatic
		// high-low line format with colour 0, pattern 0 and weight 0, then replaces its data
		// format with the default from addDefaultGroupSeries.
		doc2.setLineRecord(new LineRecord());

		final ChartLineRecord sdfr = new ChartLineRecord();
		sdfr.setLineType((short) 0x01);

		doc2.setHighLowLines(sdfr);
		doc2.setHighLowLineFormat(createDefaultFill());

		doc2.getHighLowLineFormat().setAutomatic(false);
		doc2.getHighLowLineFormat().setColor(0);
		doc2.getHighLowLineFormat().setPattern((short) 0x00);
		doc2.getHighLowLineFormat().setWeight((short) 0x00);

		// apply the default data format.
		addDefaultGroupSeries(doc2);
	}

	/**
	 * Both bar sets start with drop bar width 0x64 and automatic fill and border; for type 49,
	 * adjustSeriesStyles later narrows them to 0x5a. A new ChartAxisData must already supply its
	 * drop bar, fill and border objects.
	 */
	private static void initLineDoc(ChartGroup newGroupM) {
		initBaseSeriesDoc(newGroupM);

		ChartAxisData cXDataLeft = new ChartAxisData();
		ChartAxisData cXDataRight = new ChartAxisData();

		cXDataLeft.getDropBar().setWidth((short) 0x64);
		cXDataLeft.getFill().setAutomatic(true);
		cXDataLeft.getBorder().setAutomatic(true);

		cXDataRight.getDropBar().setWidth((short) 0x64);
		cXDataRight.getFill().setAutomatic(true);
		cXDataRight.getBorder().setAutomatic(true);

		newGroupM.setUpBars(cXDataLeft);
		newGroupM.setDownBars(cXDataRight);
	}

	/**
	 * Adds the default data format without line and marker to the group member.
	 */
	private static void addDefaultGroupSeries(ChartGroup newDoc2) {
		// Builds a complete data format (line, fill, marker, pie format and bar shape) whose line
		// is non-automatic with pattern 5 and whose marker is non-automatic with type 0, replacing
		// any data format the member had.
		DataPointFormat sgfr = new DataPointFormat();

		sgfr.setLineFormat(createDefaultFill());
		sgfr.setFill(createDefaultLineFormat());
		sgfr.setMarker(new MarkerRecord());
		sgfr.setPieFormat(new PieFormatRecord());
		sgfr.setBarShape(new BarShapeRecord());

		sgfr.getLineFormat().setAutomatic(false);
		sgfr.getLineFormat().setPattern((short) 0x05);
		sgfr.getMarker().setAutomatic(false);
		sgfr.getMarker().setMarkerType((short) 0x00);
		newDoc2.setDataFormat(sgfr);
	}

	/**
	 * Returns a 3D record with rotation 0x14, elevation 0x0f, distance 0x1e, height and depth
	 * 0x64, gap 0x96 and auto scaling on; autoText sets perspective and bAutoScale sets
	 * clustering. Surfaces pass (true, false), and every other builder passes (false, true).
	 */
	private static Chart3DRecord createLabelStyle(boolean autoText, boolean bAutoScale) {

		Chart3DRecord doc = new Chart3DRecord();
		doc.setRotation((short) 0x14);
		doc.setElevation((short) 0x0f);
		doc.setDistance((short) 0x1e);
		doc.setHeight((short) 0x64);
		doc.setDepth((short) 0x64);
		doc.setGap((short) 0x96);
		doc.setPerspective(autoText);
		doc.setClustered(bAutoScale);

		doc.setAutoScaling(true);

		return doc;
	}

	/**
	 * @return the default series axis.
	 */
	private static ChartAxis createMarkerAxisDoc() {
		// Builds a series axis of axis type 2 whose category range has label and tick frequencies
		// of 1.
		ChartAxis aSAReord = new ChartAxis();

		aSAReord.getAxisInfo().setAxisType((short) 0x02);
		CategoryRangeRecord aern = new CategoryRangeRecord();
		aSAReord.setCategoryRange(aern);

		aern.setLabelFrequency((short) 0x01);
		aern.setTickFrequency((short) 0x01);

		return aSAReord;
	}

	/**
	 * @return the default category axis.
	 */
	private static ChartAxis createLineAxisDoc() {
		// Builds a category axis of type 0. Its category range crosses at 1, has label and tick
		// frequencies of 1, is between categories, is not reversed and has no max crossing. Its
		// axis options mark it as not a date axis.
		ChartAxis caatax = new ChartAxis();

		caatax.getAxisInfo().setAxisType((short) 0x00);

		CategoryRangeRecord anar = new CategoryRangeRecord();

		anar.setCrossingPoint((short) 0x01);
		anar.setLabelFrequency((short) 0x01);
		anar.setTickFrequency((short) 0x01);

		anar.setBetweenCategories(true);
		anar.setMaxCross(false);
		anar.setReversed(false);

		AxisOptionsRecord acar = new AxisOptionsRecord();

		acar.setDateAxis(false);

		caatax.setCategoryRange(anar);
		caatax.setAxisOptions(acar);

		return caatax;
	}

	/**
	 * @return the category axis with a value range.
	 */
	private static ChartAxis createPlaneAxisDoc() {
		// Uses axis type 0 like createLineAxisDoc, but with a fully automatic value range instead
		// of a category range and no axis options, so scatter groups have value ranges on both
		// axes.
		ChartAxis caatax = new ChartAxis();
		caatax.getAxisInfo().setAxisType((short) 0x00);

		ValueRangeRecord ascr = new ValueRangeRecord();
		ascr.setMinimum(0.0);
		ascr.setMaximum(0.0);
		ascr.setMajorUnit(0.0);
		ascr.setMinorUnit(0.0);
		ascr.setCrossValue(0.0);
		ascr.setAutoMaximum(true);
		ascr.setAutoMinimum(true);
		ascr.setAutoMajorUnit(true);
		ascr.setAutoMinorUnit(true);
		ascr.setAutoCrossValue(true);
		ascr.setLogScale(false);
		ascr.setReversed(false);
		ascr.setMaxCross(false);
		caatax.setValueRange(ascr);
		return caatax;
	}

	/**
	 * Builds a value axis of type 1. Every range bound is automatic, with stored values of 0.0,
	 * and the scale is linear, not reversed, with no max crossing. A major gridline (line id 1)
	 * comes with an automatic line format of pattern 0 and weight 0.
	 */
	private static ChartAxis createFillAxisDoc() {
		ChartAxis caatax = new ChartAxis();
		caatax.getAxisInfo().setAxisType((short) 0x01);

		ValueRangeRecord ascr = new ValueRangeRecord();
		ascr.setMinimum(0.0);
		ascr.setMaximum(0.0);
		ascr.setMajorUnit(0.0);
		ascr.setMinorUnit(0.0);
		ascr.setCrossValue(0.0);
		ascr.setAutoMaximum(true);
		ascr.setAutoMinimum(true);
		ascr.setAutoMajorUnit(true);
		ascr.setAutoMinorUnit(true);
		ascr.setAutoCrossValue(true);
		ascr.setLogScale(false);
		ascr.setReversed(false);
		ascr.setMaxCross(false);

		AxisLineRecord avr = new AxisLineRecord();
		avr.setLineId((short) 0x01);

		LineFormatRecord acir = new LineFormatRecord();

		acir.setPattern((short) 0);
		acir.setWeight((short) 0);
		acir.setAutomatic(true);

		caatax.setValueRange(ascr);
		caatax.setMajorGridline(avr);
		caatax.setMajorGridlineFormat(acir);

		return caatax;
	}

}
