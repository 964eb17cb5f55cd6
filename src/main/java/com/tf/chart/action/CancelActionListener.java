/*
 * Cancel handler for the description dialog: it hides the dialog, then disposes it, without
 * applying any of its text.
 */
package com.tf.chart.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
    private final ChartDescriptionDialog dialog;

    CancelActionListener(ChartDescriptionDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
