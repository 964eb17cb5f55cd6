package com.tf.chart.control;

/**
 * Interface that provides String key values that identify user control properties.
 */
public interface ChartPropertyKeys {

	/** Indicates the type of the frame border. */
	public static final String frameBorderType = "FrameBorderType";
    /** Indicates desired automatic formatting of object fill for selected elements. */
    public static final String fillAuto = "FillAuto";
    /** Indicates the desired background color for pattern fills of selected elements. */
    public static final String fillBackColor = "FillBackColor";
    /** Indicates the palette index of the desired background color for pattern fills of selected elements. */
    public static final String fillBackColorIndex = "FillBackColorIndex";
    /** Indicates the desired foreground color for pattern fills of selected elements. */
    public static final String fillForeColor = "FillForeColor";
    /** Indicates the palette index of the desired foreground color for pattern fills of selected elements. */
    public static final String fillForeColorIndex = "FillForeColorIndex";
    /** Indicates the desired pattern fill to be applied to selected elements. */
    public static final String fillPattern = "FillPattern";
    /** Indicates whether the fill is inverted for negative values. */
    public static final String fillInvertedNegative = "FillInvertedNegative";
    /** Indicates desired automatic formatting of object lines for selected elements. */
    public static final String lineAuto = "LineAuto";
    /** Indicates the desired line color of selected elements. */
    public static final String lineColor = "LineColor";
    /** Indicates the palette index of the color of the line for selected elements. */
    public static final String lineColorIndex = "LineColorIndex";
    /** Indicates customized pattern for lines of selected elements. */
    public static final String linePattern = "LinePattern";
    /** Indicates the desired weight of the line for selected elements. */
    public static final String lineWeight = "LineWeight";
    /** Indicates the desired pattern fill effect to be applied to selected elements. */
    public static final String fillEffect = "FillEffect";
    /** Indicates desired automatic formatting for font color. */
    public static final String fontColorAuto = "FontColorAuto";
    /** Indicates the background mode of the font. */
    public static final String fontBackMode = "FontBackMode";
    /** Indicates desired automatic formatting for the background mode of the font. */
    public static final String fontBackModeAuto = "FontBackModeAuto";
    /** Indicates the RGB color of font used for labels and text. */
    public static final String fontColor = "FontColor";
    /** Indicates the custom palette index color of the font used for labels and text. */
    public static final String fontColorIndex = "FontColorIndex";
    /** Indicates the desired index of font to be used on labels and text. */
    public static final String fontIndex = "FontIndex";
    /** Indicates desired automatic formatting for preferred size of font. */
    public static final String fontAutoScale = "FontAutoScale";
    /** Indicates the desired horizontal alignment of text box contents. */
    public static final String textHorizontal = "TextHorizontal";
    /** Indicates the desired rotation of the text, in degrees. */
    public static final String textRotation = "TextRotation";
    /** Indicates the desired rotation of the text as a rotation type. */
    public static final String textRotationType = "TextRotationType";
    /** Indicates the desired vertical alignment of text box contents. */
    public static final String textVertical = "TextVertical";
    /** Indicates the desired text to be placed into the text box. */
    public static final String textString = "TextString";
    /** Indicates the bounds of the text. */
    public static final String textBounds = "TextBounds";
    /** Indicates the location and size of the chart legend within its bounding rectangle. */
    public static final String legendBounds = "LegendBounds";
    /** Indicates the desired spacing of individual text labels within the legend. */
    public static final String legendSpacing = "LegendSpacing";
    /** Indicates the desired docked position of the chart legend. */
    public static final String legendDockedType = "LegendDocekdType";
    /** Indicates desired automatic setting for displayed contents of legend. */
    public static final String legendAuto = "LegendAuto";
    /** Indicates orientation of the chart legend. */
    public static final String legendVertical = "LegendVertical";
    /** Indicates the desired placement of text labels on the category axis. */
    public static final String tickLabelLabelType = "TickLabelLabelType";
    /** Indicates the desired major tick mark type for the axis. */
    public static final String tickLabelMajorType = "TickLabelMajorType";
    /** Indicates the desired minor tick mark type for the axis. */
    public static final String tickLabelMinorType = "TickLabelMinorType";
    /** Indicates the minimum value of the value axis. */
    public static final String valueAxisMin = "ValueAxisMin";
    /** Indicates the maximum value of the value axis. */
    public static final String valueAxisMax = "ValueAxisMax";
    /** Indicates the major increment of the value axis. */
    public static final String valueAxisMajor = "ValueAxisMajor";
    /** Indicates the minor increment of the value axis. */
    public static final String valueAxisMinor = "ValueAxisMinor";
    /** Indicates the value at which the value axis is crossed. */
    public static final String valueAxisCross = "ValueAxisCross";
    /** Indicates desired automatic setting for the minimum value of the value axis. */
    public static final String valueAxisMinAuto = "ValueAxisMinAuto";
    /** Indicates desired automatic setting for the maximum value of the value axis. */
    public static final String valueAxisMaxAuto = "ValueAxisMaxAuto";
    /** Indicates desired automatic setting for the major increment on the value axis. */
    public static final String valueAxisMajorAuto = "ValueAxisMajorAuto";
    /** Indicates desired automatic setting for the minor increment on the value axis. */
    public static final String valueAxisMinorAuto = "ValueAxisMinorAuto";
    /** Indicates desired automatic setting for where the value axis crosses the category axis. */
    public static final String valueAxisCrossAuto = "ValueAxisCrossAuto";
    /** Indicates whether the value axis uses a logarithmic scale. */
    public static final String valueAxisLogScale = "ValueAxisLogScale";
    /** Indicates whether the value axis is displayed in reverse order. */
    public static final String valueAxisReverse = "ValueAxisReverse";
    /** Indicates whether the value axis is crossed at its maximum. */
    public static final String valueAxisCrossAtMax = "ValueAxisCrossAtMax";
    /** Indicates the value at which the category or series axis is crossed. */
    public static final String catSerAxisCross = "CatSerAxisCross";
    /** Indicates the number of category labels between tick mark labels. */
    public static final String catSerAxisLabelFrequency = "CatSerAxisLabelFrequency";
    /** Indicates the number of categories or series between tick marks. */
    public static final String catSerAxisTickFrequency = "CatSerAxisTickFrequency";
    /** Indicates if the specified category values of a series marker are centered on the tick mark or divide tick mark. */
    public static final String catSerAxisBetween = "CatSerAxisBetween";
    /** Indicates whether the category or series axis is crossed at its maximum. */
    public static final String catSerAxisCrossAtMax = "CatSerAxisCrossAtMax";
    /** Indicates whether the category or series axis is displayed in reverse order. */
    public static final String catSerAxisReverse = "CatSerAxisReverse";
    /** Indicates the minimum value of the date axis. */
    public static final String dateAxisMin = "DateAxisMin";
    /** Indicates the maximum value of the date axis. */
    public static final String dateAxisMax = "DateAxisMax";
    /** Indicates the major increment of the date axis. */
    public static final String dateAxisMajor = "DateAxisMajor";
    /** Indicates the units of the major increment of the date axis. */
    public static final String dateAxisUnitsOfMajor = "DateAxisUnitsOfMajor";
    /** Indicates the minor increment of the date axis. */
    public static final String dateAxisMinor = "DateAxisMinor";
    /** Indicates the units of the minor increment of the date axis. */
    public static final String dateAxisUnitsOfMinor = "DateAxisUnitsOfMinor";
    /** Indicates the base units of the date axis. */
    public static final String dateAxisUnitsOfBase = "DateAxisUnitsOfBase";
    /** Indicates the value at which the date axis is crossed. */
    public static final String dateAxisCross = "DateAxisCross";
    /** Indicates whether the minimum of the date axis is determined automatically. */
    public static final String dateAxisMinAuto = "DateAxisMinAuto";
    /** Indicates whether the maximum of the date axis is determined automatically. */
    public static final String dateAxisMaxAuto = "DateAxisMaxAuto";
    /** Indicates whether the major increment of the date axis is determined automatically. */
    public static final String dateAxisMajorAuto = "DateAxisMajorAuto";
    /** Indicates whether the minor increment of the date axis is determined automatically. */
    public static final String dateAxisMinorAuto = "DateAxisMinorAuto";
    /** Indicates whether the base units of the date axis are determined automatically. */
    public static final String dateAxisBaseAuto = "DateAxisBaseAuto";
    /** Indicates whether the crossing point of the date axis is determined automatically. */
    public static final String dateAxisCrossAuto = "DateAxisCrossAuto";
    /** Indicates whether the axis type is determined automatically. */
    public static final String dateAxisDateAuto = "DateAxisDateAuto";
    /** Indicates whether the axis is drawn as a date axis. */
    public static final String dateAxisDateAxis = "DateAxisDateAxis";
    /** Indicates the string of the number format to be used on the axis labels. */
    public static final String axisNumberFormat = "AxisNumberFormat";
    /** Indicates the RGB color of the foreground of the marker. */
    public static final String markerForeColor = "MarkerForeColor";
    /** Indicates the palette index of the color of the foreground for the marker. */
    public static final String markerForeColorIndex = "MarkerForeColorIndex";
    /** Indicates the RGB color of the background of the marker. */
    public static final String markerBackColor = "MarkerBackColor";
    /** Indicates the palette index of the color of the background for the marker. */
    public static final String markerBackColorIndex = "MarkerBackColorIndex";
    /** Indicates the marker style. */
    public static final String markerType = "MarkerType";
    /** Indicates the marker size. */
    public static final String markerSize = "MarkerSize";
    /** Indicates automatic formatting for the marker. */
    public static final String markerAuto = "MarkerAuto";
    /** Denotes whether the marker foreground is not to be shown. */
    public static final String markerNotShowFore = "MarkerNotShowFore";
    /** Denotes whether the marker background is not to be shown. */
    public static final String markerNotShowBack = "MarkerNotShowBack";
    /** Indicates whether the label of the series should be displayed in the data label. */
    public static final String dataLabelShowSeriesName = "DataLabelShowSeriesName";
    /** Indicates whether the label of the category should be displayed in the data label. */
    public static final String dataLabelShowCategoryName = "DataLabelShowCategoryName";
    /** Indicates whether the value of the data point should be displayed in the data label. */
    public static final String dataLabelShowValue = "DataLabelShowValue";
    /** Indicates whether the percentage of the data point should be displayed in the data label. */
    public static final String dataLabelShowPercent = "DataLabelShowPercent";
    /** Indicates whether the label should be displayed including the percentage in the data label. */
    public static final String dataLabelShowLabelPercent = "DataLabelShowLabelPercent";
    /** Indicates whether the bubble size of the data point should be displayed in the data label. */
    public static final String dataLabelShowBubbleSize = "DataLabelShowBubbleSize";
    /** Indicates whether a legend key shall appear next to the data label. */
    public static final String dataLabelShowLegend = "DataLabelShowLegend";
    /** Indicates whether lines are shown for the data label. */
    public static final String dataLabelShowLine = "DataLabelShowLine";
    /** Indicates the string that is used as a separator between the entries of the data label. */
    public static final String dataLabelSeparator = "DataLabelSeparator";
    /** Indicates the axis group on which to plot the specified series. */
    public static final String seriesAxis = "SeriesAxis";
    /** Indicates the order of the specified series. */
    public static final String seriesOrder = "SeriesOrder";
    /** Indicates the space between groups of bars within a single category. */
    public static final String seriesOptionBarGap = "SeriesOptionBarGap";
    /** Indicates the overlap between bars and columns within a single category. */
    public static final String seriesOptionBarOverlap = "SereisOptionBarOverlap";
    /** Indicates whether to draw drop lines. */
    public static final String seriesOptionDropLine = "SeriesOptionDropLine";
    /** Indicates whether to draw high-low lines. */
    public static final String seriesOptionHighLowLine = "SeriesOptionHighLowLine";
    /** Indicates whether to draw drop bars. */
    public static final String seriesOptionDropBar = "SeriesOptionDropBar";
    /** Indicates whether to draw labels around a radar chart. */
    public static final String seriesOptionRadarLabel = "SeriesOptionRadarLabel";
    /** Indicates the angle of the starting point of a pie. */
    public static final String seriesOptionPieStartAngle = "SeriesOptionPieStartAngle";
    /** Indicates the size of the hole in a doughnut chart. */
    public static final String seriesOptionPieHoleSize = "SeriesOptionPieHoleSize";
    /** Indicates whether the split of a bar-of-pie chart is customized. */
    public static final String seriesOptionBopCustom = "SeriesOptionBopCustom";
    /** Indicates how the two parts of a bar-of-pie chart are split. */
    public static final String seriesOptionBopSplitType = "SeriesOptionBopSplitType";
    /** Indicates the value on which the split between the primary pie and secondary bars in a bar-of-pie chart is based. */
    public static final String seriesOptionBopSplitValue = "SeriesOptionBopSplitValue";
    /** Indicates the position being used to distribute points between the two parts of the bar-of-pie chart. */
    public static final String seriesOptionBopSplitPos = "SeriesOptionBopSplitPos";
    /** Indicates the percentage being used to distribute points between the two parts of the bar-of-pie chart. */
    public static final String seriesOptionBopSplitPercent = "SeriesOptionBopSplitPercent";
    /** Indicates the size of the second plot of a bar-of-pie chart. */
    public static final String seriesOptionBopSecondSize = "SeriesOptionBopSecondSize";
    /** Indicates the space between the primary pie and the secondary plot. */
    public static final String seriesOptionBopGap = "SeriesOptionBopGap";
    /** Indicates if the primary pie and the secondary plot are split automatically. */
    public static final String seriesOptionBopSplitAuto = "SeriesOptionBopSplitAuto";
    /** Indicates the depth of a 3-D chart. */
    public static final String seriesOption3DDepth = "SeriesOption3DDepth";
    /** Indicates the gap between series of a 3-D chart. */
    public static final String seriesOption3DGap = "SeriesOption3DGap";
    /** Indicates whether series lines are drawn. */
    public static final String seriesOptionCommonSeriesLine = "SeriesOptionCommonSeriesLine";
    /** Indicates whether each point on a single series of a chart has a different color. */
    public static final String seriesOptionCommonVaryColor = "SeriesOptionCommonVaryColor";
    /** Indicates whether a smooth line will be plotted if the points in the corresponding series are connected by lines. */
    public static final String seriesFormatSmoothLine = "SeriesFormatSmoothLine";
    /** Indicates whether bubbles in a bubble chart are to be shown with a three-dimensional effect. */
    public static final String seriesFormatBubble3D = "SeriesFormatBubble3D";
    /** Indicates whether the series formatting includes shadow formatting. */
    public static final String seriesFormatShadow = "SeriesFormatShadow";
    /** Indicates whether the sizes of the bubbles in a bubble chart are defined by area or width. */
    public static final String seriesOptionBubbleSizeType = "SeriesOptionBubbleSizeType";
    /** Indicates the size ratio of the bubbles in a bubble chart. */
    public static final String seriesOptionBubbleSizeRatio = "SeriesOptionBubbleSizeRatio";
    /** Indicates whether negative bubbles in a bubble chart are to be seen. */
    public static final String seriesOptionBubbleShowNegBubbles = "SeriesOptionBubbleShowNegBubbles";
    /** Indicates whether horizontal lines appear on the data table. */
    public static final String dataTableBorderHorizontal = "DataTableBorderHorizontal";
    /** Indicates whether vertical lines appear on the data table. */
    public static final String dataTableBorderVertical = "DataTableBorderVertical";
    /** Indicates whether lines appear around the boundary of the data table. */
    public static final String dataTableBorderOutline = "DataTableBorderOutline";
    /** Indicates whether a legend key is shown on the data table. */
    public static final String dataTableShowLegendKey = "DataTableShowLegendKey";
    /** Indicates the type of the error bars. */
    public static final String errorBarType = "ErrorBarType";
    /** Indicates whether the error bars are T-shaped. */
    public static final String D_T_TYPE = "ErrorBarTShaped";
	/** Indicates the rotation of a 3-D chart. */
	public static final String threeDimRotationAngle = "ThreeDimRotationAngle";
	/** Indicates the elevation of a 3-D chart. */
	public static final String threeDimElevationAngle = "ThreeDimElevationAngle";
	/** Indicates the distance between the chart and the viewer. */
	public static final String threeDimDistance = "ThreeDimDistance";
	/** Indicates the height of a 3-D chart. */
	public static final String threeDimHeight = "ThreeDimHeight";
	/** Indicates whether 3-D chart is displayed with true perspective or oblique perspective. */
	public static final String threeDimPerspective = "ThreeDimPerspective";
	/** Indicates whether a 3-D chart is scaled automatically. */
	public static final String threeDimAutoScale = "ThreeDimAutoScale";
	/** Indicates the standardized type of chart to be used for display. */
	public static final String chartTypeStandard = "ChartTypeStandard";
	/** Indicates the custom built-in chart type to be used. */
	public static final String chartTypeCustomBuiltIn = "ChartTypeCustomBuiltIn";
	/** Indicates the custom user-defined chart type to be used. */
	public static final String chartTypeCustomUserDefined = "ChartTypeCustomUserDefined";

