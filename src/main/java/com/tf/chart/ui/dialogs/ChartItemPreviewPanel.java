/*
 * Paints a small preview of a chart format item in one of four styles, chosen by the chartType
 * byte. setDisplayData stores the item, the style and the CellFormat that maps color indexes to
 * colors; paintComponent then picks a painter. setBounds keeps an inset rectangle that the plain,
 * shadow and colored painters draw into. The marked painters instead place lines on a grid of
 * sixths of the whole panel. Each style casts the item to a different control interface, so the
 * item must implement the interfaces its style reads.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.LineFormatControl;
import com.tf.chart.control.ControlTarget;
import com.tf.chart.control.DataTableFormatSettings;
import com.tf.chart.control.MarkerFormatProperties;
import com.tf.chart.control.FillFormatControl;
import com.tf.chart.control.SizeControl;
import com.tf.chart.control.TextFlagModel;
import com.tf.chartview.view2.util.ColorIndexTable;
import com.tf.chartview.view2.util.PreviewPainter;
import com.tf.xcom.ccformat.format.CellFormat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import com.tf.chartview.view2.ChartPaintUtil;

/**
 * A panel that draws a small preview of a chart item.
 */
public class ChartItemPreviewPanel extends JPanel {
	/**
	 * Draws a plain preview.
	 */
	public static final byte STYLE_PLAIN = 1;
	/**
	 * Draws preview with a shadow.
	 */
	public static final byte STYLE_SHADOW = 2;
	/**
	 * Draws preview with solid lines and filled gradients.
	 */
	public static final byte STYLE_COLORED = 4;
	/**
	 * Draws preview with selection marks.
	 */
	public static final byte STYLE_MARKED = 6;
	
	/**
	 * Container bounds
	 */
	private Rectangle bounds = new Rectangle();
	/**
	 * Object margin.
	 */
	private static final byte MARGIN = 3;
	/**
	 * The model for this panel to display
	 */
	private ControlTarget item;
	/**
	 * The style for this panel
	 */
	private byte chartType;
	/**
	 * color format instance to use colored drawing
	 */
	private CellFormat colorFormat;
	
