/*
 * Lets a list show chart types as pictures. The default renderer first styles the label for
 * selection and focus, and then an ImageIcon entry gets its icon and its description set on that
 * same label.
 */
package com.tf.chart.ui.dialogs;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders a chart type list entry: an {@link ImageIcon} with its description as the text.
 */
@SuppressWarnings("serial")
public class ChartTypeCellRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Any other value keeps the default renderer's text and gets no icon.
        if (value instanceof ImageIcon) {
            label.setIcon((ImageIcon) value);
            label.setText(((ImageIcon) value).getDescription());
        }
        return label;
    }
}
