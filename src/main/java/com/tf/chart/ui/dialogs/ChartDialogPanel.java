package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ControlTarget;
import com.tf.common.dlgs.BaseDialogPanel;

import java.awt.Component;

public abstract class ChartDialogPanel extends BaseDialogPanel {

	public ChartDialogPanel() {
		refreshView();
	}
	
	protected abstract void buildControls();
	
	protected abstract void layoutControls();

	/**
	 * Gets the primary source.
	 * 
	 * @return The primary source.
	 */
	public ControlTarget getPrimarySource() {
		return getDialog().getOriginalModel();
	}

	/**
	 * Gets the secondary source.
	 * 
	 * @return The secondary source.
	 */
	public ControlTarget getSecondarySource() {
		return getDialog().getEditedModel();
	}

	/**
	 * Builds and lays out the controls.
	 */
	private void refreshView() {
		buildControls();
		layoutControls();
	}
	
	/**
	 * Fires when the apply button on the dialog is pressed.
	 */
	public void onApply() {
	}

	/**
	 * Fires when the cancel button on the dialog is pressed.
	 */
	public void onCancel() {
		
	}
	
	/**
	 * Gets the nearest ChartBaseDialog above the direct parent of this panel.
	 * 
	 * @return     the enclosing ChartBaseDialog, or null if there is none
	 */
	public final ChartBaseDialog getDialog() {
		Component temp = getParent();
		
		while (temp != null) {
			temp = temp.getParent();
			
			if (temp instanceof ChartBaseDialog) {
				return (ChartBaseDialog) temp;
			}
		}
		
		return null;
	}
	
	public final void onClose() {
		
	}
}
