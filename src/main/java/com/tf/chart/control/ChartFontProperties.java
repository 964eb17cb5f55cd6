package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.TextPart;
import com.tf.chartview.model.rec.FontIndexRecord;
import com.tf.chartview.model.rec.TextRecord;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.TextContainerView;
import com.tf.chartview.view2.TextView;
import java.util.ArrayList;

/**
 * Provides access to font-related properties of chart text elements on
 * the {@link com.tf.chart.ChartModel}.
 */
abstract class ChartFontProperties extends BaseFormatControl implements FontSettings {

	/**
	 * Constructs a new object to control the properties of a chart
	 * @param chart
	 *            <code>Chart</code> main model that will be controlled.
	 */
	public ChartFontProperties(ChartModel chart) {
		super(chart);
	}

	/**
	 * Returns the document part which directly holds font information for the
	 * property being modified.
	 *
	 * @return The document part which directly holds font information for the
	 *         property being modified
	 */
	protected abstract TextPart getDocumentPart();

	/**
	 * Returns the alternate document part for font information for the
	 * property being modified.
	 *
	 * @return The alternate document part for font information for the
	 *         property being modified
	 */
	protected abstract TextPart getDocumentPartAlt();

	/**
	 * Returns the background mode of the font.
	 *
	 * @return background mode value
	 */
	public short getBackMode() {
		// Getters read getDocumentPart while setters write getDocumentPartAlt, so a value read
		// back after a set matches the new one only when both methods return the same part.
		return getDocumentPart().getFont().getBackMode();
	}

	/**
	 * Returns the RGB value of the color used for the font.
	 *
	 * @return RGB value.
	 */
	public int getLabelColor() {
		return getDocumentPart().getFont().getColor();
	}

	/**
	 * Returns the palette index of the color used for the font.
	 *
	 * @return color index of the font.
	 */
	public short getFontColorIndex() {
		return getDocumentPart().getFont().getColorIndex();
	}

	/**
	 * Returns the font index used for the labels, falling back to the chart's
	 * default font when none is set.
	 *
	 * @return font index used for the labels.
	 */
	public short getFontIndex() {
		// With no font index record on the part, the chart's default text format supplies the
		// index, and that default must hold a record or this call throws.
		if (getDocumentPart().getFontIndexRecord() != null) {
			return getDocumentPart().getFontIndexRecord().getFontIndex();
		} else {
			return getChart().getDefaultTextFormat().getFontIndexRecord().getFontIndex();
		}
	}

	/**
	 * Returns whether the font color is automatic.
	 * @return <code>true</code> if the font color is automatic.
	 */
	public boolean isFontColorAuto() {
		return this.getDocumentPart().getFont().isColorAuto();
	}

	/**
	 * Returns whether the background mode of the font is automatic.
	 * @return <code>true</code> if the background mode is automatic.
	 */
	public boolean isFontBackModeAuto() {
		return this.getDocumentPart().getFont().isBackModeAuto();
	}

	/**
	 * Sets whether the font color is automatic.
	 *
	 * @param bool   the boolean to set.
	 */
	public void setFontColorAuto(boolean bool) {
		// The old value is read before the write so the event reports the prior state; each setter
		// here reads, writes the part, pushes to the targets, then notifies, so listeners see the
		// model already changed.
		Boolean oldValue = new Boolean(isFontColorAuto());
		Boolean newValue = new Boolean(bool);

		this.getDocumentPartAlt().getFont().setColorAuto(bool);

		this.applyColorAuto(bool);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontColorAuto, oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets the background mode of the font.
	 *
	 * @param pos  background mode.
	 */
	public void setBackMode(short pos) {
		Short oldValue = new Short(getBackMode());
		Short newValue = new Short(pos);

		this.getDocumentPartAlt().getFont().setBackMode(pos);

		this.applyBackMode(pos);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontBackMode, oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets whether the background mode of the font is automatic.
	 *
	 * @param italic   the value to set.
	 */
	public void setFontBackModeAuto(boolean italic) {
		Boolean oldValue = new Boolean(isFontBackModeAuto());
		Boolean newValue = new Boolean(italic);

		this.getDocumentPartAlt().getFont().setBackModeAuto(italic);

		this.applyBackModeAuto(italic);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontBackModeAuto, oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets the RGB color value of the font used on the Chart.
	 *
	 * @param color    new color value of the font.
	 */
	public void setLabelColor(int color) {
		Integer oldValue = new Integer(getLabelColor());
		Integer newValue = new Integer(color);

		this.getDocumentPartAlt().getFont().setColor(color);

		this.applyColor(color);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontColor, oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets the palette index of the color used for the font.
	 * @param striped color index
	 */
	public void setFontColorIndex(short striped) {
		Short oldValue = new Short(getFontColorIndex());
		Short newValue = new Short(striped);

		this.getDocumentPartAlt().getFont().setColorIndex(striped);

		this.applyColorIndex(striped);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontColorIndex, oldValue, newValue, (byte) 1));
	}

	/**
	 * Sets the font index used for the labels.
	 *
	 * @param size   font index to use.
	 */
	public void setFontIndex(short size) {
		FontIndexRecord font = this.getDocumentPartAlt().getFontIndexRecord();
		// Read before any record is created, so when the part had none the old value is the
		// chart's default index.
		Short oldValue = new Short(getFontIndex());
		if (font == null) {
			// A new record takes its auto-scale flag from the current view, which is false when
			// the view holds no text view.
			font = new FontIndexRecord();
			font.setFontIndex(size);
			font.setAutoScale(isFontAutoScale());
			getDocumentPartAlt().setFontIndexRecord(font);
		}

		font.setFontIndex(size);

		ChartView view = getView();
		// A text container passes the index to its inner text view, which must be a TextView or
		// the cast fails.
		if (view instanceof TextView) {
			((TextView) getView()).setFontIndex(size);
		} else if ((Object) view instanceof TextContainerView) {
			((TextView) ((TextContainerView) (Object) view).getTextView()).setFontIndex(size);
		}

		Short newValue = new Short(size);

		this.applyFontIndex(size);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontIndex, oldValue, newValue, (byte) 2));
	}

