/*
 * Builds and shows the chart's right-click menu from the actions in the chart's ActionMap.
 * createMenu must run before show. Each show renames the first item after the selected element,
 * hides items whose action is null or inactive, and hides a separator when the block before it is
 * fully hidden.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.view2.ChartTypeInfo;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ChartPopupMenu implements ChartActionCodes {

    private ChartModel chart;
    private JPopupMenu popupMenu; //right click menu pop up

    // menu items
    private JMenuItem formatItem;

    // constructor
    public ChartPopupMenu(ChartModel chart) {
        this.chart = chart;
    }

    public void createMenu() {

        popupMenu = new JPopupMenu();
        popupMenu.setInvoker(chart);

        formatItem = createMenuItem(FORMAT);
        popupMenu.add(formatItem); // selected chart element name

        popupMenu.addSeparator();
        popupMenu.add(createMenuItem(CHART_TYPE));
        popupMenu.add(createMenuItem(WINDOW_MENU));
        popupMenu.add(createMenuItem(OPTIONS));
        popupMenu.add(createMenuItem(WINDOW));
        popupMenu.addSeparator();
        popupMenu.add(createMenuItem(VIEW_3D));
        popupMenu.add(createMenuItem(ADD_TRENDLINE));
        popupMenu.addSeparator();
        popupMenu.add(createMenuItem(DELETE));
    }

    private JMenuItem createMenuItem(Byte action) {
        // The item takes its action from the ActionMap entry for the code, then its text is
        // replaced by the resource text for that code.
        JMenuItem menuItem = new JMenuItem(chart.getActionMap().get(action));
        menuItem.setText(ChartUIResourceManager.getActionText(action.byteValue()));
        return menuItem;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public void show(int x, int y) {
        updateItems();
        popupMenu.pack();
        popupMenu.show(chart, x, y);
    }

    private void updateItems() {
        String text = getTitle();
        formatItem.setText(text);

        byte sepCount1 = 0;
        byte sepCount2 = 0;

        // Indexes follow createMenu: 0 format, 1 separator, 2 to 5 the first block, 6 separator, 7
        // and 8 the 3-D and trendline items, 9 separator, 10 delete.
        for (int i = 0; i < popupMenu.getComponentCount(); i++) {
            if (popupMenu.getComponent(i) instanceof JMenuItem) {
                ChartAction action = (ChartAction) ((JMenuItem) popupMenu.getComponent(i)).getAction();
                if (action != null && action.isActive()) {
                    popupMenu.getComponent(i).setVisible(true);
                } else {
                    popupMenu.getComponent(i).setVisible(false);
                    // If all items in a block are invisible, should have only one separator.
                    if (i >= 7) sepCount2++;
                    else if (i >= 2) sepCount1++;
                }
            } else { // Separator
                // Example: with all four first-block items hidden, sepCount1 is 4 and the
                // separators at 6 and 9 both hide; with only the 3-D and trendline items hidden,
                // sepCount2 is 2 at index 9 and only that separator hides.
                if (sepCount1 == 4)
                    popupMenu.getComponent(i).setVisible(false);
                else if (sepCount2 == 2)
                    popupMenu.getComponent(i).setVisible(false);
                else
                    popupMenu.getComponent(i).setVisible(true);
            }
        }
    }

    private String getTitle() {
        ChartTypeInfo info = chart.getState();
        return ChartUIResourceManager.getElementName(info, true);
    }

    public void keyPressed(KeyEvent ke) {
    }

    public void keyReleased(KeyEvent ke) {
    }
}
