/*
 * Maps property-name strings to the PropertyHandler objects that apply those properties, so a
 * change named by a string can be routed to code that writes the value. The static initializer
 * fills the shared handlers map once when the class is initialized. getHandler then looks a name
 * up, and registerHandler adds or replaces an entry later. Names are matched exactly, with case
 * and spelling counting, against the strings the controls put in their ChartPropertyChangeEvent
 * objects, such as LegendDocekdType from LegendControl.setPlacement.
 */
package com.tf.chart.control;

import java.util.HashMap;

public class PropertyRegistry implements ChartPropertyKeys
{
	
	/**
	 * A raw HashMap from String key to handler object. Because it is public and static, other code
	 * can read or change it directly. getHandler casts whatever it finds here to PropertyHandler,
	 * and one handler instance per key serves every lookup of that key.
	 */
	public static HashMap handlers = new HashMap();
	
	/**
	 * Runs once when the class is initialized, so every built-in entry is in place before the
	 * first getHandler call returns.
	 */
	static
	{
		// Each put stores a fresh handler. If the same key were put twice, only the later handler
		// would remain, since HashMap.put replaces the value.
		handlers.put("FrameBorderType", new FrameBorderTypeHandler());
		
		// Colour keys come in a plain form and an Index form stored as separate entries. For
		// example, FillBackColor and FillBackColorIndex reach different handlers, and a lookup of
		// one never returns the other.
		handlers.put("FillAuto", new FillAutoHandler());
		handlers.put("FillBackColor", new FillBackColorHandler());
		handlers.put("FillBackColorIndex", new FillBackColorIndexHandler());		
		handlers.put("FillForeColor", new FillForeColorHandler());
		handlers.put("FillForeColorIndex", new FillForeColorIndexHandler());		
		handlers.put("FillPattern", new FillPatternHandler());
		handlers.put("FillInvertedNegative", new FillInvertedNegativeHandler());
		handlers.put("LineAuto", new LineAutoHandler());
		handlers.put("LineColor", new LineColorHandler());
		handlers.put("LineColorIndex", new LineColorIndexHandler());		
		handlers.put("LinePattern", new LinePatternHandler());
		handlers.put("LineWeight", new LineWeightHandler());
		
		handlers.put("FillEffect", new FillEffectHandler());
		
		handlers.put("FontColorAuto", new FontColorAutoHandler());
		handlers.put("FontBackMode", new FontBackModeHandler());
		// FontBackModeAutoHandler casts the target to FontSettings and unboxes the value as a
		// Boolean. The target sent under this key must therefore implement FontSettings, and the
		// value must be a non-null Boolean.
		handlers.put("FontBackModeAuto", new FontBackModeAutoHandler());
		handlers.put("FontColor", new FontColorHandler());
		handlers.put("FontColorIndex", new FontColorIndexHandler());
		handlers.put("FontIndex", new FontIndexHandler());
		handlers.put("FontAutoScale", new FontAutoScaleHandler());
		
		handlers.put("TextHorizontal", new TextHorizontalHandler());
		handlers.put("TextRotation", new TextRotationHandler());
		handlers.put("TextRotationType", new TextRotationTypeHandler());
		handlers.put("TextVertical", new TextVerticalHandler());
		handlers.put("TextString", new TextStringHandler());
		handlers.put("TextBounds", new TextBoundsHandler());
		
		// Legend
		handlers.put("LegendBounds", new LegendBoundsHandler());
		// These legend keys are the names LegendControl uses in its events: LegendBounds from
		// setBounds, LegendSpacing from setSpacing, LegendDocekdType from setPlacement, LegendAuto
		// from setAutoPosition and LegendVertical from setVertical.
		handlers.put("LegendSpacing", new LegendSpacingHandler());
		handlers.put("LegendDocekdType", new LegendDockedTypeHandler());
		handlers.put("LegendAuto", new LegendAutoHandler());
		handlers.put("LegendVertical", new LegendVerticalHandler());

		handlers.put("TickLabelLabelType", new TickLabelLabelTypeHandler());
		handlers.put("TickLabelMajorType", new TickLabelMajorTypeHandler());
		handlers.put("TickLabelMinorType", new TickLabelMinorTypeHandler());
		
		// Value-axis keys pair a value entry with its own Auto entry, such as ValueAxisMin and
		// ValueAxisMinAuto, so setting a value and switching its automatic mode are dispatched
		// separately.
		handlers.put("ValueAxisMin", new ValueAxisMinHandler());
		handlers.put("ValueAxisMax", new ValueAxisMaxHandler());
		handlers.put("ValueAxisMajor", new ValueAxisMajorHandler());
		handlers.put("ValueAxisMinor", new ValueAxisMinorHandler());
		handlers.put("ValueAxisCross", new ValueAxisCrossHandler());
		handlers.put("ValueAxisMinAuto", new ValueAxisMinAutoHandler());
		handlers.put("ValueAxisMaxAuto", new ValueAxisMaxAutoHandler());
		handlers.put("ValueAxisMajorAuto", new ValueAxisMajorAutoHandler());
		handlers.put("ValueAxisMinorAuto", new ValueAxisMinorAutoHandler());
		handlers.put("ValueAxisCrossAuto", new ValueAxisCrossAutoHandler());
		handlers.put("ValueAxisLogScale", new ValueAxisLogScaleHandler());
		handlers.put("ValueAxisReverse", new ValueAxisReverseHandler());		
		handlers.put("ValueAxisCrossAtMax", new ValueAxisCrossAtMaxHandler());
		
		handlers.put("CatSerAxisCross", new CatSerAxisCrossHandler());
		handlers.put("CatSerAxisLabelFrequency", new CatSerAxisLabelFrequencyHandler());
		handlers.put("CatSerAxisTickFrequency", new CatSerAxisTickFrequencyHandler());
		handlers.put("CatSerAxisBetween", new CatSerAxisBetweenHandler());
		handlers.put("CatSerAxisCrossAtMax", new CatSerAxisCrossAtMaxHandler());
		handlers.put("CatSerAxisReverse", new CatSerAxisReverseHandler());
		
		// Date-axis keys add UnitsOf entries for major, minor and base beside the value and Auto
		// entries. Base has only DateAxisUnitsOfBase and DateAxisBaseAuto, with no plain
		// DateAxisBase key.
		handlers.put("DateAxisMin", new DateAxisMinHandler());
		handlers.put("DateAxisMax", new DateAxisMaxHandler());
		handlers.put("DateAxisMajor", new DateAxisMajorHandler());
		handlers.put("DateAxisUnitsOfMajor", new DateAxisUnitsOfMajorHandler());
		handlers.put("DateAxisMinor", new DateAxisMinorHandler());
		handlers.put("DateAxisUnitsOfMinor", new DateAxisUnitsOfMinorHandler());
		handlers.put("DateAxisUnitsOfBase", new DateAxisUnitsOfBaseHandler());
		handlers.put("DateAxisCross", new DateAxisCrossHandler());
		handlers.put("DateAxisMinAuto", new DateAxisMinAutoHandler());
		handlers.put("DateAxisMaxAuto", new DateAxisMaxAutoHandler());
		handlers.put("DateAxisMajorAuto", new DateAxisMajorAutoHandler());
		handlers.put("DateAxisMinorAuto", new DateAxisMinorAutoHandler());
		handlers.put("DateAxisBaseAuto", new DateAxisBaseAutoHandler());
		handlers.put("DateAxisCrossAuto", new DateAxisCrossAutoHandler());
		
		handlers.put("AxisNumberFormat", new AxisNumberFormatHandler());
		
		handlers.put("MarkerForeColor", new MarkerForeColorHandler());
		handlers.put("MarkerForeColorIndex", new MarkerForeColorIndexHandler());
		handlers.put("MarkerBackColor", new MarkerBackColorHandler());
		handlers.put("MarkerBackColorIndex", new MarkerBackColorIndexHandler());
		handlers.put("MarkerType", new MarkerTypeHandler());
		handlers.put("MarkerSize", new MarkerSizeHandler());
		handlers.put("MarkerAuto", new MarkerAutoHandler());
		handlers.put("MarkerNotShowFore", new MarkerNotShowForeHandler());
		handlers.put("MarkerNotShowBack", new MarkerNotShowBackHandler());

		handlers.put("DataLabelShowSeriesName", new DataLabelShowSeriesNameHandler());
		handlers.put("DataLabelShowCategoryName", new DataLabelShowCategoryNameHandler());
		handlers.put("DataLabelShowValue", new DataLabelShowValueHandler());
		handlers.put("DataLabelShowPercent", new DataLabelShowPercentHandler());
		handlers.put("DataLabelShowBubbleSize", new DataLabelShowBubbleSizeHandler());
		handlers.put("DataLabelShowLegend", new DataLabelShowLegendHandler());
		handlers.put("DataLabelShowLine", new DataLabelShowLineHandler());
		handlers.put("DataLabelSeparator", new DataLabelSeparatorHandler());
		
		// These keys match the names DataTableControl sends: Horizontal from setAutoBase, Vertical
		// from setAutoCross, Outline from setAutoMajor and ShowLegendKey from setAutoMinor.
		handlers.put("DataTableBorderHorizontal", new DataTableBorderHorizontalHandler());
		handlers.put("DataTableBorderVertical", new DataTableBorderVerticalHandler());
		handlers.put("DataTableBorderOutline", new DataTableBorderOutlineHandler());
		handlers.put("DataTableShowLegendKey", new DataTableShowLegendKeyHandler());
		
		handlers.put("SeriesAxis", new SeriesAxisHandler());
		handlers.put("SeriesOrder", new SeriesOrderHandler());
		
		handlers.put("SeriesOptionBarGap", new SeriesOptionBarGapHandler());
		// Lookup uses the key string exactly as stored, SereisOptionBarOverlap, not the handler
		// class name; getHandler("SeriesOptionBarOverlap") finds no entry and returns null.
		handlers.put("SereisOptionBarOverlap", new SeriesOptionBarOverlapHandler());
		handlers.put("SeriesOptionDropLine", new SeriesOptionDropLineHandler());
		handlers.put("SeriesOptionHighLowLine", new SeriesOptionHighLowLineHandler());
		handlers.put("SeriesOptionDropBar", new SeriesOptionDropBarHandler());
		// A handler class name need not mirror its key: SeriesOptionRadarLabel dispatches to
		// RadarLabelHandler, and likewise SeriesFormatBubble3D goes to Bubble3DHandler.
		handlers.put("SeriesOptionRadarLabel", new RadarLabelHandler());
		handlers.put("SeriesOptionPieStartAngle", new SeriesOptionPieStartAngleHandler());
		handlers.put("SeriesOptionPieHoleSize", new SeriesOptionPieHoleSizeHandler());
		handlers.put("SeriesOptionBopCustom", new SeriesOptionBopCustomHandler());
		handlers.put("SeriesOptionBopSplitType", new SeriesOptionBopSplitTypeHandler());
		handlers.put("SeriesOptionBopSplitValue", new SeriesOptionBopSplitValueHandler());
		handlers.put("SeriesOptionBopSplitPos", new SeriesOptionBopSplitPosHandler());
		handlers.put("SeriesOptionBopSplitPercent", new SeriesOptionBopSplitPercentHandler());
		handlers.put("SeriesOptionBopSecondSize", new SeriesOptionBopSecondSizeHandler());
		handlers.put("SeriesOptionBopGap", new SeriesOptionBopGapHandler());
		handlers.put("SeriesOptionBopSplitAuto", new SeriesOptionBopSplitAutoHandler());
		handlers.put("SeriesOption3DDepth", new SeriesOption3DDepthHandler());
		handlers.put("SeriesOption3DGap", new SeriesOption3DGapHandler());
		
		handlers.put("SeriesOptionCommonSeriesLine", new SeriesOptionCommonSeriesLineHandler());
		
		handlers.put("SeriesOptionCommonVaryColor", new SeriesOptionCommonVaryColorHandler());
		
		handlers.put("SeriesOptionBubbleSizeType", new SeriesOptionBubbleSizeTypeHandler());
		handlers.put("SeriesOptionBubbleSizeRatio", new SeriesOptionBubbleSizeRatioHandler());
		handlers.put("SeriesOptionBubbleShowNegBubbles", new SeriesOptionBubbleShowNegBubblesHandler());
		
		handlers.put("SeriesFormatSmoothLine", new SeriesFormatSmoothLineHandler());
		handlers.put("SeriesFormatBubble3D", new Bubble3DHandler());
		handlers.put("SeriesFormatShadow", new SeriesFormatShadowHandler());
		
		handlers.put("ThreeDimRotationAngle", new ThreeDimRotationAngleHandler());
		handlers.put("ThreeDimElevationAngle", new ThreeDimElevationAngleHandler());
		handlers.put("ThreeDimDistance", new ThreeDimDistanceHandler());
		handlers.put("ThreeDimHeight", new ThreeDimHeightHandler());
		handlers.put("ThreeDimPerspective", new ThreeDimPerspectiveHandler());
		handlers.put("ThreeDimAutoScale", new ThreeDimAutoScaleHandler());
		
		handlers.put("ChartTypeStandard", new ChartTypeStandardHandler());
		handlers.put("ChartTypeCustomBuiltIn", new ChartTypeCustomBuiltInHandler());
		handlers.put("ChartTypeCustomUserDefined", new ChartTypeCustomUserDefinedHandler());
		
		handlers.put("ChartOptionsChartTitle", new ChartOptionsChartTitleHandler());
		handlers.put("ChartOptionsCategoryAxisTitle", new ChartOptionsCategoryAxisTitleHandler());
		// Key case counts: the stored key is ChartOptionsValueAxistitle with a lower-case t, and
		// it dispatches to ValueAxisTitleHandler; the second axis uses
		// ChartOptionsValueAxistitle2.
		handlers.put("ChartOptionsValueAxistitle", new ValueAxisTitleHandler());
		handlers.put("ChartOptionsSeriesAxisTitle", new SeriesAxisTitleHandler());
		handlers.put("ChartOptionsCategoryAxisTitle2", new ChartOptionsCategoryAxisTitle2Handler());
		handlers.put("ChartOptionsValueAxistitle2", new ChartOptionsValueAxisTitle2Handler());
		handlers.put("ChartOptionsVisibleCategoryAxis", new ChartOptionsVisibleCategoryAxisHandler());
		handlers.put("ChartOptionsVisibleValueAxis", new ChartOptionsVisibleValueAxisHandler());
		handlers.put("ChartOptionsVisibleSeriesAxis", new ChartOptionsVisibleSeriesAxisHandler());
		handlers.put("ChartOptionsCategoryAxisAuto", new ChartOptionsCategoryAxisAutoHandler());
		handlers.put("ChartOptionsCategoryAxisDate", new ChartOptionsCategoryAxisDateHandler());
		handlers.put("ChartOptionsVisibleCategoryAxis2", new ChartOptionsVisibleCategoryAxis2Handler());
		handlers.put("ChartOptionsVisibleValueAxis2", new ChartOptionsVisibleValueAxis2Handler());
		handlers.put("ChartOptionsCategoryAxisAuto2", new ChartOptionsCategoryAxisAuto2Handler());
		handlers.put("ChartOptionsCategoryAxisDate2", new ChartOptionsCategoryAxisDate2Handler());
		handlers.put("ChartOptionsGridlinesCategoryMajor", new ChartOptionsGridlinesCategoryMajorHandler());
		handlers.put("ChartOptionsGridlinesCategoryMinor", new ChartOptionsGridlinesCategoryMinorHandler());
		handlers.put("ChartOptionsGridlinesValueMajor", new ChartOptionsGridlinesValueMajorHandler());
		handlers.put("ChartOptionsGridlinesValueMinor", new ChartOptionsGridlinesValueMinorHandler());
		handlers.put("ChartOptionsGridlinesSeriesMajor", new ChartOptionsGridlinesSeriesMajorHandler());
		handlers.put("ChartOptionsGridlinesSeriesMinor", new ChartOptionsGridlinesSeriesMinorHandler());
		
		handlers.put("ChartOptionsLegendVisible", new ChartOptionsLegendVisibleHandler());
		handlers.put("ChartOptionsLegendDockedPos", new ChartOptionsLegendDockedPosHandler());
		
		handlers.put("ChartOptionsDataTableVisible", new ChartOptionsDataTableVisibleHandler());
		handlers.put("ChartOptionsDataTableVisibleLegendKey", new ChartOptionsDataTableVisibleLegendKeyHandler());
		
		handlers.put("TrendLineParentIndex", new TrendLineParentIndexHandler());
		handlers.put("TrendLineBackcastNumber", new TrendLineBackcastNumberHandler());
		handlers.put("TrendLineForecastNumber", new TrendLineForecastNumberHandler());
		handlers.put("TrendLineDisplayEquation", new TrendLineDisplayEquationHandler());
		handlers.put("TrendLineDisplayRSquared", new TrendLineDisplayRSquaredHandler());
		handlers.put("TrendLineInterceptNumber", new TrendLineInterceptNumberHandler());
		handlers.put("TrendLineOrder", new TrendLineOrderHandler());
		handlers.put("TrendLinePeriod", new TrendLinePeriodHandler());
		handlers.put("TrendLineRegressionType", new TrendLineRegressionTypeHandler());
		handlers.put("TrendLineText", new TrendLineTextHandler());
		
		handlers.put("ErrorBarType", new ErrorBarTypeHandler());
        handlers.put("ErrorBarTShaped", new ErrorBarTShapedHandler());
		// DeleteItem is the name that both DataTableControl.refresh and LegendControl.refresh
		// send. Since getHandler casts every value, the DeleteItemCommand stored here must be a
		// PropertyHandler.
		handlers.put("DeleteItem", new DeleteItemCommand());
	}

	
	/**
	 * Private, so the class is used only through its static members.
	 */
	private PropertyRegistry()
	{
	}
	
	/**
	 * Returns the handler stored under name, or null when nothing is registered under it. For
	 * example, LegendVertical yields the LegendVerticalHandler built above, while legendvertical
	 * yields null. A stored value that is not a PropertyHandler throws ClassCastException here.
	 */
	public static PropertyHandler getHandler(String name)
	{
		return (PropertyHandler) handlers.get(name);
	}
	
	/**
	 * Adds a new entry or replaces an existing one, including a built-in key. Every later
	 * getHandler call for that name gets the new handler.
	 */
	public static void registerHandler(String name, PropertyHandler handler) {
		handlers.put(name, handler);
	}
}
