package com.tf.chart.control;

/**
 * Interface that provides access to properties of objects on the
 * {@link com.tf.chart.ChartModel}.
 */
public interface ChartElementProperties extends ChartControl {
	/**
	 * Returns the object represented by this control.
	 * @return  object represented by this control.
	 */
	public Object getValue();

	/**
	 * Returns whether the element is enabled.
	 * @return <code>true</code> if the element is enabled.
	 */
	public boolean isEnabled();

	/**
	 * Returns the level of the element.
	 * @return The level of the element.
	 */
	public short getLevel();

    /**
     * Sets the level of the element.
     *
     * @param lvl The level of the element.
     */
    public void setLevel(short lvl);
}