	/** Indicates whether series are specified by row or by column. */
	public static final String dataSeriesRowOriented = "DataSeriesRowOriented";
	/** Indicates the data range of the series. */
	public static final String dataSeriesRange = "DataSeriesRange";
	/** Indicates adding a series. */
	public static final String dataSeriesAdd = "DataSeriesAdd";
	/** Indicates removing a series. */
	public static final String dataSereisRemove = "DataSereisRemove";
	/** Indicates the name of a series as a string. */
	public static final String dataSeriesNameText = "DataSeriesNameText";
	/** Indicates the name of a series as a range string reference. */
	public static final String dataSeriesNameRange = "DataSeriesNameRange";
	/** Indicates the Y values of a series. */
	public static final String dataSeriesYValues = "DataSeriesYValues";
	/** Indicates the X values of a series. */
	public static final String dataSeriesXValues = "DataSeriesXValues";
	/** Indicates the X labels of a series. */
	public static final String dataSeriesXLabels = "DataSeriesXLabels";
	/** Indicates the secondary X labels of a series. */
	public static final String dataSeriesXLabels2 = "DataSeriesXLabels2";
	/** Indicates the bubble values of a series. */
	public static final String dataSeriesBubbleValues = "DataSeriesBubbleValues";

	/** Indicates the primary title of the chart. */
	public static final String chartOptionsChartTitle = "ChartOptionsChartTitle";
	/** Indicates the title for the primary category axis. */
	public static final String chartOptionsCategoryAxisTitle = "ChartOptionsCategoryAxisTitle";
	/** Indicates the title for the primary value axis. */
	public static final String chartOptionsValueAxisTitle = "ChartOptionsValueAxistitle";
	/** Indicates the title for the series axis. */
	public static final String chartOptionsSeriesAxisTitle = "ChartOptionsSeriesAxisTitle";
	/** Indicates the title for the secondary category axis. */
	public static final String chartOptionsCategoryAxisTitle2 = "ChartOptionsCategoryAxisTitle2";
	/** Indicates the title for the secondary value axis. */
	public static final String chartOptionsValueAxisTitle2 = "ChartOptionsValueAxistitle2";
	/** Indicates whether the primary category axis is visible. */
	public static final String chartOptionsVisibleCategoryAxis = "ChartOptionsVisibleCategoryAxis";
	/** Indicates whether the primary value axis is visible. */
	public static final String chartOptionsVisibleValueAxis = "ChartOptionsVisibleValueAxis";
	/** Indicates whether the series axis is visible. */
	public static final String chartOptionsVisibleSeriesAxis = "ChartOptionsVisibleSeriesAxis";
	/** Indicates whether the primary category axis is automatically scaled. */
	public static final String chartOptionsCategoryAxisAuto = "ChartOptionsCategoryAxisAuto";
	/** Indicates whether data points in the primary category axis are plotted on a time scale. */
	public static final String chartOptionsCategoryAxisDate = "ChartOptionsCategoryAxisDate";
	/** Indicates whether the secondary category axis is visible. */
	public static final String chartOptionsVisibleCategoryAxis2 = "ChartOptionsVisibleCategoryAxis2";
	/** Indicates whether the secondary value axis is visible. */
	public static final String chartOptionsVisibleValueAxis2 = "ChartOptionsVisibleValueAxis2";
	/** Indicates whether the secondary category axis is automatically scaled. */
	public static final String chartOptionsCategoryAxisAuto2 = "ChartOptionsCategoryAxisAuto2";
	/** Indicates whether data points in the secondary category axis are plotted on a time scale. */
	public static final String chartOptionsCategoryAxisDate2 = "ChartOptionsCategoryAxisDate2";
	/** Indicates whether major gridlines are visible for the primary category axis. */
	public static final String chartOptionsGridlinesCategoryMajor = "ChartOptionsGridlinesCategoryMajor";
	/** Indicates whether minor gridlines are visible for the primary category axis. */
	public static final String chartOptionsGridlinesCategoryMinor = "ChartOptionsGridlinesCategoryMinor";
	/** Indicates whether major gridlines are visible for the primary value axis. */
	public static final String chartOptionsGridlinesValueMajor = "ChartOptionsGridlinesValueMajor";
	/** Indicates whether minor gridlines are visible for the primary value axis. */
	public static final String chartOptionsGridlinesValueMinor = "ChartOptionsGridlinesValueMinor";
	/** Indicates whether major gridlines are visible for the series axis. */
	public static final String chartOptionsGridlinesSeriesMajor = "ChartOptionsGridlinesSeriesMajor";
	/** Indicates whether minor gridlines are visible for the series axis. */
	public static final String chartOptionsGridlinesSeriesMinor = "ChartOptionsGridlinesSeriesMinor";
	/** Indicates whether a legend is displayed on the chart. */
	public static final String chartOptionsLegendVisible = "ChartOptionsLegendVisible";
	/** Indicates the location of where the legend is docked if it is on the chart. */
	public static final String chartOptionsLegendDockedPos = "ChartOptionsLegendDockedPos";
	/** Indicates whether a table containing the data that is used to create the chart is visible. */
	public static final String chartOptionsDataTableVisible = "ChartOptionsDataTableVisible";
	/** Indicates whether legend keys appear in the data table. */
	public static final String chartOptionsDataTableVisibleLegendKey = "ChartOptionsDataTableVisibleLegendKey";
	/** Indicates chart on a new sheet */
	public static final String chartLocationNewSheet = "ChartLocationNewSheet";
	/** Indicates chart on work sheet */
	public static final String chartLocationWorkSheet = "ChartLocationWorkSheet";

	/** Indicates index of parent series to which trend line belongs */
	public static final String trendLineParentIndex = "TrendLineParentIndex";

	/** Indicates backcast period backward. */
	public static final String trendLineBackcastNumber = "TrendLineBackcastNumber";
	/** Indicates forecast period forward. */
	public static final String trendLineForecastNumber = "TrendLineForecastNumber";
	/** Indicates show the equation on the chart. */
	public static final String trendLineDisplayEquation = "TrendLineDisplayEquation";
	/** Indicates show the coefficient of determination on the chart. */
	public static final String trendLineDisplayRSquared = "TrendLineDisplayRSquared";
	/** Indicates the intercept of the trend line. */
	public static final String trendLineInterceptNumber = "TrendLineInterceptNumber";
	/** Indicates polynomial order. */
	public static final String trendLineOrder = "TrendLineOrder";
	/** Indicates moving average period. */
	public static final String trendLinePeriod = "TrendLinePeriod";
	/** Indicates trend/regression type. */
	public static final String trendLineRegressionType = "TrendLineRegressionType";
	/** Indicates custom trendline name. */
	public static final String trendLineText = "TrendLineText";

	/** Indicates delete series, trend line, etc. */
	public static final String deleteItem = "DeleteItem";
}
