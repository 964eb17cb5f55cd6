package com.tf.chart.ui.dialogs;

import com.tf.chartview.view2.ChartPaintUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 *  Error bar type selector panel.
 */
public class TabPageErrorBars$ErrorBarTypePanel extends JPanel {

	/**
	 * whether this panel is the selected error bar type
	 */
	private boolean  selected;
	/** error bar type: 0 both, 1 positive, 2 negative, otherwise none */
	private byte     type;
	private final static byte      MARGIN              = 5;
	private final static byte      MARKER_SIZE         = 6;

  /**
    * Creates a panel for the given error bar type.
    *
    * @param   owner       the tab page that owns this panel
    * @param   type        the error bar type
    */
  TabPageErrorBars$ErrorBarTypePanel(TabPageErrorBars owner, byte type) {
    this.owner  = owner;
    selected    = false;
    this.type   = 0;
    setBorder(BorderFactory.createLoweredBevelBorder());
    this.type = type;
  }

  /**
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 * @param g
	 */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    Graphics2D gg = (Graphics2D) g;

    gg.setColor(Color.WHITE);
    gg.fillRect(0, 0, this.getWidth(), this.getHeight());
    drawBars(gg);

    if (selected) {
        ChartPaintUtil.drawSelectionFrame(gg, 0.0, 0.0, this.getWidth(), this.getHeight(), true);
    }
  }

  /**
   * draws the error bars onto the component; the layout of the error bars
   * depends on the type of error bar (positive, negative, or both) as well as
   * on the direction of the owning tab page
   */
  private void drawBars(Graphics2D gg) {
    gg.setColor(Color.black);
    gg.fillRect((int) (centerX() - 2.5f),
             (int) (centerY() - 2.5f), MARKER_SIZE,
             MARKER_SIZE);

    switch (type) {
	      default:
    	  break;

	      case 0: // both
	    	  drawPositiveBar(gg);
	    	  drawNegativeBar(gg);

	    	  break;

	      case 1: // positive
	    	  drawPositiveBar(gg);

	    	  break;

	      case 2: // negative
	    	  drawNegativeBar(gg);

	    	  break;
    }
  }

  /**
   * returns the x coordinate of the center of this error bar type panel
   *
   * @return     the x coordinate
   */
  private int centerX() {
    return this.getWidth() / 2;
  }

  /**
   * returns the y coordinate of the center of this error bar type panel
   *
   * @return     the y coordinate
   */
  private int centerY() {
    return this.getHeight() / 2;
  }

  /**
   * returns the left-most point of the error bar type panel
   *
   * @return     the left-most x coordinate
   */
  private int leftX() {
    return MARGIN;
  }

  /**
   * returns the right-most point of the error bar type panel
   *
   * @return     the right-most x coordinate
   */
  private int rightX() {
    return this.getWidth() - MARGIN;
  }

  /**
   * returns the top-most point of the error bar type panel
   *
   * @return     the top-most y coordinate
   */
  private int topY() {
    return MARGIN;
  }

  /**
   * returns the bottom-most point of the error bar type panel
   *
   * @return     the bottom-most y coordinate
   */
  private int bottomY() {
    return this.getHeight() - MARGIN;
  }

  /**
   * draws a positive bar on the error bar type panel; positive bars go
   * from the center of the panel to the right when the owner is set in
   * vertical direction, upwards otherwise
   *
   * @param      gg       (this value cannot be <code>null</code>)
   */
  private void drawPositiveBar(Graphics2D gg) {
    if (owner.isVerticalDirection()) {
      gg.drawLine(centerX(), centerY(), rightX(), centerY());
      gg.drawLine(rightX(), topY(), rightX(), bottomY());
    } else {
      gg.drawLine(leftX(), topY(), rightX(), topY());
      gg.drawLine(centerX(), topY(), centerX(), centerY());
    }
  }

  /**
   * draws a negative bar on the error bar type panel; negative bars go
   * from the center of the panel to the left when the owner is set in
   * vertical direction, downwards otherwise
   *
   * @param      gg       (this value cannot be <code>null</code>)
   */
  private void drawNegativeBar(Graphics2D gg) {
    if (owner.isVerticalDirection()) {
      gg.drawLine(leftX(), topY(), leftX(), bottomY());
      gg.drawLine(leftX(), centerY(), centerX(), centerY());
    } else {
      gg.drawLine(leftX(), bottomY(), rightX(), bottomY());
      gg.drawLine(centerX(), bottomY(), centerX(), centerY());
    }
  }

  /**
   * returns whether this error bar is selected
   *
   * @return     <code>true</code> or <code>false</code>
   */
  public boolean isSelected() {
    return selected;
  }

  /**
   * sets whether this error bar is selected
   *
   * @param      flag  <code>true</code> to select this error bar
   */
  public void setSelected(boolean flag) {
    selected = flag;
  }
  
  /** the tab page that owns this panel */
  private final TabPageErrorBars owner;
}
