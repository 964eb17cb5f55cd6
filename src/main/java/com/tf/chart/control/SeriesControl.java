/*
 * Edits one data series of a chart: its format records, its place in the series order and the
 * value axis it belongs to. The series is the one named by the current selection, found through
 * the view tree. Error bar settings go to an ErrorBarController that gets the same listeners and
 * follows the selection when a series moves. Reordering and axis moves change the ChartDocument
 * directly, then update the selection and send a series-order or series-axis event.
 */
package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartElementRecord;
import com.tf.chartview.model.doc.ChartLabelRecord;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.DataFormatDoc;
import com.tf.chartview.model.doc.SeriesDoc;
import com.tf.chartview.model.rec.SeriesFormatRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.ChartMatrixView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartViewGroup;
import com.tf.chartview.view2.SeriesView;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;

import java.util.ArrayList;

class SeriesControl extends SeriesOptionController implements ErrorBarSettings, LabelListControl, IndexedFlagModel {
	/**
	 * Handles every ErrorBarSettings call; it keeps its own selection, which updateSelectedSeries
	 * moves along with this control's.
	 */
	private ErrorBarController seriesDelegate;
	
  /**
   * Counter passed with each SeriesOrder event and incremented after every reorder, so successive
   * reorders carry increasing numbers.
   */
  private int orderSequence = 0;
  
  public SeriesControl(ChartModel chart) {
    super(chart);
    seriesDelegate = new ErrorBarController(chart);
  }

  private ChartViewGroup getChartView2() {
    return (ChartViewGroup) getView();
  }

  protected ChartElementView findSeriesView(){
    // When the view is a ChartViewGroup the element view is its parent; otherwise it is the view's
    // grandparent.
    return (ChartElementView) (getView() instanceof ChartViewGroup ? getChartView2() : getView().getParent()).getParent();
  }

  /**
   * Hook run before line or marker formats are edited. It adds a SeriesFormatRecord to the
   * selected series' document only when IndexUtils.isValidSeriesIndex accepts the point count with
   * -1. The new record copies the current shadow, smoothing, data label and gridline flags so they
   * stay unchanged. The series record is refreshed in every case.
   */
  protected void onPrepareLineFormat() {
    ChartElementView sv = findSeriesView();
    DataSeriesView dsv = sv.getDataSeries(getSelection().getSeriesIndex());
    ChartSeriesRecord srec = dsv.getSeriesRecord();
    SeriesDoc sdoc = srec.getSeriesDoc();

    // check whether to insert format record
    if (IndexUtils.isValidSeriesIndex(getSeriesDocument(), dsv.getPointCount(), -1)) {
      SeriesFormatRecord rec = new SeriesFormatRecord();
      rec.setShadowed(isShadowed());
      rec.setSmoothed(isSmoothed());
      rec.setDataLabelVisible(isDataLabelVisible());
      rec.setGridlineVisible(isGridlineVisible());
      sdoc.addFormatRecord(rec);
    }
    srec.refresh();
  }

  @Override
  protected DataFormatDoc getPointDoc() {
    // Point-level format edits go to the series' default format document.
    return getSeriesDefaultDoc();
  }
 
  // ErrorBarSettings
  
  @Override
  public boolean isXErrorBarAllowed() {
    return seriesDelegate.isXErrorBarAllowed();
  }
  
  @Override
  public boolean isErrorBarAllowed() {
    return seriesDelegate.isErrorBarAllowed();
  }

  @Override
  public double getAxisCrossValue() {
    return seriesDelegate.getAxisCrossValue();
  }

  @Override
  public byte getErrorBarType(boolean isFront) {
    return seriesDelegate.getErrorBarType(isFront);
  }

  @Override
  public double getErrorBarValue(boolean isFront) {
    return seriesDelegate.getErrorBarValue(isFront);
  }

  @Override
  public byte getErrorBarValueType(boolean isFront) {
    return seriesDelegate.getErrorBarValueType(isFront);
  }
  
