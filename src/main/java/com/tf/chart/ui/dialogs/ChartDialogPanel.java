package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ControlTarget;
import com.tf.common.dlgs.BaseDialogPanel;

import java.awt.Component;

public abstract class ChartDialogPanel extends BaseDialogPanel {

	public ChartDialogPanel() {
		refreshView();
	}
	
	/** Loads the layout; some pages name it loadLayout() or initUI(). */
	protected void buildControls() { loadLayout(); }

	protected void loadLayout() { initUI(); }

	protected void initUI() { }

	/** Finds and binds the components; some pages name it bindComponents() or initComponents(). */
	protected void layoutControls() { bindComponents(); }

	protected void bindComponents() { initComponents(); }

	protected void initComponents() { }

	/** Shows the dialog's chart preview on the pages that have one; the others ignore it. */
	public void setPreview(ChartPreviewPanel preview) { }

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
		loadContents();
	}

	/** The name some pages give {@link #onApply()}: fills the controls from the sources. */
	public void loadContents() {
		initValues();
	}

	public void initValues() {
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
