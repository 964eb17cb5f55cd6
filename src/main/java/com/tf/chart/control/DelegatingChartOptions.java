/*
 * Forwards each group of axis properties to one of three axis controls, chosen by the parent
 * ChartTypeView: a category control, a value control or a date control. The constructor runs
 * initDelegate once. It asks getByteValue for the axis kind (1 for value, 2 for date, 0
 * otherwise), creates only that delegate and leaves the other two fields null. Tick getters and
 * setters go through getActiveDelegate, integer properties go to the date control, and double
 * properties go to the value control. The auto flags and cross-at-max use the value control when
 * it exists. Line formatting reads and writes the primary or secondary line format of the
 * ChartFormatDocument, depending on whether the container view is at series level.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartFormatDocument;
import com.tf.chartview.model.rec.ChartFormatRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.view2.ChartContainerView;
import com.tf.chartview.view2.ChartTypeView;

class DelegatingChartOptions extends LineControl implements ByteProvider,
    AxisRefreshSettings, AxisTickProperties, IntPropertyModel,
    DoublePropertyModel {

  /**
   * Category axis control, set only when the parent reports neither a value axis nor a date axis;
   * otherwise it stays null.
   */
  private AxisTickProperties primaryDelegate;
  /**
   * Date axis control, created only for kind 2. Every IntPropertyModel method calls it directly,
   * and the auto flags fall back to it.
   */
  private IntPropertyModel tertiaryDelegate;
  /**
   * Value axis control, created only for kind 1. Cross-at-max and the auto flags test this field
   * for null to choose it over the other delegates.
   */
  private DoublePropertyModel secondaryDelegate;

  public DelegatingChartOptions(ChartModel control) {
    super(control);
    // Builds exactly one delegate; the switch needs no default because getByteValue returns only
    // 0, 1 or 2.
    initDelegate();
  }

  private void initDelegate() {
    switch (getByteValue()) {
    case 0:
      primaryDelegate = new CategoryAxisControl(getChart());
      break;
    case 1:
      secondaryDelegate = new ValueAxisControl(getChart());
      break;
    case 2:
      tertiaryDelegate = new DateAxisControl(getChart());
      break;
    }
  }

  public byte getByteValue() {
    // The kind is recomputed from the parent view on every call. Value axis is checked before date
    // axis, so a parent reporting both yields 1.
    ChartTypeView chart = (ChartTypeView) getView().getParentView();
    if (chart.isValueAxis())
      return 1;
    else if (chart.isDateAxis())
      return 2;
    else
      return 0;
  }

  private ChartFormatDocument getChartDocument() {
    return (ChartFormatDocument) getView().getModel();
  }

  private boolean isSeriesSelected() {
    return ((ChartContainerView) getView()).isSeriesLevel();
  }

  /**
   * Creates the series-level record with code 1, or the chart-level record with code 2, only when
   * it is absent, so repeated writes keep the existing record.
   */
  private void ensureDataRecord() {
    if (isSeriesSelected()) {
      if (getChartDocument().getPrimaryLineRecord() == null) {
        getChartDocument().setPrimaryLineRecord(new ChartFormatRecord((short) 1));
      }
    } else {
      if (getChartDocument().getSecondaryLineRecord() == null) {
        getChartDocument().setSecondaryLineRecord(new ChartFormatRecord((short) 2));
      }
    }
  }

  protected ChartRecord getLineFormat() {
    if (isSeriesSelected()) {
      return getChartDocument().getPrimaryLineFormat();
    } else {
      return getChartDocument().getSecondaryLineFormat();
    }
  }

  /**
   * Writes go to the same record object that getLineFormat returns; no copy is made here.
   */
  protected ChartRecord getLineFormatForWrite() {
    return getLineFormat();
  }

  protected void setLineFormat(ChartRecord dataRecord) {
    // The holding record must exist before the format is stored on it, so it is created first.
    ensureDataRecord();
    if (isSeriesSelected()) {
      getChartDocument().setPrimaryLineFormat(dataRecord);
    } else {
      getChartDocument().setSecondaryLineFormat(dataRecord);
    }
  }

  /**
   * Arrow settings are not used by this control; all three arrow getters report 0.
   */
  public short getBeginArrowType() {
    return 0;
  }

  public short getEndArrowType() {
    return 0;
  }

  public short getArrowSize() {
    return 0;
  }

  public void refresh() {
    // The data label controller comes from the factory and is cast to DataLabelOptions; which
    // label flag gets cleared depends on the line type and the selection level.
    DataLabelOptions controller = (DataLabelOptions) ChartControlFactory.createChartOptionsControl(getChart());
    ChartFormatDocument document = getChartDocument();
    Object newF = null;
    byte curveType = ((ChartTypeView) getView().getParentView()).getLineType();
    boolean seriesSelected = ((ChartContainerView) getView()).isSeriesLevel();
    // Line type 0 clears value (series level) or category name (chart level); 1 clears series name
    // or percent; 2 clears bubble size or leader lines. Any other type changes nothing, but the
    // event below is still sent.
    switch (curveType) {
    case 0:
      if (seriesSelected) {
        controller.setShowValue(false);
      } else {
        controller.setShowCategoryName(false);
      }
      break;
    case 1:
      if (seriesSelected) {
        controller.setShowSeriesName(false);
      } else {
        controller.setShowPercent(false);
      }
      break;
    case 2:
      if (seriesSelected) {
        controller.setShowBubbleSize(false);
      } else {
        controller.setShowLeaderLines(false);
      }
      break;
    }
    // Listeners get a DeleteItem event with no target, the document as old value and null as new
    // value.
    notifyListeners(new ChartPropertyChangeEvent(null, "DeleteItem", document,
        newF, (byte) 1));
  }

  /**
   * Kind 1 maps to null here, which is why cross-at-max checks the value control itself before
   * falling back. The date control is returned through the tick interface type.
   */
  private AxisTickProperties getActiveDelegate() {
    if (getByteValue() == 0)
      return primaryDelegate;
    else if (getByteValue() == 2)
      return tertiaryDelegate;
    return null;
  }

  public short getMajorTickType() {
    return getActiveDelegate().getMajorTickType();
  }

  public short getMinorTickType() {
    return getActiveDelegate().getMinorTickType();
  }

  public short getLabelPosition() {
    return getActiveDelegate().getLabelPosition();
  }

  public boolean isReverse() {
    return getActiveDelegate().isReverse();
  }

  public boolean isCrossAtMax() {
    // The value control answers when it exists; otherwise the category or date control answers.
    return secondaryDelegate != null ? secondaryDelegate.isCrossAtMax() : getActiveDelegate().isCrossAtMax();
  }

  public boolean isAutoScale() {
    return getActiveDelegate().isAutoScale();
  }

  public void setReverse(boolean value) {
    getActiveDelegate().setReverse(value);
  }

  public void setMajorTickType(short value) {
    getActiveDelegate().setMajorTickType(value);
  }

  public void setCrossAtMax(boolean value) {
    if (secondaryDelegate != null)
      secondaryDelegate.setCrossAtMax(value);
    else
      getActiveDelegate().setCrossAtMax(value);
  }

  public void setMinorTickType(short value) {
    getActiveDelegate().setMinorTickType(value);
  }

  public void setAutoScale(boolean value) {
    getActiveDelegate().setAutoScale(value);
  }

  public void setLabelPosition2(short value) {
    getActiveDelegate().setLabelPosition2(value);
  }

  // IntPropertyModel implementation
  public int getMinValue() {
    return tertiaryDelegate.getMinValue();
  }

  /**
   * The int overloads here reach the date control, while the double overloads of setMinValue,
   * setMaxValue, setMajorValue and setMinorValue reach the value control, so the argument type
   * decides the target.
   */
  public void setMinValue(int value) {
    tertiaryDelegate.setMinValue(value);
  }

  public int getMaxValue() {
    return tertiaryDelegate.getMaxValue();
  }

  public void setMaxValue(int value) {
    tertiaryDelegate.setMaxValue(value);
  }

  public int getMajorValue() {
    return tertiaryDelegate.getMajorValue();
  }

  public void setMajorValue(int value) {
    tertiaryDelegate.setMajorValue(value);
  }

  public int getMinorValue() {
    return tertiaryDelegate.getMinorValue();
  }

  public void setMinorValue(int value) {
    tertiaryDelegate.setMinorValue(value);
  }

  public int getCrossDate() {
    return tertiaryDelegate.getCrossDate();
  }

  public void setCrossDate(int value) {
    tertiaryDelegate.setCrossDate(value);
  }

  public short getUnitsOfMajor() {
    return tertiaryDelegate.getUnitsOfMajor();
  }

  public void setUnitsOfMajor(short value) {
    tertiaryDelegate.setUnitsOfMajor(value);
  }

  public short getUnitsOfMinor() {
    return tertiaryDelegate.getUnitsOfMinor();
  }

  public void setUnitsOfMinor(short value) {
    tertiaryDelegate.setUnitsOfMinor(value);
  }

  public short getUnitsOfBase() {
    return tertiaryDelegate.getUnitsOfBase();
  }

  public void setUnitsOfBase(short value) {
    tertiaryDelegate.setUnitsOfBase(value);
  }

  public boolean isBetweenCategories() {
    return tertiaryDelegate.isBetweenCategories();
  }

  public void setLabelOnTick(boolean value) {
    tertiaryDelegate.setLabelOnTick(value);
  }

  public boolean isBaseAuto() {
    return tertiaryDelegate.isBaseAuto();
  }

  public void setBaseAuto(boolean value) {
    tertiaryDelegate.setBaseAuto(value);
  }

  public boolean isCrossAtMax2() {
    return tertiaryDelegate.isCrossAtMax2();
  }

  public void setReservedFlag(boolean value) {
    tertiaryDelegate.setReservedFlag(value);
  }

  // the flags of both models: the value axis' or the date axis'
  public boolean isMinAuto() {
    // The choice is made by a null check, not by getByteValue: with kind 1 the value control
    // answers, and otherwise the date control answers.
    return secondaryDelegate != null ? secondaryDelegate.isMinAuto() : tertiaryDelegate.isMinAuto();
  }

  public void setMinAuto(boolean value) {
    if (secondaryDelegate != null)
      secondaryDelegate.setMinAuto(value);
    else
      tertiaryDelegate.setMinAuto(value);
  }

  public boolean isMaxAuto() {
    return secondaryDelegate != null ? secondaryDelegate.isMaxAuto() : tertiaryDelegate.isMaxAuto();
  }

  public void setMaxAuto(boolean value) {
    if (secondaryDelegate != null)
      secondaryDelegate.setMaxAuto(value);
    else
      tertiaryDelegate.setMaxAuto(value);
  }

  public boolean isMajorAuto() {
    return secondaryDelegate != null ? secondaryDelegate.isMajorAuto() : tertiaryDelegate.isMajorAuto();
  }

  public void setMajorAuto(boolean value) {
    if (secondaryDelegate != null)
      secondaryDelegate.setMajorAuto(value);
    else
      tertiaryDelegate.setMajorAuto(value);
  }

  public boolean isMinorAuto() {
    return secondaryDelegate != null ? secondaryDelegate.isMinorAuto() : tertiaryDelegate.isMinorAuto();
  }

  public void setMinorAuto(boolean value) {
    if (secondaryDelegate != null)
      secondaryDelegate.setMinorAuto(value);
    else
      tertiaryDelegate.setMinorAuto(value);
  }

  public boolean isCrossAuto() {
    return secondaryDelegate != null ? secondaryDelegate.isCrossAuto() : tertiaryDelegate.isCrossAuto();
  }

  public void setCrossAuto(boolean value) {
    if (secondaryDelegate != null)
      secondaryDelegate.setCrossAuto(value);
    else
      tertiaryDelegate.setCrossAuto(value);
  }

  // DoublePropertyModel implementation
  public double getMinimum() {
    // Double getters and setters forward to the value control with no fallback.
    return secondaryDelegate.getMinimum();
  }

  public void setMinValue(double value) {
    secondaryDelegate.setMinValue(value);
  }

  public double getMaximum() {
    return secondaryDelegate.getMaximum();
  }

  public void setMaxValue(double value) {
    secondaryDelegate.setMaxValue(value);
  }

  public double getMajorUnit() {
    return secondaryDelegate.getMajorUnit();
  }

  public void setMajorValue(double value) {
    secondaryDelegate.setMajorValue(value);
  }

  public double getMinorUnit() {
    return secondaryDelegate.getMinorUnit();
  }

  public void setMinorValue(double value) {
    secondaryDelegate.setMinorValue(value);
  }

  public double getCrossValue() {
    return secondaryDelegate.getCrossValue();
  }

  public void setCrossValue(double value) {
    secondaryDelegate.setCrossValue(value);
  }

  public boolean isLogScale() {
    return secondaryDelegate.isLogScale();
  }

  public void setLogScale(boolean value) {
    secondaryDelegate.setLogScale(value);
  }

  public boolean isReversed() {
    return secondaryDelegate.isReversed();
  }

  public void setReversed(boolean value) {
    secondaryDelegate.setReversed(value);
  }

  @Override
  public void addListener(ControlChangeListener listener) {
    // Registers on this control first, then on the delegate matching the current kind, so one
    // listener hears events from both.
    super.addListener(listener);
    switch (getByteValue()) {
    case 0:
      primaryDelegate.addListener(listener);
      break;
    case 1:
      secondaryDelegate.addListener(listener);
      break;
    case 2:
      tertiaryDelegate.addListener(listener);
      break;
    }
  }

  public void removeListener(ControlChangeListener listener) {
    // Mirror of addListener. The kind is read again, so removal reaches the delegate for the
    // parent's current axis kind.
    super.removeListener(listener);
    switch (getByteValue()) {
    case 0:
      primaryDelegate.removeListener(listener);
      break;
    case 1:
      secondaryDelegate.removeListener(listener);
      break;
    case 2:
      tertiaryDelegate.removeListener(listener);
      break;
    }
  }

  public boolean isMovable() {
    // Always reports not movable.
    return false;
  }
}
