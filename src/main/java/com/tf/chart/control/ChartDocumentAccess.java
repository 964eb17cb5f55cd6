package com.tf.chart.control;

import com.tf.chartview.exception.AxisTypeException;
import com.tf.chartview.exception.ChartModelException;
import com.tf.chartview.exception.InvalidRangeException;
import com.tf.chartview.exception.InvalidValueException;
import com.tf.chartview.exception.NameReferenceException;
import com.tf.chartview.exception.RangeFormatException;
import com.tf.chartview.exception.RangeSizeException;
import com.tf.chartview.exception.SeriesCountException;
import com.tf.chartview.model.doc.ChartDocument;

/**
 * Interface that provides access to relatively global objects and properties of the {@link com.tf.chart.ChartModel}.
 */
public interface ChartDocumentAccess extends ControlTarget {
	/**
	 * Returns byte value specifying the axis type of the chart.
	 *
	 * @return axis type value
	 */
	public byte getAxisType();

	/**
	 * Returns current number of chart series.
	 *
	 * @return integer count of current chart series.
	 */
	public int getSeriesCount();

	/**
	 * Specifies use of a given axis type by a given series.
	 *
	 * @param axisType      byte value specifying the given axis type
	 * @param seriesIndex   index of the series
	 * @param setGroup	    boolean value indicating whether set or unset
	 */
	public void setAxisSeries(byte axisType, int seriesIndex, boolean setGroup)
	throws ChartModelException, InvalidRangeException, RangeFormatException, InvalidValueException,
			RangeSizeException, SeriesCountException, AxisTypeException;

	/**
	 * Sets title for the chart.
	 *
	 * @param title   String value to be used for the chart's title.
	 */
	public void setTitle(String title) throws ChartModelException, InvalidValueException;

	/**
	 * Sets range string for the <code>Chart</code>.
	 * @param range  range string value defining chart data.
	 */
	public void setRange(String range) throws ChartModelException, InvalidRangeException, RangeFormatException,
			InvalidValueException, RangeSizeException, SeriesCountException;

	/**
	 * Assigns a name range for a series.
	 * @param sheetName  current SheetName String
	 * @param range	     range name String.
	 */
	public void setNameRange(String sheetName, String range) throws NameReferenceException;

	/**
	 * Removes the series identified by the name from the chart.
	 * @param name  name identifying a specific data series.
	 */
	public void removeSeries(String name);

	/**
	 * Returns string array of current category names.
	 * @return String[] of current category names.
	 */
	public String[] getCategoryNames();

	/**
	 * Returns string array of current value names.
	 * @return String[] of current value names.
	 */
	public String[] getValueNames();

	/**
	 * Returns a {@link ChartDocument} range referring to category names.
	 * @param name  name identifying series or data point in range being retrieved.
	 * @return A {@link ChartDocument} range referring to category names from which the series was created.
	 */
	public ChartDocument getCategoryRange(String name);

	/**
	 * Returns a <code>ChartDocument</code> range from which the series was created.
	 * @param name  name identifying series or data point in range being retrieved.
	 * @return A <code>ChartDocument</code> range from which the series was created.
	 */
	public ChartDocument getValueRange(String name);

	/**
	 * Returns the literal text of a name for a series of values.
	 * @param name  series name from which the name range is being retrieved.
	 * @return The literal text of a name for a series of values
	 */
	public String getNameText(String name);

	/**
	 * Returns the range being used as a name reference.
	 * @param name  series name from which the name range is being retrieved.
	 * @return The range being used as a name reference
	 */
	public String getNameRef(String name);

    /** Returns the flag type. */
    public abstract byte getFlagType();

    /** Returns the flag mode. */
    public abstract byte getFlagMode();

    /** Returns the name of the sheet which contains this "Chart". */
    public abstract String getSheetName();

    /** Returns the range text of this "Chart". */
    public String getRangeText();
}
