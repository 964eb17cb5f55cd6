/*
 * Paints one marker symbol of the stored type, centred in the panel, using the fore and back
 * colors of the series properties resolved through a CellFormat. Both setSeriesProperties and
 * setColorFormat must be called before the panel is painted.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.MarkerFormatProperties;
import com.tf.chartview.view2.util.PreviewPainter;
import com.tf.xcom.ccformat.format.CellFormat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

/**
 * This panel holds a marker preview image.
 */
public class MarkerPreviewPanel extends JPanel {
	/**
	 * The marker type to draw.
	 */
	private byte markerType;
	private MarkerFormatProperties seriesProperties;
	private CellFormat colorFormat;

	public MarkerPreviewPanel(byte markerType) {
		this.markerType = markerType;
		setSize(getPreferredSize());
		setOpaque(true);
		
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Color borderColor = null;
		
		// 57 stands for no explicit color
		if(seriesProperties.getMarkerForeColorIndex() == 57){
			borderColor = null;
		} else {
			borderColor = colorFormat.getColor((byte)seriesProperties.getMarkerForeColorIndex());
		}
		Color shadowColor = null;
		if(seriesProperties.getMarkerBackColorIndex() == 57){
			shadowColor = null;
		} else {
			shadowColor = colorFormat.getColor((byte)seriesProperties.getMarkerBackColorIndex());
		}
        // When the marker's fore and back are both hidden, the border falls back to black if no
        // color was given, and the fill is dropped, so an outline still shows.
        if(seriesProperties.isMarkerBackHidden() && seriesProperties.isMarkerForeHidden()) {
        	if(borderColor == null) {
        		borderColor = Color.BLACK;
        	} 
        	shadowColor = null;
        }
		
		// The marker is drawn at a fixed size of 116 without a shadow; at the preferred 80x16 size
		// its centre is (40,8), with integer division done before the float point is built.
		PreviewPainter.paintPreview((Graphics2D)g, getMarkerType(), borderColor, shadowColor, 116, false,
				new Point2D.Float(getWidth()/2, getHeight()/2), 1);
	}

	public Dimension getPreferredSize() {
		return new Dimension(80, 16);
	}

	public MarkerFormatProperties getSeriesProperties() {
		return seriesProperties;
	}

	public void setSeriesProperties(MarkerFormatProperties seriesProperties) {
		this.seriesProperties = seriesProperties;
	}

	public CellFormat getColorFormat() {
		return colorFormat;
	}

	public void setColorFormat(CellFormat colorFormat) {
		this.colorFormat = colorFormat;
	}

	public byte getMarkerType() {
		return markerType;
	}

	public void setMarkerType(byte markerType) {
		this.markerType = markerType;
	}
}
