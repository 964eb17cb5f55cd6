/*
 * Hosts the chart type tabs over a primary chart model and a secondary copy that feeds the
 * previews, with standard types at index 0 and custom types at index 1. onApply sets up the
 * standard page before it starts listening for tab switches, and the custom page is filled on its
 * first selection. When the source model has a selected range, page buttons are off on tab 0 and
 * on again on tab 1. validateData turns the standard page's pending calculation error into a
 * warning or a yes/no question.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartNameValidator;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.common.control.DialogUtils;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 
 * This dialog is used for built-in type and user type. 
 * It is composed with two sub panels, which are TabPageStandardTypes for built-in type and TabPageCustomTypes 
 * for user defined type.
 * 
 */
public class ChartTypePanel extends DualDataPanel implements ChangeListener, Refreshable {
    private JTabbedPane tabbedPane;
    protected TabPageStandardTypes standardTypesPage;
    protected TabPageCustomTypes customTypesPage;

    /** <code>ChartTypePanel</code> The MainPageChartType dialog
     *
     * @param source the source chart model
     * @param dc the secondary chart model
     */
    public ChartTypePanel(final ChartModel source, final ChartModel dc) {
        super(source, dc);
    }

    protected void buildControls() {
        loadUI("com/tf/chart/ui/resources/MainPageChartType.ui",
                    "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    protected void layoutControls() {
        standardTypesPage = (TabPageStandardTypes) getControl("IDC_TABPAGE_STANDARDTYPES");
        customTypesPage = (TabPageCustomTypes) getControl("IDC_TABPAGE_CUSTOMTYPES");
        tabbedPane = (JTabbedPane) getControl("IDC_CHARTTYPE_TABBEDPANE");
    }

    /**
     * The listener is added after updatePages, so the initial setup does not go through
     * stateChanged.
     */
    public void onApply() {
        standardTypesPage.onApply();
        this.updatePages();
        this.tabbedPane.addChangeListener(this);
    }

    // determine enable/disable states for buttons in pages
    private void updatePages() {
        // With no selected range nothing is disabled. With a range, the custom Add button and the
        // standard page buttons are disabled, as stateChanged also does on tab 0.
        if (this.getSourceModel().getSelectedRange() == null) {
            return;
        }
        this.customTypesPage.disableAddButton();
        this.standardTypesPage.disableButtons();
    }

    protected void afterInit() {
        // Each page gets its own ChartPreviewPanel, but both draw the same secondary chart copy,
        // which refresh resizes.
        standardTypesPage.setPreview(new ChartPreviewPanel(getSecondaryData()));
        customTypesPage.setChartView(new ChartPreviewPanel(getSecondaryData()));
    }

    public void refresh() {
        // The shared copy is sized to the standard page's preferred size even while the custom tab
        // is showing.
        ChartModel chartCopy = getSecondaryData();
        Dimension prefSize = standardTypesPage.getPreferredPanelSize();
        chartCopy.setSize(prefSize);
    }

    /* (non-Javadoc)
     * @see java.awt.Component#removeNotify()
     */
    public void removeNotify() {
        super.removeNotify();
        // clear the data, in case the caches are not cleared
        standardTypesPage.clearData();
    }

    public boolean validateData() {
        // if no modifications were done, just return true
        if (standardTypesPage.isModified() == false) {
            return true;
        }

        // check calc errors
        boolean valid = this.handleCalcError();
        return valid;
    }

    // returns true if the errors was handled successfully 
    // and the calculation will not cause problems
    private boolean handleCalcError() {
        // A null calc error passes, because every instanceof test below is false for null and
        // control reaches the final return true.
        com.tf.chartview.exception.ChartCalcException calcError = standardTypesPage.getCalcError();

        // Hard errors show a warning and always reject: stock 2, bubble 3, too many series 4, too
        // many points 5, empty data 0, invalid range 1, unsupported type 16. The first matching
        // test returns, so the order of these checks decides the message.
        if (calcError instanceof com.tf.chartview.exception.InvalidStockDataException) {
            this.showError(2);

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.InvalidBubbleDataException) {
            this.showError(3);

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.TooManySeriesException) {
            this.showError(4);

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.TooManyPointsException) {
            this.showError(5);

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.EmptyDataException) {
            this.showError(0);

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.InvalidRangeException) {
            this.showError(1);

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.SeriesIgnoredException) {
            // Ignored series only asks for confirmation. On yes the changes are applied with
            // false, and the result is accepted only if the page no longer reports itself
            // modified. On no, or with changes still pending, validation fails.
            boolean ok = confirmCalc(24);

            if (ok) {
                standardTypesPage.applyChanges(false);

                if (standardTypesPage.isModified()) {
                    return false;
                }

                return true;
            }

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.PointsIgnoredException) {
            // Same flow as the ignored-series case, with warning 32.
            boolean ok = confirmCalc(32);

            if (ok) {
                standardTypesPage.applyChanges(false);

                if (standardTypesPage.isModified()) {
                    return false;
                }

                return true;
            }

            return false;
        }

        if (calcError instanceof com.tf.chartview.exception.CategoriesIgnoredException) {
            // Warning 25. Unlike the two cases above, a yes with no pending changes falls through
            // to the final return true, with the same result.
            boolean ok = confirmCalc(25);

            if (ok) {
                standardTypesPage.applyChanges(false);

                if (standardTypesPage.isModified()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        else if(calcError instanceof com.tf.chartview.exception.UnsupportedTypeException) {
        	// Reached only when the error is not a CategoriesIgnoredException, since this test is
        	// the else of that branch.
        	this.showError(16);
        	return false;
        }

        return true;
    }

    /**
     * res is an index into ChartUIResourceManager's warning messages, shown with this panel as
     * parent.
     */
    private void showError(int res) {
        DialogUtils.showWarning(this,
            ChartUIResourceManager.getWarnMessage(res));
    }

    private boolean confirmCalc(int resID) {
        // Only a return of 0 from showConfirm counts as yes; any other value gives false.
        if (DialogUtils.showConfirm(this,
            ChartUIResourceManager.getWarnMessage(resID),
            "Calc", JOptionPane.YES_NO_OPTION) == 0) {
            return true;
        }

        return false;
    }

    /**
     * Change the selected tab and type according to the current type.
     */
    public void applySelectedType() {
        // Kind 0 selects the type code on the standard tab. Kinds 1 and 2 turn the code into a
        // built-in or a user type name and select it on the custom tab. Any other kind leaves the
        // tab and selection as they are.
        int type = com.tf.chart.CurrentChartType.getTypeKind();

     // apply built-in type or user type
        switch (type) {
        	case 0: {
	            byte typeCode = com.tf.chart.CurrentChartType.getTypeCode();
	            standardTypesPage.selectType(typeCode);
	            this.tabbedPane.setSelectedIndex(0);
	            break;
	        }
	        case 1: {
	        	String typeName = ChartNameValidator.getBuiltinTypeName(com.tf.chart.CurrentChartType.getTypeCode());
	            customTypesPage.selectBuiltinType(typeName);
	            this.tabbedPane.setSelectedIndex(1);
	            break;
	        }
	        case 2: {
	        	String typeName = ChartNameValidator.getUserTypeName(com.tf.chart.CurrentChartType.getTypeCode());
	            customTypesPage.selectUserType(typeName);
	            this.tabbedPane.setSelectedIndex(1);
	            break;
	        }
	        default: {
	            break;
	        }
        }
    }

    /**
     * A tab switch refreshes the page just selected. With a selected range, tab 0 disables the
     * buttons and tab 1 re-enables them, so their state follows the visible tab; without a range
     * the buttons are left alone.
     */
    public void stateChanged(final ChangeEvent e) {
        // if page 1 selected
        if (this.tabbedPane.getSelectedIndex() == 0) {
            standardTypesPage.onOptionChanged();

            if (this.getSourceModel().getSelectedRange() != null) {
                this.customTypesPage.disableAddButton();
                this.standardTypesPage.disableButtons();
            }
        }

        // if page 2 selected
        else if (this.tabbedPane.getSelectedIndex() == 1) {
            if (!customTypesPage.isInitialized()) {
                // The custom page is filled by onApply only the first time its tab is selected;
                // later switches only update its selection.
                customTypesPage.onApply();
            }

            customTypesPage.updateSelection();

            if (this.getSourceModel().getSelectedRange() != null) {
                this.standardTypesPage.enableButtons();
                this.customTypesPage.enableAddButton();
            }
        }
    }

    /**
     * Same page refresh as stateChanged, without the first-time fill of the custom page or any
     * button changes.
     */
    public void refreshView() {
        // if page 1 selected
        if (this.tabbedPane.getSelectedIndex() == 0) {
            standardTypesPage.onOptionChanged();
        }
        // if page 2 selected
        else if (this.tabbedPane.getSelectedIndex() == 1) {
            customTypesPage.updateSelection();
        }
    }

    /**
     * @return the customTypesPage
     */
    public TabPageCustomTypes getCustomTypesPage() {
        return this.customTypesPage;
    }

    /**
     * @param registeredTypesPage the customTypesPage to set
     */
    public void setCustomTypesPage(final TabPageCustomTypes registeredTypesPage) {
        // Only the field is replaced. The tabbed pane keeps the controls loaded from the UI file,
        // while later calls in this panel go to the new page.
        this.customTypesPage = registeredTypesPage;
    }

    /**
     * @return the standardTypesPage
     */
    public TabPageStandardTypes getStandardTypesPage() {
        return this.standardTypesPage;
    }

    /**
     * @param standardTypesPage the standardTypesPage to set
     */
    public void setStandardTypesPage(final TabPageStandardTypes standardTypesPage) {
        this.standardTypesPage = standardTypesPage;
    }
}
