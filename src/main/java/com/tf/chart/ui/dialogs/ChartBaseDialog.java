/*
 * Abstract base for modal chart format dialogs that edit a copy of a chart through a content panel
 * supplied by the subclass. initialize loads the shared frame resource, finds the main panel and
 * the OK and Cancel buttons, adds the panel from createContentPanel and calls its initContent;
 * each setVisible(true) then refreshes that panel. setModels registers edited and original
 * ControlTarget pairs with the DialogEditBatch. OK validates through the content panel, then
 * commits the batch between the onBeforeApply and onAfterApply hooks, pushes the undo record onto
 * the real chart and closes. Cancel discards the batch and closes.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.action.ChartCopier;
import com.tf.chart.control.ControlTarget;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chart.undo.ChartUndoableEdit;
import com.tf.common.dlgs.UIResourceDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public abstract class ChartBaseDialog extends UIResourceDialog implements ActionListener {

    protected JPanel mainPanel;

    protected JButton okButton;
    protected JButton cancelButton;
    protected JButton setDefaultTypeButton;
    private DualDataPanel contentPanel;

    protected ChartUndoableEdit undoRecord;
    
    private ChartModel chart;
    private ChartModel chartCopy;
    
    private DialogEditBatch optionsManager = DialogEditBatch.getInstance();

    private ControlTarget originalModel;
    
    private ControlTarget editedModel;

    public ChartBaseDialog(ChartModel chart) {
        this(chart, false);
    }

    public ChartBaseDialog(ChartModel chart, boolean deepCopy) {
        // Through the one-argument constructor the copy is made with deepCopy false.
        this(chart.getOwnerFrame(), chart, ChartCopier.createCopy(chart, deepCopy));
    }

    public ChartBaseDialog(Frame parent, ChartModel chart, ChartModel chartCopy) {
        super(parent, true);
        this.chart = chart;
        this.chartCopy = chartCopy;
    }

    public void initialize() {
        loadResources();
        loadComponents();
        bindListeners();
        setResizable(false);
        setTitle(getDialogTitle());
        // Runs after loadComponents because the panel is added to mainPanel; if that lookup
        // failed, mainPanel is null and this step fails.
        addContent(createContentPanel());
        refreshContent();
    }

    private void addContent(DualDataPanel panel) {
        this.contentPanel = panel;
        mainPanel.add(contentPanel);
    }
    
    protected void loadComponents() {
        // Any lookup failure is printed and swallowed, leaving the later fields null, which is why
        // bindListeners checks each button for null.
        try {
            mainPanel = (JPanel) findComponent("IDC_PANEL_MAIN");
            okButton = (JButton) findComponent("IDC_OK");
            cancelButton = (JButton) findComponent("IDC_CANCEL");
            setDefaultTypeButton = (JButton) findComponent("IDC_SET_AS_DEFAULT_TYPE");
            // Hidden in the base dialog; subclasses reach it through getSetDefaultButton.
            setDefaultTypeButton.setVisible(false);
    
            // Enter in the dialog triggers OK.
            getRootPane().setDefaultButton(okButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindListeners() {
        if (okButton != null) {
            okButton.addActionListener(this);
        }

        if (cancelButton != null) {
            cancelButton.addActionListener(this);
        }
    }

    public DualDataPanel getContentPanel() {
        return contentPanel;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            this.pack();
            this.setLocationRelativeTo(this.getParent());
            // Requires initialize to have run, since the content panel is created there; the
            // refresh repeats on every showing.
            getContentPanel().refresh();
        }
        super.setVisible(visible);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == cancelButton) {
            onCancel();
        } else if (e.getSource() == okButton) {
            onOk();
        }
    }

    protected void loadResources() {
        loadUIResource("com/tf/chart/ui/resources/NonWizardFrameDlg.ui",
                "com/tf/chart/ui/resources/UIResource",
                this.getClass().getClassLoader());
    }
    
    public ChartModel getChart() {
        return chart;
    }
    
    public void setChart(ChartModel chart) {
        this.chart = chart;
    }
    
    public ChartModel getChartCopy() {
        return chartCopy;
    }

    public void setChartCopy(ChartModel chartCopy) {
        this.chartCopy = chartCopy;
    }

    /** The chart (= {@link #getChart()}), as the content panels' constructors name it. */
    public ChartModel getPrimarySource() {
        return chart;
    }

    public ChartModel getItem() {
        return chart;
    }

    /** The preview copy (= {@link #getChartCopy()}). */
    public ChartModel getSecondarySource() {
        return chartCopy;
    }

    public ChartModel getParentItem() {
        return chartCopy;
    }

    /** "Format &lt;selected element&gt;", the title of the format dialogs. */
    public String getResourceTitle() {
        return ChartUIResourceManager.getTitle(getChart().getSelection(), false);
    }

    public String getTitleText() {
        return getResourceTitle();
    }
    
    protected abstract DualDataPanel createContentPanel();
    
    protected void refreshContent() {
        getContentPanel().initContent();
    }
    
    protected void onCancel() {
        // The batch's edits are discarded before the window is hidden and disposed.
        optionsManager.discard();
        setVisible(false);
        dispose();
    }

    protected void onOk() {
        apply();
    }

    protected abstract String getDialogTitle();

    protected String getChartTypeTitle() {
        return ChartUIResourceManager.getChartTypeName(getChart().getChartType(), false);
    }

    protected void onBeforeApply() {};
    
    protected void onAfterApply() {};
    
    protected boolean isInputValid() {
    	return getContentPanel().validateInput();
    }
    
    public void pushUndo() {
    	if (getUndoRecord() != null) {
    		getChart().getUndoManager().addEdit(getUndoRecord());
    	}
    }
    
    public void apply() {
    	// Invalid input leaves the dialog open with nothing committed; the content panel's
    	// validateInput decides.
    	if (!isInputValid()) {
    		return;
    	}
    	// The commit comes before the undo push, and focus returns to the chart before the dialog
    	// is hidden and disposed.
    	saveState();
    	
    	pushUndo();
    	
    	getChart().requestFocus();
    	
        setVisible(false);
        dispose();
    }
    
    protected void saveState() {
            onBeforeApply();
            optionsManager.commit();
            onAfterApply();
    }

    public void setModels(ControlTarget editedModel,
        ControlTarget originalModel) {
        // The two-argument form registers the pair with isChanged true.
        setModels(editedModel, originalModel, true);
    }

    public void setModels(ControlTarget editedModel,
        ControlTarget originalModel, boolean isChanged) {
        this.editedModel = editedModel;
        this.originalModel = originalModel;
        optionsManager.addPair(editedModel, originalModel, isChanged);
    }

    public ControlTarget getOriginalModel() {
        return originalModel;
    }

    public ControlTarget getEditedModel() {
        return editedModel;
    }

    public DialogEditBatch getOptionsManager() {
        return optionsManager;
    }

    public ChartUndoableEdit getUndoRecord() {
        return undoRecord;
    }

    public void setUndoRecord(ChartUndoableEdit undoRecord) {
        this.undoRecord = undoRecord;
    }

    protected JButton getSetDefaultButton() {
        return setDefaultTypeButton;
    }
}
