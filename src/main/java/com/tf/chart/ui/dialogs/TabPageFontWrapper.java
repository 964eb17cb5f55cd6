package com.tf.chart.ui.dialogs;

import com.tf.chart.control.FontSettings;
import com.tf.xcom.ccformat.dlgs.TabPageFont;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.ccformat.format.FontFormat;
import com.tf.xcom.ccformat.format.FontFormatTable;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;

/**
 * <code>TabPageFontWrapper</code> is a wrapper around a
 * <code>TabPageFont</code> and is used to populate and persist a
 * <code>FontSettings</code>.
 */
public class TabPageFontWrapper
    implements ItemListener {
	/** the font page */
	private TabPageFont fontPage;

	/** the font page's chart element */
	private FontSettings chartItem;

	/** Formatting dialog utilities */
	private CellFormat formatLookup;

	/** Formatting dialog utilities */
	private FontFormatTable formatConverter;

	/**
	 * Default constructor
	 * 
	 * @param fontPage font page 
	 */
	public TabPageFontWrapper(TabPageFont fontPage) {
		this.fontPage = fontPage;
	}

	/**
	 * translates <code>FontSettings</code> data to the formatted
	 * data used to populate the Font Page and sends the list of fonts and the
	 * selected font to the Font Page
	 */
	public void loadFormat() {
		FontFormat labelFormat = null;
		fontPage.setCellFormat(getFormatLookup());
		fontPage.setNormalFontEnabled(false);

		try {
			labelFormat = (FontFormat) getFormatConverter().getFont(
			        getChartItem().getFontIndex());
		} catch (Exception e) {
			e.printStackTrace();
			labelFormat = getFormatConverter().getFont((short) 0);
		}

		DecimalFormat lookup = new DecimalFormat("0.##");
		fontPage.setFontIndex(getChartItem().getFontColorIndex());
		fontPage.setFontName(labelFormat.getFontName());

		if (labelFormat.getHeight() == -1) {
			fontPage.setFontHeightText("");
		} else {
			fontPage.setFontHeightText(lookup.format(labelFormat.getHeightInPoints()));
		}

		if (labelFormat.isBold()) {
			if (labelFormat.isItalic()) {
				fontPage.setStyleIndex(3);
			} else {
				fontPage.setStyleIndex(1);
			}
		} else {
			if (labelFormat.isItalic()) {
				fontPage.setStyleIndex(2);
			} else {
				fontPage.setStyleIndex(0);
			}
		}

		fontPage.setStrikeState(labelFormat.isStrike() ? 1 : 0);
		fontPage.setStrikeOutState(labelFormat.isStrikeOut() ? 1 : 0);
		fontPage.setOutlineState(labelFormat.isOutline() ? 1 : 0);
		fontPage.setColor(labelFormat.getColor());
		fontPage.getShadowCheckBox().setVisible(true);
		fontPage.getShadowCheckBox().setSelected(getChartItem().isFontAutoScale());
		fontPage.getShadowCheckBox().addItemListener(this);
	}

	/**
	 * send the modified data from the font page back to the series label
	 * control
	 */
	public void applyFormat() {
		if (fontPage.isModified() == false) {
			return;
		}

		short fontRecordIndex = (short) -1;
		FontFormatTable converter = getFormatConverter();

		short fontIndex = (short) fontPage.getFontIndex();
		String fontName = fontPage.getFontName();
		short fontHeight = (short) (fontPage.getFontHeight());

		int underlineStyle = 0;

		// maps the page's underline choice to the stored underline code
		switch (fontPage.getUnderlineIndex()) {
          case 0 :
          default :
			underlineStyle = 0;

			break;

          case 1 :
			underlineStyle = 1;

			break;

          case 2 :
			underlineStyle = 2;

			break;

          case 3 :
			underlineStyle = 33;

			break;

          case 4 :
			underlineStyle = 34;

			break;
		}

		boolean bold = (fontPage.getStyleIndex() == 1) || (fontPage.getStyleIndex() == 3);
		boolean italic = (fontPage.getStyleIndex() == 2) || (fontPage.getStyleIndex() == 3);
		boolean strike = (fontPage.getStrikeState() == 1);
		boolean strikeOut = (fontPage.getStrikeOutState() == 1);
		boolean outline = (fontPage.getOutlineState() == 1);

		FontFormat font = new FontFormat(fontName, fontHeight,
		        (byte) fontIndex, bold,
		        italic, (byte) underlineStyle, strike, strikeOut, outline);

		fontRecordIndex = (short) converter.addFont(font);

		if (fontRecordIndex == getChartItem().getFontIndex()) {
			return;
		}

		getChartItem().setFontIndex(fontRecordIndex);
		getChartItem().setFontColorIndex(fontIndex);
		getChartItem().setLabelColor(getFormatLookup().getColorValue((byte) fontIndex));
		getChartItem().setFontColorAuto(false);
	}

	/* (non-Javadoc)
        * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
        */
	/**
	 * Handles font page item state changes.
	 * @param e the item event
	 */
	public void itemStateChanged(ItemEvent e) {
		getChartItem().setFontAutoScale(fontPage.getShadowCheckBox().isSelected());
	}

	/**
	 * returns the chart item
	 * @return the chart item
	 */
	public FontSettings getChartItem() {
		return chartItem;
	}

	/**
	 * sets the chart item
	 * @param chartItem the chart item
	 */
	public void setChartItem(FontSettings chartItem) {
		this.chartItem = chartItem;
	}

	/**
	 * returns the format lookup
	 * @return the format lookup
	 */
	public CellFormat getFormatLookup() {
		return formatLookup;
	}

	/**
	 * sets the format lookup
	 * @param formatLookup the format lookup
	 */
	public void setFormatLookup(CellFormat formatLookup) {
		this.formatLookup = formatLookup;
	}

	/**
	 * returns the format converter
	 * @return the format converter
	 */
	public FontFormatTable getFormatConverter() {
		return formatConverter;
	}

	/**
	 * sets the format converter
	 * @param formatConverter the format converter
	 */
	public void setFormatConverter(FontFormatTable formatConverter) {
		this.formatConverter = formatConverter;
	}
}
