/*
 * Lets the user pick a chart type from an icon list and a sub-type from a grid per type, and
 * writes the choice into the primary source, a ChartDocumentAccess. onApply reads the current
 * state, builds one SelectionGridPanel card per icon, selects the current axis type and adds
 * listeners last. A list selection or option change goes through updateSelection to onTypeChanged,
 * which calls setAxisSeries, stores any exception as the page error, shows the matching warning
 * text and informs the registered ChartValueListeners. The sub-type panel is a CardLayout holding
 * the grids by index plus the Preview and PreviewWarning cards; the dialog's set-default button is
 * hooked up through updateViewButton and released through removeViewButtonListener.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartCommands;
import com.tf.chart.control.ChartDocumentAccess;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.exception.ChartAxisException;
import com.tf.chartview.exception.ChartDataException;
import com.tf.chartview.exception.ChartFormatException;
import com.tf.chartview.exception.ChartLimitException;
import com.tf.chartview.exception.ChartOptionException;
import com.tf.chartview.exception.ChartRecordException;
import com.tf.chartview.exception.ChartSeriesException;
import com.tf.chartview.exception.ChartSizeException;
import com.tf.chartview.exception.ChartStateException;
import com.tf.chartview.exception.ChartValueException;
import com.tf.chartview.exception.ChartViewException;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.common.control.DialogUtils;
import com.tf.common.debug.DebugSettings;
import com.tf.xcom.ccformat.dlgs.PreviewHelper;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *	Dialog panel that holds various properties for changing chart type.
 */
