/*
 * Changes the chart type of the model's document in three ways: by a type code (setAxisSeries), by
 * a built-in named type (setTitle) or by a user-defined named type (setRange). Before applying a
 * new type, each of these compares whether the current and the new first chart group are paired
 * types. It enters or leaves paired mode on the document when that differs. Afterwards it fires a
 * ChartPropertyChangeEvent to listeners. setAxisSeries also snapshots the document before and
 * after the change for undo. The remaining methods pass lookups of built-in and user-defined type
 * names, documents and descriptions to ChartNameValidator, and report the defaults held in
 * ChartDefaults.
 */
package com.tf.chart.control;

import com.tf.chart.ChartDefaults;
import com.tf.chartview.exception.AxisTypeException;
import com.tf.chartview.exception.ChartDataException;
import com.tf.chartview.exception.ChartTypeException;
import com.tf.chartview.exception.ChartViewException;
import com.tf.chartview.exception.DataRangeException;
import com.tf.chartview.exception.MultipleSeriesRequiredException;
import com.tf.chartview.exception.PairedSeriesRequiredException;
import com.tf.chartview.exception.SeriesCountException;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.ChartTypeGroup;
import com.tf.chartview.model.rec.ChartOptionsRecord;
import com.tf.chartview.model.rec.ChartSettingsRecord;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;

class ChartTypeControl extends AbstractChartControl implements ChartDocumentAccess {

    public ChartTypeControl(com.tf.chart.ChartModel model) {
        super(model);
    }

    private ChartDocument getDocument() {
        return getChart().getDocument();
    }

    /**
     * The chart's current type code is the old type recorded in setAxisSeries' undo snapshot.
     */
    public byte getAxisType(){
	    return getChart().getChartType();
    }

    /**
     * Both element types 0 and 1 return the selection's series index. Any other element type gives
     * -1.
     */
    public int getSeriesCount(){
        ChartTypeInfo info = getSelection();
        if(info.getElementType() == 1){
            return info.getSeriesIndex();
        } else if (info.getElementType() == 0){
            return info.getSeriesIndex();
        } else {
        	return -1;
        }
    }

    public void setAxisSeries(byte newType, int series, boolean secondaryAxis) throws PairedSeriesRequiredException,
            SeriesCountException, DataRangeException, MultipleSeriesRequiredException, AxisTypeException,
            ChartDataException, ChartTypeException {
        ChartDocument doc = getDocument();
        // The snapshot must be taken before paired mode or the type changes the document. It
        // records the current type with secondaryAxis false.
        SeriesPointGroup oldState = createUndoState(doc, getAxisType(), series, false);

        // Paired mode is switched only for a negative series argument. It changes only when the
        // paired-ness of the current first chart group differs from that of newType.
        if (series < 0) {
            if (!ChartTypeUtil.isPairedType(doc.getChartGroup(0))
                    && ChartTypeUtil.isPairedTypeCode(newType)) {
            	IndexUtils.enterPairedMode(getDocument());

            } else if (ChartTypeUtil.isPairedType(doc.getChartGroup(0))
                    && !ChartTypeUtil.isPairedTypeCode(newType)) {

            	IndexUtils.leavePairedMode(getDocument());
            }
        }

        ChartDocFactory.applyChartType(doc, newType, series, secondaryAxis, true);

        // After-snapshot with the requested type and axis flag. Together with oldState it forms
        // the event's old and new values.
        SeriesPointGroup newState = createUndoState(doc, newType, series, secondaryAxis);

        applySelection(IndexUtils.selectionAfterTypeChange(getSelection(), doc, series));
        notifyListeners(
              new ChartPropertyChangeEvent(ChartTypeInfo.CHART,
                    "ChartTypeStandard", oldState, newState, (byte) 3));
    }

    /**
     * Clones the settings record, the options record, every series and every chart group, so the
     * snapshot does not change when the live document is edited later.
     */
    private SeriesPointGroup createUndoState(ChartDocument doc, byte newType, int series, boolean only) {
        SeriesPointGroup state = new SeriesPointGroup(newType, series, only);
        int seriesCount = doc.getSeriesCount();
        int chartTypeCount = doc.getChartGroups().size();
        state.setRecord((ChartSettingsRecord)(doc.getSettingsRecord().clone()));
        state.setDataPointRecord((ChartOptionsRecord)(doc.getOptionsRecord().clone()));

        for (int i = 0; i < seriesCount; i++) {
            state.addItem((ChartSeriesRecord)doc.getSeries(i).clone());
        }

        for (int i = 0; i < chartTypeCount; i++) {
            state.addEntry((ChartTypeGroup)doc.getChartGroup(i).clone());
        }
        return state;
    }

    public void setNameRange(String range, String newValue)
            throws ChartViewException {

        ChartNameValidator.addUserType(range, newValue, getChart());
    }

    public void removeSeries(String range) {
        ChartNameValidator.removeUserType(range);
    }


