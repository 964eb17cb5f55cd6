/* Stand-in for the office suite's palette colour chooser button (com.tf.common.control). */
package com.tf.common.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A button showing the selected colour; a click opens a popup grid of the workbook palette.
 * Selection index: 0-39 the palette colours, 40-55 the standard colours, 56 Automatic, 57 No fill,
 * -1 a colour that is not in the palette. Item listeners hear the user's choices.
 */
public class TFColorChooser extends JPanel implements ItemSelectable {

    public static final int AUTOMATIC = 56;
    public static final int NO_FILL = 57;

    private final int[] colors = new int[56];
    private final JButton button = new JButton();
    private Color automaticColor;
    private Color customColor;
    private boolean noFillVisible = true;
    private int rowCount;
    private int columnCount;
    private int selectedIndex = -1;

    public TFColorChooser() {
        super(new BorderLayout());
        button.setIcon(new Swatch(this::getSelectedColor, 32, 12));
        button.addActionListener(e -> showPopup());
        add(button);
    }

    public void setPaletteColors(int[] palette) {
        System.arraycopy(palette, 0, colors, 0, Math.min(40, palette.length));
        repaint();
    }

    public void setStandardColors(int[] standard) {
        System.arraycopy(standard, 0, colors, 40, Math.min(16, standard.length));
        repaint();
    }

    /** The colour of the Automatic entry; without one the entry is not offered. */
    public void setAutomaticColor(Color color) {
        automaticColor = color;
        repaint();
    }

    public void setNoFillVisible(boolean visible) {
        noFillVisible = visible;
    }

    /** Rows and columns of the popup's colour grid, used when they hold all 56 colours (else 7 x 8). */
    public void setRowCount(int rows) {
        rowCount = rows;
    }

    public void setColumnCount(int columns) {
        columnCount = columns;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        repaint();
    }

    /** Selects a special entry: 0 Automatic, 1 No fill. */
    public void setSelectedEntry(int entry) {
        setSelectedIndex(AUTOMATIC + entry);
    }

    /** Selects the palette entry of the colour, or shows the colour unselected (-1) if it is not there. */
    public void setSelectedColor(Color color) {
        int index = -1;
        for (int i = 0; color != null && i < colors.length && index < 0; i++) {
            if (colors[i] == (color.getRGB() & 0xFFFFFF)) {
                index = i;
            }
        }
        customColor = index < 0 ? color : null;
        setSelectedIndex(index);
    }

    /** The selected colour; null for No fill. */
    public Color getSelectedColor() {
        if (selectedIndex >= 0 && selectedIndex < colors.length) {
            return new Color(colors[selectedIndex]);
        }
        return selectedIndex == AUTOMATIC ? automaticColor : selectedIndex < 0 ? customColor : null;
    }

    public Object[] getSelectedObjects() {
        Color c = getSelectedColor();
        return c == null ? null : new Object[] {c};
    }

    public void addItemListener(ItemListener l) {
        listenerList.add(ItemListener.class, l);
    }

    public void removeItemListener(ItemListener l) {
        listenerList.remove(ItemListener.class, l);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    private void choose(int index, JPopupMenu popup) {
        popup.setVisible(false);
        setSelectedIndex(index);
        ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getSelectedColor(), ItemEvent.SELECTED);
        for (ItemListener l : listenerList.getListeners(ItemListener.class)) {
            l.itemStateChanged(e);
        }
    }

    private void showPopup() {
        JPopupMenu popup = new JPopupMenu();
        boolean fits = rowCount > 0 && columnCount > 0 && rowCount * columnCount >= colors.length;
        JPanel grid = new JPanel(fits ? new GridLayout(rowCount, columnCount, 2, 2) : new GridLayout(7, 8, 2, 2));
        for (int i = 0; i < colors.length; i++) {
            int index = i;
            JButton cell = new JButton(new Swatch(() -> new Color(colors[index]), 12, 12));
            cell.setBorder(BorderFactory.createLineBorder(i == selectedIndex ? Color.BLACK : Color.GRAY));
            cell.addActionListener(e -> choose(index, popup));
            grid.add(cell);
        }
        if (automaticColor != null) {
            popup.add(entry("Automatic", automaticColor, AUTOMATIC, popup));
        }
        popup.add(grid);
        if (noFillVisible) {
            popup.add(entry("No fill", null, NO_FILL, popup));
        }
        popup.show(button, 0, button.getHeight());
    }

    private Component entry(String text, Color color, int index, JPopupMenu popup) {
        JButton b = new JButton(text, color == null ? null : new Swatch(() -> color, 12, 12));
        b.addActionListener(e -> choose(index, popup));
        return b;
    }

    /** A filled rectangle of a colour (crossed out when there is none). */
    static class Swatch implements Icon {
        private final java.util.function.Supplier<Color> color;
        private final int width;
        private final int height;

        Swatch(java.util.function.Supplier<Color> color, int width, int height) {
            this.color = color;
            this.width = width;
            this.height = height;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            Color fill = color.get();
            if (fill != null) {
                g.setColor(fill);
                g.fillRect(x, y, width, height);
            } else {
                g.setColor(Color.GRAY);
                g.drawLine(x, y + height, x + width, y);
            }
            g.setColor(Color.GRAY);
            g.drawRect(x, y, width - 1, height - 1);
        }

        public int getIconWidth() {
            return width;
        }

        public int getIconHeight() {
            return height;
        }
    }
}
