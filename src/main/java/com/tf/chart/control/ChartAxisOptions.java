package com.tf.chart.control;

/**
 * Controls properties that apply to chart axes.
 */
public interface ChartAxisOptions extends ChartElementFlags {
	/**
	 * Returns whether the axis will be displayed with scale values in reverse order.
	 *
	 * @return true of reversed, false if not
	 */
	public boolean isReversed();

	/**
	 * Sets whether axis will be displayed with scale values in reverse order.
	 *
	 * @param setReversed  value for setting reversed.
	 */
	public void setReversed(boolean setReversed);

	/**
	 * Returns Boolean value indicating whether axis has a logarithmic scale.
	 * @return true if axis has a logarithmic scale.
	 */
	public boolean isLogScale();

	/**
	 * If true, sets  axis given applies to has a logarithmic scale.
	 * @param setLogScale flag for LogScale
	 */
	public void setLogScale(boolean setLogScale);

	/**
	 * Returns whether the axis is crossed at its maximum point.
	 *
	 * @return true if the axis is crossed at its maximum point.
	 */
	public boolean isCrossAtMax();

	/**
	 * Specifies whether the axis is crossed at its maximum point.
	 * @param setCrossAtMax   boolean value.
	 */
	public void setCrossAtMax(boolean setCrossAtMax);

	/**
	 * Returns Boolean value indicating whether the minimum value on scale of the axis
	 * is determined automatically.
	 *
	 * @return true if minimum value on scale of axis is automatic.
	 */
	public boolean isAutoMin();

	/**
	 * Sets the minium value on the scale of an axis to be determined automatically.
	 *
	 * @param max  value for setting whether the minimum value on the scale of an axis
	 * is determined automatically.
	 */
	public void setAutoMin(boolean max);

	/**
	 * Returns Boolean value indicating whether the maximum value on scale of the axis
	 * is determined automatically.
	 *
	 * @return true if maximum value on scale of axis is automatic.
	 */
	public boolean isAutoMax();

	/**
	 * Sets the maximum value on scale of the axis to be determined automatically.
	 * @param setAutoMax flag to set AutoMax true or false
	 */
	public void setAutoMax(boolean setAutoMax);

	/**
	 * Returns Boolean value indicating whether the major scale interval is determined
	 * automatically for the axis.
	 *
	 * @return true if major scale interval is determined automatically for the axis.
	 */
	public boolean isAutoMajor();

	/**
	 * Sets whether major scale interval is determined automatically for the axis.
	 *
	 * @param setAutoMajor  boolean value
	 */
	public void setAutoMajor(boolean setAutoMajor);

	/**
	 * Returns Boolean value indicating whether the minor scale interval is determined
	 * automatically for the axis.
	 *
	 * @return true if minor scale interval is determined automatically for the axis.
	 */
	public boolean isAutoMinor();

	/**
	 * Sets whether minor scale interval is determined automatically for the axis.
	 *
	 * @param autoMinor boolean value
	 */
	public void setAutoMinor(boolean autoMinor);

	/**
	 * Returns Boolean value indicating whether the crossing point of the axis is
	 * determined automatically.
	 *
	 * @return true if crossing point of the axis is determined automatically.
	 */
	public boolean isAutoCross();

	/**
	 * Sets the crossing point of the axis to be determined automatically.
	 * @param autocross flag
	 */
	public void setAutoCross(boolean autocross);

	/**
	 * Returns a <code>Boolean</code> value indicating whether the axis is a date axis.
	 * @return <code>Boolean</code> value indicating whether the axis is a date axis.
	 */
	public boolean isDateAxis();

	/**
	 * If set, the axis is defined as a date axis.
	 * @param b flag to set the isDateAxis attribute
	 */
	public void setDateAxis(boolean b);

	/**
	 * Returns Boolean value indicating whether the base of the axis scale is determined
	 * automatically.
	 *
	 * @return true if base of the axis is determined automatically.
	 */
	public boolean isAutoBase();

	/**
	 * Returns Boolean value indicating whether the axis is hidden.
	 *
	 * @return true if the axis is hidden.
	 */
	public boolean isHidden();
}