	/**
	 * Returns whether the font is scaled automatically.
	 * @return <code>true</code> if the font is scaled automatically.
	 */
	public boolean isFontAutoScale() {
		ChartView view = getView();
		if (view instanceof TextView) {
			return ((TextView) view).isAutoScale();
		} else if ((Object) view instanceof TextContainerView) {
			return ((TextView) ((TextContainerView) (Object) view).getTextView()).isAutoScale();
		}

		// Views that are neither a TextView nor a text container report no auto scaling.
		return false;
	}

	public void setFontAutoScale(boolean shadow1) {
		Boolean oldValue = new Boolean(isFontAutoScale());
		Boolean newValue = new Boolean(shadow1);

		FontIndexRecord font = this.getDocumentPartAlt().getFontIndexRecord();
		if (font == null) {
			// Seeding with getFontIndex keeps the effective index, possibly the chart default,
			// when the record is first created.
			font = new FontIndexRecord();
			font.setFontIndex(getFontIndex());
			getDocumentPartAlt().setFontIndexRecord(font);
		}
		font.setAutoScale(shadow1);

		notifyListeners(new ChartPropertyChangeEvent(null, ChartPropertyKeys.fontAutoScale, oldValue, newValue, (byte) 0));
	}

	/**
	 * Returns the list of elements that receive color settings, or null if there is none
	 * @return the list
	 */
	protected abstract ArrayList getColorTargets();

	/**
	 * Returns the list of elements that receive the font index, or null if there is none
	 * @return the list
	 */
	protected abstract ArrayList getIndexTargets();

	/**
	 * Applys Auto to the element
	 * @param auto the auto mode
	 */
	protected void applyColorAuto(boolean auto) {
		// A null list leaves the setting on the document part alone; each element must be a
		// TextPart or a TextRecord, and anything else fails the cast.
		ArrayList stones = getColorTargets();
		if (stones == null)
			return;

		int count = stones.size();
		for (int i = 0; i < count; i++) {
			if (stones.get(i) instanceof TextPart) {
				((TextPart) stones.get(i)).getFont().setColorAuto(auto);
			} else { // else instance of TextRecord
				((TextRecord) stones.get(i)).setColorAuto(auto);
			}
		}
	}

	/**
	 * Applys mode to the element
	 * @param mode the mode
	 */
	protected void applyBackMode(short mode) {
		ArrayList stones = getColorTargets();
		if (stones == null)
			return;

		int count = stones.size();
		for (int i = 0; i < count; i++) {
			// TextRecord takes a byte, so the mode is narrowed: 300 becomes 44, and 128 to 255
			// turn negative.
			if (stones.get(i) instanceof TextPart) {
				((TextPart) stones.get(i)).getFont().setBackMode(mode);
			} else { // else instance of TextRecord
				((TextRecord) stones.get(i)).setBackMode((byte) mode);
			}
		}
	}

	/**
	 * Applys backmodeauto to the element
	 * @param auto the backmodeauto
	 */
	protected void applyBackModeAuto(boolean auto) {
		ArrayList stones = getColorTargets();
		if (stones == null)
			return;

		int count = stones.size();
		for (int i = 0; i < count; i++) {
			if (stones.get(i) instanceof TextPart) {
				((TextPart) stones.get(i)).getFont().setBackModeAuto(auto);
			} else {
				((TextRecord) stones.get(i)).setBackModeAuto(auto);
			}
		}
	}

	/**
	 * Applys color to the element
	 * @param color the color
	 */
	protected void applyColor(int color) {
		ArrayList stones = getColorTargets();
		if (stones == null)
			return;

		int count = stones.size();
		for (int i = 0; i < count; i++) {
			if (stones.get(i) instanceof TextPart) {
				((TextPart) stones.get(i)).getFont().setColor(color);
			} else { // else instance of TextRecord
				((TextRecord) stones.get(i)).setColor(color);
			}
		}
	}

	/**
	 * Applys color index to the element
	 * @param index the color index
	 */
	protected void applyColorIndex(short index) {
		ArrayList stones = getColorTargets();
		if (stones == null)
			return;

		int count = stones.size();
		for (int i = 0; i < count; i++) {
			if (stones.get(i) instanceof TextPart) {
				((TextPart) stones.get(i)).getFont().setColorIndex(index);
			} else {
				((TextRecord) stones.get(i)).setColorIndex(index);
			}
		}
	}

	/**
	 * Applys font index to the element
	 * @param index the index
	 */
	protected void applyFontIndex(short index) {
		// Every element must be a FontIndexRecord; a null or empty list changes nothing.
		ArrayList stones = getIndexTargets();
		if (stones == null)
			return;

		int count = stones.size();
		for (int i = 0; i < count; i++) {
			((FontIndexRecord) stones.get(i)).setFontIndex(index);
		}
	}
}
