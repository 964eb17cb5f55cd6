package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.PlotRecord;
import com.tf.chartview.model.rec.View3DRecord;

/**
 * Provides programmatic access to three-dimensional view properties on the {@link com.tf.chart.ChartModel}.
 */
class ThreeDimProperties extends AbstractChartControl implements ThreeDimViewProperties {
	/**
	 * Constructs <code>ThreeDim</code> with the <code>Chart</code> that 3-dimensional
	 * view properties will be controlled.
	 * @param chart  {@link com.tf.chart.ChartModel} that 3-dimensional view
	 *               properties will be controlled.
	 */
	public ThreeDimProperties(ChartModel chart) {
		super(chart);
	}

	private View3DRecord getView3DRecord() {
		// Always the first member of the first group; a document without one fails here, and every
		// getter and setter below goes through this record.
		return getChart().getDocument().getGroup(0).getMember(0).get3DRecord();
	}

	private PlotRecord getPlotRecord() {
		// May return null, which setBackMode checks before mirroring the angle.
		return getChart().getDocument().getGroup(0).getMember(0).getPie();
	}

	/**
	 * Returns the rotation angle of the 3-D chart.
	 * @return rotation angle
	 */
	public short getBackMode() {
		return this.getView3DRecord().getRotation();
	}

	/**
	 * Sets the rotation angle of the 3-D chart.
	 *
	 * @param index  rotation angle
	 */
	public void setBackMode(short index) {
		// Read before the write so the event carries the previous rotation.
		Short oldValue = new Short(this.getBackMode());
		Short newValue = new Short(index);

		this.getView3DRecord().setRotation(index);
        // Only rotation is mirrored into the plot record; elevation, distance, height, perspective
        // and scaling change the 3-D record alone.
        PlotRecord plotRec = getPlotRecord();

		// keep the plot record's rotation in sync
        if(plotRec != null){
            plotRec.setStartAngle(index);
	    }

		// Listeners run after both records hold the new angle.
		this.notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.threeDimRotationAngle, oldValue, newValue, (byte) 2));

	}

	/**
	 * Returns short value indicating the elevation of the <code>Chart</code>.
	 *
	 * @return angle of elevation
	 */
	public short getIndex() {
		return this.getView3DRecord().getElevation();
	}

	/**
	 * Sets the elevation of the <code>Chart</code>.
	 *
	 * @param index  angle of elevation
	 */
	public void setIndex(short index) {
		// Each setter below follows the same order: old value read, 3-D record written, then one
		// event under its own key.
		Short oldValue = new Short(this.getIndex());
		Short newValue = new Short(index);

		this.getView3DRecord().setElevation(index);

		this.notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.threeDimElevationAngle, oldValue, newValue, (byte) 2));

	}

	/**
	 * Returns short value indicating the distance between the 3-D chart and the viewer.
	 *
	 * @return A distance.
	 */
	public short getColorIndex() {
		return this.getView3DRecord().getDistance();
	}

	/**
	 * Sets the distance between the 3-D chart and the viewer.
	 *
	 * @param index  A distance.
	 */
	public void setColorIndex(short index) {
		Short oldValue = new Short(this.getColorIndex());
		Short newValue = new Short(index);

		this.getView3DRecord().setDistance(index);

		this.notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.threeDimDistance, oldValue, newValue, (byte) 2));

	}

	/**
	 * Returns short value of the height of the 3-D chart.
	 *
	 * @return height.
	 */
	public short getColorLevel() {
		return this.getView3DRecord().getHeight();
	}

	/**
	 * Sets the short value of the height of the 3-D chart.
	 *
	 * @param level  height.
	 */
	public void setColorLevel(short level) {
		Short oldValue = new Short(this.getColorLevel());
		Short newValue = new Short(level);

		this.getView3DRecord().setHeight(level);

		this.notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.threeDimHeight, oldValue, newValue, (byte) 2));

	}

	/**
	 * Returns boolean value indicating whether a 3-D chart is displayed with true perspective
	 * or oblique perspective.
	 *
	 * @return true if 3-D perspective is used.
	 */
	public boolean isColorAuto() {
		// True means true perspective, false means oblique.
		return this.getView3DRecord().isPerspective();
	}

	/**
	 * Sets whether a 3-D chart is displayed with true perspective or oblique perspective.
	 *
	 * @param auto A value of <code>true</code> indicates a true 3-D perspective.
	 */
	public void setColorAuto(boolean auto) {
		Boolean oldValue = new Boolean(this.isColorAuto());
		Boolean newValue = new Boolean(auto);

		this.getView3DRecord().setPerspective(auto);

		this.notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.threeDimPerspective, oldValue, newValue, (byte) 2));

	}


	/**
	 * Returns boolean value indicating whether the 3-D chart is scaled automatically.
	 *
	 * @return true if the chart is scaled automatically.
	 */
	public boolean isBackModeAuto() {
		return this.getView3DRecord().isAutoScaling();
	}

	/**
	 * Sets whether the 3-D chart is scaled automatically.
	 *
	 * @param auto <code>true</code> if the chart is scaled automatically, <code>false</code> if not.

	 */
	public void setBackModeAuto(boolean auto) {
		Boolean oldValue = new Boolean(this.isBackModeAuto());
		Boolean newValue = new Boolean(auto);

		this.getView3DRecord().setAutoScaling(auto);

		this.notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.threeDimAutoScale, oldValue, newValue, (byte) 2));
	}
}
