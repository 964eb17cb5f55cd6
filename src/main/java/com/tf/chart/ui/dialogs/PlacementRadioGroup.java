/*
 * Holds five placement radio buttons supplied through setters and, once createGroup runs, ties
 * them into one ButtonGroup so that selecting one clears the others.
 */
package com.tf.chart.ui.dialogs;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class PlacementRadioGroup {

	private JRadioButton firstButton;
	private JRadioButton secondButton;
	private JRadioButton thirdButton;
	private JRadioButton fourthButton;
	private JRadioButton fifthButton;
	
	private ButtonGroup buttonGroup;
	
	public JRadioButton getFirstButton() {
		return firstButton;
	}

	public JRadioButton getSecondButton() {
		return secondButton;
	}

	public JRadioButton getFifthButton() {
		return fifthButton;
	}

	public JRadioButton getFourthButton() {
		return fourthButton;
	}

	public JRadioButton getThirdButton() {
		return thirdButton;
	}

	/**
	 * All five buttons must be set before this call, because a button set afterwards is not in the
	 * group. Each call replaces the stored group with a new one.
	 */
	public void createGroup() {
		buttonGroup = new ButtonGroup();
		buttonGroup.add(firstButton);
		buttonGroup.add(secondButton);
		buttonGroup.add(thirdButton);
		buttonGroup.add(fourthButton);
		buttonGroup.add(fifthButton);
	}

	public void setFirstButton(JRadioButton firstButton) {
		this.firstButton = firstButton;
	}

	public void setSecondButton(JRadioButton secondButton) {
		this.secondButton = secondButton;
	}

	public void setFifthButton(JRadioButton fifthButton) {
		this.fifthButton = fifthButton;
	}

	public void setFourthButton(JRadioButton fourthButton) {
		this.fourthButton = fourthButton;
	}

	public void setThirdButton(JRadioButton thirdButton) {
		this.thirdButton = thirdButton;
	}
	
	
}
