package com.tf.chart.ui.dialogs;

import com.tf.chart.control.LegendPlacementSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

/**
 * Legend placement tab. The five radio buttons stand for placement codes 0 to 4 stored in
 * LegendPlacementSettings.
 */
public class TabPagePlacement extends ChartDialogPanel {

	/*-{ GUI members }*/

	private PlacementRadioGroup radioGroup;

	/**
     * {@inheritDoc}
     */
    public void onApply() {
        // Codes outside 0 to 4 leave every button as it was.
        switch (getSettings().getPlacement()) {
            case 0:
                radioGroup.getFirstButton().setSelected(true);
                break;
            case 1:
                radioGroup.getSecondButton().setSelected(true);
                break;
            case 2:
                radioGroup.getThirdButton().setSelected(true);
                break;
            case 3:
                radioGroup.getFourthButton().setSelected(true);
                break;
            case 4:
                radioGroup.getFifthButton().setSelected(true);
                break;
        }
        // Listeners are attached only after the stored code is selected, so restoring it neither
        // writes back nor turns auto position on.
        addListeners();
    }


    protected void buildControls() {
        loadLayout("com/tf/chart/ui/resources/TabPagePlacement.ui", "com/tf/chart/ui/resources/UIResource", this.getClass()
                .getClassLoader());
    }

    protected void layoutControls() {
        radioGroup = new PlacementRadioGroup();
        // Button slots fix the codes: first bottom 0, second corner 1, third top 2, fourth right
        // 3, fifth left 4. The setter calls need not follow that order.
        radioGroup.setFirstButton((JRadioButton) getControl("IDC_PLACEMENT_RADIOBUTTON_BOTTOM"));
        radioGroup.setSecondButton((JRadioButton) getControl("IDC_PLACEMENT_RADIOBUTTON_CORNER"));
        radioGroup.setFifthButton((JRadioButton) getControl("IDC_PLACEMENT_RADIOBUTTON_LEFT"));
        radioGroup.setFourthButton((JRadioButton) getControl("IDC_PLACEMENT_RADIOBUTTON_RIGHT"));
        radioGroup.setThirdButton((JRadioButton) getControl("IDC_PLACEMENT_RADIOBUTTON_TOP"));
        radioGroup.createGroup();
    }

    protected void addListeners() {
        radioGroup.getFirstButton().addItemListener(new LegendPlacementListener());
        radioGroup.getSecondButton().addItemListener(new LegendPlacementListener());
        radioGroup.getFifthButton().addItemListener(new LegendPlacementListener());
        radioGroup.getFourthButton().addItemListener(new LegendPlacementListener());
        radioGroup.getThirdButton().addItemListener(new LegendPlacementListener());
    }

	/**
	 * @return the radioGroup
	 */
	public PlacementRadioGroup getRadioGroup() {
		return radioGroup;
	}

    class LegendPlacementListener implements ItemListener {
        /**
         * The state change is not checked, so the deselected button's event also writes its own
         * code; the last event to arrive wins.
         */
        public void itemStateChanged(ItemEvent e) {
            // Any placement picked here turns auto position on.
            getSettings().setAutoPosition(true);
            byte value = 0;
            if (e.getSource() == radioGroup.getFirstButton()) {
                value = 0;
            } else if (e.getSource() == radioGroup.getSecondButton()) {
                value = 1;
            } else if (e.getSource() == radioGroup.getThirdButton()) {
                value = 2;
            } else if (e.getSource() == radioGroup.getFourthButton()) {
                value = 3;
            } else if (e.getSource() == radioGroup.getFifthButton()) {
                value = 4;
            }
            getSettings().setPlacement(value);
            // Corner, right and left (1, 3, 4) are vertical; bottom and top are not.
            getSettings().setVertical(value == 1 || value == 4 || value == 3);
        }
    }

    private LegendPlacementSettings settings;

    public LegendPlacementSettings getSettings() {
        return settings;
    }

    public void setSettings(LegendPlacementSettings settings) {
        this.settings = settings;
    }
}
