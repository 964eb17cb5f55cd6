package com.tf.chart.ui.dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;

import com.tf.chartview.view2.ChartPaintUtil;
import com.tf.chartview.view2.constant.SymbolConstants;

/**
 * This panel holds a line style preview image.
 */
public class LineStylePreviewPanel extends JPanel implements SymbolConstants {
	/**
	 * The marker symbol type of the preview image.
	 */
	protected short symbolType = 0;
	/**
	 * The marker symbol index of the preview image.
	 */
	protected short symbolIndex = 0;
	/**
	 * The marker color of the preview image.
	 */
	protected Color color = Color.black;

	public LineStylePreviewPanel() {
	}

	/**
	 * Sizes the panel to its preferred 80x16 at once, so it can paint before any layout manager
	 * runs. Opaque, so super.paintComponent clears the background before each redraw.
	 */
	public LineStylePreviewPanel(short markerType, short markerIndex) {
		this.symbolType = markerType;
		this.symbolIndex = markerIndex;
		setSize(getPreferredSize());
		setOpaque(true);
	}

	/**
	 * Gives the proper x-position for shapes.
	 */
	public int getInnerX() {
		// Pairs with getInnerWidth: 4 pixels on the left plus width minus 8 leaves 4 pixels on
		// each side. At 80 wide the line starts at x=4 and spans 72.
		return 4;
	}

	/**
	 * Gives the proper y-position for shapes.
	 */
	public int getCenterY() {
		return getHeight() / 2;
	}

	/**
	 * Gives the proper width for shapes.
	 */
	public int getInnerWidth() {
		return getWidth() - 8;
	}

	/**
	 * Gives the proper height for shapes.
	 */
	public int getHalfHeight() {
		return getHeight() / 2;
	}

	/**
	 * Left inset of the symbol area.
	 */
	private int getOffsetX() {
		return 3;
	}

	/**
	 * Top inset of the symbol area.
	 */
	private int getOffsetY() {
		return 3;
	}

	/**
	 * Width of the symbol area.
	 */
	private int getSymbolWidth() {
		// Symbol area has a 3-pixel inset on each side. At 80x16 the rectangle is (3, 3, 74, 10).
		return getWidth() - 6;
	}

	/**
	 * Height of the symbol area.
	 */
	private int getSymbolHeight() {
		return getHeight() - 6;
	}

	/**
	 * Sets the color for the marker preview.
	 * @param color The new color for the symbol.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Gets the Color object from this object. This method forwards only the color property.
	 * @return The symbol Color.
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Paints either a marker over a filled box (types 6 to 8) or a line-style sample (all other
	 * types), inside insets taken from the panel's current size, not the preferred size.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Rectangle r = new Rectangle(getOffsetX(), getOffsetY(), getSymbolWidth(), getSymbolHeight());
		// Types 6, 7 and 8 fill the box in the marker color with a white second color, then draw
		// the shape for symbolIndex over it in black.
		switch (symbolType) {
			case 6: {
				ChartPaintUtil.drawSymbol(g, (short) 27, color, Color.WHITE,
					r.x, r.y, r.width, r.height);
				ChartPaintUtil.drawShape(g, symbolIndex, (short) 0, Color.BLACK, r);
			}
			break;
			case 7: {
				ChartPaintUtil.drawSymbol(g, (short) 3, color, Color.WHITE,
					r.x, r.y, r.width, r.height);
				ChartPaintUtil.drawShape(g, symbolIndex, (short) 0, Color.BLACK, r);
			}
			break;
			case 8: {
				ChartPaintUtil.drawSymbol(g, (short) 26, color, Color.WHITE,
					r.x, r.y, r.width, r.height);
				ChartPaintUtil.drawShape(g, symbolIndex, (short) 0, Color.BLACK, r);
			}
			break;
			default: {
				// -1 means no index is set. The line is then drawn with fixed type 20 instead of
				// symbolType, and the -1 index is passed along as it is.
				if (symbolIndex == -1) { // no symbol index set
					ChartPaintUtil.drawLine(g, (short) 20, symbolIndex, color,
						getInnerX(), getCenterY(), getInnerWidth(), getHalfHeight());
				}
				else { // draw a user-specified symbol
					ChartPaintUtil.drawLine(g, symbolType, symbolIndex, color,
						getInnerX(), getCenterY(), getInnerWidth(), getHalfHeight());
				}
			}
		}
	}

	/**
	 * Gets the panel's preferred size.
	 *
	 * @return The preferred dimension.
	 */
	public Dimension getPreferredSize() {
		// Fixed size, whatever the marker or line style.
		return new Dimension(80, 16);
	}

	/**
	 * Gets the symbol type, the main marker style.
	 *
	 * @return The symbol type (marker style identifier).
	 */
	public short getSymbolType() {
		return this.symbolType;
	}

	/**
	 * Gets the symbol index.
	 *
	 * @return The symbol index (style index of the marker identifier).
	 */
	public short getSymbolIndex() {
		return symbolIndex;
	}

	/**
	 * Sets the symbol type, the main marker style.
	 *
	 * @param symbolType The new symbol type (marker style identifier).
	 */
	public void setSymbolType(short symbolType) {
		this.symbolType = symbolType;
	}

	/**
	 * Sets the symbol index.
	 *
	 * @param symbolIndex The new symbol index (style index of the marker identifier).
	 */
	public void setSymbolIndex(short symbolIndex) {
		this.symbolIndex = symbolIndex;
	}
}
