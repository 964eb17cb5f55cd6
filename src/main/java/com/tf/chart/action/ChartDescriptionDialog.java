/*
 * Builds a modal dialog that shows a chart description in a word-wrapping text area with OK and
 * Cancel buttons. The constructor builds the layout, then attaches the button listeners, then
 * fills the text from the given style or, when that is null, from the chart's own style.
 */
package com.tf.chart.action;

import com.tf.ccdoc.CellStyle;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class ChartDescriptionDialog extends JDialog {
	com.tf.chartview.ChartContext chart;
	JTextArea descriptionArea;
	JButton okButton;
	JButton cancelButton;
	
	ChartDescriptionDialog(Frame owner, com.tf.chart.ChartModel chart, CellStyle style) {
		super(owner, true);
		this.chart = chart;
		// This must run first, because the listener and loading steps use the buttons and the text
		// area it creates.
		buildLayout();
		addListeners();
		loadDescription(style);
	}

	private void buildLayout() {
		setSize(300, 200);
		setLayout(new BorderLayout());
		setTitle("Custom Chart Description");
		descriptionArea = new JTextArea();
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");
		JScrollPane scrollPane = new JScrollPane(descriptionArea);
		JPanel panel = new JPanel();
		panel.add(okButton);
		panel.add(cancelButton);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(panel, BorderLayout.SOUTH);
	}
	
	private void loadDescription(CellStyle style) {
		// A null style falls back to the chart's cell style, so the chart field must already be
		// set.
		style = style != null ? style : chart.getCellStyle();
		descriptionArea.setText(style.getDescription());
	}

	/**
	 * Registers the listeners.
	 */
	private void addListeners() {
		okButton.addActionListener(new ConfirmActionListener(this));
		cancelButton.addActionListener(new CancelActionListener(this));
	}
}
