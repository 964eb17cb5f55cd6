package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.util.ViewUtil;
import com.tf.xcom.ccformat.format.CellFormat;

import java.util.ArrayList;

/**
 * Base implementation of ControlTarget. Holds the associated chart model
 * and the registered listeners.
 */
abstract class AbstractChartControl implements ControlTarget {
	/** A list of ChangeListener objects. */
	private ArrayList listeners = new ArrayList();
	/** The associated chart model. */
	private ChartModel chart;
	
	/**
	 * Creates a new AbstractChartControl.
	 * @param chart		The associated chart model.
	 */
	public AbstractChartControl(ChartModel chart) {
		this.chart = chart;
	}

    /**
     * Registers a ChangeListener object.
     * @param listener	The listener to register.
     */
	public void addListener(ControlChangeListener listener) {
		// Duplicates are allowed, so a listener added twice is called twice per event.
		listeners.add(listener);
	}
	
    /**
     * Unregisters a ChangeListener object.
     * @param listener	The listener to unregister.
     */	
	public void removeListener(ControlChangeListener listener) {
		// ArrayList.remove drops only the first matching entry and does nothing if the listener is
		// absent.
		listeners.remove(listener);
	}
	
    /**
     * Notifies all listeners of a change in data.
     * @param event		The change event to dispatch.
     */
	protected void notifyListeners(ChartPropertyChangeEvent event) {
		// Listeners are called in the order they were registered. The count is read once, before
		// the loop starts.
		int len = listeners.size();
		for (int i = 0; i < len; i++) {
			((ControlChangeListener)listeners.get(i)).onControlChange(event);
		}
	}

	/** Same as {@link #notifyListeners}: the name the series controls use. */
	protected void setSeriesFormatChange(ChartPropertyChangeEvent event) { notifyListeners(event); }

	/**
     * Returns the chart's cell format.
     * 
	 * @return	The chart's cell format.
	 */
	protected CellFormat getFormatSettings() {
		return getChart().getCellFormat();
	}

	/**
	 * Returns the view that's selected.
	 * @return	The selected view.
	 */
	protected ChartView getView() {
		// The view is looked up again from the current selection on every call, so it follows
		// selection changes.
		return ViewUtil.findView(getChart(), getSelection());
	}
	
	/**
	 * Return the current selection of this chart.
	 * @return Returns the current selection
	 */
	ChartTypeInfo getSelection() {
		return getChart().getSelection();
	}
	
	/**
	 * Updates the chart's selection.
	 * @param newSelection Sets the new selection
	 */
	void applySelection(ChartTypeInfo newSelection) {
		getChart().setSelection(newSelection);
	}
	
	/**
	 * Returns the associated chart.
	 * @return	The associated chart.
	 */
	public ChartModel getChart() {
		return chart;
	}
}

/* vim: set et sw=4 ts=4: */
