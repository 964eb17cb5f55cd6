/*
 * Reads and writes chart options on the chart model's document: axis titles, the chart title,
 * axis-line visibility, date-axis flags, gridlines, the legend, the data table and data labels.
 * Setters generally read the current value through a getter before changing the model, then call
 * notifyListeners with a ChartPropertyChangeEvent that carries a property name, the old and new
 * values and a byte code. In this file, code 3 always comes with a ChartTypeInfo area and code 2
 * always comes with a null area. Groups are reached in two ways: getAxis finds a group by its
 * position in the group list, and getSeries finds it by the group's record index. Most public
 * methods only pass fixed group, slot or gridline arguments to a private helper, and the
 * display-option methods at the end delegate to the data-label methods.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.Axis;
import com.tf.chartview.model.doc.ChartAxis;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.ChartText;
import com.tf.chartview.model.doc.DataTable;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.model.rec.Gridline;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartRootView;
import com.tf.chartview.view2.TextView;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;
import java.awt.Rectangle;

/**
 * Declares no fields, so every getter re-reads the live document and view model and reflects
 * changes made elsewhere.
 */
class ChartOptionsController extends AbstractChartControl implements TextProperties, ChartAxisOptions, DataLabelOptions, LegendProperties, ChartOptions, DataTableOptions,
    ChartDisplayOptions {

  /**
   * Passes the chart model to AbstractChartControl; nothing else is set up here.
   */
  public ChartOptionsController(ChartModel chartModel) {
    super(chartModel);
  }

  /**
   * Root view whose model is used by getAxis, the chart-title write, and the data-table methods,
   * instead of getChart().getDocument().
   */
  private ChartRootView getView2() {
    return getChart().getChartView();
  }

  /**
   * Finds group j by list position and returns its axis in slot i. It returns null when j is past
   * the last group: with one group, getAxis(1, …) tests 0 < 1 and returns null. Negative j is not
   * guarded here.
   */
  private Axis getAxis(int j, byte i) {
    com.tf.chartview.model.doc.ChartDocument content = (com.tf.chartview.model.doc.ChartDocument) getView2().getModel();
    if (content.getGroups().size() - 1 < j) {
      return null;
    }
    com.tf.chartview.model.doc.AxisParentBlock s = content.getGroup(j);
    return s.getAxis(i);
  }

  /**
   * Scans the groups in order and returns the first whose record index equals the argument, or
   * null. Because the argument is a record index and not a position, getSeries(1) can match a
   * group stored anywhere in the list. Callers that dereference the result directly require such a
   * group to exist.
   */
  private com.tf.chartview.model.doc.AxisParentBlock getSeries(int yold) {
    com.tf.chartview.model.doc.ChartDocument content = getChart().getDocument();
    int count = content.getGroups().size();
    for (int i = 0; i < count; i++) {
      com.tf.chartview.model.doc.AxisParentBlock series = content.getGroup(i);
      if (series.getRecord().getIndex() == yold) {
        return series;
      }
    }   
    return null;    
  }

  /**
   * True when neither the group with record index 0 nor the one with index 1 is pie, scatter,
   * radar, bubble or doughnut; an absent group counts as unset.
   */
  public boolean isExploded() {
    return isAxisUnset(0) && isAxisUnset(1);
  }

  private boolean isPie(int i) {
    return ChartTypeUtil.isPie(getSeries(i));
  }

  private boolean isScatter(int i) {
    return ChartTypeUtil.isScatter(getSeries(i));
  }

  private boolean isRadar(int i) {
    return ChartTypeUtil.isRadar(getSeries(i));
  }

  private boolean isDoughnut(int i) {
    return ChartTypeUtil.isDoughnut(getSeries(i));
  }

  private boolean isBubble(int i) {
    return ChartTypeUtil.isBubble(getSeries(i));
  }

  /**
   * An absent group returns true before any chart-type test runs, so the type checks are only
   * reached with a non-null group.
   */
  private boolean isAxisUnset(int i) {
    if (getSeries(i) != null)
      return !isPie(i) && !isScatter(i) && !isRadar(i) && !isBubble(i) && !isDoughnut(i);
    return true;
  }

  /**
   * Needs a group with record index 0 that is not a doughnut; an absent group gives false.
   */
  public boolean isAutoText() {
    return getSeries(0) != null && !isDoughnut(0);
  }

  /**
   * Requires group 0 to exist; true only when it has axes in both slot 0 and slot 1.
   */
  public boolean isShowLabels() {
    com.tf.chartview.model.doc.AxisParentBlock series = getSeries(0);
    return series.getAxis((byte) 0) != null && series.getAxis((byte) 1) != null;
  }

  /**
   * Same axis-pair test on the group with record index 1, but an absent group gives false instead
   * of being dereferenced.
   */
  public boolean isShowValues() {
    com.tf.chartview.model.doc.AxisParentBlock s = getSeries(1);
    if (s != null)
      return s.getAxis((byte) 0) != null && s.getAxis((byte) 1) != null;
    else
      return false;
  }

  /**
   * Tests slot 2 of group 0's axes; requires group 0.
   */
  public boolean isShowPercent() {
    return getSeries(0).getAxis((byte) 2) != null;
  }

  /**
   * Shared by the axis-title getters: i selects the group by record index and b selects the title
   * slot. It returns "" both when the group is absent and when the slot has no title, so callers
   * cannot tell those cases apart.
   */
  private String getText(int i, byte b) {
    com.tf.chartview.model.doc.AxisParentBlock series = getSeries(i);
    if (series == null) {
      return "";
    }
    ChartText text = series.getTitle(b);
    if (text != null) {
      return IndexUtils.getText(text, getChart());
    } else {
      return "";
    }
  }

  public String getCategoryAxisTitle() {
    return getText(0, (byte) 0);
  }

  public String getCategoryAxisTitle2() {
    return getText(1, (byte) 0);
  }

  /**
   * Reads the view's title, not the document's title record, and gives "" when the view has none.
   */
  public String getChartTitle() {
    TextView chartTitle = getView2().getTitleView();
    if (chartTitle != null) {
      return chartTitle.getText();
    } else {
      return "";
    }
  }

  public String getSeriesAxisTitle() {
    return getText(0, (byte) 2);
  }

  public String getValueAxisTitle() {
    return getText(0, (byte) 1);
  }

  public String getValueAxisTitle2() {
    return getText(1, (byte) 1);
  }

  /**
   * Requires group 0; returns that group's own category flag.
   */
  public boolean isShowCategory() {
    return getSeries(0).isShowCategory();
  }

  /**
   * True when group 0 is radar; isAxisVisibleFlag and isGridlineSet use this to report the slot-0
   * axis and its gridlines as off.
   */
  public boolean isShowSeriesName() {
    return isRadar(0);
  }

  /**
   * Radar test on the group with record index 1.
   */
  public boolean isShowLegend() {
    return isRadar(1);
  }

  /**
   * Writes title slot b of group i and returns whether anything changed, which decides whether the
   * calling setter notifies. An absent group or unchanged text returns false. An existing title is
   * reused and only its text record replaced; a missing one is first created with objectType.
   */
  private boolean setTextAt(int i, byte b, String text, short objectType) {
    com.tf.chartview.model.doc.AxisParentBlock series = getSeries(i);
    if (series != null) {
      if (isTextChanged(series.getTitle(b), text)) {
        ChartText title = series.getTitle(b);
        // Null and "" both delete the title rather than storing empty text.
        if (text == null || text.equals("")) {
          series.setTitle(b, null);
        } else {
          if (title == null) {
            title = createText(text, objectType);
            series.setTitle(b, title);
          }
          // Runs for new and reused titles alike, so the stored text always comes from this
          // DataPointFormat.
          DataPointFormat dataPointFormat = new DataPointFormat(text);
          title.setTextRecord(dataPointFormat);
        }
        return true;
      } else {
        return false;
      }
    } else {

      return false;
    }
  }

  /**
   * Null input counts as "" before comparing with the stored title's text. Examples: no title with
   * "" gives false; no title with "A" gives true; stored "A" with null compares "A" to "" and
   * gives true; stored "A" with "A" gives false.
   */
  private boolean isTextChanged(ChartText text, String currentText) {
    if (currentText == null) {
      currentText = "";
    }
    if (text == null) {
      return false || (currentText != null && !currentText.equals(""));
    } else {
      return !IndexUtils.getText(text, getChart()).equals(currentText);
    }
  }

  /**
   * Delegates to IndexUtils with the given object type and zero for both remaining arguments.
   */
  private ChartText createText(String s, short i) {
    return IndexUtils.createText(s, i, ( short) 0, ( short) 0);
  }

  /**
   * The old text is read before setTextAt changes it, so the event carries the previous title.
   * Slot 0 of group 0 is used with object type 3, and nothing is sent when setTextAt reports no
   * change.
   */
  public void setCategoryAxisTitle(String newText) {
    String oldText = getCategoryAxisTitle();
    boolean changed = setTextAt(0, (byte) 0, newText, ( short) 3);
    if (changed) {
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsCategoryAxisTitle", oldText, newText, (byte) 3));
    }
  }

  /**
   * Group 1 counterpart of setCategoryAxisTitle.
   */
  public void setCategoryAxisTitle2(String newText) {
    String oldText = getCategoryAxisTitle2();
    boolean changed = setTextAt(1, (byte) 0, newText, ( short) 3);
    if (changed) {
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsCategoryAxisTitle2", oldText, newText, (byte) 3));
    }
  }

  /**
   * Works on the document-level title with object type 1 instead of going through setTextAt. The
   * change test reads the title from getChart().getDocument(), while the read and write that
   * follow go through the view's model.
   */
  public void setChartTitle(String newText) {
    String oldText = getChartTitle();
    com.tf.chartview.model.doc.ChartDocument content = getChart().getDocument();
    if (isTextChanged(content.getTitle(), newText)) {
      ChartText title = ((com.tf.chartview.model.doc.ChartDocument) getView2().getModel()).getTitle();
      // Null or "" removes the title; the event below is still sent because the change test
      // passed.
      if (newText == null || newText.equals("")) {
        ((com.tf.chartview.model.doc.ChartDocument) getView2().getModel()).setTitle(( ChartText) null);
      } else {
        if (title == null) {
          title = createText(newText, ( short) 1);
          ((com.tf.chartview.model.doc.ChartDocument) getView2().getModel()).setTitle(title);
        }
        DataPointFormat dataPointFormat = new DataPointFormat(newText);
        title.setTextRecord(dataPointFormat);
      }
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.CHART_AREA, "ChartOptionsChartTitle", oldText, newText, (byte) 3));
    }
  }

  /**
   * Slot 2 of group 0, with object type 7 for a new title.
   */
  public void setSeriesAxisTitle(String newText) {
    String oldText = getSeriesAxisTitle();
    boolean changed = setTextAt(0, (byte) 2, newText, ( short) 7);
    if (changed) {
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsSeriesAxisTitle", oldText, newText, (byte) 3));
    }
    
  }

  /**
   * Slot 1 of group 0, with object type 2; setValueAxisTitle2 does the same for group 1.
   */
  public void setValueAxisTitle(String newText) {
    String oldText = getValueAxisTitle();
    boolean changed = setTextAt(0, (byte) 1, newText, ( short) 2);
    if (changed) {
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsValueAxistitle", oldText, newText, (byte) 3));
    }
    
  }

  public void setValueAxisTitle2(String newText) {
    String oldText = getValueAxisTitle2();
    boolean changed = setTextAt(1, (byte) 1, newText, ( short) 2);
    if (changed) {
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsValueAxistitle2", oldText, newText, (byte) 3));
    }
  
  }

  /**
   * Reports the axis line in slot mode of the group at position index as shown unless its format
   * has pattern 5 with auto off. It returns false when the axis is absent, and for slot 0 whenever
   * group 0 is radar. Example: after setAxisFlags(false, …) the format has pattern 5 and auto off,
   * so this gives false; after setAxisFlags(true, …) the format is null, so it gives true.
   */
  private boolean isAxisVisibleFlag(int index, byte mode) {
    Axis axisSection = getAxis(index, mode);
    if (axisSection == null || (isShowSeriesName() && mode == 0))
      return false;
    com.tf.chartview.model.rec.ChartRecord major = axisSection.getAxisLineFormat();
    return major == null || major.getPattern() != (short) 5 || major.isAuto();
  }

  /**
   * Automatic flag of the slot-0 axis's date record; a missing record counts as automatic, while a
   * missing axis gives false.
   */
  private boolean isAxisAutoFlag(int index) {
    Axis axisSection = getAxis(index, ( byte) 0);
    return axisSection != null && (axisSection.getDateAxisRecord() == null || axisSection.getDateAxisRecord().isAutomatic());
  }

  /**
   * Date flag of the same record; a missing record or axis gives false.
   */
  private boolean isAxisDateFlag(int index) {
    Axis axisSection = getAxis(index, ( byte) 0);
    return axisSection != null && (axisSection.getDateAxisRecord() != null && axisSection.getDateAxisRecord().isDateAxis());
  }

  /**
   * Group 0's automatic flag; isAutoMinor reads group 1's.
   */
  public boolean isLogScale() {
    return isAxisAutoFlag(0);
  }

  public boolean isAutoMinor() {
    return isAxisAutoFlag(1);
  }

  /**
   * Group 0's date flag; isAutoCross reads group 1's.
   */
  public boolean isCrossAtMax() {
    return isAxisDateFlag(0);
  }

  public boolean isAutoCross() {
    return isAxisDateFlag(1);
  }

  /**
   * Axis-line visibility for group 0 slot 0; the next four read group 1 slot 0, group 1 slot 1,
   * group 0 slot 2 and group 0 slot 1.
   */
  public boolean isReversed() {
    return isAxisVisibleFlag(0, (byte) 0);
  }

  public boolean isAutoMajor() {
    return isAxisVisibleFlag(1, (byte) 0);
  }

  public boolean isDateAxis() {
    return isAxisVisibleFlag(1, (byte) 1);
  }

  public boolean isAutoMax() {
    return isAxisVisibleFlag(0, (byte) 2);
  }

  public boolean isAutoMin() {
    return isAxisVisibleFlag(0, (byte) 1);
  }

  /**
   * True when the group with record index 0 is scatter or bubble; isHidden asks the same of index
   * 1.
   */
  public boolean isAutoBase() {
    return isScatter(0) || isBubble(0);
  }

  public boolean isHidden() {
    return isScatter(1) || isBubble(1);
  }

  /**
   * With flag true, the axis line is shown by deleting both its line and format records, which
   * isAxisVisibleFlag then reads as true. With flag false, both records are made to exist and the
   * format is set to pattern 5 with auto and auto color off. A missing axis makes this a no-op,
   * but the calling setter still notifies.
   */
  private void setAxisFlags(boolean flag, int index, byte mode) {
    Axis axisSection = getAxis(index, mode);
    if (axisSection == null)
      return;
    com.tf.chartview.model.rec.ChartRecord major = axisSection.getAxisLineFormat();
    if (flag == true) {
      axisSection.setAxisLine(( com.tf.chartview.model.rec.Gridline) null);
      axisSection.setAxisLineFormat(( com.tf.chartview.model.rec.ChartRecord) null);
      // When a group-1 axis is shown, copyAxisLineStyle is called on the axes in the opposite slot
      // (1 when mode is 0, otherwise 0) of group 0 and group 1. The call is skipped when group 0
      // lacks that axis.
      if (index == 1) {
        Axis aleft = getAxis(1, mode == ( byte) 0 ? ( byte) 1 : ( byte) 0);
        Axis bleft = getAxis(0, mode == ( byte) 0 ? ( byte) 1 : ( byte) 0);
        if (bleft != null)
          ChartDocFactory.copyAxisLineStyle((ChartAxis) bleft, (ChartAxis) aleft);
      }
    } else {
      // A line record of type 0 is created only when none exists; an existing one is kept.
      if (axisSection.getAxisLine() == null)
        axisSection.setAxisLine(new com.tf.chartview.model.rec.Gridline(( short) 0));
      if (major == null) {
        major = new com.tf.chartview.model.rec.ChartRecord();
        axisSection.setAxisLineFormat(major);
      }
      major.setAuto(false);
      major.setPattern(( short) 5);
      major.setAutoColor(false);
    }
  }

  /**
   * The old value is read before setAxisFlags edits the records; this and the next four setters
   * send a null area with code 2.
   */
  public void setReversed(boolean flag) {
    Boolean oldValue = new Boolean(isReversed());
    Boolean newValue = new Boolean(flag);
    setAxisFlags(flag, 0, (byte) 0);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsVisibleCategoryAxis", oldValue, newValue, (byte) 2));
  }

  public void setAutoMajor(boolean flag) {
    Boolean oldValue = new Boolean(isAutoMajor());
    Boolean newValue = new Boolean(flag);
    setAxisFlags(flag, 1, (byte) 0);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsVisibleCategoryAxis2", oldValue, newValue, (byte) 2));
  }

  public void setDateAxis(boolean flag) {
    Boolean oldValue = new Boolean(isDateAxis());
    Boolean newValue = new Boolean(flag);
    setAxisFlags(flag, 1, (byte) 1);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsVisibleValueAxis2", oldValue, newValue, (byte) 2));
  }

  public void setAutoMax(boolean flag) {
    Boolean oldValue = new Boolean(isAutoMax());
    Boolean newValue = new Boolean(flag);
    setAxisFlags(flag, 0, (byte) 2);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsVisibleSeriesAxis", oldValue, newValue, (byte) 2));
  }

  public void setAutoMin(boolean flag) {
    Boolean oldValue = new Boolean(isAutoMin());
    Boolean newValue = new Boolean(flag);
    setAxisFlags(flag, 0, (byte) 1);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsVisibleValueAxis", oldValue, newValue, (byte) 2));
  }

  /**
   * Because setAxisFlagsPair writes both flags, turning automatic on also clears the date flag;
   * setAxisDate likewise clears automatic.
   */
  private void setAxisAuto(boolean flag, int index) {
    setAxisFlagsPair(flag, false, index);
  }

  private void setAxisDate(boolean flag, int index) {
    setAxisFlagsPair(false, flag, index);
  }

  /**
   * Works on the slot-0 axis of the group at position axisID, creating a date record if absent,
   * then overwrites both flags. Example: setLogScale(true) leaves automatic true and date false; a
   * later setCrossAtMax(true) makes automatic false and date true, so isLogScale then reads false.
   * A missing axis does nothing.
   */
  private void setAxisFlagsPair(boolean flag1, boolean flag2, int axisID) {
    Axis section = getAxis(axisID, ( byte) 0);
    if (section != null) {
      com.tf.chartview.model.rec.DateAxisRecord datesrv = section.getDateAxisRecord();
      if (datesrv == null) {
        datesrv = new com.tf.chartview.model.rec.DateAxisRecord();
        section.setDateAxisRecord(datesrv);
      }
      datesrv.setAutomatic(flag1);
      datesrv.setDateAxis(flag2);
    }
    
  }

  /**
   * The old value is read before the record changes; setAutoMinor is the group-1 counterpart.
   */
  public void setLogScale(boolean flag) {
    Boolean oldValue = new Boolean(isLogScale());
    Boolean newValue = new Boolean(flag);
    setAxisAuto(flag, 0);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsCategoryAxisAuto", oldValue, newValue, (byte) 3));
  }

  public void setCrossAtMax(boolean flag) {
    Boolean oldValue = new Boolean(isCrossAtMax());
    Boolean newValue = new Boolean(flag);
    setAxisDate(flag, 0);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsCategoryAxisDate", oldValue, newValue, (byte) 3));
  }

  public void setAutoMinor(boolean flag) {
    Boolean oldValue = new Boolean(isAutoMinor());
    Boolean newValue = new Boolean(flag);
    setAxisAuto(flag, 1);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsCategoryAxisAuto2", oldValue, newValue, (byte) 3));
  }

  public void setAutoCross(boolean flag) {
    Boolean oldValue = new Boolean(isAutoCross());
    Boolean newValue = new Boolean(flag);
    setAxisDate(flag, 1);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsCategoryAxisDate2", oldValue, newValue, (byte) 3));
  }

  /**
   * Reads the major gridline format when legendGridLineFlag is true and the minor one otherwise,
   * from slot axisGroup of group position 0. The result is true only when that format exists and
   * its pattern is not 5. A missing axis, or slot 0 while group 0 is radar, gives false.
   */
  private boolean isGridlineSet(byte axisGroup, boolean legendGridLineFlag) {
    Axis axis = getAxis(0, axisGroup);
    if (axis == null)
      return false;
    if (isShowSeriesName() && axisGroup == ( byte) 0) {
      return false;
    }
    com.tf.chartview.model.rec.ChartRecord gridline = legendGridLineFlag ? axis.getMajorGridlineFormat() : axis.getMinorGridlineFormat();
    return gridline != null && gridline.getPattern() != (short) 5;
  }

  /**
   * Gridline getters: slot 0 major and minor here and in isShowCategoryName, slot 2 in
   * isShowBubbleSize and isShowLeaderLines, and slot 1 in isShowSeriesName2 and isShowPercent2.
   */
  public boolean isShowValue() {
    return isGridlineSet(( byte) 0, true);
  }

  public boolean isShowCategoryName() {
    return isGridlineSet(( byte) 0, false);
  }

  public boolean isShowBubbleSize() {
    return isGridlineSet(( byte) 2, true);
  }

  public boolean isShowLeaderLines() {
    return isGridlineSet(( byte) 2, false);
  }

  public boolean isShowSeriesName2() {
    return isGridlineSet(( byte) 1, true);
  }

  public boolean isShowPercent2() {
    return isGridlineSet(( byte) 1, false);
  }

  /**
   * With flag true, the gridline record (major type 1, minor type 2) and its format are made to
   * exist, and the format is set to auto with pattern 0, which isGridlineSet reads as true. With
   * flag false, both records of the chosen gridline are removed. A missing axis makes this a
   * no-op.
   */
  private void setGridline(boolean flag, byte axisGroup, boolean legendGridLineFlag) {
    Axis axis = getAxis(0, axisGroup);
    if (axis == null)
      return;
    com.tf.chartview.model.rec.ChartRecord gridline = legendGridLineFlag ? axis.getMajorGridlineFormat() : axis.getMinorGridlineFormat();
    if (flag == true) {
      if (legendGridLineFlag) {
        if (axis.getMajorGridline() == null)
          axis.setMajorGridline(new Gridline(( short) 1));
        if (gridline == null) {
          gridline = new com.tf.chartview.model.rec.ChartRecord();
          axis.setMajorGridlineFormat(gridline);
        }
      } else {
        if (axis.getMinorGridline() == null)
          axis.setMinorGridline(new Gridline(( short) 2));
        if (gridline == null) {
          gridline = new com.tf.chartview.model.rec.ChartRecord();
          axis.setMinorGridlineFormat(gridline);
        }
      }
      // Also applied to a format that already existed, so an earlier style is reset to auto with
      // pattern 0.
      gridline.setAuto(true);
      gridline.setPattern(( short) 0);
    } else if (legendGridLineFlag) {
      axis.setMajorGridline(( com.tf.chartview.model.rec.Gridline) null);
      axis.setMajorGridlineFormat(( com.tf.chartview.model.rec.ChartRecord) null);
    } else {
      axis.setMinorGridline(( com.tf.chartview.model.rec.Gridline) null);
      axis.setMinorGridlineFormat(( com.tf.chartview.model.rec.ChartRecord) null);
    }
  }

  /**
   * Each gridline setter reads its getter first; isShowSeriesName2 and isShowPercent2 supply the
   * old values for setShowSeriesName and setShowPercent.
   */
  public void setShowValue(boolean newValue) {
    Boolean oldValue = new Boolean(isShowValue());
    Boolean value = new Boolean(newValue);
    setGridline(newValue, ( byte) 0, true);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsGridlinesCategoryMajor", oldValue, value, (byte) 2));
  }

  public void setShowCategoryName(boolean newValue) {
    Boolean oldValue = new Boolean(isShowCategoryName());
    Boolean value = new Boolean(newValue);
    setGridline(newValue, ( byte) 0, false);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsGridlinesCategoryMinor", oldValue, value, (byte) 2));
  }

  public void setShowBubbleSize(boolean newValue) {
    Boolean oldValue = new Boolean(isShowBubbleSize());
    Boolean value = new Boolean(newValue);
    setGridline(newValue, ( byte) 2, true);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsGridlinesSeriesMajor", oldValue, value, (byte) 2));
  }

  public void setShowLeaderLines(boolean newValue) {
    Boolean oldValue = new Boolean(isShowLeaderLines());
    Boolean value = new Boolean(newValue);
    setGridline(newValue, ( byte) 2, false);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsGridlinesSeriesMinor", oldValue, value, (byte) 2));
  }

  public void setShowSeriesName(boolean newValue) {
    Boolean oldValue = new Boolean(isShowSeriesName2());
    Boolean value = new Boolean(newValue);
    setGridline(newValue, ( byte) 1, true);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsGridlinesValueMajor", oldValue, value, (byte) 2));
  }

  public void setShowPercent(boolean newValue) {
    Boolean oldValue = new Boolean(isShowPercent2());
    Boolean value = new Boolean(newValue);
    setGridline(newValue, ( byte) 1, false);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsGridlinesValueMinor", oldValue, value, (byte) 2));
  }

  /**
   * The legend hangs off format 0 of the group with record index 0; that group and format must
   * exist, and null means no legend.
   */
  private Legend getLegend() {
    return getSeries(0).getFormat(0).getLegend();
  }

  public boolean isAutoLegend() {
    return getLegend() != null;
  }

  /**
   * True always installs a fresh legend with placement 3, replacing any existing one and its
   * settings; false removes it.
   */
  public void setAutoLegend(boolean newValue) {
    Boolean oldValue = new Boolean(isAutoLegend());
    Boolean value = new Boolean(newValue);
    ChartGroup title = getSeries(0).getFormat(0);
    if (newValue == true) {
      title.setLegend(IndexUtils.createLegend((byte) 3, false));
    } else {
      title.setLegend(( Legend) null);
    }
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.CHART_AREA, "ChartOptionsLegendVisible", oldValue, value, (byte) 3));
  }

  /**
   * Returns 3 without a legend, the same placement setAutoLegend gives a new legend.
   */
  public byte getPlacement() {
    Legend legend = getLegend();
    if (legend != null) {
      return legend.getRecord().getDockedPosition();
    } else {
      return 3;
    }
  }

  /**
   * This and the later legend setters return before reading the old value or notifying when there
   * is no legend.
   */
  public void setPlacement(byte newValue) {
    Legend legend = getLegend();
    if (legend == null)
      return;
    Byte oldValue = new Byte(getPlacement());
    Byte value = new Byte(newValue);
    legend.getRecord().setDockedPosition(newValue);
    notifyListeners(new ChartPropertyChangeEvent(null, "ChartOptionsLegendDockedPos", oldValue, value, (byte) 2));
  }

  /**
   * Always null, so setBounds reports null as the old bounds; getSpacing likewise always reports
   * 0.
   */
  public Rectangle getBounds() {
    return null;
  }

  public byte getSpacing() {
    return 0;
  }

  public boolean isAutoPosition() {
    Legend legend = getLegend();
    return legend != null && legend.getRecord().isAutoPosition();
  }

  public boolean isVertical() {
    Legend legend = getLegend();
    return legend != null && legend.getRecord().isVertical();
  }

  /**
   * The old value comes straight from the record because the legend is already known to be
   * non-null.
   */
  public void setAutoPosition(boolean newValue) {
    Legend legend = getLegend();
    if (legend == null)
      return;
    Boolean oldValue = new Boolean(legend.getRecord().isAutoPosition());
    Boolean value = new Boolean(newValue);
    legend.getRecord().setAutoPosition(newValue);
    notifyListeners(new ChartPropertyChangeEvent(null, "LegendAuto", oldValue, value, (byte) 2));
  }

  /**
   * Copies x, y, width and height into the legend record; newValue must be non-null.
   */
  public void setBounds(Rectangle newValue) {
    Legend legend = getLegend();
    if (legend == null)
      return;
    Rectangle oldValue = getBounds();
    Rectangle value = newValue;
    legend.getRecord().setX(newValue.x);
    legend.getRecord().setY(newValue.y);
    legend.getRecord().setWidth(newValue.width);
    legend.getRecord().setHeight(newValue.height);
    notifyListeners(new ChartPropertyChangeEvent(null, "LegendBounds", oldValue, value, (byte) 2));
  }

  public void setSpacing(byte newValue) {
    Legend legend = getLegend();
    if (legend == null)
      return;
    Byte oldValue = new Byte(getSpacing());
    Byte value = new Byte(newValue);
    legend.getRecord().setSpacing(newValue);
    notifyListeners(new ChartPropertyChangeEvent(null, "LegendSpacing", oldValue, value, (byte) 2));
  }

  public void setVertical(boolean newValue) {
    Legend legend = getLegend();
    if (legend == null)
      return;
    Boolean oldValue = new Boolean(isVertical());
    Boolean value = new Boolean(newValue);
    legend.getRecord().setVertical(newValue);
    notifyListeners(new ChartPropertyChangeEvent(null, "LegendVertical", oldValue, value, (byte) 2));
  }

  /**
   * The data table counts as visible exactly when the view's model holds one.
   */
  public boolean isVisible() {
    com.tf.chartview.model.doc.ChartDocument content = (com.tf.chartview.model.doc.ChartDocument) getView2().getModel();
    return content.getDataTable() != null;
  }

  /**
   * True keeps an existing table and creates one only if absent; false removes it. It notifies in
   * every case, even when nothing changed.
   */
  public void setVisible(boolean newValue) {
    Boolean oldValue = new Boolean(isVisible());
    Boolean value = new Boolean(newValue);    
    com.tf.chartview.model.doc.ChartDocument content = (com.tf.chartview.model.doc.ChartDocument) getView2().getModel();
    DataTable tb = content.getDataTable();
    
    if (newValue == true) {
      if (tb == null)
        content.setDataTable(IndexUtils.createDataTable());
    } else {
      content.setDataTable(( DataTable) null);
    }
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "ChartOptionsDataTableVisible", oldValue, value, (byte) 3));
  }

  /**
   * Gives true when there is no data table; otherwise returns the record's flag.
   */
  public boolean isShowLegendKey() {
    com.tf.chartview.model.doc.ChartDocument content = (com.tf.chartview.model.doc.ChartDocument) getView2().getModel();
    DataTable tb = content.getDataTable();
    if (tb == null) {
      return true;
    }
    return tb != null && tb.getRecord().isShowLegendKey();
  }

  /**
   * Without a data table nothing changes and no event is sent.
   */
  public void setShowLegendKey(boolean newValue) {
    Boolean oldValue = new Boolean(isShowLegendKey());
    Boolean value = new Boolean(newValue);
    com.tf.chartview.model.doc.ChartDocument content = (com.tf.chartview.model.doc.ChartDocument) getView2().getModel();
    DataTable tb = content.getDataTable();
    if (tb != null) {
      tb.getRecord().setShowLegendKey(newValue);
      notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.DATA_TABLE, "ChartOptionsDataTableVisibleLegendKey", oldValue, value, (byte) 3));
    }
  }

  /**
   * Requires group 0; compares its type with 11.
   */
  public boolean isCategoryAxisFormatted() {
    return getSeries(0).getType() == 11;
  }

  /**
   * True when group 0's type is 4, 15 or 8; requires group 0.
   */
  public boolean isSeriesOfTypeX() {
    com.tf.chartview.model.doc.AxisParentBlock series = getSeries(0);
    return series.getType() == 4 || series.getType() == 15 || series.getType() == 8;    
  }

  public boolean isDataLabelBubbleSize() {
    IndexUtils.isShowBubbleSize(getChart().getDocument());
    return IndexUtils.isShowBubbleSize(getChart().getDocument());
  }

  public boolean isDataLabelCategoryName() {
    return IndexUtils.isShowCategoryName(getChart().getDocument());
  }

  public boolean isDataLabelPercent() {
    return IndexUtils.isShowPercent(getChart().getDocument());
  }

  public boolean isDataLabelLine() {
    return IndexUtils.isShowLine(getChart().getDocument());
  }

  public boolean isDataLabelValue() {
    return IndexUtils.isShowValue(getChart().getDocument());
  }

  /**
   * Same format-0 chart group of group 0 that getLegend reads.
   */
  protected ChartGroup getTitleModel() {
    return getSeries(0).getFormat(0);
  }

  public boolean isDataLabelLegend() {
    return IndexUtils.isShowLegend(getChart().getDocument());
  }

  /**
   * The data-label accessors pass the document from getChart() to IndexUtils, which does the
   * actual reading and writing.
   */
  public void setDataLabelBubbleSize(boolean newValue) {
    Boolean oldValue = new Boolean(isDataLabelBubbleSize());
    Boolean value = new Boolean(newValue);

    IndexUtils.setShowBubbleSize(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowBubbleSize", oldValue, value, (byte) 3));

  }

  /**
   * The variables hold the new value in oldValue and the current state in value, and they are
   * passed in swapped order, so the event still receives current-then-new like the other setters.
   */
  public void setDataLabelCategoryName(boolean newValue) {
    Boolean oldValue = new Boolean(newValue);
    Boolean value = new Boolean(isDataLabelCategoryName());
    IndexUtils.setShowCategoryName(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowCategoryName", value, oldValue, (byte) 3));

  }

  public void setDataLabelPercent(boolean newValue) {
    Boolean oldValue = new Boolean(isDataLabelPercent());
    Boolean value = new Boolean(newValue);

    IndexUtils.setShowPercent(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowPercent", oldValue, value, (byte) 3));

  }

  public void setDataLabelLine(boolean newValue) {
    Boolean oldValue = new Boolean(isDataLabelLine());
    Boolean value = new Boolean(newValue);

    IndexUtils.setShowLine(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowLine", oldValue, value, (byte) 3));

  }

  public void setDataLabelValue(boolean newValue) {
    Boolean oldValue = new Boolean(isDataLabelValue());
    Boolean value = new Boolean(newValue);
    IndexUtils.setShowValue(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowValue", oldValue, value, (byte) 3));

  }

  public void setDataLabelLegend(boolean newValue) {
    Boolean oldValue = new Boolean(isDataLabelLegend());
    Boolean value = new Boolean(newValue);
    IndexUtils.setShowLegend(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowLegend", oldValue, value, (byte) 3));

  }

  public String getDataLabelSeparator() {
    return IndexUtils.getSeparator(getChart().getDocument());
  }

  /**
   * str is passed to IndexUtils without any check here.
   */
  public void setDataLabelSeparator(String str) {
    String oldValue = getDataLabelSeparator();
    String value = str;
    IndexUtils.setSeparator(getChart().getDocument(), str);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelSeparator", oldValue, value, (byte) 3));
    
  }

  public boolean isDataLabelSeriesName() {
    return IndexUtils.isShowSeriesName(getChart().getDocument());
  }

  public void setDataLabelSeriesName(boolean newValue) {
    Boolean oldValue = new Boolean(isDataLabelSeriesName());
    Boolean value = new Boolean(newValue);

    IndexUtils.setShowSeriesName(getChart().getDocument(), newValue);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.PLOT_AREA, "DataLabelShowSeriesName", oldValue, value, (byte) 3));

  }

  // ChartDisplayOptions: the Data Labels page of Chart Options, for all series

  public boolean isLegendVisible() {
    // Display options: legend visibility is true when group 0 is bubble.
    return isBubble(0);
  }

  /**
   * True when group 0 is pie or doughnut.
   */
  public boolean isTitleVisible() {
    return isPie(0) || isDoughnut(0);
  }

  /**
   * Reads the data-label percent flag.
   */
  public boolean isDataLabelVisible() {
    return isDataLabelPercent();
  }

  /**
   * Sets the data-label percent flag.
   */
  public void setTitleVisible(boolean percent) {
    setDataLabelPercent(percent);
  }

  /**
   * Sets the bubble-size flag; isAutoText instead tests group 0 for being non-doughnut.
   */
  public void setAutoText(boolean bubbleSize) {
    setDataLabelBubbleSize(bubbleSize);
  }

  /**
   * Reads the bubble-size flag.
   */
  public boolean isShadowed() {
    return isDataLabelBubbleSize();
  }

  /**
   * Sets the legend-key flag.
   */
  public void setShadowed(boolean legendKey) {
    setDataLabelLegend(legendKey);
  }

  /**
   * Reads the series-name flag.
   */
  public boolean isInverted() {
    return isDataLabelSeriesName();
  }

  /**
   * Sets the category-name flag.
   */
  public void setDataLabelVisible(boolean categoryName) {
    setDataLabelCategoryName(categoryName);
  }

  /**
   * Reads the legend-key flag.
   */
  public boolean isStacked() {
    return isDataLabelLegend();
  }

  /**
   * Sets the value flag.
   */
  public void setLegendVisible(boolean value) {
    setDataLabelValue(value);
  }

  /**
   * Reads the value flag.
   */
  public boolean isGridlineVisible() {
    return isDataLabelValue();
  }

  /**
   * Sets the leader-line flag.
   */
  public void setGridlineVisible(boolean leaderLines) {
    setDataLabelLine(leaderLines);
  }

  /**
   * Reads the category-name flag.
   */
  public boolean isSmoothed() {
    return isDataLabelCategoryName();
  }

  /**
   * Sets the series-name flag.
   */
  public void setSmoothed(boolean seriesName) {
    setDataLabelSeriesName(seriesName);
  }

  /**
   * Returns the data-label separator; the chart title itself comes from getChartTitle.
   */
  public String getTitle() {
    return getDataLabelSeparator();
  }

  /**
   * Sets the data-label separator, not the chart title.
   */
  public void setTitle(String separator) {
    setDataLabelSeparator(separator);
  }
}
