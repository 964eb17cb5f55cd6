package com.tf.chart.control;

import java.util.HashMap;

public class PropertyRegistry implements ChartPropertyKeys
{
	
	public static HashMap handlers = new HashMap();
	
	static
	{
		handlers.put("FrameBorderType", new FrameBorderTypeHandler());
		
		handlers.put("FillAuto", new FillAutoHandler());
		handlers.put("FillBackColor", new IntPropertyHandler());
		handlers.put("FillBackColorIndex", new SeriesShortPropertyHandler());		
		handlers.put("FillForeColor", new FillForeColorHandler());
		handlers.put("FillForeColorIndex", new FillForeColorIndexHandler());		
		handlers.put("FillPattern", new ShortObjectSetter());
		handlers.put("FillInvertedNegative", new FillInvertedNegativeHandler());
		handlers.put("LineAuto", new LineAutoHandler());
		handlers.put("LineColor", new LineColorHandler());
		handlers.put("LineColorIndex", new LineColorIndexHandler());		
		handlers.put("LinePattern", new LinePatternHandler());
		handlers.put("LineWeight", new LineWeightHandler());
		
		handlers.put("FillEffect", new RecordPropertySetter());
		
		handlers.put("FontColorAuto", new FontColorAutoHandler());
		handlers.put("FontBackMode", new SetShortValueProperty());
		handlers.put("FontBackModeAuto", new FontBackModeAutoHandler());
		handlers.put("FontColor", new IntegerPropertyHandler());
		handlers.put("FontColorIndex", new FontColorIndexHandler());
		handlers.put("FontIndex", new FontIndexHandler());
		handlers.put("FontAutoScale", new SetBooleanObjectProperty());
		
		handlers.put("TextHorizontal", new TextHorizontalHandler());
		handlers.put("TextRotation", new TextRotationHandler());
		handlers.put("TextRotationType", new TextRotationTypeHandler());
		handlers.put("TextVertical", new TextVerticalHandler());
		handlers.put("TextString", new TextStringHandler());
		handlers.put("TextBounds", new TextBoundsHandler());
		
		// Legend
		handlers.put("LegendBounds", new BoundsApplier());
		handlers.put("LegendSpacing", new LegendSpacingHandler());
		handlers.put("LegendDocekdType", new LegendDockedTypeHandler());
		handlers.put("LegendAuto", new LegendAutoHandler());
		handlers.put("LegendVertical", new LegendVerticalHandler());

		handlers.put("TickLabelLabelType", new TickLabelLabelTypeHandler());
		handlers.put("TickLabelMajorType", new TickLabelMajorTypeHandler());
		handlers.put("TickLabelMinorType", new TickLabelMinorTypeHandler());
		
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
		handlers.put("CatSerAxisLabelFrequency", new CatAxisLabelFrequencyApplier());
		handlers.put("CatSerAxisTickFrequency", new CatSerAxisTickFrequencyHandler());
		handlers.put("CatSerAxisBetween", new CatSerAxisBetweenHandler());
		handlers.put("CatSerAxisCrossAtMax", new CatSerAxisCrossAtMaxHandler());
		handlers.put("CatSerAxisReverse", new CatSerAxisReverseHandler());
		
		handlers.put("DateAxisMin", new IntApplier());
		handlers.put("DateAxisMax", new DateAxisMaxHandler());
		handlers.put("DateAxisMajor", new DateAxisMajorHandler());
		handlers.put("DateAxisUnitsOfMajor", new DateAxisUnitsOfMajorHandler());
		handlers.put("DateAxisMinor", new DateAxisMinorHandler());
		handlers.put("DateAxisUnitsOfMinor", new DateAxisUnitsOfMinorHandler());
		handlers.put("DateAxisUnitsOfBase", new DateAxisUnitsOfBaseHandler());
		handlers.put("DateAxisCross", new SetIntegerProperty());
		handlers.put("DateAxisMinAuto", new DateAxisBooleanApplier());
		handlers.put("DateAxisMaxAuto", new DateAxisMaxAutoHandler());
		handlers.put("DateAxisMajorAuto", new DateAxisMajorAutoHandler());
		handlers.put("DateAxisMinorAuto", new DateAxisMinorAutoHandler());
		handlers.put("DateAxisBaseAuto", new SetBooleanProperty());
		handlers.put("DateAxisCrossAuto", new DateAxisCrossAutoHandler());
		
		handlers.put("AxisNumberFormat", new AxisNumberFormatHandler());
		
		handlers.put("MarkerForeColor", new IntegerPropertySetter());
		handlers.put("MarkerForeColorIndex", new MarkerForeColorIndexHandler());
		handlers.put("MarkerBackColor", new IntegerPropertyHandler2());
		handlers.put("MarkerBackColorIndex", new SeriesShortValueHandler());
		handlers.put("MarkerType", new SetShortObjectProperty());
		handlers.put("MarkerSize", new IntegerObjectSetter());
		handlers.put("MarkerAuto", new MarkerAutoHandler());
		handlers.put("MarkerNotShowFore", new MarkerNotShowForeHandler());
		handlers.put("MarkerNotShowBack", new MarkerNotShowBackHandler());

		handlers.put("DataLabelShowSeriesName", new SeriesBooleanPropertyHandler());
		handlers.put("DataLabelShowCategoryName", new DataLabelShowCategoryNameHandler());
		handlers.put("DataLabelShowValue", new BooleanPropertySetter());
		handlers.put("DataLabelShowPercent", new BooleanPropertyHandler2());
		handlers.put("DataLabelShowBubbleSize", new DataLabelShowBubbleSizeHandler());
		handlers.put("DataLabelShowLegend", new DataLabelShowLegendHandler());
		handlers.put("DataLabelShowLine", new DataLabelShowLineHandler());
		handlers.put("DataLabelSeparator", new DataLabelSeparatorHandler());
		
		handlers.put("DataTableBorderHorizontal", new DataTableBorderHorizontalHandler());
		handlers.put("DataTableBorderVertical", new DataTableBorderVerticalHandler());
		handlers.put("DataTableBorderOutline", new DataTableBorderOutlineHandler());
		handlers.put("DataTableShowLegendKey", new PrimitiveBooleanSetter());
		
		handlers.put("SeriesAxis", new SeriesAxisHandler());
		handlers.put("SeriesOrder", new SeriesOrderHandler());
		
		handlers.put("SeriesOptionBarGap", new SeriesOptionBarGapHandler());
		handlers.put("SereisOptionBarOverlap", new SetShortIndexProperty());
		handlers.put("SeriesOptionDropLine", new SeriesOptionDropLineHandler());
		handlers.put("SeriesOptionHighLowLine", new BooleanObjectFieldSetter());
		handlers.put("SeriesOptionDropBar", new SeriesOptionDropBarHandler());
		handlers.put("SeriesOptionRadarLabel", new RadarLabelHandler());
		handlers.put("SeriesOptionPieStartAngle", new SetShortAltProperty());
		handlers.put("SeriesOptionPieHoleSize", new SetShortObjectAltProperty());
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
		
		handlers.put("SeriesOptionCommonSeriesLine", new BooleanFlagPropertySetter());
		
		handlers.put("SeriesOptionCommonVaryColor", new SeriesOptionCommonVaryColorHandler());
		
		handlers.put("SeriesOptionBubbleSizeType", new SeriesShortObjectHandler());
		handlers.put("SeriesOptionBubbleSizeRatio", new ShortPropertyHandler());
		handlers.put("SeriesOptionBubbleShowNegBubbles", new SeriesOptionBubbleShowNegBubblesHandler());
		
		handlers.put("SeriesFormatSmoothLine", new SeriesFormatSmoothLineHandler());
		handlers.put("SeriesFormatBubble3D", new Bubble3DHandler());
		handlers.put("SeriesFormatShadow", new SeriesFormatShadowHandler());
		
		handlers.put("ThreeDimRotationAngle", new ShortValueCommand());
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
		
		handlers.put("ChartOptionsLegendVisible", new SetBooleanFlagProperty());
		handlers.put("ChartOptionsLegendDockedPos", new SetByteProperty());
		
		handlers.put("ChartOptionsDataTableVisible", new ChartOptionsDataTableVisibleHandler());
		handlers.put("ChartOptionsDataTableVisibleLegendKey", new FlagPropertyHandler());
		
		handlers.put("TrendLineParentIndex", new PrimitiveShortSetter());
		handlers.put("TrendLineBackcastNumber", new DoublePropertyHandler());
		handlers.put("TrendLineForecastNumber", new TrendLineForecastNumberHandler());
		handlers.put("TrendLineDisplayEquation", new SeriesBooleanValueHandler());
		handlers.put("TrendLineDisplayRSquared", new BooleanStylePropertySetter());
		handlers.put("TrendLineInterceptNumber", new TrendLineInterceptNumberHandler());
		handlers.put("TrendLineOrder", new TrendLineOrderHandler());
		handlers.put("TrendLinePeriod", new SetByteValueProperty());
		handlers.put("TrendLineRegressionType", new SetByteFlagProperty());
		handlers.put("TrendLineText", new TrendLineTextHandler());
		
		handlers.put("ErrorBarType", new ErrorBarTypeHandler());
        handlers.put("ErrorBarTShaped", new ErrorBarTShapedHandler());
		handlers.put("DeleteItem", new DeleteItemCommand());
	}

	
	private PropertyRegistry()
	{
	}
	
	public static PropertyHandler getHandler(String name)
	{
		return (PropertyHandler) handlers.get(name);
	}
	
	public static void registerHandler(String name, PropertyHandler handler) {
		handlers.put(name, handler);
	}
}
