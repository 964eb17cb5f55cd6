package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ControlTarget;

/**
 * Base class for dialog panels that work on a primary and a secondary chart model.
 */
public abstract class DualDataPanel extends ChartDialogPanel {

	/**
	 * The dialog values used to display the dialog.
	 */
	private ChartModel primaryData;

	/**
	 * The different dialog values used to display the dialog.
	 */
	private ChartModel secondaryData;

	/**
	 * Creates an instance of DualDataPanel.
	 * 
	 * @param primaryData
	 *            The primary values used to display the dialog.
	 * @param secondaryData
	 *            The different values used to display the dialog. Typically,
	 *            these values differ from the primary values.
	 */
	public DualDataPanel(ChartModel primaryData, ChartModel secondaryData) {
		setPrimaryData(primaryData);
		setSecondaryData(secondaryData);
		afterInit();
	}

	
	/**
	 * Gets the secondary dialog values.
	 * 
	 * @return The dialog values.
	 */
	public ChartModel getSecondaryData() {
		return secondaryData;
	}

	/**
	 * Sets the secondary dialog values.
	 * 
	 * @param data
	 *            The dialog values.
	 */
	public void setSecondaryData(ChartModel data) {
		this.secondaryData = data;
	}

	/**
	 * Refreshes the dialog. Subclasses update their widgets to the values
	 * from the secondary data.
	 */
	public void refresh() {
	}

	/**
	 * Called just after a new dialog panel was initialized.
	 */
	protected void afterInit() {
	}

	/**
	 * Validates the panel and its children.
	 * 
	 * @return Returns true if all values are valid. Otherwise false is
	 *         returned.
	 */
	public boolean validateAndApply() {
		return validateData();
	}

	/** Same as {@link #validateAndApply()}: the names other panels give it. */
	public boolean validateData() {
		return validatePage();
	}

	public boolean validatePage() {
		return true;
	}

	/** Called by the dialog (OK): validates and applies the entered values. */
	@Override
	public boolean validateInput() {
		return validateAndApply();
	}

	/** Called by the dialog once the panel is in it: fills the controls from the sources. */
	public void initContent() {
		onApply();
	}

	/** The copy's control that the pages edit (= {@link #getPrimarySource()}). */
	public ControlTarget getFormatOptions() {
		return getPrimarySource();
	}

	public ControlTarget getItem() {
		return getPrimarySource();
	}

	/** The preview copy (= {@link #getSecondaryData()}). */
	public ChartModel getOptions() {
		return getSecondaryData();
	}


	/** The chart the dialog edits (= {@link #getPrimaryData()}). */
	public ChartModel getSourceModel() {
		return getPrimaryData();
	}

	/**
	 * Gets the primary dialog values.
	 * 
	 * @return The dialog values.
	 */
	public ChartModel getPrimaryData() {
		return primaryData;
	}

	/**
	 * Sets the primary dialog values.
	 * 
	 * @param data
	 *            The dialog values.
	 */
	public void setPrimaryData(ChartModel data) {
		this.primaryData = data;
	}
}
