package com.tf.chart.control;

/**
 * Provides access to the marker format of a series or data point (keys Marker*): its
 * colours, type, size, whether it is automatic (MarkerAuto) and whether its fore and back are
 * hidden (MarkerNotShowFore, MarkerNotShowBack). For the Marker page a
 * series' getBorderWeight and getBorderStyle give the automatic fore and back colour indices and
 * getBorderColorIndex the automatic marker type; a legend key's give its line's weight, pattern
 * and colour index.
 */
public interface MarkerFormatProperties extends ChartControl {
	
	/**
	 * The item's automatic state, separate from the MarkerAuto key read by isAutoMarker. No setter
	 * exists, so no handler writes it. The MarkerForeColor key is written through setBorderColor,
	 * not a marker setter.
	 */
	public boolean isAutomatic();
	
	/**
	 * Returns the border style of the drawn item.
	 *
	 * @return The number representing the line's style
	 */
	public short getBorderStyle();
	
	/**
	 * Returns the border weight (thickness) of the drawn item.
	 * 
	 * @return The number representing the line's weight
	 */
	public short getBorderWeight();
	
	/**
	 * Returns the border color index of the drawn item.
	 * 
	 * @return The index of the border's color
	 */
	public short getBorderColorIndex();
	
	/**
	 * Returns the border color of the drawn item. This value is 
	 * a packed RGB value.
	 * 
	 * @return The RGB color
	 */
	public int getBorderColor();
	
	/**
	 * Returns the marker's fore (border) colour index, key MarkerForeColorIndex.
	 * 
	 * @return The colour index, 57 for none
	 */
	public short getMarkerForeColorIndex();
	
	/**
	 * Returns the marker's back (fill) colour, key MarkerBackColor.
	 * @return The RGB colour
	 */
	public int getMarkerBackColor();
	
	/**
	 * Returns the marker's back (fill) colour index, key MarkerBackColorIndex.
	 * 
	 * @return The colour index, 57 for none
	 */
	public short getMarkerBackColorIndex();
	
	/**
	 * Returns the marker type, key MarkerType.
	 * 
	 * @return The marker type, 0 for none
	 */
	public short getMarkerType();
	
	/**
	 * Returns the marker size, key MarkerSize.
	 * 
	 * @return	The marker size in twips.
	 */
	public int getMarkerSize();
	
	/**
	 * Whether or not the marker is automatic, key MarkerAuto.
	 * @return	<code>true</code> if the marker is automatic, <code>false</code>
	 * 			otherwise.
	 */
	public boolean isAutoMarker();	
	
	/**
	 * Whether or not the marker's fore (border) is hidden, key MarkerNotShowFore.
	 * @return	<code>true</code> if the fore is hidden, <code>false</code>
	 * 			otherwise.
	 */
	public boolean isMarkerForeHidden();
	
	/**
	 * Whether or not the marker's back (fill) is hidden, key MarkerNotShowBack.
	 * @return	<code>true</code> if the back is hidden, <code>false</code>
	 * 			otherwise.
	 */
	public boolean isMarkerBackHidden();
	
	// Colours
	/**
	 * Sets the border's color.
	 * 
	 * @param color The border color of the drawn item
	 */
	public void setBorderColor(int color);
	
	/**
	 * Sets the marker's fore (border) colour index.
	 * 
	 * @param index	The colour index
	 */
	public void setMarkerForeColorIndex(short index);
	
	/**
	 * Sets the marker's back (fill) colour.
	 * @param	color	The RGB colour of the marker's fill.
	 */
	public void setMarkerBackColor(int color);
	
	// Back colour index, size, type and flags
	/**
	 * Sets the marker's back (fill) colour index.
	 * 
	 * @param index	The colour index
	 */
	public void setMarkerBackColorIndex(short index);
	
	/**
	 * Sets the marker size.
	 * 
	 * @param size The marker size in twips
	 */
	public void setMarkerSize(int size);
	
	/**
	 * Sets the marker type.
	 * 
	 * @param type	The marker type
	 */
	public void setMarkerType(short type);
	
	/**
	 * Sets whether the marker is automatic.
	 * @param	auto	Whether the marker is automatic.
	 */
	public void setAutoMarker(boolean auto);
	
	/**
	 * Sets whether the marker's fore (border) is hidden.
	 * @param	hidden	Whether to hide the fore.
	 */
	public void setMarkerForeHidden(boolean hidden);
	
	/**
	 * Sets whether the marker's back (fill) is hidden.
	 * @param	hidden	Whether to hide the back.
	 */
	public void setMarkerBackHidden(boolean hidden);
}

/* vim: set et sw=4 ts=4: */