    public String[] getCategoryNames() {
        return ChartNameValidator.getBuiltInTypeNames();
    }

    public String[] getValueNames() {
        return ChartNameValidator.getUserTypeNames();
    }
    public void setTitle(String value) throws PairedSeriesRequiredException, MultipleSeriesRequiredException {
        ChartDocument doc = getDocument();
        ChartDocument newDoc = ChartNameValidator.getBuiltInDocument(value);

        // Paired-ness is judged from the built-in type's own document, fetched by name, before
        // applyBuiltInType changes the chart.
        if (!ChartTypeUtil.isPairedType(doc.getChartGroup(0))
                && ChartTypeUtil.isPairedType(newDoc.getChartGroup(0))) {
        	IndexUtils.enterPairedMode(getDocument());

        } else if (ChartTypeUtil.isPairedType(doc.getChartGroup(0))
                && !ChartTypeUtil.isPairedType(newDoc.getChartGroup(0))) {

        	IndexUtils.leavePairedMode(getDocument());
        }

        ChartNameValidator.applyBuiltInType(value, getChart());
        notifyListeners(
                new ChartPropertyChangeEvent(ChartTypeInfo.CHART,
                		"ChartTypeCustomBuiltIn", null, value, (byte) 3));
    }

    public void setRange(String range) throws PairedSeriesRequiredException, SeriesCountException,
            DataRangeException, MultipleSeriesRequiredException, AxisTypeException, ChartDataException {
        ChartDocument doc = getDocument();
        ChartDocument newDoc = ChartNameValidator.getUserTypeDocument(range);
        boolean newMode = false;

        // Default kind 0 judges paired-ness from the raw default type code. Kind 1 uses the
        // built-in type named by that code. Kind 2 uses the user type named by it, and if that
        // type is also missing, newMode stays false. Any other kind also leaves newMode false. For
        // example, with the chart currently paired and the default non-paired, paired mode is
        // left.
        if(newDoc == null) {
        	// fall back to the default chart type, whichever kind it is
        	switch (ChartDefaults.getDefaultKind()) {
				case 0:
                    newMode = ChartTypeUtil.isPairedTypeCode(ChartDefaults.getDefaultType());
					break;

				case 1:
                    newDoc = ChartNameValidator.getBuiltInDocument(ChartNameValidator.getBuiltInTypeName(ChartDefaults.getDefaultType()));
                    newMode = ChartTypeUtil.isPairedType(newDoc.getChartGroup(0));
					break;

				case 2:
					newDoc = ChartNameValidator.getUserTypeDocument(ChartNameValidator.getUserTypeName(ChartDefaults.getDefaultType()));
					if ( newDoc != null)
					{
						newMode = ChartTypeUtil.isPairedType(newDoc.getChartGroup(0));
					}
					break;
			}
        } else {
    		newMode = ChartTypeUtil.isPairedType(newDoc.getChartGroup(0));
        }

        if (!ChartTypeUtil.isPairedType(doc.getChartGroup(0)) && newMode) {
        	IndexUtils.enterPairedMode(getDocument());

        } else if (ChartTypeUtil.isPairedType(doc.getChartGroup(0)) && !newMode) {

        	IndexUtils.leavePairedMode(getDocument());
        }

        // The requested range is applied even when it had no user-type document and a default was
        // used only to decide paired mode.
        ChartNameValidator.applyUserType( range, getChart());
        notifyListeners(
                new ChartPropertyChangeEvent(ChartTypeInfo.CHART,
                		"ChartTypeCustomUserDefined", null, range, (byte) 3));
    }

    /**
     * getCategoryRange and getNameText look up built-in types, and getValueRange and getNameRef
     * look up user-defined types, all by name.
     */
    public ChartDocument getCategoryRange(String nameStr) {
        return ChartNameValidator.getBuiltInDocument(nameStr);
    }

    public ChartDocument getValueRange(String nameStr) {
        return ChartNameValidator.getUserTypeDocument(nameStr);
    }

    public String getNameText(String nameStr) {
       return ChartNameValidator.getBuiltInDescription(nameStr);
    }

    public String getNameRef(String nameStr) {
        return ChartNameValidator.getUserTypeDescription(nameStr);
    }

    /**
     * Both names are resolved from the same default type code, one in the built-in registry and
     * one in the user-type registry.
     */
    public String getSheetName() {
        return ChartNameValidator.getBuiltInTypeName(ChartDefaults.getDefaultType());
    }

    public String getRangeText() {
        return ChartNameValidator.getUserTypeName(ChartDefaults.getDefaultType());
    }

    /**
     * The default type code and kind returned here are the values setRange switches on when its
     * range has no user-type document.
     */
    public byte getFlagMode(){
    	return ChartDefaults.getDefaultType();
    }

    public byte getFlagType(){
    	return ChartDefaults.getDefaultKind();
    }
}