	/**
	 * A layout manager that honours this 150x25 size leaves an inset drawing area of 144x19 after
	 * setBounds.
	 */
	public ChartItemPreviewPanel() {
		setPreferredSize(new Dimension(150, 25));
	}

	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		// The inset rectangle is relative to the panel's own origin, not the parent's, so x and y
		// are MARGIN rather than x+MARGIN; for w=150, h=25 it becomes (3,3,144,19).
		bounds.setBounds(MARGIN, MARGIN,
			w - MARGIN * 2, h - MARGIN * 2);
	}

	/**
	 * Sets preview buffer data.
	 */
	public void setDisplayData(ControlTarget item, byte chartType, CellFormat format) {
		// Only stores the values; nothing here repaints, so the caller must trigger a repaint for
		// the change to show.
		this.item = item;
		this.chartType = chartType;
		this.colorFormat = format;
	}

	/**
	 * Paints the preview.
	 */
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D)graphics;
		// A style value not listed below falls to the empty default and leaves only the background
		// painted by super.paintComponent.
		switch (getChartType()) {
			case STYLE_PLAIN:
				paintPlain(g);
				break;
			case STYLE_SHADOW:
				paintShadowed(g);
				break;
			case STYLE_COLORED:
				paintColored(g);
				break;
			case STYLE_MARKED:
				paintMarked(g);
				break;
			default:
		}
	}

	private void paintShadowed(Graphics2D g) {
		// The shadow is drawn first so the fill and outline cover it.
		if (hasShadow()) {
			paintShadow(g);
		}
		paintShapeFill(g, bounds);
		paintShapeOutline(g, bounds);
	}

	private void paintPlain(Graphics2D g) {
		LineFormatControl props = (LineFormatControl)getItem();
		// Draws one horizontal line across the inset area at its vertical middle; for a 150x25
		// panel it runs from x=3 to x=147 at y=12.
		ChartPaintUtil.drawLine(g, props.getOutlinePattern(), (short)(byte)props.getOutlineWeight(),
		getColorFormat().getColor((byte)props.getOutlineColorIndex()), getBoundsX(), getCenterY(), getRightX(), getCenterY());
	}

	private void paintColored(Graphics2D g) {
		// The line is painted first so the marker drawn at the centre sits on top; the item must
		// be both a LineFormatControl and MarkerFormatProperties.
		paintPlain(g);
		MarkerFormatProperties props = (MarkerFormatProperties)getItem();
		Color borderColor = null;
		// 57 stands for no explicit color
		if(props.getMarkerForeColorIndex() == 57){
			borderColor = null;
		} else {
			borderColor = colorFormat.getColor((byte)props.getMarkerForeColorIndex());
		}
		Color shadowColor = null;
		if(props.getMarkerBackColorIndex() == 57){
			shadowColor = null;
		} else {
			shadowColor = colorFormat.getColor((byte)props.getMarkerBackColorIndex());
		}
		// The marker uses the item's own type, size and shadow flag, centred in the inset area; a
		// null color is handed on to PreviewPainter as is.
		PreviewPainter.paintPreview(g, (byte)props.getMarkerType(), borderColor, shadowColor, props.getMarkerSize(), hasShadow(),
		new Point2D.Float(getCenterX(), getCenterY()), 1);
	}
	
	/**
	 * Paints a fill for a rectangular shape.
	 */
	private void paintShapeFill(Graphics2D g, Shape s) {
		
		FillFormatControl props = (FillFormatControl) getItem();
		// Auto fill passes the auto color as both colors; otherwise a custom fill effect wins;
		// otherwise the explicit fore and back colors are used.
		if (props.isAutoFill()) {
			ChartPaintUtil.fillShape(g, props.getFillPattern(), getColorFormat().getColor((byte)props.getAutoFillColorIndex()),
					getColorFormat().getColor((byte)props.getAutoFillColorIndex()), s);
		} else if (props.getFillEffect() != null) {
			if( props instanceof SizeControl ){
				// For SizeControl items the pattern in the back color is laid down under the
				// custom effect.
				ChartPaintUtil.fillShape(g, props.getFillPattern(), getColorFormat().getColor((byte)props.getFillBackColorIndex()),
						getColorFormat().getColor((byte)props.getFillBackColorIndex()), s);
			}

			ChartPaintUtil.fillCustom(g, s, props.getFillEffect());
		} else {
			ChartPaintUtil.fillShape(g, props.getFillPattern(), getColorFormat().getColor((byte)props.getFillForeColorIndex()),
					getColorFormat().getColor(
							(byte)props.getFillBackColorIndex()), s);
		}
	}

	/**
	 * Paints the outline for a rectangular shape.
	 */
	private void paintShapeOutline(Graphics2D g, Shape s) {
		LineFormatControl props = (LineFormatControl)getItem();
		// Auto outline uses the auto style, weight and color instead of the explicit ones.
		if (props.hasAutoOutline()) {
			ChartPaintUtil.drawShape(g, props.getAutoOutlineStyle(), (short)(byte)props.getAutoOutlineWeight(),
			getColorFormat().getColor((byte)props.getAutoOutlineColorIndex()), s);
		} else {
			ChartPaintUtil.drawShape(g, props.getOutlinePattern(), (short)(byte)props.getOutlineWeight(),
			getColorFormat().getColor((byte)props.getOutlineColorIndex()), s);
		}
	}

	/**
	 * Determines the availability of a shadow.
	 */
	private boolean hasShadow() {
		// TextFlagModel is checked first, so an item implementing both interfaces takes its shadow
		// flag; a SizeControl item has a shadow only when its size equals 4.
		if (getItem() instanceof TextFlagModel) {
			return ((TextFlagModel)getItem()).isShadow();
		} else if (getItem() instanceof SizeControl) {
			return ((SizeControl)getItem()).getSize() == 4;
		}
		return false;
	}

	/**
	 * Paints the shadow for a rectangular shape.
	 */
	private void paintShadow(Graphics2D g) {
		ChartPaintUtil.drawShadow(g, bounds);
	}

	/**
	 * Gets the chart type.
	 *
	 * @return the current chart type.
	 */
	public byte getChartType() {
		return chartType;
	}

	/**
	 * Sets the chart type.
	 *
	 * @param chartType the chart type.
	 */
	public void setChartType(byte chartType) {
		this.chartType = chartType;
	}

	/**
	 * Returns the model used by this panel to draw.
	 * 
	 * @return the model.
	 */
	public ControlTarget getItem() {
		return item;
	}

	/**
	 * Sets a model used by this panel to draw.
	 *
	 * @param item the model.
	 */
	public void setItem(ControlTarget item) {
		this.item = item;
	}
	
	public CellFormat getColorFormat() {
		return colorFormat;
	}

	public void setColorFormat(CellFormat colorFormat) {
		this.colorFormat = colorFormat;
	}

	private int getBoundsX() {
		return bounds.x;
	}
	
	private int getCenterX() {
		// Integer division; with the 144-wide inset area starting at 3, the centre is 3+72=75.
		return bounds.x + bounds.width/2;
	}
	
	private int getRightX() {
		return bounds.x + bounds.width;
	}
	
	private int getCenterY() {
		return bounds.y + bounds.height/2;
	}
	
	private void paintMarked(Graphics2D g) {
		// Base lines, cross lines and frames are drawn first, so the color squares end up on top.
		paintTopMarks(g);
		paintBottomMarks(g);
		paintCornerFrames(g);
		paintSquares(g);
	}

	/**
	 * Draws axis base marks.
	 */
	private void paintTopMarks(Graphics2D g) {
		// The item must implement both DataTableFormatSettings and LineFormatControl, since the
		// outline settings come from the same object.
		DataTableFormatSettings dateAxis = (DataTableFormatSettings)getItem();
		LineFormatControl axisProps = (LineFormatControl)dateAxis;
		if (dateAxis.isAutoBase()) {
			// On a 150x25 panel the two horizontal lines run from x=25 to x=125 at y=12 and y=16.
			ChartPaintUtil.drawLine(g, axisProps.getOutlinePattern(), (short)(byte)axisProps.getOutlineWeight(),
			getColorFormat().getColor((byte)axisProps.getOutlineColorIndex()),
			scaleX(1), scaleY(3), scaleX(5), scaleY(3));
			ChartPaintUtil.drawLine(g, axisProps.getOutlinePattern(), (short)(byte)axisProps.getOutlineWeight(),
			getColorFormat().getColor((byte)axisProps.getOutlineColorIndex()),
			scaleX(1), scaleY(4), scaleX(5), scaleY(4));
		}
	}
	
	/**
	 * Draws axis cross marks.
	 */
	private void paintBottomMarks(Graphics2D g) {
		DataTableFormatSettings dateAxis = (DataTableFormatSettings)getItem();
		LineFormatControl axisProps = (LineFormatControl)dateAxis;
		if (dateAxis.isAutoCross()) {
			// On a 150x25 panel the two vertical lines sit at x=75 and x=100, from y=4 to y=20.
			ChartPaintUtil.drawLine(g, axisProps.getOutlinePattern(), (short)(byte)axisProps.getOutlineWeight(),
			getColorFormat().getColor((byte)axisProps.getOutlineColorIndex()),
			scaleX(3), scaleY(1), scaleX(3), scaleY(5));
			ChartPaintUtil.drawLine(g, axisProps.getOutlinePattern(), (short)(byte)axisProps.getOutlineWeight(),
			getColorFormat().getColor((byte)axisProps.getOutlineColorIndex()),
			scaleX(4), scaleY(1), scaleX(4), scaleY(5));
		}
	}

	/**
	 * Draws major unit frames.
	 */
	private void paintCornerFrames(Graphics2D g) {
		DataTableFormatSettings dateAxis = (DataTableFormatSettings)getItem();
		LineFormatControl axisProps = (LineFormatControl)dateAxis;
		if (dateAxis.isAutoMajor()) {
			Rectangle2D r;
			// Rectangle2D.Float takes width and height, so scaleX(4) and scaleY(3) are sizes, not
			// edges; on a 150x25 panel this gives (25,8,100,12) and the next frame (50,4,75,16).
			r = new Rectangle2D.Float(scaleX(1), scaleY(2), scaleX(4), scaleY(3));
			ChartPaintUtil.drawShape(g, axisProps.getOutlinePattern(), (short)(byte)axisProps.getOutlineWeight(),
			getColorFormat().getColor((byte)axisProps.getOutlineColorIndex()), r);
			r = new Rectangle2D.Float(scaleX(2), scaleY(1), scaleX(3), scaleY(4));
			ChartPaintUtil.drawShape(g, axisProps.getOutlinePattern(), (short)(byte)axisProps.getOutlineWeight(),
			getColorFormat().getColor((byte)axisProps.getOutlineColorIndex()), r);
		}
	}
	
	/**
	 * Marks the chosen minor unit.
	 */
	private void paintSquares(Graphics2D g) {
		DataTableFormatSettings minorUnit = (DataTableFormatSettings)getItem();
		if (minorUnit.isAutoMinor()) {
			Rectangle2D r = null;
			Color c = g.getColor();
			// Draws three 6x6 swatches in rows 2 to 4, filled with the first three sample colors
			// and outlined in black; on a 150x25 panel they sit at x=29 and y=12, 16 and 20.
			for (int i = 2; i < 5; ++i) {
				 g.setColor(getColorFormat().getColor(ColorIndexTable.SAMPLE_COLORS[i - 2]));
				 g.fill(r = new Rectangle2D.Float(scaleX(1) + 4,
				         scaleY(i) + 4, 6, 6));
				g.setColor(Color.BLACK);
				g.drawRect((int)scaleX(1) + 4, (int)scaleY(i) + 4,
				6, 6);
			}
		}
	}
	
	private int scaleX(int x) {
		// Multiplies before dividing so small panels keep a nonzero offset, e.g. width 25 and x=1
		// give 4; uses the full panel size, not the inset area.
		return (getWidth() * x / 6);
	}
	
	private int scaleY(int y) {
		return (getHeight() * y / 6);
	}
}
