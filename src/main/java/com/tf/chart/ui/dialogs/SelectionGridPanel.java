package com.tf.chart.ui.dialogs;

import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The panel with all the thumbnails.
 * <br><br>
 * This class is a collection of {@link ChartThumbnail} instances.
 * On selection of a thumbnail, all registered {@link ValueListener}s are notified.
 */
class SelectionGridPanel extends JPanel implements MouseListener {
	/**
	 * The thumbnails.
	 */
	private ChartThumbnail[] items;
	/**
	 * Text area.
	 */
	private JTextArea textArea;
	/**
	 * Listeners.
	 */
	private ArrayList listeners;
	/**
	 * Dialog config.
	 */
	private final ThumbnailGrid config;

	/**
	 * Creates an instance of Panel.
	 * @param config the grid configuration.
	 * @param items the thumbnail objects.
	 */
	public SelectionGridPanel(ThumbnailGrid config, ChartThumbnail[] items) {
		this.config = config;
		listeners = new ArrayList();
		this.items = items;
		layoutItems();
	}

	private void layoutItems() {
		// With rows fixed at 3, GridLayout derives the column count from the number of components.
		// The spacers therefore fix where each thumbnail lands. For example, 5 items plus 3
		// spacers give 3 columns. More than 6 items get no spacers, and 0 or 1 item adds nothing.
		setLayout(new GridLayout(3, 3, 1, 1));
		int size = items.length;
		if (size > 6) {
			for (int i = 0; i < items.length; i++) {
				addItem(items[i]);
			}
		} else if (size == 6) {
			for (int i = 0; i < items.length; i++) {
				addItem(items[i]);
			}
			add(createSpacer());
		} else if (size == 5) {
			addItem(items[0]);
			add(createSpacer());
			add(createSpacer());
			addItem(items[1]);
			addItem(items[2]);
			add(createSpacer());
			addItem(items[3]);
			addItem(items[4]);
		} else if (size == 4) {
			// If neither of the first two items has a chart view, both are dropped and items 2 and
			// 3 take the top row.
			if (items[0].getChartView() != null || items[1].getChartView() != null) {
				addItem(items[0]);
				addItem(items[1]);
				add(createSpacer());
				addItem(items[2]);
				addItem(items[3]);
				add(createSpacer());
				add(createSpacer());
			} else {
				addItem(items[2]);
				addItem(items[3]);
				add(createSpacer());
				add(createSpacer());
				add(createSpacer());
				add(createSpacer());
				add(createSpacer());
			}
		} else if (size == 3) {
			addItem(items[0]);
			addItem(items[1]);
			addItem(items[2]);
			add(createSpacer());
			add(createSpacer());
			add(createSpacer());
			add(createSpacer());
		} else if (size == 2) {
			addItem(items[0]);
			addItem(items[1]);
			add(createSpacer());
			add(createSpacer());
			add(createSpacer());
			add(createSpacer());
			add(createSpacer());
		}
		// Listeners go on every non-null item, including ones shown as spacers. Those are not in
		// the panel, though, so they never receive presses.
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				items[i].addMouseListener(this);
			}
		}
	}

	/**
	 * An item without a chart view gets a spacer in its cell, so the other thumbnails keep their
	 * positions.
	 */
	private void addItem(ChartThumbnail item) {
		if (item.getChartView() != null) {
			add(item);
		} else {
			add(createSpacer());
		}
	}

	private JPanel createSpacer() {
		JPanel p = new JPanel();
		p.setSize(ThumbnailGrid.cellWidth, ThumbnailGrid.cellHeight);
		return p;
	}

	/**
	 * Gets the selected type.
	 * @return the selected ChartType byte identifier, or 100 if nothing is selected.
	 */
	public byte getSelected() {
		for (int i = 0; i < items.length; i++) {
			if (items[i].isSelected()) {
				return items[i].getChartType();
			}
		}
		return 100;
	}

	/**
	 * Sets the selection for a typeId.
	 *
	 * @param typeId the chart type id.
	 */
	public void setSelected(byte typeId) {
		for (int i = 0; i < items.length; i++) {
			items[i].setSelected(items[i].getChartType() == typeId);
		}
	}

	/**
	 * Selects the first selectable item and notifies all listeners of its type.
	 */
	public void fireSelection() {
		// Selects the first item that has a chart view, clears all others, then reports that
		// item's type. If no item has a view, nothing changes and no listener is called.
		int idx = findSelectableIndex();
		if (idx < 0) {
			return;
		}
		items[idx].setSelected(true);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				if (i != idx) {
					items[i].setSelected(false);
				}
			}
		}
		for (int i = 0; i < listeners.size(); i++) {
			((ValueListener) listeners.get(i)).onTypeChanged(items[idx].getChartType());
		}
	}

	/**
	 * Finds the first selectable index.
	 * @return the selection index, or -1 if there is none.
	 */
	private int findSelectableIndex() {
		for (int i = 0; i < items.length; i++) {
			if (items[i].getChartView() != null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets the text area.
	 *
	 * @param textArea the JTextArea.
	 */
	public void setTextArea(JTextArea textArea) {
		this.textArea = textArea;
	}

	/**
	 * Adds a listener.
	 */
	public void addListener(ValueListener l) {
		listeners.add(l);
	}

	/**
	 * Removes a listener.
	 */
	public void removeListener(ValueListener l) {
		listeners.remove(l);
	}

	/**
	 * Updates the selection.
	 */
	public void mousePressed(MouseEvent e) {
		// Only the pressed thumbnail stays selected. Listeners are notified even when the
		// already-selected item is pressed again.
		for (int i = 0; i < items.length; i++) {
			items[i].setSelected(items[i] == e.getSource());
		}
		for (int i = 0; i < listeners.size(); i++) {
			((ValueListener) listeners.get(i)).onTypeChanged(
				((ChartThumbnail) e.getSource()).getChartType());
		}
		repaint();
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
