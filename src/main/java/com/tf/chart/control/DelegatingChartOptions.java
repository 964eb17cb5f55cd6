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

  private AxisTickProperties primaryDelegate;
  private IntPropertyModel tertiaryDelegate;
  private DoublePropertyModel secondaryDelegate;

  public DelegatingChartOptions(ChartModel control) {
    super(control);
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

  protected ChartRecord getLineFormatForWrite() {
    return getLineFormat();
  }

  protected void setLineFormat(ChartRecord dataRecord) {
    ensureDataRecord();
    if (isSeriesSelected()) {
      getChartDocument().setPrimaryLineFormat(dataRecord);
    } else {
      getChartDocument().setSecondaryLineFormat(dataRecord);
    }
  }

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
    DataLabelOptions controller = (DataLabelOptions) ChartControlFactory.createDataEditor(getChart());
    ChartFormatDocument document = getChartDocument();
    Object newF = null;
    byte curveType = ((ChartTypeView) getView().getParentView()).getLineType();
    boolean seriesSelected = ((ChartContainerView) getView()).isSeriesLevel();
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
    notifyListeners(new ChartPropertyChangeEvent(null, "DeleteItem", document,
        newF, (byte) 1));
  }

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
    return getActiveDelegate().isCrossAtMax();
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
  public int getLineWidth() {
    return tertiaryDelegate.getLineWidth();
  }

  public int getPointCount() {
    return tertiaryDelegate.getPointCount();
  }

  public int getPointIndex() {
    return tertiaryDelegate.getPointIndex();
  }

  public int getAxisId() {
    return tertiaryDelegate.getAxisId();
  }

  public int getGroupIndex() {
    return tertiaryDelegate.getGroupIndex();
  }

  public short getBorderWidth() {
    return tertiaryDelegate.getBorderWidth();
  }

  public short getBorderStyleValue() {
    return tertiaryDelegate.getBorderStyleValue();
  }

  public short getBorderColorIndex() {
    return tertiaryDelegate.getBorderColorIndex();
  }

  public boolean isShadowEnabled() {
    return tertiaryDelegate.isShadowEnabled();
  }

  public boolean isGlowEnabled() {
    return tertiaryDelegate.isGlowEnabled();
  }

  public boolean isSoftEdge() {
    return tertiaryDelegate.isSoftEdge();
  }

  public boolean isReflectionEnabled() {
    return tertiaryDelegate.isReflectionEnabled();
  }

  public boolean isBlurEnabled() {
    return tertiaryDelegate.isBlurEnabled();
  }

  public boolean isBevelEnabled() {
    return tertiaryDelegate.isBevelEnabled();
  }

  public boolean isDashed() {
    return tertiaryDelegate.isDashed();
  }

  public boolean isRounded() {
    return tertiaryDelegate.isRounded();
  }

  public void setShadowVisible(boolean shadow) {
    tertiaryDelegate.setShadowVisible(shadow);
  }

  public void setGlowVisible(boolean glow) {
    tertiaryDelegate.setGlowVisible(glow);
  }

  public void setLineWidth(int borderWidth) {
    tertiaryDelegate.setLineWidth(borderWidth);
  }

  public void setPointVisible(boolean visible) {
    tertiaryDelegate.setPointVisible(visible);
  }

  public void setLabelEnabled(boolean showLabel) {
    tertiaryDelegate.setLabelEnabled(showLabel);
  }

  public void setDashEnabled(boolean dash) {
    tertiaryDelegate.setDashEnabled(dash);
  }

  public void setPointCount(int count) {
    tertiaryDelegate.setPointCount(count);
  }

  public void setPointIndex(int value) {
    tertiaryDelegate.setPointIndex(value);
  }

  public void setSoftEdgeEnabled(boolean softEdge) {
    tertiaryDelegate.setSoftEdgeEnabled(softEdge);
  }

  public void setGroupIndex(int value) {
    tertiaryDelegate.setGroupIndex(value);
  }

  public void setReflectionEnabled(boolean reflection) {
    tertiaryDelegate.setReflectionEnabled(reflection);
  }

  public void setBlurEnabled(boolean blur) {
    tertiaryDelegate.setBlurEnabled(blur);
  }

  public void setAxisId(int axisId) {
    tertiaryDelegate.setAxisId(axisId);
  }

  public void setBorderStyleValue(short value) {
    tertiaryDelegate.setBorderStyleValue(value);
  }

  public void setBorderWidth(short value) {
    tertiaryDelegate.setBorderWidth(value);
  }

  public void setBorderColorIndex(short value) {
    tertiaryDelegate.setBorderColorIndex(value);
  }

  // DoublePropertyModel implementation
  public double getValueMin() {
    return secondaryDelegate.getValueMin();
  }

  public double getValueMax() {
    return secondaryDelegate.getValueMax();
  }

  public double getStepSize() {
    return secondaryDelegate.getStepSize();
  }

  public double getOffset() {
    return secondaryDelegate.getOffset();
  }

  public double getRotation() {
    return secondaryDelegate.getRotation();
  }

  public boolean isAutoScale2() {
    return secondaryDelegate.isAutoScale2();
  }

  public boolean isLogScale() {
    return secondaryDelegate.isLogScale();
  }

  public boolean isReversed() {
    return secondaryDelegate.isReversed();
  }

  public boolean isCrossing() {
    return secondaryDelegate.isCrossing();
  }

  public boolean isBetweenTicks() {
    return secondaryDelegate.isBetweenTicks();
  }

  public boolean isVisibleAxis() {
    return secondaryDelegate.isVisibleAxis();
  }

  public boolean isMajorGrid() {
    return secondaryDelegate.isMajorGrid();
  }

  public boolean isMinorGrid() {
    return secondaryDelegate.isMinorGrid();
  }

  public void setValueMin(double value) {
    secondaryDelegate.setValueMin(value);
  }

  public void setAutoScale2(boolean value) {
    secondaryDelegate.setAutoScale2(value);
  }

  public void setLogScale(boolean value) {
    secondaryDelegate.setLogScale(value);
  }

  public void setReversed(boolean value) {
    secondaryDelegate.setReversed(value);
  }

  public void setStepSize(double value) {
    secondaryDelegate.setStepSize(value);
  }

  public void setCrossing(boolean value) {
    secondaryDelegate.setCrossing(value);
  }

  public void setOffset(double offset) {
    secondaryDelegate.setOffset(offset);
  }

  public void setBetweenTicks(boolean value) {
    secondaryDelegate.setBetweenTicks(value);
  }

  public void setRotation(double value) {
    secondaryDelegate.setRotation(value);
  }

  public void setVisibleAxis(boolean value) {
    secondaryDelegate.setVisibleAxis(value);
  }

  public void setValueMax(double value) {
    secondaryDelegate.setValueMax(value);
  }

  public void setMajorGrid(boolean visible) {
    secondaryDelegate.setMajorGrid(visible);
  }

  public void setMinorGrid(boolean visible) {
    secondaryDelegate.setMinorGrid(visible);
  }

  @Override
  public void addListener(ChangeListener2 listener) {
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

  public void removeListener(ChangeListener2 listener) {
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
    return false;
  }
}
