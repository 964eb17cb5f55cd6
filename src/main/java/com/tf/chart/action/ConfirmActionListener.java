/*
 * Confirm handler for the description dialog: it passes the text in the description area to the
 * chart controller's setRange, then hides and disposes the dialog.
 */
package com.tf.chart.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmActionListener implements ActionListener {
    private final ChartDescriptionDialog dialog;

    ConfirmActionListener(ChartDescriptionDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.chart.getController().setRange(dialog.descriptionArea.getText());
        dialog.setVisible(false);
        dialog.dispose();
    }
}