public class TabPageStandardTypes extends ChartDialogPanel implements
        ListSelectionListener, MouseListener, ValueListener, ActionListener,
        ItemListener {

    private JList typeList;

    private JPanel optionsPanel;

    private JPanel subTypePanel;

    private JPanel descriptionPanel;

    private PreviewHelper descriptionHelper;

    private PreviewHelper warningHelper;

    private JButton viewSampleButton;

    private JCheckBox applyToSelectionBox;

    private JCheckBox defaultFormattingBox;

    private JScrollPane typeScrollPane;

    private ChartPreviewPanel preview;

    /**
     * Set from the series count in onApply; updateApplyState enables the apply-to-selection box
     * only when it is zero or more.
     */
    private int chartType;

    /**
     * Loaded once for the class and shared by every instance; its length fixes how many sub-type
     * grids are built and the card names 0 to length-1.
     */
    private static ImageIcon[] typeIcons = ChartIconCache.getIcons();

    private SelectionGridPanel[] subTypeViews;

    /**
     * Set on each type change: null after a successful setAxisSeries, otherwise the caught
     * exception; hasError and the preview card choice read it.
     */
    private ChartViewException sampleError = null;

    /**
     * ChartValueListeners told of each type change together with the warning id, or -1 on success.
     */
    private ArrayList chartListeners = new ArrayList();

    /**
     * The last type passed to onTypeChanged.
     */
    private byte selectedType;

    /** Whether a type was chosen since the page opened, or its change is still to be applied. */
    private boolean modified;

    protected void layoutControls() {
        typeList = (JList) getControl("IDC_STANDARDTYPE_LIST_CHARTTYPE");
        optionsPanel = (JPanel) getControl("IDC_STANDARDTYPES_PANEL_OPTIONS");
        subTypePanel = (JPanel) getControl("IDC_STANDARDTYPE_PANEL_CHARTSUBTYPE");
        descriptionPanel = (JPanel) getControl("IDC_STANDARDTYPE_PNAEL_DESCRIPTION");
        viewSampleButton = (JButton) getControl("IDC_STANDARDTYPES_BUTTON_VIEWSAMPLE");
        applyToSelectionBox = (JCheckBox) getControl("IDC_STANDARDTYPES_CHECKBOX_APPLYTOSELECTION");
        defaultFormattingBox = (JCheckBox) getControl("IDC_STANDARDTYPES_CHECKBOX_DEFAULTFORMATTING");
        typeScrollPane = (JScrollPane) getControl("IDC_STANDARDTYPE_SCROLLPANE_CHARTTYPE");

        layoutComponents();
    }

    protected void buildControls() {
        loadResource("com/tf/chart/ui/resources/TabPageStandardTypes.ui",
                "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    /**
     * Layout components.
     */
    private void layoutComponents() {
        initTypeList();
        initPreviewPanels();
    }

    /**
     * Initialize type list.
     */
    private void initTypeList() {
        // The sub-type panel switches between cards: one grid per type named by its list index,
        // plus the PreviewWarning and Preview cards added in initPreviewPanels and setPreview.
        subTypePanel.setLayout(new CardLayout());
        typeList.setListData(typeIcons);
        typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        typeList.setCellRenderer(new ChartTypeCellRenderer());
    }

    /**
     * Initialize miscellaneous preview panels.
     */
    private void initPreviewPanels() {
        descriptionHelper = new PreviewHelper(descriptionPanel, (byte) 1, false);
        warningHelper = new PreviewHelper(subTypePanel, (byte) -1, false);
        descriptionPanel.add(descriptionHelper);
        subTypePanel.add(warningHelper, "PreviewWarning");
    }

    public void setPreview(ChartPreviewPanel preview) {
        this.preview = preview;
        subTypePanel.add(this.preview, "Preview");
    }

    public void onApply() {
        // Order matters: the chart type is set before updateApplyState reads it, the grids exist
        // before selectCurrentType indexes subTypeViews, and listeners come last so the
        // programmatic list selection does not run updateSelection and write a type change to the
        // model.
        setChartType(((ChartDocumentAccess) getPrimarySource()).getSeriesCount());
        updateOptions();
        updateApplyState();
        createSubTypeViews();
        selectCurrentType();
        addListeners();
    }

    /**
     * Returns true if this page is shown inside the wizard.
     */
    private boolean hasPreviewPane() {
        return getDialog() instanceof WizardDialog;
    }

    private void updateOptions() {
        ChartDocumentAccess axis = (ChartDocumentAccess)getPrimarySource();
        
        // Inside the wizard the options are hidden and default formatting is on; in the plain
        // dialog it starts off and apply-to-selection is enabled and checked only when the series
        // count is zero or more.
        optionsPanel.setVisible(!hasPreviewPane());
        if (optionsPanel.isVisible()) {
        	applyToSelectionBox.setEnabled(axis.getSeriesCount() >= 0);
            applyToSelectionBox.setSelected(axis.getSeriesCount() >= 0);
            defaultFormattingBox.setSelected(false);
        } else {
            defaultFormattingBox.setSelected(true);
        }
    }

    /**
     * Creates the sub type views.
     */
    private void createSubTypeViews() {
        subTypeViews = new SelectionGridPanel[typeIcons.length];
        for (int i = 0; i < typeIcons.length; i++) {
            // Grids come from the ThumbnailGrid instance by type index; this page adds itself as
            // listener to each, and removeSubTypeListeners takes it off again.
            subTypeViews[i] = (ThumbnailGrid.getInstance()).getItem((byte) i);
            subTypeViews[i].addListener(this);
            subTypePanel.add(subTypeViews[i], String.valueOf(i));
        }
    }

    /**
     * Highlights the icon corresponding to the current axis type.
     */
    private void selectCurrentType() {
        ChartDocumentAccess model = (ChartDocumentAccess) getPrimarySource();
        // Without a model, type 0 is selected.
        selectChartType(model == null ? (byte) 0 : model.getAxisType());
    }

    /**
     * Selects the passed-in chart type.
     * 
     * @param type for one of the chart types.
     */
    public void selectChartType(byte type) {
        // indexOfType maps the type to its family row; for an unknown type (-1) the list is left
        // as is, the sample button is disabled and the description is still set.
        int index = indexOfType(type);
        if (index > -1) {
            typeList.setSelectedIndex(index);

            if (index >= 8) {
                typeList.ensureIndexIsVisible(index);
            }

            // The row's grid marks the exact sub-type, and its card is shown without calling
            // fireSelection.
            subTypeViews[index].setSelected(type);
            setDescription(type);
            showSubType(index, false);
            updateViewButton();
        } else {
            viewSampleButton.setEnabled(false);
            setDescription(type);
        }
    }

    /**
     * Adds all listeners to this dialog.
     */
    private void addListeners() {
        viewSampleButton.addMouseListener(this);
        typeList.addListSelectionListener(this);
        defaultFormattingBox.addItemListener(this);
        applyToSelectionBox.addItemListener(this);
    }

    /**
     * Returns the list index of a specified type, or -1.
     */
    private int indexOfType(byte type) {
        // Checks run in a fixed order and the first family that matches wins: a column type gives
        // 0, a pyramid type 13, and a type no check accepts stays -1.
        int index = -1;
        if (ChartTypeUtil.isColumnType(type)) {
            index = 0;
        } else if (ChartTypeUtil.isBarType(type)) {
            index = 1;
        } else if (ChartTypeUtil.isLineType(type)) {
            index = 2;
        } else if (ChartTypeUtil.isPieType(type)) {
            index = 3;
        } else if (ChartTypeUtil.isXYType(type)) {
            index = 4;
        } else if (ChartTypeUtil.isAreaType(type)) {
            index = 5;
        } else if (ChartTypeUtil.isDoughnutType(type)) {
            index = 6;
        } else if (ChartTypeUtil.isRadarType(type)) {
            index = 7;
        } else if (ChartTypeUtil.isSurfaceType(type)) {
            index = 8;
        } else if (ChartTypeUtil.isBubbleType(type)) {
            index = 9;
        } else if (ChartTypeUtil.isStockType(type)) {
            index = 10;
        } else if (ChartTypeUtil.isCylinderType(type)) {
            index = 11;
        } else if (ChartTypeUtil.isConeType(type)) {
            index = 12;
        } else if (ChartTypeUtil.isPyramidType(type)) {
            index = 13;
        }
        return index;
    }

    /**
     * Updates the state of the apply to selection box.
     */
    private void updateApplyState() {
        if (!applyToSelectionBox.isVisible()) {
            return;
        }

        int chartType = getChartType();
        // A chart type of -1 or below disables and clears the box; 0 or more enables and checks
        // it.
        boolean enabled = chartType > -1;

        applyToSelectionBox.setEnabled(enabled);
        applyToSelectionBox.setSelected(enabled);
    }

    /**
     * Returns the byte value for one of the chart types.
     */
    private byte getSubTypeValue(int index) {
        // The byte comes from the grid of that row, that is the sub-type currently marked there,
        // not from the list row itself.
        return subTypeViews[index].getSelected();
    }

    /**
     * Shows a chart sub-type.
     */
    private void showSubType(int index, boolean fireSelect) {
        if (fireSelect) {
            // fireSelection runs only when asked for, and before the card for that row is shown.
            subTypeViews[index].fireSelection();
        }

        ((CardLayout) subTypePanel.getLayout()).show(subTypePanel,
                String.valueOf(index));
    }

    /**
     * Shows the proper preview state.
     */
    private void showPreviewState() {
        ((CardLayout) subTypePanel.getLayout()).show(subTypePanel,
                hasError() ? "PreviewWarning" : "Preview");
    }

    /**
     * Sets a new message to the description area.
     * 
     * @param axisType
     *                kind of axis type.
     */
    private void setDescription(int axisType) {
        // The value 99 shows warning message 26 in place of a type description; every other value
        // is looked up as a description.
        if (axisType == 99) {
            descriptionHelper.setMessage(ChartUIResourceManager.getWarnMessage(26));
        } else {
            descriptionHelper.setMessage(getDescription(axisType));
        }
    }

    /**
     * Returns the message for a specified chart sub-type.
     */
    private String getDescription(int index) {
        return ChartUIResourceManager.getDescriptionMessage((byte) index);
    }

    /**
     * Adds a ValueListener to all of the sub-types.
     */
    public void addValueListener(ValueListener listener) {
        // Needs createSubTypeViews to have run, since it loops over subTypeViews.
        for (int i = 0; i < subTypeViews.length; i++) {
            subTypeViews[i].addListener(listener);
        }
    }

    /**
     * Removes a ValueListener from all of the sub-types.
     */
    public void removeValueListener(ValueListener listener) {
        for (int i = 0; i < subTypeViews.length; i++) {
            subTypeViews[i].removeListener(listener);
        }
    }

    public Dimension getPreferredPanelSize() {
        return subTypePanel.getPreferredSize();
    }

    public void valueChanged(ListSelectionEvent e) {
        updateSelection(true);
    }

    public void onOptionChanged() {
        updateSelection(false);
    }

    /**
     * Update selection state.
     * 
     * @param fireSelect
     *            type of selection.
     */
    private void updateSelection(boolean fireSelect) {
        // No selection (-1) returns early, so clearing the list selection never reaches the model.
        if (typeList.getSelectedIndex() < 0) {
            return;
        }

        // update panel
        showSubType(typeList.getSelectedIndex(), fireSelect);

        // update model
        byte selectedType = getSubTypeValue(typeList.getSelectedIndex());
        // The sub-type marked in the selected row's grid drives both the description and the model
        // update; a selected row always enables the sample button.
        setDescription(selectedType);
        viewSampleButton.setEnabled(true);
        onTypeChanged(selectedType);
    }

    /**
     * When chart type is changed, this method will handle necessary update
     * on the snapshot data and other UI components.
     * 
     *@param axisType
     *			one of the subtypes.
     */
    public void onTypeChanged(byte axisType) {
        // Set before the model call, so a failed change still counts as modified; applyChanges
        // later resets it from hasError.
        modified = true;
        descriptionHelper.setMessage(getDescription(axisType));
        setSelectedType(axisType);
        updateViewButton();

        try {
            ChartDocumentAccess model = (ChartDocumentAccess) getPrimarySource();
            // With apply-to-selection checked the series count is passed, otherwise -1; the
            // default formatting flag is passed as it stands.
            model.setAxisSeries(axisType, applyToSelectionBox.isSelected() ? model.getSeriesCount() : -1, defaultFormattingBox.isSelected());
            // Clearing the error on success makes hasError false, so pressing the sample button
            // then shows the Preview card rather than PreviewWarning.
            setError((ChartViewException)null);
            // Listeners get -1 as warning id when the change succeeded.
            notifyValueChanged(axisType, -1);
        } catch (ChartDataException e) {
            // Each exception type maps to a warning id: data 2, format 3, size 4, limit 5, series
            // 0, record 1; value, state, axis, option and any other exception use 16. The specific
            // catches must stay ahead of the generic one, or Java rejects them as already caught.
            setError(e);
            showError(axisType, 2);
        } catch (ChartFormatException e) {
            setError(e);
            showError(axisType, 3);
        } catch (ChartSizeException e) {
            setError(e);
            showError(axisType, 4);
        } catch (ChartLimitException e) {
            setError(e);
            showError(axisType, 5);
        } catch (ChartSeriesException e) {
            setError(e);
            showError(axisType, 0);
        } catch (ChartRecordException e) {
            setError(e);
            showError(axisType, 1);
        } catch (ChartValueException e) {
            setError(e);
            showError(axisType, 16);
        } catch (ChartStateException e) {
            setError(e);
            showError(axisType, 16);
        } catch (ChartAxisException e) {
            setError(e);
            showError(axisType, 16);
        } catch (ChartOptionException e) {
        	setError(e);
            showError(axisType, 16);
        } catch (Exception e) {
            // Exceptions that are not a ChartViewException are wrapped with their string form so
            // getError still returns one; a ChartViewException not caught above is kept as it is.
            setError(e instanceof ChartViewException ? (ChartViewException) e : new ChartViewException(String.valueOf(e)));
            showError(axisType, 16);
            if (DebugSettings.enabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the warning state.
     * 
     * @param axisType
     *            kind of axis type.
     * @param warnMsg
     *            id of the warning message to be shown.
     */
    private void showError(byte axisType, int warnMsg) {
        // The warning text goes into the PreviewWarning card and the same id goes to the
        // listeners.
        warningHelper.setMessage(ChartUIResourceManager.getWarnMessage(warnMsg));
        notifyValueChanged(axisType, warnMsg);
    }

    public void mousePressed(MouseEvent e) {
        // Pressing shows the Preview or PreviewWarning card and releasing returns to the row's
        // sub-type grid, so the sample is visible only while the button is held.
        if (e.getSource() == viewSampleButton && viewSampleButton.isEnabled()) {
            showPreviewState();
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.getSource() == viewSampleButton && viewSampleButton.isEnabled()) {
            showSubType(typeList.getSelectedIndex(), false);
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Removes the subtype listeners
     */
    public void removeSubTypeListeners() {
        // Loops to typeIcons.length, the same length subTypeViews was built with.
        for (int i = 0; i < typeIcons.length; i++) {
            subTypeViews[i].removeListener(this);
        }
    }

    /**
     * Returns true if the last chart type change failed.
     */
    protected boolean hasError() {
        return getError() != null;
    }

    /**
     * Returns the chart type.
     */
    protected int getChartType() {
        return chartType;
    }

    /**
     * Sets the chart type.
     */
    protected void setChartType(int chartType) {
        this.chartType = chartType;
    }

    /**
     * Returns true if nothing is selected.
     */
    private boolean isNothingSelected() {
        return typeList.getSelectedIndex() == -1;
    }

    /**
     * Handles the set-default button of the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        // Only the dialog's set-default button is handled here; other action sources are ignored.
        if (e.getSource() == getDialog().getSetDefaultButton()) {
            onViewSample();
        }
    }

    /**
     * Asks for confirmation and makes the selected chart type the default.
     */
    private void onViewSample() {

        // show confirm dialog
        int ans = DialogUtils.confirm(
                this,
                ChartUIResourceManager.getWarnMessage(21), "Calc",
                0);

        // Any answer other than 1 goes on to apply the type.
        if (ans == 1) {
            return;
        }

        byte selectedType = getSubTypeValue(typeList.getSelectedIndex());
        // applyDefault with 0 runs before applyType, so the chosen sub-type is applied last.
        ChartCommands.applyDefault((byte) 0);
        ChartCommands.applyType(selectedType);
    }

    protected void updateViewButton() {
        final JButton viewButton = (getDialog()).getSetDefaultButton();
        // Dialogs without a set-default button are skipped.
        if (viewButton == null) {
            return;
        }

        // Enabled only while a list row is selected.
        viewButton.setEnabled(!isNothingSelected());
        // Adding this listener twice would run onViewSample twice per click, so an existing
        // registration ends here; a disabled button gets no listener yet.
        if (isListenerRegistered(viewButton)) {
            return;
        }
        if (viewButton.isEnabled()) {
            viewButton.addActionListener(this);
        }
    }

    /**
     * Tells whether the listener is registered.
     * 
     * @param button to check the listeners.
     * @return if the button is already registered, true.
     */
    private boolean isListenerRegistered(JButton button) {
        ActionListener[] actionListeners = button.getActionListeners();

        if (actionListeners == null) {
            return false;
        }

        for (ActionListener listener : actionListeners) {
            if (listener == this) {
                return true;
            }
        }

        return false;
    }

    protected void removeViewButtonListener() {
        final JButton viewButton = (getDialog()).getSetDefaultButton();
        if (viewButton == null) {
            return;
        }

        viewButton.removeActionListener(this);
    }

    /**
     * Item state listener for the option panel.
     */
    public void itemStateChanged(ItemEvent e) {
        // Both option boxes rerun the type change for the selected row without firing the grid
        // selection.
        if (e.getSource() == defaultFormattingBox
                || e.getSource() == applyToSelectionBox) {
            onOptionChanged();
        }
    }

    protected void setApplyChecked(boolean b) {
        applyToSelectionBox.setSelected(b);
    }

    public void addChartListener(ChartValueListener l) {
        chartListeners.add(l);
    }

    public void removeChartListener(ChartValueListener l) {
        chartListeners.remove(l);
    }

    private void notifyValueChanged(byte axisType, int warnMsg) {
        // The size is read once, and listeners are called in the order they were added.
        int size = chartListeners.size();

        for (int i = 0; i < size; i++) {
            ((ChartValueListener) chartListeners.get(i)).onValueChanged(axisType,
                    warnMsg);
        }
    }

    private byte getSelectedType() {
        return selectedType;
    }

    private void setSelectedType(byte selectedType) {
        this.selectedType = selectedType;
    }


    public ChartViewException getError() {
    	return sampleError;
    }
    
	public void setError(ChartViewException e) {
		sampleError = e;
	}

    public void selectType(byte type) {
        selectChartType(type);
    }

    public boolean isModified() {
        return modified;
    }

    /** The calculation error of the chosen type, or null. */
    public com.tf.chartview.exception.ChartCalcException getCalcError() {
        // Gives the stored error only when it is a ChartCalcException; any other error, or none,
        // gives null.
        return getError() instanceof com.tf.chartview.exception.ChartCalcException
                ? (com.tf.chartview.exception.ChartCalcException) getError() : null;
    }

    /** Applies the chosen type again; the page stays modified while it fails. */
    public void applyChanges(boolean fireSelect) {
        updateSelection(fireSelect);
        // A failed reapply keeps the page modified; a successful one clears the flag.
        modified = hasError();
    }

    /** The Custom Types page shows: the dialog's shared button leaves this page. */
    public void enableButtons() {
        removeViewButtonListener();
    }

    /** This page shows: the dialog's shared button sets its type as the default. */
    public void disableButtons() {
        updateViewButton();
    }

    /** Drops the listeners on the shared sub-type grids and the dialog's button. */
    public void clearData() {
        // subTypeViews stays null until onApply has built the grids, and getDialog may return
        // null, so each step is guarded.
        if (subTypeViews != null) {
            removeSubTypeListeners();
        }
        if (getDialog() != null) {
            removeViewButtonListener();
        }
    }
    
}
