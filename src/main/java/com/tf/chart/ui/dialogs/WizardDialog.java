/*
 * Builds the frame of a wizard dialog from a UI resource, finds its main panel and its cancel,
 * back, next and finish buttons by resource id, and sends their clicks to step handlers that
 * subclasses implement. bindListeners attaches only to buttons that loadComponents found, so it
 * must run after them. An OK action is treated as Finish.
 */
package com.tf.chart.ui.dialogs;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.tf.chart.ChartModel;

/**
 * Base class for wizard-style dialogs.
 */
public abstract class WizardDialog extends ChartBaseDialog
	implements ActionListener {

	protected JButton backButton;
	protected JButton nextButton;
	protected JButton finishButton;

	protected Chart3DOptionListener settings;

	public WizardDialog(Frame parent, ChartModel original, ChartModel edited,
		Chart3DOptionListener settings) {
		super(parent, original, edited);
		this.settings = settings;
	}

	protected void loadComponents() {
		// If a lookup throws, the exception is printed, and that field and every field after it
		// stay as they were.
		try {
			mainPanel = (JPanel) findComponent("IDC_PANEL_MAIN");
			cancelButton = (JButton) findComponent("IDC_CANCEL");
			backButton = (JButton) findComponent("IDC_BACK");
			nextButton = (JButton) findComponent("IDC_NEXT");
			finishButton = (JButton) findComponent("IDC_FINISH");
			// Pressing Enter activates Next, not Finish.
			getRootPane().setDefaultButton(nextButton);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected void bindListeners() {
		if (cancelButton != null) {
			cancelButton.addActionListener(this);
		}
		if (backButton != null) {
			backButton.addActionListener(this);
		}
		if (nextButton != null) {
			nextButton.addActionListener(this);
		}
		if (finishButton != null) {
			finishButton.addActionListener(this);
		}
	}

	/**
	 * Matches the event source against each button by identity. Clicks from any other source are
	 * ignored.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == cancelButton) {
			onCancel();
		}
		else if (event.getSource() == backButton) {
			onBack();
		}
		else if (event.getSource() == nextButton) {
			onNext();
		}
		else if (event.getSource() == finishButton) {
			onFinish();
		}
	}

	protected void loadResources() {
		loadDialogResource("com/tf/chart/ui/resources/WizardFrameDlg.ui",
			"com/tf/chart/ui/resources/UIResource",
			getClass().getClassLoader());
	}

	abstract protected void onBack();

	abstract protected void onNext();

	abstract protected void onFinish();

	/**
	 * Fires on clicking of the OK button.
	 */
	protected void onOk() {
		// OK finishes the wizard rather than closing it another way.
		onFinish();
	}

	public void cancelActive() {
		// Forwards the cancel to the panel returned by getContentPanel.
		getContentPanel().onCancel();
	}
}
