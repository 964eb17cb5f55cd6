/*
 * Shows a tab for picking a custom chart type from a list of icons, in either a built-in or a
 * user-defined mode chosen by two radios. Switching mode rebuilds the list through refreshList.
 * Selecting an entry updates the subtype label, applies the name to the model and swaps the sample
 * area between the live preview and an error message. In user-defined mode the add and delete
 * buttons edit the stored types, and the dialog's set-default button stores the selection as the
 * default chart type. Listeners are attached only in onApply, which also marks the page
 * initialized.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartDefaults;
import com.tf.chart.control.ChartDocumentAccess;
import com.tf.chart.control.ChartNameValidator;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.exception.ChartException;
import com.tf.chartview.exception.ChartNotCreatedException;
import com.tf.chartview.exception.InvalidChartTypeException;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.common.control.DialogUtils;
import com.tf.xcom.ccformat.dlgs.TextPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TabPageCustomTypes extends ChartDialogPanel implements ItemListener,
                                                                    ListSelectionListener,
                                                                    ActionListener {
    private JList chartTypeList;
    private JPanel optionsPanel;
    private JPanel samplePanel;
    private JPanel subTypePanel;

    private TextPanel sampleEditor;
    private TextPanel subTypeEditor;

    private ChartPreviewPanel previewView;

    private JRadioButton userDefinedRadio;
    private JRadioButton builtinRadio;
    private JButton addButton;
    private JButton deleteButton;

    /**
     * Static, so it is built on first use and then shared by every instance of this page.
     */
    private static ImageIcon[] cachedIcons;
    private boolean initialized = false;

    /**
     * Error from the last applyTypeName call, or null when that call succeeded; it decides what
     * the sample area shows.
     */
    private ChartException lastError = null;

    public TabPageCustomTypes() {
        super();

        // initLayout uses fields assigned in layoutControls, so they must already be set when the
        // constructor body runs.
        initLayout();
    }

    private void initLayout() {

        samplePanel.setLayout(new BorderLayout());

        chartTypeList.setCellRenderer(new ChartTypeCellRenderer());
        chartTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        createEditors();

        initRadioGroup();
    }

    private void createEditors() {

        subTypeEditor = new TextPanel(subTypePanel, (byte) 1, false);
        subTypePanel.add(subTypeEditor);

        // Not added to samplePanel here; updateSampleView swaps it in only when there is an error.
        sampleEditor = new TextPanel(samplePanel, (byte) -1, false);
    }

    private void initRadioGroup() {
        ButtonGroup group = new ButtonGroup();
        group.add(builtinRadio);
        group.add(userDefinedRadio);

        builtinRadio.setSelected(true);
        
        // Starts in built-in mode, where add and delete stay hidden.
        setButtonsVisible(false);
    }

    /**
     * Built-in mode lists icons for the model's category names, kept in cachedIcons. User-defined
     * mode rebuilds icons for the value names on every call, so adds and deletes show up. If the
     * names array is null, the list keeps its old data and the current mode's radio is disabled.
     */
    private void refreshList(boolean isBuiltin) {
        ImageIcon[] icons = null;
        if (isBuiltin) {
            if (cachedIcons == null) {
                cachedIcons = buildUserIcons();
            }
            icons = cachedIcons;
        } else {
            icons = buildBuiltinIcons();
        }

        if (icons != null) {
            chartTypeList.setListData(icons);
            chartTypeList.repaint();
            setRadioEnabled(isBuiltin, true);
        } else {
            setRadioEnabled(isBuiltin, false);
        }
        
        
        setButtonsVisible(!isBuiltin);
    }

    private void setRadioEnabled(boolean isBuiltin, boolean enable) {
        if (isBuiltin) {
            builtinRadio.setEnabled(enable);
        } else {
            userDefinedRadio.setEnabled(enable);
        }
    }

    private ImageIcon[] buildUserIcons() {
        String[] names = getModel().getCategoryNames();
        if (names == null) {
            return null;
        }

        ImageIcon[] icons = new ImageIcon[names.length];
        final ChartDocumentAccess model = getModel();
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            icons[i] = ChartIconCache.iconFor(model.getCategoryRange(name), name);
        }

        return icons;
    }

    /**
     * Checks against the same names each mode lists: category names when built-in, value names
     * otherwise. A null names array or a null type gives false.
     */
    private boolean containsType(boolean isBuiltin, String type) {
        String[] names = isBuiltin ? getModel().getCategoryNames() : getModel().getValueNames();
        if (names == null || type == null) {
            return false;
        }
        
        int count = names.length;
        for (int i = 0; i < count; i++) {
            String name = names[i];
            if (name != null && name.equals(type)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Icons for every value name except the first are built from that name's range. The first slot
     * is chosen by the model's flag type: 0 draws by flag mode, 1 uses the category range named by
     * the sheet name, and 2 uses the value range for the range text, falling back to type 0 when
     * that is null. Any other flag type leaves the first slot null.
     */
    private ImageIcon[] buildBuiltinIcons() {
        String[] names = getModel().getValueNames();
        if (names == null) {
            return null;
        }

        ImageIcon[] icons = new ImageIcon[names.length];
        final ChartDocumentAccess model = getModel();
        for (int i = 1; i < names.length; i++) {
            final String name = names[i];
            icons[i] = ChartIconCache.iconFor(model.getValueRange(name), name);
        }

        // the first entry depends on how the current chart type is defined
        switch (model.getFlagType()) {
            case 0: {
                icons[0] = ChartIconCache.iconForType(model.getFlagMode(), names[0]);
                break;
            }
            case 1: {
                icons[0] = ChartIconCache.iconFor(model.getCategoryRange(model.getSheetName()), names[0]);
                break;
            }
            case 2: {
                final ChartDocument doc = model.getValueRange(model.getRangeText());
                if (doc == null) {
                    icons[0] = ChartIconCache.iconForType((byte) 0, names[0]);
                } else {
                    icons[0] = ChartIconCache.iconFor(doc, names[0]);
                }
                break;
            }
        }

        return icons;
    }

    public void onApply() {
        final boolean useBuiltins = isBuiltinSelected();

        // Fills the list before the listeners are attached, so loading it triggers no selection
        // handling.
        refreshList(useBuiltins);
        
        addListeners();

        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    private ChartDocumentAccess getModel() {
        return (ChartDocumentAccess) getPrimarySource();
    }

    protected void addListeners() {
        userDefinedRadio.addItemListener(this);
        builtinRadio.addItemListener(this);
        chartTypeList.addListSelectionListener(this);
        addButton.addActionListener(this);
        deleteButton.addActionListener(this);
    }

    protected void layoutControls() {
        chartTypeList = (JList) findComponent("IDC_CUSTOMTYPES_LIST_CHARTTYPE");
        optionsPanel = (JPanel) findComponent("IDC_CUSTOMTYPES_PANEL_OPTIONS");
        samplePanel = (JPanel) findComponent("IDC_CUSTOMTYPES_PANEL_SAMPLE");
        subTypePanel = (JPanel) findComponent("IDC_CUSTOMTYPE_PANEL_CHARTSUBTYPE");

        userDefinedRadio = (JRadioButton) findComponent("IDC_COSTOMTYPES_RADIOBUTTON_USERDEFINED");
        builtinRadio = (JRadioButton) findComponent("IDC_CUSTOMTYPES_RADIOBUTTON_BUILTIN");

        addButton = (JButton) findComponent("IDC_COSTOMTYPES_ADD");
        deleteButton = (JButton) findComponent("IDC_COSTOMTYPES_DELETE");
    }

    protected void buildControls() {
        loadUi("com/tf/chart/ui/resources/TabPageCustomTypes.ui", "com/tf/chart/ui/resources/UIResource",
               getClass().getClassLoader());
    }

    public void setChartView(final ChartPreviewPanel chartView) {
        this.previewView = chartView;
        samplePanel.add(previewView, BorderLayout.CENTER);
    }

    public void itemStateChanged(final ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (e.getSource() == builtinRadio) {
                refreshList(true);
            } else if (e.getSource() == userDefinedRadio) {
                refreshList(false);
            }
        }
    }

    /**
     * With an entry selected, set-default is enabled in built-in mode. In user-defined mode it is
     * disabled for index 0, the entry whose icon buildBuiltinIcons picks by flag type.
     */
    public void valueChanged(final ListSelectionEvent e) {
        updateSelection();

        if (chartTypeList.getSelectedIndex() > -1) {
            if (isBuiltinSelected()) {
                enableAddButton();
            } else {
                if( chartTypeList.getSelectedIndex() == 0 ) {
                    disableAddButton();
                } else {
                    enableAddButton();
                }
            }
        }
    }

    public void actionPerformed(final ActionEvent event) {
        if (event.getSource() == addButton) {
            showAddDialog();
        } else if (event.getSource() == deleteButton) {
            confirmDelete();
        } else if (event.getSource() == getDialog().getSetDefaultButton()) {
            applyChartType();
        }
    }

    private void showAddDialog() {
        AddCustomTypeDialog dlg = new AddCustomTypeDialog(getDialog());
        dlg.setCustomTypes(getModel());
        dlg.setVisible(true);

        // Rebuilds the user-defined list so a type added in the dialog appears.
        refreshList(false);
    }

    private String getSelectedDescription() {
        final ImageIcon icon = (ImageIcon) chartTypeList.getSelectedValue();
        return icon.getDescription();
    }

    private boolean isSelectedUserType() {
        return ChartNameValidator.isUserType(getSelectedDescription());
    }

    private void confirmDelete() {
        String warning = null;
        if (isSelectedUserType()) {
            warning = ChartUIResourceManager.getWarnMessage(19);
        } else {
            warning = ChartUIResourceManager.getWarnMessage(20);
        }

        // Deletes only when the dialog returns 0; the warning text differs for user types and for
        // other entries.
        int userChoice = DialogUtils.showConfirmDialog(this, warning, "Calc", 0);
        if (userChoice == 0) {
            getModel().removeSeries(getSelectedDescription());
            refreshList(false);
        }
    }

    private void applySelectedType() {
        String descr = ((ImageIcon) chartTypeList.getSelectedValue()).getDescription();

        applyTypeName(descr);
    }

    private void applyTypeName(String typeName) {
        try {
            if (isBuiltinSelected()) {
                getModel().setTitle(typeName);
            } else {
                getModel().setRange(typeName);
            }
            // Clears any earlier error once the model accepts the name.
            setError((ChartException) null);
        } catch (final ChartException e) {
            setError(e);
        }
        // Runs on both paths so the sample area always matches the outcome.
        updateSampleView();
    }

    private void setButtonsVisible(boolean value) {
        // When the page sits inside a WizardDialog, the buttons are left untouched. Delete is
        // always disabled here and is re-enabled by updateSelection once a user-defined entry is
        // selected.
        if (!isEmbedded()) {
            addButton.setVisible(value);
            deleteButton.setVisible(value);
            deleteButton.setEnabled(false);
            this.repaint();
        }
    }

    private void updateSampleView() {
        // An error of any other type keeps the editor's previous text but still replaces the
        // preview.
        if (hasError()) {
            if (getError() instanceof InvalidChartTypeException) {
                sampleEditor.setDisplayText(ChartUIResourceManager.getWarnMessage(1));
            } else if (getError() instanceof ChartNotCreatedException) {
                sampleEditor.setDisplayText(ChartUIResourceManager.getWarnMessage(0));
            }

            samplePanel.remove(previewView);
            samplePanel.add(sampleEditor);
        } else {
            samplePanel.remove(sampleEditor);
            samplePanel.add(previewView);
        }

        // Lays out again because the panel's child was swapped.
        samplePanel.doLayout();
        getDialog().repaint();
    }

    private void setDeleteEnabled(boolean enable) {
        deleteButton.setEnabled(enable);
    }

    private boolean isEmbedded() {
        return getDialog() instanceof WizardDialog;
    }

    private void updateSampleLabel() {
        ImageIcon icon = (ImageIcon) chartTypeList.getSelectedValue();
        String key = icon.getDescription();
        String label = "";

        if (isBuiltinSelected()) {
            label = getModel().getNameText(key);
        } else {
            label = getModel().getNameRef(key);
        }

        subTypeEditor.setDisplayText(label);
    }

    private boolean isBuiltinSelected() {
        return builtinRadio.isSelected();
    }

    private void applyChartType() {
        // A result of 1 counts as cancel; any other result goes on to store the default.
        final boolean cancelled = (DialogUtils.showConfirmDialog(this,
                                                                 ChartUIResourceManager.getWarnMessage(21),
                                                                 "Calc",
                                                                 0) == 1);
        if (cancelled) {
            return;
        }

        // Type group 1 marks a built-in code and 2 a user code, each taken from the selected
        // icon's description.
        if (isBuiltinSelected()) {
            ChartDefaults.setDefaultTypeGroup((byte) 1);
            ChartDefaults.setDefaultTypeIndex((byte) ChartNameValidator.getBuiltinCode(getSelectedDescription()));
        } else {
            ChartDefaults.setDefaultTypeGroup((byte) 2);
            ChartDefaults.setDefaultTypeIndex((byte) ChartNameValidator.getUserCode(getSelectedDescription()));
        }
    }

    public void updateSelection() {
        // With no selection there is nothing to apply, so the label is cleared and set-default is
        // turned off.
        if (chartTypeList.getSelectedValue() == null) {
            subTypeEditor.setDisplayText("");
            disableAddButton();
            return;
        }

        // Order matters: the label comes first, then the model update that may set an error and
        // swap the sample view, and last the delete button, which becomes available only in
        // user-defined mode.
        updateSampleLabel();

        applySelectedType();

        setDeleteEnabled(!isBuiltinSelected());
    }

    protected void enableAddButton() {
        JButton setDefaultButton = getDialog().getSetDefaultButton();
        if (setDefaultButton == null) {
            return;
        }
        // Guarded by hasListener so repeated selections register this page on the button only
        // once; disableAddButton removes it again.
        setDefaultButton.setEnabled(chartTypeList.getSelectedIndex() > -1);
        if (hasListener(setDefaultButton)) {
            return;
        } else if (setDefaultButton.isEnabled()) {
            setDefaultButton.addActionListener(this);
        }
    }

    private boolean hasListener(JButton setDefaultButton) {
        ActionListener[] listeners = setDefaultButton.getActionListeners();
        if (listeners == null) {
            return false;
        }
        for (ActionListener actionListener : listeners) {
            if (actionListener == this) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches to built-in mode and applies the type only if it is one of the listed category
     * names. Otherwise the list is shown and the model is left unchanged.
     */
    public void selectBuiltinType(String type) {
        builtinRadio.setSelected(true);
        refreshList(true);
        if (containsType(true, type)) {
            applyTypeName(type);
        }
    }

    /**
     * Same as selectBuiltinType for user-defined mode, matched against the value names.
     */
    public void selectUserType(String type) {
        userDefinedRadio.setSelected(true);
        refreshList(false);
        if (containsType(false, type)) {
            applyTypeName(type);
        }
    }

    protected void disableAddButton() {
        JButton setDefaultButton = getDialog().getSetDefaultButton();
        if (setDefaultButton == null) {
            return;
        }
        setDefaultButton.setEnabled(false);
        // Removing the listener keeps set-default clicks from reaching actionPerformed while
        // nothing valid is selected.
        setDefaultButton.removeActionListener(this);
    }

    boolean hasError() {
        return getError() != null;
    }

    ChartException getError() {
        return lastError;
    }

    void setError(ChartException error) {
        lastError = error;
    }
}
