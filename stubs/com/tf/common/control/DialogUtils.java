/* Stand-in for the office suite's message boxes (com.tf.common.control). */
package com.tf.common.control;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Modal message and confirm boxes (JOptionPane). */
public class DialogUtils {
    private static final String TITLE = "Calc";

    public static void showWarning(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, TITLE, JOptionPane.WARNING_MESSAGE);
    }

    public static void showWarningDialog(Component parent, String message) {
        showWarning(parent, message);
    }

    public static void showMessage(Component parent, String message) {
        showWarning(parent, message);
    }

    /**
     * Asks a question; optionType is a JOptionPane option type (0 = YES_NO). Returns the
     * JOptionPane answer (0 yes/ok, 1 no, 2 cancel); closing the box counts as no (YES_NO) or cancel.
     */
    public static int showConfirm(Component parent, Object message, String title, int optionType) {
        int answer = JOptionPane.showConfirmDialog(parent, message, title, optionType);
        if (answer == JOptionPane.CLOSED_OPTION) {
            return optionType == JOptionPane.YES_NO_OPTION ? JOptionPane.NO_OPTION : JOptionPane.CANCEL_OPTION;
        }
        return answer;
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType) {
        return showConfirm(parent, message, title, optionType);
    }

    public static int confirm(Component parent, Object message, String title, int optionType) {
        return showConfirm(parent, message, title, optionType);
    }
}
