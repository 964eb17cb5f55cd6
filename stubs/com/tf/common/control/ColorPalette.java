/* Stand-in for the office suite's inline colour palette (com.tf.common.control). */
package com.tf.common.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * An inline grid of 56 colour toggle buttons, one selected at a time: the 40 standard colours
 * (indices 0-39) above the 16 extra colours (40-55). A click is sent to the action listeners.
 */
public class ColorPalette extends JPanel {

    private final int[] colors = new int[56];
    private final JToggleButton[] buttons = new JToggleButton[56];
    private final ButtonGroup group;

    /** @param gap the space in pixels between the standard and the extra colours */
    public ColorPalette(int gap, ButtonGroup group) {
        super(new BorderLayout(0, gap));
        this.group = group;
        JPanel standard = new JPanel(new GridLayout(5, 8, 2, 2));
        JPanel extra = new JPanel(new GridLayout(2, 8, 2, 2));
        for (int i = 0; i < buttons.length; i++) {
            int index = i;
            buttons[i] = new JToggleButton(new TFColorChooser.Swatch(() -> new Color(colors[index]), 12, 12));
            buttons[i].addActionListener(e -> fireAction());
            group.add(buttons[i]);
            (i < 40 ? standard : extra).add(buttons[i]);
        }
        add(standard, BorderLayout.NORTH);
        add(extra, BorderLayout.SOUTH);
    }

    public void setStandardColors(int[] standard) {
        System.arraycopy(standard, 0, colors, 0, Math.min(40, standard.length));
        repaint();
    }

    public void setExtraColors(int[] extra) {
        System.arraycopy(extra, 0, colors, 40, Math.min(16, extra.length));
        repaint();
    }

    /** Selects the colour at the index; an index outside 0-55 clears the selection. */
    public void selectColor(short index) {
        if (index >= 0 && index < buttons.length) {
            buttons[index].setSelected(true);
        } else {
            group.clearSelection();
        }
    }

    /** The index of the selected colour, or -1. */
    public int getSelectedIndex() {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /** The selected colour, or null. */
    public Color getSelectedColor() {
        int i = getSelectedIndex();
        return i < 0 ? null : new Color(colors[i]);
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    private void fireAction() {
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, String.valueOf(getSelectedIndex()));
        for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
            l.actionPerformed(e);
        }
    }
}