  @Override
  public boolean isTShaped() {
    return seriesDelegate.isTShaped();
  }
  
  @Override
  public void setTShaped(boolean gradient) {
    seriesDelegate.setTShaped(gradient);
  }
  
  @Override
  public void setErrorBarValues(boolean isFront, byte type, byte valueType, double value) {
    seriesDelegate.setErrorBarValues(isFront, type, valueType, value);
  }

	@Override
	public void addListener(ControlChangeListener listener) {
		super.addListener(listener);
		// Registering here as well lets error bar changes reach the same listeners.
		seriesDelegate.addListener(listener); // to fire listen series settings
	}
	
	@Override
	public void removeListener(ControlChangeListener listener) {
		super.removeListener(listener);
		seriesDelegate.removeListener(listener);
	}

  @Override
  public void setLabelRange(int index, int delta) {
    // The old value names the target position with the reversed delta and the new value names the
    // source position with delta, e.g. index 1 and delta 2 give (3, -2) and (1, 2).
    IntPair value1 = new IntPair(index + delta, -delta);
    IntPair value2 = new IntPair(index, delta);
    // the two series of the list change places; the series between them (another group's) stay
    int from = findSeriesView().getSeriesAt(index).getSeriesIndex();
    int to = findSeriesView().getSeriesAt(index + delta).getSeriesIndex();
    // Example: from 1 and to 3 give step -1, so series 1 moves by 2, then the record at 2 moves by
    // -1 to position 1. When the two are adjacent, e.g. 1 and 2, to + step equals from and the
    // single move is enough.
    int step = Integer.signum(from - to);
    getSeriesDocument().keepOrder(() -> {
      shiftSeriesData(from, to - from);
      if (to + step != from) {
        shiftSeriesData(to + step, from - to - step);
      }
    });
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.SERIES_ORDER, "SeriesOrder", value1, value2, (byte) 3, orderSequence++));
  }

  @Override
  public String[] getLabels() {
    ChartElementView sv = findSeriesView();
    int nCount = sv.getSeriesCount();
    String[] labels = new String[nCount];
    final ChartModel chart = getChart();
    for (int i = 0; i < nCount; i++) {
      labels[i] = chart.formatLabel(sv.getSeriesAt(i).getSeriesIndex(), true);
    }
    return labels;
  }

  /**
   * Returns the list position of the selected series, scanning down from the last one. For
   * example, with four series and the selected one at position 2, positions 3 and then 2 are
   * checked and 2 is returned. If nothing matches the loop stops at 0, so 0 also means not found.
   */
  @Override
  public int getLabelCount() {
    ChartElementView sv = findSeriesView();
    int i = sv.getSeriesCount() - 1;
    while (i > 0 && sv.getSeriesAt(i).getSeriesIndex() != getSelection().getSeriesIndex()) {
      i--;
    }
    return i;
  }

  private ChartDocument getSeriesDocument() {
    return getChart().getChartDocument();
  }

  // moves the series record by delta and re-indexes its related records
  private void shiftSeriesData(int orgIndex, int delta) {
    // The related format, label and element lists are gathered before the series record moves,
    // while orgIndex still refers to the moving series.
    ChartDocument document = getSeriesDocument();
    ChartSeriesRecord r0 = document.getSeriesRecord(orgIndex);
    ArrayList formats = document.getFormatList(orgIndex);
    ArrayList extFormats = document.getExtraFormatList(orgIndex);
    ArrayList labels = document.getLabelList(orgIndex);
    ArrayList elems = document.getElementList(orgIndex);

    document.removeSeriesAt(orgIndex);
    document.insertSeriesRecord(orgIndex + delta, r0);
    // Each collected record is passed back to the document's add methods and then given the
    // series' new index.
    removeSeriesFormats(document, formats);
    removeSeriesFormats(document, extFormats);
    removeSeriesLabels(document, labels);
    removeSeriesElements(document, elems);
    shiftSeriesFormats(formats, orgIndex, delta);
    shiftSeriesFormats(extFormats, orgIndex, delta);
    shiftSeriesLabels(labels, orgIndex, delta);
    shiftSeriesElements(elems, orgIndex, delta);
    updateSelectedSeries(orgIndex, delta);    
  }

  private void removeSeriesFormats(ChartDocument document, ArrayList formats) {
    if (formats.size() == 0) return;
    for (int i = 0, nc = formats.size(); i < nc; i++) {
       document.addSeriesRecord((ChartSeriesRecord) formats.get(i));
    }
  }
  
  private void removeSeriesLabels(ChartDocument document, ArrayList labels) {
    if (labels.size() == 0) return;
    for (int i = 0, nc = labels.size(); i < nc; i++) {
      document.addLabelRecord((ChartLabelRecord) labels.get(i));
    }
  }
  
  private void removeSeriesElements(ChartDocument document, ArrayList elems) {
    if (elems.size() == 0) return;
    for (int i = 0, nc = elems.size(); i < nc; i++) {
      document.addElementRecord((ChartElementRecord) elems.get(i));
    }
  }
 
  /**
   * Format records get index + delta + 1, so a series moved from 1 by 2 gets 4, whereas labels and
   * elements get 3.
   */
  private void shiftSeriesFormats(ArrayList formats, int index, int delta) {
    if (formats.size() == 0) return;
    for (int i = 0, nc = formats.size(); i < nc; i++) {
      ChartSeriesRecord sr = (ChartSeriesRecord) formats.get(i);
      sr.getSeriesIndexRecord().setIndex((short) (index + delta + 1));
    }
  }

  private void shiftSeriesLabels(ArrayList labels, int index, int delta) {
    if (labels.size() == 0) return;
    for (int i = 0, nc = labels.size(); i < nc; i++) {
      ChartLabelRecord lb = (ChartLabelRecord) labels.get(i);
      lb.getIndexRecord().setIndex((short) (index + delta));
    }
  }
  
  private void shiftSeriesElements(ArrayList elems, int index, int delta) {
    if (elems.size() == 0) return;
    for (int i = 0, nc = elems.size(); i < nc; i++) {
      ChartElementRecord er = (ChartElementRecord) elems.get(i);
      er.getSeriesRecord().getIndexRecord().setIndex((short) (index + delta));
    }
  }

  /**
   * Acts only when the moved series is the selected one, and updates both this control's selection
   * and the error bar delegate's so both keep pointing at it.
   */
  private void updateSelectedSeries(int index, int delta) {
    // update selection
    ChartTypeInfo selection = getSelection().getSelectionCopy();
    if (selection.getSeriesIndex() == index) {
      selection.setSeriesIndex(index + delta);
      applySelection(selection);
  
      // update selection of points
      selection = seriesDelegate.getSelection();
      selection.setSeriesIndex(index + delta);
      seriesDelegate.applySelection(selection);
    }    
  }
  
  public int getPointCount() {
    return findSeriesView().getDataSeries(getSelection().getSeriesIndex()).getPointCount();
  }

  /**
   * Both branches use the ChartGroupView two levels above the series view and the matrix above it.
   * With a secondary axis, a primary series cannot switch when its group has only one element
   * view. Otherwise the answer depends on whether this group is compatible with the first type
   * view of the other axis group: group 1 for a primary series, group 0 for a secondary one.
   * Without a secondary axis, switching needs more than one element view in the group.
   */
  public boolean canSwitchAxis(int series) {
    ChartElementView sv = findSeriesView();
    ChartGroupView cgv = (ChartGroupView) sv.getParent().getParent();
    ChartMatrixView cmv = (ChartMatrixView) cgv.getParent();
    if (isSecondaryAxisEnabled()) {
      ChartElementView other;
      if (isSeriesPrimary(series)) {
        if (cgv.getElementViews().size() == 1) {
          return false;
        }
        other = cmv.getChildGroup(1).getTypeView(0);
      } else {
        other = cmv.getChildGroup(0).getTypeView(0);
      }
      return ChartDocFactory.isCompatibleFormat((ChartGroup)sv.getDocument(), (ChartGroup)other.getDocument());
    }
    
    return cgv.getElementViews().size() > 1;
  }

  public boolean isSeriesPrimary(int index) {
    ChartDocument document = getSeriesDocument();
    // The series' index record names its group, and an axis type of 0 in that group's settings
    // means primary.
    return document.findGroup(document.getSeriesRecord(index).getIndexRecord().getIndex()).getSettings().getAxisType() == 0;
  }

  public void setSeriesAxis(int index, boolean secondary) {
    // The old flag is captured before the move.
    IndexFlagPair ifp0 = new IndexFlagPair(index, isSeriesPrimary(index));
    IndexFlagPair ifp1 = new IndexFlagPair(index, secondary);
    // A true argument calls putSeriesOnPrimaryAxis and a false one calls putSeriesOnSecondaryAxis.
    // Each returns at once when the series already sits where it would put it.
    if (secondary) {
      putSeriesOnPrimaryAxis(index);
    } else {
      putSeriesOnSecondaryAxis(index);
    }
    // No event is sent and the selection is kept unless, after the move, isSeriesPrimary equals
    // the secondary argument. This also covers a move whose exception was only printed.
    if (isSeriesPrimary(index) != secondary) return; // not moved (the flag is true for the primary axis)
    refreshSeriesAxis(index);
    notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.SERIES_AXIS, "SeriesAxis", ifp0, ifp1, (byte) 3));
  }
  
  private void putSeriesOnPrimaryAxis(int index) {
    if (isSeriesPrimary(index)) return;
    ChartDocument document = getSeriesDocument();
    // Builds the target block from clones of series template 1 and the current group document. It
    // sets the group type to 0 and empties the series list, then has ChartDocFactory apply it to
    // this one series.
    AxisParentBlock cd3 = (AxisParentBlock) document.getSeriesTemplate(1).clone();
    ChartGroup cd2 = (ChartGroup) findSeriesView().getDocument().clone();
    cd2.getSettings().setType((short) 0);
    cd3.getSeriesList().clear();
    cd3.setChartGroup(cd2);
    try {
      ChartDocFactory.applyWithSeriesIndex(document, cd3, index, true, (short) 0);
    } catch (Exception x) {
      x.printStackTrace();
    }
  }
  
  private void putSeriesOnSecondaryAxis(int index) {
    if (!isSeriesPrimary(index)) return;
    ChartDocument document = getSeriesDocument();
    // Same steps as the primary move, but from template 0, passing isSecondaryAxisEnabled() and 1
    // to ChartDocFactory.
    AxisParentBlock cd3 = (AxisParentBlock) document.getSeriesTemplate(0).clone();
    ChartGroup cd2 = (ChartGroup) findSeriesView().getDocument().clone();
    cd2.getSettings().setType((short) 0);
    cd3.getSeriesList().clear();
    cd3.setChartGroup(cd2);
    try {
      ChartDocFactory.applyWithSeriesIndex(document, cd3, index, isSecondaryAxisEnabled(), (short) 1);
    } catch (Exception x) {
      x.printStackTrace();
    }
  }
 
  public boolean isSupportedChartType() {
    final ChartDocument document = getSeriesDocument();
    final AxisParentBlock cd3 = (AxisParentBlock) getChartTypeRecord();
    // The chart must not be empty, and its type record must be a supported type or a secondary
    // type.
    return !ChartTypeUtil.isEmpty(document) && (ChartTypeUtil.isSupportedType(cd3) || ChartTypeUtil.isSecondaryType(cd3));  
  }
  
  private void refreshSeriesAxis(int series) {
    // Reselects the series at its new place in the document after an axis move.
    applySelection(IndexUtils.findSelection(getSelection(), getSeriesDocument(), series));
  }
  
  private boolean isSecondaryAxisEnabled() {
    // A document type value of 2 means the chart already has a secondary axis.
    return getSeriesDocument().getTypeRecord().getType() == 2;
  }
}
