package com.tf.chart.control;

/**
 * Interface that provides access to basic options and properties on the {@link com.tf.chart.ChartModel}.
 */
public interface ChartDisplayOptions extends ChartControl {
	/**
	 * Returns boolean value indicating whether legend will be displayed.
	 *
	 * @return true if legend will be displayed.
	 */
	public boolean isLegendVisible();

	/**
	 * Returns boolean value indicating whether data labels will be displayed.
	 *
	 * @return true if data labels are displayed.
	 */
	public boolean isDataLabelVisible();

	/**
	 * Returns boolean value indicating whether chart title will be displayed.
	 *
	 * @return true if chart title will be displayed.
	 */
	public boolean isTitleVisible();

	/**
	 * If set displays the chart title.
	 *
	 * @param isTitled  true if the chart title will be displayed, false otherwise.
	 */
	public void setTitleVisible(boolean isTitled);

	/**
	 * Returns a Boolean value indicating whether the chart text is automatically generated.
	 *
	 * @return A value of <code>true</code> indicates the chart text is automatically generated.
	 */
	public boolean isAutoText();

	/**
	 * Sets a value that indicates whether you want the chart text to be automatically generated.
	 *
	 * @param auto A value of <code>true</code> indicates the chart text
	 *             is automatically generated.
	 */
	public void setAutoText(boolean auto);

	/**
	 * Returns the shadow setting for the chart.
	 *
	 * @return  A value of <code>true</code> if a shadow is applied to the chart.
	 */
	public boolean isShadowed();

	/**
	 * Sets the shadow setting for the chart.
	 *
	 * @param shadow  A value of <code>true</code> applies a shadow, to the chart
	 * <code>false</code> removes an existing shadow.
	 */
	public void setShadowed(boolean shadow);

	/**
	 * Returns a <code>Boolean</code> value indicating whether the chart is drawn inverted.
	 *
	 * @return <code>true</code> indicates that the chart is inverted.
	 */
	public boolean isInverted();

	/**
	 * Sets whether the chart is drawn inverted.
	 *
	 * @param reverse Setting this to <code>true</code> causes the chart to be
	 * drawn inverted
	 */
	public void setDataLabelVisible(boolean b);

	/**
	 * Returns a Boolean value indicating whether the data series values represented by the chart
	 * are stacked.
	 *
	 * @return A value of <code>true</code> indicates stacking is in effect.
	 */
	public boolean isStacked();

	/**
	 * Sets a value that indicates whether the data series values represented by the chart are
	 * stacked one on top of the other.
	 *
	 * @param stacked A value of <code>true</code> indicates stacking is in effect.
	 */
	public void setLegendVisible(boolean b);

	/**
	 * Returns a <code>Boolean</code> value indicating whether gridlines are displayed.
	 *
	 * @return <code>true</code> indicates that gridlines are displayed.
	 */
	public boolean isGridlineVisible();

	/**
	 * Sets whether gridlines are displayed.
	 *
	 * @param vertical A value of <code>true</code> indicates gridlines are seen.
	 */
	public void setGridlineVisible(boolean vertical);

	/**
	 * Returns whether lines connecting the data points are shown with smoothing.
	 *
	 * @return true if lines are smoothed
	 */
	public boolean isSmoothed();

	/**
	 * Sets whether line is shown with smoothing.
	 *
	 * @param smooth   true to smooth the lines.
	 */
	public void setSmoothed(boolean smooth);

	/**
	 * Returns String value of text used for the chart title.
	 *
	 * @return String value of text used for the chart title
	 */
	public String getTitle();

	/**
	 * Sets the String value for the chart title.
	 *
	 * @param title   String for the chart title.
	 */
	public void setTitle(String title);
}
