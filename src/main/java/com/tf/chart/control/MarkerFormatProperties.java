package com.tf.chart.control;

/**
 * Provides access to the marker format of a series or data point (keys Marker*): its
 * colours, type, size and the automatic and not-shown flags.
 */
public interface MarkerFormatProperties extends ChartControl {
	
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
	 * Returns the border pattern. This is a value corresponding to
	 * a line pattern.
	 * 
	 * @return The border pattern
	 */
	public short getBorderPattern();
	
	/**
	 * Returns the border's alpha value.
	 * @return The border's alpha value
	 */
	public int getBorderAlpha();
	
	/**
	 * Returns the shadow type of the drawn item.
	 * 
	 * @return The shadow type
	 */
	public short getShadowType();
	
	/**
	 * Returns the shadow offset of the drawn item.
	 * 
	 * @return The amount the shadow is offset
	 */
	public short getShadowOffset();
	
	/**
	 * Returns the shadow color of the drawn item.
	 * 
	 * @return	The shadow's color.
	 */
	public int getShadowColor();
	
	/**
	 * Whether or not a shadow is visible.
	 * @return	<code>true</code> if the shadow is visible, <code>false</code>
	 * 			otherwise.
	 */
	public boolean isShadowVisible();	
	
	/**
	 * Whether or not a glow is visible.
	 * @return	<code>true</code> if the glow is visible, <code>false</code>
	 * 			otherwise.
	 */
	public boolean isGlowVisible();
	
	/**
	 * Whether or not a soft edge is visible.
	 * @return	<code>true</code> if the soft edge is visible, <code>false</code>
	 * 			otherwise.
	 */
	public boolean isSoftEdgeVisible();
	
	// Borders
	/**
	 * Sets the border's color.
	 * 
	 * @param color The border color of the drawn item
	 */
	public void setBorderColor(int color);
	
	/**
	 * Sets the border's style.
	 * 
	 * @param style	The border style of the drawn item
	 */
	public void setBorderStyle(short style);
	
	/**
	 * Sets the border's alpha value.
	 * @param	alpha	The alpha value of the border's fill color.
	 */
	public void setBorderAlpha(int alpha);
	
	// Shadows
	/**
	 * Sets the shadow's type.
	 * 
	 * @param type	The shadow type
	 */
	public void setShadowType(short type);
	
	/**
	 * Sets the shadow's color.
	 * 
	 * @param color The shadow's color
	 */
	public void setShadowColor(int color);
	
	/**
	 * Sets the shadow's offset.
	 * 
	 * @param offset	The amount the shadow is offset
	 */
	public void setShadowOffset(short offset);
	
	/**
	 * Sets whether a shadow is shown.
	 * @param	show	Whether to show a shadow.
	 */
	public void setShadowVisible(boolean show);
	
	/**
	 * Sets whether a glow is shown.
	 * @param	show	Whether to show a glow.
	 */
	public void setGlowVisible(boolean show);
	
	/**
	 * Sets whether a soft edge is shown.
	 * @param	show	Whether to show a soft edge.
	 */
	public void setSoftEdgeVisible(boolean show);
}

/* vim: set et sw=4 ts=4: */
