package com.tf.chart.ui.dialogs;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class FillRadioGroup {

	private JRadioButton firstButton;
	private JRadioButton secondButton;
	private JRadioButton fifthButton;
	private JRadioButton fourthButton;
	private JRadioButton thirdButton;
	
	private ButtonGroup buttonGroup;
	
	public JRadioButton getFirstButton() {
		return firstButton;
	}

	public JRadioButton getSecondButton() {
		return secondButton;
	}

	public JRadioButton getFifthButton() {
		return thirdButton;
	}

	public JRadioButton getFourthButton() {
		return fourthButton;
	}

	public JRadioButton getThirdButton() {
		return fifthButton;
	}

	public void createGroup() {
		buttonGroup = new ButtonGroup();
		buttonGroup.add(firstButton);
		buttonGroup.add(secondButton);
		buttonGroup.add(fifthButton);
		buttonGroup.add(fourthButton);
		buttonGroup.add(thirdButton);
	}

	public void setFirstButton(JRadioButton firstButton) {
		this.firstButton = firstButton;
	}

	public void setSecondButton(JRadioButton secondButton) {
		this.secondButton = secondButton;
	}

	public void setFifthButton(JRadioButton fifthButton) {
		this.thirdButton = fifthButton;
	}

	public void setFourthButton(JRadioButton fourthButton) {
		this.fourthButton = fourthButton;
	}

	public void setThirdButton(JRadioButton thirdButton) {
		this.fifthButton = thirdButton;
	}
	
	
}
