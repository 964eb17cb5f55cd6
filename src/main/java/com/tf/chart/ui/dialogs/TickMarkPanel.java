package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartFlagProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class TickMarkPanel implements ItemListener {

	private JRadioButton opt0;
	private JRadioButton opt2;
	private JRadioButton opt1;
	private JRadioButton opt3;
	private JRadioButton opt_0;
	private JRadioButton opt_2;
	private JRadioButton opt_1;
	private JRadioButton opt_3;
	private JRadioButton opt__0;
	private JRadioButton opt__2;
	private JRadioButton opt__1;
	private JRadioButton opt__3;
	private ButtonGroup group1;
	private ButtonGroup group2;
	private ButtonGroup group3;
	private ChartFlagProperties chartModel;

	/**
	 * Refreshes selection of radio buttons.<br/>
	 * this method updates the radio buttons' selection depending on the values
	 * of the three option groups of the chart model.
	 */
	public void refreshSelection() {
		updateEnabledStates();
		switch (getChartModel().getTickLabelMajorType()) {
		case 0:
			opt0.setSelected(true);
			break;

		case 1:
			opt1.setSelected(true);
			break;

		case 2:
			opt2.setSelected(true);
			break;

		case 3:
			opt3.setSelected(true);
			break;
		}
		switch (getChartModel().getTickLabelMinorType()) {
		case 0:
			opt_0.setSelected(true);
			break;

		case 1:
			opt_1.setSelected(true);
			break;

		case 2:
			opt_2.setSelected(true);
			break;

		case 3:
			opt_3.setSelected(true);
			break;
		}
		switch (getChartModel().getTickLabelType()) {
		case 0:
			opt__0.setSelected(true);
			break;

		case 1:
			opt__1.setSelected(true);
			break;

		case 2:
			opt__2.setSelected(true);
			break;

		case 3:
			opt__3.setSelected(true);
			break;
		}
	}

	private void updateEnabledStates() {
		if (!getChartModel().isThirdGroupValue2Allowed()) {
			opt__2.setEnabled(false);
		}

		if (!getChartModel().isTickLabelEnabled()) {
			opt__2.setEnabled(false);
			opt__1.setEnabled(false);
		}
		if (!getChartModel().isTickMarkEnabled()) {
			opt0.setEnabled(false);
			opt2.setEnabled(false);
			opt1.setEnabled(false);
			opt3.setEnabled(false);
			opt_0.setEnabled(false);
			opt_2.setEnabled(false);
			opt_1.setEnabled(false);
			opt_3.setEnabled(false);
			opt__0.setEnabled(false);
			opt__2.setEnabled(false);
			opt__1.setEnabled(false);
			opt__3.setEnabled(false);
		}
		if (getChartModel().isMiddleValuesDisabled()) {
			opt2.setEnabled(false);
			opt1.setEnabled(false);
			opt_2.setEnabled(false);
			opt_1.setEnabled(false);
			opt__2.setEnabled(false);
			opt__1.setEnabled(false);
		}
	}

	/**
	 * Create button groups for mutually exclusive buttons
	 */
	public void createButtonGroups() {
		group1 = new ButtonGroup();
		group1.add(opt0);
		group1.add(opt2);
		group1.add(opt1);
		group1.add(opt3);
		group2 = new ButtonGroup();
		group2.add(opt_0);
		group2.add(opt_2);
		group2.add(opt_1);
		group2.add(opt_3);
		group3 = new ButtonGroup();
		group3.add(opt__0);
		group3.add(opt__2);
		group3.add(opt__1);
		group3.add(opt__3);
	}

	/**
	 * Add item listeners to the buttons
	 */
	public void addItemListeners() {
		opt0.addItemListener(this);
		opt2.addItemListener(this);
		opt1.addItemListener(this);
		opt3.addItemListener(this);
		opt_0.addItemListener(this);
		opt_2.addItemListener(this);
		opt_1.addItemListener(this);
		opt_3.addItemListener(this);
		opt__0.addItemListener(this);
		opt__2.addItemListener(this);
		opt__1.addItemListener(this);
		opt__3.addItemListener(this);
	}

	/*
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		if (event.getSource() == opt0) {
			getChartModel().setTickLabelMajorType((byte) 0);
		}
		else if (event.getSource() == opt1) {
			getChartModel().setTickLabelMajorType((byte) 1);
		} else if (event.getSource() == opt2) {
			getChartModel().setTickLabelMajorType((byte) 2);
		} else if (event.getSource() == opt3) {
			getChartModel().setTickLabelMajorType((byte) 3);
		} else if (event.getSource() == opt_0) {
			getChartModel().setTickLabelMinorType((byte) 0);
		} else if (event.getSource() == opt_1) {
			getChartModel().setTickLabelMinorType((byte) 1);
		} else if (event.getSource() == opt_2) {
			getChartModel().setTickLabelMinorType((byte) 2);
		} else if (event.getSource() == opt_3) {
			getChartModel().setTickLabelMinorType((byte) 3);
		} else if (event.getSource() == opt__0) {
			getChartModel().setTickLabelType((byte) 0);
		} else if (event.getSource() == opt__1) {
			getChartModel().setTickLabelType((byte) 1);
		} else if (event.getSource() == opt__2) {
			getChartModel().setTickLabelType((byte) 2);
		} else if (event.getSource() == opt__3) {
			getChartModel().setTickLabelType((byte) 3);
		}
	}

	/**
	 * @return the opt3
	 */
	public JRadioButton getOption3Button() {
		return opt3;
	}

	/**
	 * @return the opt1
	 */
	public JRadioButton getOption1Button() {
		return opt1;
	}

	/**
	 * @return the opt0
	 */
	public JRadioButton getOption0Button() {
		return opt0;
	}

	/**
	 * @return the opt2
	 */
	public JRadioButton getOption2Button() {
		return opt2;
	}

	/**
	 * @return the opt_3
	 */
	public JRadioButton getSubOption3Button() {
		return opt_3;
	}

	/**
	 * @return the opt_1
	 */
	public JRadioButton getSubOption1Button() {
		return opt_1;
	}

	/**
	 * @return the opt_0
	 */
	public JRadioButton getSubOption0Button() {
		return opt_0;
	}

	/**
	 * @return the opt_2
	 */
	public JRadioButton getSubOption2Button() {
		return opt_2;
	}

	/**
	 * @return the opt__2
	 */
	public JRadioButton getTypeOption2Button() {
		return opt__2;
	}

	/**
	 * @return the opt__1
	 */
	public JRadioButton getTypeOption1Button() {
		return opt__1;
	}

	/**
	 * @return the opt__3
	 */
	public JRadioButton getTypeOption3Button() {
		return opt__3;
	}

	/**
	 * @return the opt__0
	 */
	public JRadioButton getTypeOption0Button() {
		return opt__0;
	}

	/**
	 * @param opt3
	 *            the opt3 to set
	 */
	public void setOption3Button(JRadioButton opt3) {
		this.opt3 = opt3;
	}

	/**
	 * @param opt1
	 *            the opt1 to set
	 */
	public void setOption1Button(JRadioButton opt1) {
		this.opt1 = opt1;
	}

	/**
	 * @param opt0
	 *            the opt0 to set
	 */
	public void setOption0Button(JRadioButton opt0) {
		this.opt0 = opt0;
	}

	/**
	 * @param opt2
	 *            the opt2 to set
	 */
	public void setOption2Button(JRadioButton opt2) {
		this.opt2 = opt2;
	}

	/**
	 * @param opt_3
	 *            the opt_3 to set
	 */
	public void setSubOption3Button(JRadioButton opt_3) {
		this.opt_3 = opt_3;
	}

	/**
	 * @param opt_1
	 *            the opt_1 to set
	 */
	public void setSubOption1Button(JRadioButton opt_1) {
		this.opt_1 = opt_1;
	}

	/**
	 * @param opt_0
	 *            the opt_0 to set
	 */
	public void setSubOption0Button(JRadioButton opt_0) {
		this.opt_0 = opt_0;
	}

	/**
	 * @param opt_2
	 *            the opt_2 to set
	 */
	public void setSubOption2Button(JRadioButton opt_2) {
		this.opt_2 = opt_2;
	}

	/**
	 * @param opt__2
	 *            the opt__2 to set
	 */
	public void setTypeOption2Button(JRadioButton opt__2) {
		this.opt__2 = opt__2;
	}

	/**
	 * @param opt__1
	 *            the opt__1 to set
	 */
	public void setTypeOption1Button(JRadioButton opt__1) {
		this.opt__1 = opt__1;
	}

	/**
	 * @param opt__3
	 *            the opt__3 to set
	 */
	public void setTypeOption3Button(JRadioButton opt__3) {
		this.opt__3 = opt__3;
	}

	/**
	 * @param opt__0
	 *            the opt__0 to set
	 */
	public void setTypeOption0Button(JRadioButton opt__0) {
		this.opt__0 = opt__0;
	}

	/**
	 * @return the chartModel
	 */
	public ChartFlagProperties getChartModel() {
		return chartModel;
	}

	/**
	 * @param chartModel
	 *            the chartModel to set
	 */
	public void setChartModel(ChartFlagProperties chartModel) {
		this.chartModel = chartModel;
	}
}
