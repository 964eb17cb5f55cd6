/*
 * Returns each JList item's own panel as its cell, bordering the selected one in rounded black and
 * giving the others the list's border and colors.
 */
package com.tf.chart.ui.dialogs;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.LineBorder;

/**
 * Renders list items that are panels themselves.
 */
public class SwatchCellRenderer implements ListCellRenderer {
 private LineBorder selectedBorder = new LineBorder(Color.BLACK, 1, true);
 
 public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
  
  // A null value gets a fresh empty panel on every call.
  JPanel panel = value == null ? new JPanel() : (JPanel) value;    // no item chosen (a marker of None)

  // Forcing white on each render means selection shows only through the border.
  list.setSelectionBackground(Color.WHITE);
  
  if (isSelected) {
   panel.setBorder(selectedBorder);
  } else {
   panel.setBorder(list.getBorder());
   panel.setBackground(list.getBackground());
   panel.setForeground(list.getForeground());
  }
  return panel;
 }
}
