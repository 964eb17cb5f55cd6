/*
 * Reads and edits a chart element's marker format through a MarkerRecord that subclasses supply
 * and store. While there is no record, or the record is automatic, every getter returns a fallback
 * instead of the record's field: a constant, or a value taken from the line format's border
 * getters. Each setter first reads the old value, then makes sure an editable record exists,
 * writes the field, and sends a property change event to the listeners.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.rec.MarkerRecord;

abstract class AbstractMarkerControl extends FillControl implements MarkerFormatProperties {
  public AbstractMarkerControl(ChartModel model) {
    super(model);
  }

  /**
   * getMarkerRecord is what the getters read, and it may be null. getEditableMarkerRecord is the
   * record the setters write, so it must not be null once ensureMarkerRecord has run.
   */
  protected abstract MarkerRecord getMarkerRecord();
  protected abstract MarkerRecord getEditableMarkerRecord();
  protected abstract void setMarkerRecord(MarkerRecord record);

  /**
   * Runs the onPrepareLineFormat hook first. It then creates and stores an empty MarkerRecord only
   * when there is no editable one, so an existing record keeps its fields.
   */
  protected void ensureMarkerRecord() {
    onPrepareLineFormat();
    if (getEditableMarkerRecord() == null) {
      final MarkerRecord rec = new MarkerRecord();
      setMarkerRecord(rec);
    }
  }

  /**
   * In automatic mode the colour comes from the format settings' colour table. It is looked up
   * with getBorderStyle() narrowed to a byte, which is the same value that getMarkerBackColorIndex
   * returns unnarrowed.
   */
  public int getMarkerBackColor() {
    return isAutoMarker() ?
           getFormatSettings().getColorValue((byte)getBorderStyle()) : getMarkerRecord().getBackColor();
  }

  public short getMarkerBackColorIndex() {
    return isAutoMarker() ?
           getBorderStyle() : getMarkerRecord().getBackColorIndex();
  }

  /**
   * In automatic mode this is the table colour of the automatic fore index, and
   * getMarkerForeColorIndex takes that index from getBorderWeight().
   */
  public int getBorderColor() {
    return isAutoMarker() ?
           getFormatSettings().getColorValue((byte)getMarkerForeColorIndex()) : getMarkerRecord().getForeColor();
  }

  public short getMarkerForeColorIndex() {
    return isAutoMarker() ?
           getBorderWeight() : getMarkerRecord().getForeColorIndex();
  }

  /**
   * Automatic markers report a fixed size of 100 rather than the record's size.
   */
  public int getMarkerSize() {
    return isAutoMarker() ?
           100 : getMarkerRecord().getSize();
  }

  public short getMarkerType() {
    return isAutoMarker() ?
           getBorderColorIndex() : getMarkerRecord().getType();
  }

  /**
   * A missing record counts as automatic, which keeps every getter in this class from
   * dereferencing a null record.
   */
  public boolean isAutoMarker() {
    return getMarkerRecord() != null ?
           getMarkerRecord().isAutomatic() : true;
  }

  /**
   * Automatic markers always report the back as shown; the fore getter below does the same.
   */
  public boolean isMarkerBackHidden() {
    return isAutoMarker() ?
        false : getMarkerRecord().isNotShowBack();
  }

  public boolean isMarkerForeHidden() {
    return isAutoMarker() ?
        false : getMarkerRecord().isNotShowFore();
  }

  /**
   * The old value is read before ensureMarkerRecord runs, so when a record is newly created the
   * event carries the automatic fallback as its old value. The source argument is null and the
   * last argument is 1, as in every marker setter here.
   */
  public void setAutoMarker(boolean show) {
    final Boolean old_value = Boolean.valueOf(isAutoMarker());
    final Boolean new_value = Boolean.valueOf(show);
    ensureMarkerRecord();
    getEditableMarkerRecord().setAutomatic(show);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerAuto", old_value, new_value, (byte) 1));
  }

  public void setMarkerBackColor(int alpha) {
    final Integer old_value = Integer.valueOf(getMarkerBackColor());
    final Integer new_value = Integer.valueOf(alpha);
    ensureMarkerRecord();
    getEditableMarkerRecord().setBackColor(alpha);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerBackColor", old_value, new_value, (byte) 1));
  }

  public void setMarkerBackColorIndex(short i) {
    final Short old_value = Short.valueOf(getMarkerBackColorIndex());
    final Short new_value = Short.valueOf(i);
    ensureMarkerRecord();
    getEditableMarkerRecord().setBackColorIndex(i);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerBackColorIndex", old_value, new_value, (byte) 1));
  }

  public void setMarkerBackHidden(boolean hidden) {
    final Boolean old_value = Boolean.valueOf(isMarkerBackHidden());
    final Boolean new_value = Boolean.valueOf(hidden);
    ensureMarkerRecord();
    getEditableMarkerRecord().setNotShowBack(hidden);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerNotShowBack", old_value, new_value, (byte) 1));
  }

  /**
   * Writes the record's fore colour, and the event key is MarkerForeColor.
   */
  public void setBorderColor(int alpha) {
    final Integer old_value = Integer.valueOf(getBorderColor());
    final Integer new_value = Integer.valueOf(alpha);
    ensureMarkerRecord();
    getEditableMarkerRecord().setForeColor(alpha);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerForeColor", old_value, new_value, (byte) 1));
  }

  public void setMarkerForeColorIndex(short i) {
    final Short old_value = Short.valueOf(getMarkerForeColorIndex());
    final Short new_value = Short.valueOf(i);
    ensureMarkerRecord();
    getEditableMarkerRecord().setForeColorIndex(i);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerForeColorIndex", old_value, new_value, (byte) 1));
  }

  public void setMarkerForeHidden(boolean hidden) {
    final Boolean old_value = Boolean.valueOf(isMarkerForeHidden());
    final Boolean new_value = Boolean.valueOf(hidden);
    ensureMarkerRecord();
    getEditableMarkerRecord().setNotShowFore(hidden);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerNotShowFore", old_value, new_value, (byte) 1));
  }

  /**
   * The size is stored exactly as given; this method does no range check.
   */
  public void setMarkerSize(int size) {
    final Integer old_value = Integer.valueOf(getMarkerSize());
    final Integer new_value = Integer.valueOf(size);
    ensureMarkerRecord();
    getEditableMarkerRecord().setSize(size);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerSize", old_value, new_value, (byte) 1));
  }

  public void setMarkerType(short type) {
    final Short old_value = Short.valueOf(getMarkerType());
    final Short new_value = Short.valueOf(type);
    ensureMarkerRecord();
    getEditableMarkerRecord().setType(type);
    notifyListeners(new ChartPropertyChangeEvent(null, "MarkerType", old_value, new_value, (byte) 1));
 }
}
