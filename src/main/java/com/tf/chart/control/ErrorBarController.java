/*
 * Controls the error bars of a data series by adding, removing and retyping error-bar series
 * records in the chart document. getErrorBarItems splits the error records of the selected series
 * into two groups: one holds types 3 and 4, the other every other type. Within a group,
 * findErrorItem tells type 2 or 4 records apart from the rest. setErrorBarValues snapshots the
 * current state through the getters, applies one of four layouts (both sides, either single side,
 * or none) by cloning or creating records, and then notifies listeners. Outline setters also copy
 * each line change onto the matching error record, and every lookup rereads the document instead
 * of caching records.
 */
package com.tf.chart.control;

import java.util.ArrayList;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.rec.ChartLinkRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.ErrorBarRecord;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.ErrorBarView;
import com.tf.chartview.view2.PlotAreaView;
import com.tf.chartview.view2.SelectionKeys;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.IndexUtils;

class ErrorBarController extends LineControl implements ErrorBarSettings,
    AxisRefreshSettings {

  public ErrorBarController(ChartModel control) {
    super(control);
  }

  private boolean isErrorBarChart() {
    // Item type 21 gates every selection-specific path below: line format, T shape, group choice
    // and the grandparent lookup in getPlotState.
    return getSelection().getItemType() == 21;
  }

  protected ChartRecord getLineFormat() {
    if (isErrorBarChart()) {
      // For this item the view's model is the DataSeriesView whose series record holds the line
      // format.
      DataSeriesView dataView = (DataSeriesView) getView().getModel();
      return dataView.getSeriesRecord().getFormatGroup().getLineFormat();
    }
    return null;
  }

  protected ChartRecord getLineFormatForWrite() {
    return getLineFormat();
  }

  private ChartRecord findErrorBarData() {
    ErrorBarView selection = (ErrorBarView) getView();
    int errorType = selection.getErrorBarDirection();
    // Directions 1 and 3 target the type 2 or 4 record; all other directions target the other
    // record of the group chosen by isSelectedRange.
    boolean targetNegative = (errorType == 1) || (errorType == 3);
    ChartSeriesRecord errorData = findErrorItem(isSelectedRange(),
        !targetNegative);
    if (errorData != null) {
      return errorData.getFormatGroup().getLineFormat();
    }
    return null;
  }

  protected void setLineFormat(ChartRecord dataRecord) {
    if (isErrorBarChart()) {
      ErrorBarView selection = (ErrorBarView) getView();
      DataSeriesView dataView = (DataSeriesView) selection.getModel();
      ChartSeriesRecord data = dataView.getSeriesRecord();
      data.getFormatGroup().setLineFormat(dataRecord);
      // The linked error bar view gets its own clone, so the two series do not hold the same
      // record object; a null format is passed on as null.
      ErrorBarView numberSelection = selection.getLinkedErrorBarView();
      if (numberSelection != null) {
        DataSeriesView numberView = (DataSeriesView) numberSelection.getModel();
        ChartSeriesRecord numberData = numberView.getSeriesRecord();
        if (dataRecord == null)
          numberData.getFormatGroup().setLineFormat(null);
        else {
          ChartRecord newRecord = (ChartRecord) dataRecord.clone();
          numberData.getFormatGroup().setLineFormat(newRecord);
        }
      }
    }
  }

  public short getBeginArrowType() {
    return 0;
  }

  public short getArrowSize() {
    return 0;
  }

  public short getEndArrowType() {
    return 0;
  }

  public void setOutlineAuto(boolean visible) {
    super.setOutlineAuto(visible);
    // After the base class applies the outline change, the same value is copied onto the matching
    // error record's line format whenever the lookup returns one; each call rescans the document.
    if (findErrorBarData() != null) {
      findErrorBarData().setAuto(visible);
    }
  }

  public void setOutlineColor(int translucence) {
    super.setOutlineColor(translucence);
    if (findErrorBarData() != null) {
      findErrorBarData().setColor(translucence);
    }
  }

  public void setOutlineColorIndex(short visibility) {
    super.setOutlineColorIndex(visibility);
    if (findErrorBarData() != null) {
      findErrorBarData().setColorIndex(visibility);
    }
  }

  public void setOutlinePattern(short shadow) {
    super.setOutlinePattern(shadow);
    if (findErrorBarData() != null) {
      findErrorBarData().setPattern(shadow);
    }
  }

  public void setOutlineWeight(short cap) {
    super.setOutlineWeight(cap);
    if (findErrorBarData() != null) {
      findErrorBarData().setWeight(cap);
    }
  }

  private ArrayList getErrorBarItems(boolean selectedRange) {
    ChartDocument document = getChart().getDocument();
    // Records are fetched on every call for the selected series index.
    ArrayList errorItems = document.getSeriesRecords(getSeriesIndex());
    ArrayList result = new ArrayList();
    for (int i = 0; i < errorItems.size(); i++) {
      ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(i);
      // The XOR keeps types 3 and 4 when selectedRange is false and every other type when it is
      // true. For example, types 1, 2, 3 and 4 give 1 and 2 for true, and 3 and 4 for false.
      boolean isPositiveErrorBar = selectedRange ^ ((record.getErrorBar().getType() == 4) || (record
          .getErrorBar().getType() == 3));
      if (isPositiveErrorBar) {
        result.add(record);
      }
    }
    return result;
  }

  protected int getSeriesIndex() {
    return getSelection().getSeriesIndex();
  }

  private ChartGroupView getPlotState() {
    if (isErrorBarChart()) {
      // An error bar view sits one level deeper than other selections, so its group is the
      // grandparent.
      return (ChartGroupView) getView().getParentView().getParentView();
    }
    return (ChartGroupView) getView().getParentView();
  }

  private int getAxisIndex() {
    return getSelection().getItemIndex();
  }

  public boolean isXErrorBarAllowed() {
    ChartGroupView state = getPlotState();
    return isErrorBarAllowed()
        && state.getAncestor(PlotAreaView.class).getAxisView((byte) 0).isEnabled();
  }

  public boolean isErrorBarAllowed() {
    ChartGroupView state = getPlotState();
    // Allowed only with an axis view at index 1, no depth, and a chart type other than 9 or 14; X
    // bars also need axis view 0 to be enabled.
    return state.getAncestor(PlotAreaView.class).getAxisView((byte) 1) != null
        && !state.hasDepth()
        && state.getChartType() != 9 && state.getChartType() != 14;
  }

  public double getAxisCrossValue() {
    ChartGroupView state = getPlotState();
    PlotAreaView pane = state.getAncestor(PlotAreaView.class);
    return pane.getAxisView((byte) 1).getCrossValue();
  }

  public byte getErrorBarType(boolean selectedRange) {
    ArrayList errorItems = getErrorBarItems(selectedRange);
    // Codes match the switch in setErrorBarValues. No records gives 3 (clear) and two records give
    // 0 (both). A single record gives 2 if it is the type 2 or 4 record and 1 otherwise. Three or
    // more records also take the single-record branch and look only at the first.
    if (errorItems.size() == 0)
      return 3;
    else if (errorItems.size() == 2)
      return 0;
    else {
      if (selectedRange) {
        ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(0);
        if (record.getErrorBar().getType() == 2) {
          return 2;
        } else
          return 1;
      } else {
        ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(0);
        if (record.getErrorBar().getType() == 4) {
          return 2;
        } else
          return 1;
      }
    }
  }

  public double getErrorBarValue(boolean selectedRange) {
    ArrayList errorItems = getErrorBarItems(selectedRange);
    if (errorItems.size() > 0) {
      ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(0);
      return record.getErrorBar().getValue();
    }
    ChartGroupView state = getPlotState();
    PlotAreaView pane = state.getAncestor(PlotAreaView.class);
    // With no error record, the axis cross value serves as the reported value.
    return pane.getAxisView((byte) 1).getCrossValue();
  }

  public byte getErrorBarValueType(boolean selectedRange) {
    ArrayList errorItems = getErrorBarItems(selectedRange);
    if (errorItems.size() > 0) {
      ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(0);
      return record.getErrorBar().getValueType();
    }
    // Value type 2 is reported when no record exists.
    return 2;
  }

  private boolean isSelectedRange() {
    // Only directions 1 and 2 of an error bar selection pick the group without types 3 and 4; any
    // other selection uses the type 3 and 4 group.
    return isErrorBarChart()
        && (((ErrorBarView) getView()).getErrorBarDirection() == 2 || ((ErrorBarView) getView())
            .getErrorBarDirection() == 1);
  }

  public boolean isTShaped() {
    if (isErrorBarChart()) {
      ArrayList errorItems = getErrorBarItems(isSelectedRange());
      if (errorItems.size() > 0) {
        ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(0);
        return record.getErrorBar().isTShaped();
      }
      return false;
    }
    return false;
  }

  public void setErrorBarValues(boolean selectedRange, byte type, byte valueType,
      double value) {
    // The old state is read before any record changes, so the event carries the prior type, value
    // type and value.
    ErrorBarValues oldF = new ErrorBarValues(selectedRange,
        getErrorBarType(selectedRange), getErrorBarValueType(selectedRange),
        getErrorBarValue(selectedRange));
    ErrorBarValues newF = new ErrorBarValues(selectedRange, type, valueType,
        value);
    // An unknown type leaves the document unchanged but still sends the event.
    switch (type) {
    case 0:
      applyBothErrorBars(selectedRange, valueType, value);
      break;
    case 1:
      applySecondErrorBar(selectedRange, valueType, value);
      break;
    case 2:
      applyFirstErrorBar(selectedRange, valueType, value);
      break;
    case 3:
      clearErrorBar(selectedRange);
      break;
    default:
      break;
    }
    notifyListeners(new ChartPropertyChangeEvent(SelectionKeys.targetOf(getSelection()),
        "ErrorBarType", oldF, newF, (byte) 3));
    return;
  }

  private void clearErrorBar(boolean selectedRange) {
    // Passing null removes the found record and adds nothing.
    replacePositiveItem(selectedRange, null);
    replaceNegativeItem(selectedRange, null);
  }

  private void applyFirstErrorBar(boolean selectedRange, byte valueType,
      double value) {
    // Ensures a type 2 or 4 record exists. When it is missing, it is cloned from the type 1 or 3
    // record and retyped, or created fresh. The clone is taken before the type 1 or 3 record is
    // removed, so that record's settings carry over.
    if (getNegativeErrorItem(selectedRange) == null) {
      if (getPositiveErrorItem(selectedRange) != null) {
        ChartSeriesRecord newP = (ChartSeriesRecord) getPositiveErrorItem(
            selectedRange).clone();
        newP.getErrorBar().setType((byte) (selectedRange ? 2 : 4));
        replaceNegativeItem(selectedRange, newP);
      } else {
        ChartSeriesRecord errP = createPositiveItem(selectedRange, valueType,
            value);
        replaceNegativeItem(selectedRange, errP);
      }
    }
    replacePositiveItem(selectedRange, null);
    // Each lookup rereads the document, so these calls find the record added above.
    getNegativeErrorItem(selectedRange).getErrorBar().setValueType(valueType);
    getNegativeErrorItem(selectedRange).getErrorBar().setValue(value);
  }

  private void applySecondErrorBar(boolean selectedRange, byte valueType,
      double value) {
    // Mirror of applyFirstErrorBar: ensures a type 1 or 3 record exists, cloning it from the type
    // 2 or 4 record when there is one, then removes the type 2 or 4 record.
    if (getPositiveErrorItem(selectedRange) == null) {
      if (getNegativeErrorItem(selectedRange) != null) {
        ChartSeriesRecord newP = (ChartSeriesRecord) getNegativeErrorItem(
            selectedRange).clone();
        newP.getErrorBar().setType((byte) (selectedRange ? 1 : 3));
        replacePositiveItem(selectedRange, newP);
      } else {
        ChartSeriesRecord errN = createNegativeItem(selectedRange, valueType,
            value);
        replacePositiveItem(selectedRange, errN);
      }
    }
    replaceNegativeItem(selectedRange, null);
    getPositiveErrorItem(selectedRange).getErrorBar().setValueType(valueType);
    getPositiveErrorItem(selectedRange).getErrorBar().setValue(value);
  }

  private void applyBothErrorBars(boolean selectedRange, byte valueType,
      double value) {
    // Ensures both records exist. If neither exists, both are created; if only one exists, the
    // missing side is cloned from it and retyped. The value type and value are then set on both.
    if (getPositiveErrorItem(selectedRange) == null) {
      if (getNegativeErrorItem(selectedRange) != null) {
        ChartSeriesRecord newP = (ChartSeriesRecord) getNegativeErrorItem(
            selectedRange).clone();
        newP.getErrorBar().setType((byte) (selectedRange ? 1 : 3));
        replacePositiveItem(selectedRange, newP);
      } else {
        ChartSeriesRecord errN = createNegativeItem(selectedRange, valueType,
            value);
        replacePositiveItem(selectedRange, errN);
        ChartSeriesRecord errP = createPositiveItem(selectedRange, valueType,
            value);
        replaceNegativeItem(selectedRange, errP);
      }
    } else {
      if (getNegativeErrorItem(selectedRange) == null) {
        ChartSeriesRecord newP = (ChartSeriesRecord) getPositiveErrorItem(
            selectedRange).clone();
        newP.getErrorBar().setType((byte) (selectedRange ? 2 : 4));
        replaceNegativeItem(selectedRange, newP);
      }
    }
    getNegativeErrorItem(selectedRange).getErrorBar().setValueType(valueType);
    getNegativeErrorItem(selectedRange).getErrorBar().setValue(value);
    getPositiveErrorItem(selectedRange).getErrorBar().setValueType(valueType);
    getPositiveErrorItem(selectedRange).getErrorBar().setValue(value);
  }

  private ChartSeriesRecord getPositiveErrorItem(boolean selectedRange) {
    return findErrorItem(selectedRange, true);
  }

  private ChartSeriesRecord getNegativeErrorItem(boolean selectedRange) {
    return findErrorItem(selectedRange, false);
  }

  /**
   * With p true this returns the first record whose type is not 2 (type 1/2 group) or not 4 (type
   * 3/4 group); with p false it returns the type 2 or 4 record.
   */
  private ChartSeriesRecord findErrorItem(boolean selectedRange, boolean p) {
    ArrayList errorItems = getErrorBarItems(selectedRange);
    for (int i = 0; i < errorItems.size(); i++) {
      ChartSeriesRecord record = (ChartSeriesRecord) errorItems.get(i);
      if (selectedRange) {
        if (p ^ (record.getErrorBar().getType() == 2))
          return record;
      } else if (p ^ (record.getErrorBar().getType() == 4))
        return record;
    }
    return null;
  }

  private void replacePositiveItem(boolean selectedRange, ChartSeriesRecord n) {
    ChartDocument document = getChart().getDocument();
    ChartSeriesRecord oldP = getPositiveErrorItem(selectedRange);
    if (oldP != null) {
      // The first record found for this side is removed before the new one is added.
      document.removeSeries(oldP);
    }
    if (n != null) {
      document.addSeries(n);
    }
  }

  private void replaceNegativeItem(boolean selectedRange, ChartSeriesRecord n) {
    ChartDocument document = getChart().getDocument();
    ChartSeriesRecord oldN = getNegativeErrorItem(selectedRange);
    if (oldN != null) {
      document.removeSeries(oldN);
    }
    if (n != null) {
      document.addSeries(n);
    }
  }

  private ChartSeriesRecord createNegativeItem(boolean positive,
      byte valueType, double value) {
    // Builds a type 1 or 3 record, which is the side that getPositiveErrorItem finds.
    return createErrorItem(getChart().getDocument(), getSeriesIndex(),
        positive ? (byte) 1 : (byte) 3, valueType,
        value);
  }

  private ChartSeriesRecord createPositiveItem(boolean positive,
      byte valueType, double value) {
    // Builds a type 2 or 4 record, which is the side that getNegativeErrorItem finds.
    return createErrorItem(getChart().getDocument(), getSeriesIndex(),
        positive ? (byte) 2 : (byte) 4, valueType,
        value);
  }

  private ChartSeriesRecord createErrorItem(ChartDocument document, int index,
      byte errorType, byte valueType, double value) {
    ChartSeriesRecord rootSeries = new ChartSeriesRecord();
    ChartLinkRecord link = new ChartLinkRecord();
    ErrorBarRecord errorBar = new ErrorBarRecord();
    // The link stores the series index plus one; for example, series index 0 links as 1.
    link.setSeriesIndex((short) (index + 1));
    // The identifier uses the series count before this record is added; for example, 5 series
    // gives makeIndex(5, -1).
    rootSeries.setIdentifier(IndexUtils.makeIndex((short) document.getSeriesCount(), (short) -1));
    rootSeries.setLink(link);
    errorBar.setType(errorType);
    errorBar.setValueType(valueType);
    errorBar.setValue(value);
    // New records start T-shaped.
    errorBar.setTShaped(true);
    rootSeries.setErrorBar(errorBar);
    return rootSeries;
  }

  public void setTShaped(boolean gradient) {
    Boolean oldF = new Boolean(isTShaped());
    Boolean newF = new Boolean(gradient);
    ArrayList errorItems = getErrorBarItems(isSelectedRange());
    // The flag is set on every record of the current group, on both sides.
    for (int i = 0; i < errorItems.size(); i++) {
      ((ChartSeriesRecord) errorItems.get(i)).getErrorBar().setTShaped(gradient);
    }
    notifyListeners(new ChartPropertyChangeEvent(null, "ErrorBarTShaped",
        oldF, newF, (byte) 1));
  }

  public void refresh() {
    // Removes both records of the current group, then sends DeleteItem aimed at the selection's
    // parent.
    clearErrorBar(isSelectedRange());
    notifyListeners(new ChartPropertyChangeEvent(SelectionKeys.parentOf(getSelection()),
        "DeleteItem", null, null, (byte) 3));
  }

  public boolean isMovable() {
    return false;
  }
}
