/*
 * Modal dialog that edits a chart's 3-D view options (elevation, rotation, perspective and the
 * right-angle-axes switch) on a ThreeDimViewProperties object and mirrors each change in a
 * ChartPreview. setModels must run before initialize, because component setup reads the edited
 * model and builds the preview from it. Arrow buttons, the check box and Default write to the
 * model at once and refresh the preview. Typed text reaches the model only when focus moves to
 * another field, to OK or Apply, or to the dialog. Apply and OK call applyPending on the
 * DialogEditBatch that received the model pair in setModels, and OK also pushes the undo record
 * onto the real chart's undo manager.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ThreeDimViewProperties;
import com.tf.chart.action.ChartCopier;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chart.undo.ChartUndoableEdit;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.common.control.DialogUtils;
import com.tf.common.dlgs.UIResourceDialog;
import com.tf.common.util.GuiUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class Chart3DOptionsDialog extends UIResourceDialog
    implements FocusListener, ActionListener {

    /**
     * Invalid value when parsing field.
     */
    private int invalidValue = -99999;

    /**
     * Real chart model.
     */
    private ChartModel chart;

    /**
     * Copy model for applying change.
     */
    private ChartModel chartAction;

    /**
     * Two buttons for controlling the elevation of chart and their text field.
     */
    private JButton elevationDownButton;
    private JButton elevationUpButton;
    private JTextField elevationField;
    
    /**
     * Two buttons for controlling the rotation of chart and their text field.
     */
    private JButton rotationLeftButton;
    private JButton rotationRightButton;
    private JTextField rotationField;

    /**
     * Only one of perspectivePanel and emptyPerspectivePanel is visible at a time;
     * showPerspectiveMode and showRightAngleMode swap them as the right-angle check box changes.
     */
    private JPanel perspectivePanel;
    private JPanel emptyPerspectivePanel;
    private JButton perspectiveUpButton;
    private JButton perspectiveDownButton;
    private JLabel perspectiveLabel;
    private JTextField perspectiveField;
    
    /**
     * Auto scaling check box (kept hidden) and right angle axes check box.
     * Perspective is effective when right angle axes is not selected.
     */
    private JCheckBox autoScalingBox;
    private JCheckBox rightAngleAxesBox;

    /**
     * Text field for manipulating the height of chart and the percent label.  
     */
    private JLabel heightLabel;
    private JTextField heightField;
    private JLabel percentLabel;

    /**
     * Default, Ok, Close and Apply button of dialog panel.
     */
    private JButton defaultButton;
    private JButton okButton;
    private JButton closeButton;
    private JButton applyButton;
    
    /**
     * Built in setup3DView from the chart mode and the edited model; refreshView pushes the model
     * into it after each change.
     */
    private ChartPreview view3D;
    
    /**
     * Obtained from DialogEditBatch.getInstance(); setModels registers the backup/edit pair with
     * it and onApply calls its applyPending.
     */
    private DialogEditBatch optionsManager = DialogEditBatch.getInstance();

    /**
     * Options of real chart model.
     */
    private ThreeDimViewProperties model;

    /**
     * Back up options of real chart model.
     */
    private ThreeDimViewProperties originalModel;
    
    /**
     * Set from outside through setUndoRecord; onOk adds it to the real chart's undo manager only
     * when it is non-null.
     */
    private ChartUndoableEdit undoRecord;
    
    public Chart3DOptionsDialog(ChartModel chartModel) {
        super(chartModel.getOwnerFrame(), true);
        this.chart = chartModel;
        // Inside this class the copy is read only by isDepthChart and hasSecondaryAxis; the
        // options being edited come from setModels, not from this copy.
        this.chartAction = ChartCopier.createCopy(chartModel);
    }
    
    /**
     * Must be called before initialize: modelEdit becomes the object every control edits, and the
     * pair is handed to the edit batch with false as its third argument.
     */
    public void setModels(ThreeDimViewProperties modelBackUp,
        ThreeDimViewProperties modelEdit) {
        this.originalModel = modelBackUp;
        this.model = modelEdit;
        optionsManager.addPair(modelBackUp, modelEdit, false);
    }

    public void initialize(){
        // Order matters: findComponent only works after loadUIResource, and attachListeners needs
        // the components that createComponents looked up.
        loadResources();
        createComponents();
        setupControls();
        setResizable(false);
        setTitle(getDialogTitle());
    }
    
    protected void loadResources() {
        loadUIResource(
            "com/tf/chart/ui/resources/3DOptionDlg.ui",
            "com/tf/chart/ui/resources/UIResource",
            getClass().getClassLoader());
    }
    
    private void createComponents() {
        setup3DView();
        findElevationControls();
        findRotationControls();
        findPerspectiveControls();
        findAutoScalingControls();
        findButtons();
        setupIcons();
        // Runs after all the find calls because it writes into the fields and swaps the
        // perspective panels.
        loadValues();
        
        isDepthChart();
    }

    private void setupControls() {
        attachListeners();
        addFocusListener(this);
    }

    private void setup3DView() {
        // The mode from getChartMode selects the preview variant, and the preview fills the centre
        // of the bordered 3D view area.
        view3D = ChartPreview.getInstance(getChartMode(),model);

        JPanel panel = (JPanel) findComponent("IDC_3DOPTION_PANEL_3DVIEW");
        panel.setBackground(Color.WHITE);
        panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        panel.setLayout(new BorderLayout());
        panel.add(view3D.getPreview(), BorderLayout.CENTER);
    }

    private void findElevationControls() {
        elevationUpButton = (JButton) findComponent("IDC_3DOPTION_BUTTON_UPARROW");
        elevationDownButton = (JButton) findComponent("IDC_3DOPTION_BUTTON_DOWNARROW");
        elevationField = (JTextField) findComponent("IDC_3DOPTION_TXTFIELD_ELEVATION");
    }

    private void findRotationControls() {
        rotationLeftButton = (JButton) findComponent("IDC_3DOPTION_BUTTON_LEFTROTATIONARROW");
        rotationRightButton = (JButton) findComponent("IDC_3DOPTION_BUTTON_RIGHTROTATIONARROW");
        rotationField = (JTextField) findComponent("IDC_3DOPTION_TXTFIELD_ROTATION");
    }

    private void findPerspectiveControls() {
        perspectivePanel = (JPanel) findComponent("IDC_3DOPTION_PANEL_PERSPECTIVE");
        emptyPerspectivePanel = (JPanel) findComponent("IDC_3DOPTION_EMPTY_PANEL_PERSPECTIVE");
        perspectiveUpButton = (JButton) findComponent("IDC_3DOPTION_BUTTON_UPPERSPECTIVEARROW");
        perspectiveDownButton = (JButton) findComponent("IDC_3DOPTION_BUTTON_DOWNPERSPECTIVEARROW");
        perspectiveLabel = (JLabel) findComponent("IDC_3DOPTION_LABEL_PERSPECTIVE");
        perspectiveField = (JTextField) findComponent("IDC_3DOPTION_TXTFIELD_PERSPECTIVE");
    }

    private void findButtons() {
        defaultButton = (JButton) findComponent("IDC_DEFAULT");
        okButton = (JButton) findComponent("IDC_OK");
        closeButton = (JButton) findComponent("IDC_CLOSE");
        applyButton = (JButton) findComponent("IDC_APPLY");
    }
    
    private void findAutoScalingControls() {
        autoScalingBox = (JCheckBox) findComponent("IDC_3DOPTION_CHECKBOX_AUTOSCALING");
        // The auto-scaling and height controls exist in the UI resource but are kept hidden.
        autoScalingBox.setVisible(false);

        heightLabel = (JLabel) findComponent("IDC_3DOPTION_LABEL_HEIGHT");
        heightLabel.setVisible(false);
        heightField = (JTextField) findComponent("IDC_3DOPTION_TXTFIELD_HEIGHT");
        heightField.setVisible(false);
        percentLabel = (JLabel) findComponent("IDC_3DOPTION_LABEL_PERCENT");
        percentLabel.setVisible(false);

        rightAngleAxesBox = (JCheckBox) findComponent("IDC_3DOPTION_CHECKBOX_RIGHTANGLEAXES");
        // Depth charts and charts whose first group has a secondary axis can't toggle right-angle
        // axes; the box still shows the model's state.
        if (isDepthChart() || hasSecondaryAxis()) {
            rightAngleAxesBox.setEnabled(false);
        }
    }

    private void setupIcons() {
        elevationUpButton.setIcon(GuiUtils.loadIcon(this,
            "com/tf/chart/ui/images/chart_up.PNG"));
        elevationDownButton.setIcon(GuiUtils.loadIcon(this,
            "com/tf/chart/ui/images/chart_down.PNG"));
        elevationUpButton.setHorizontalAlignment(SwingConstants.CENTER);
        elevationDownButton.setHorizontalAlignment(SwingConstants.CENTER);

        rotationLeftButton.setIcon(GuiUtils.loadIcon(this,
            "com/tf/chart/ui/images/chart_left.PNG"));
        rotationRightButton.setIcon(GuiUtils.loadIcon(this,
            "com/tf/chart/ui/images/chart_right.PNG"));
        rotationLeftButton.setHorizontalAlignment(SwingConstants.CENTER);
        rotationRightButton.setHorizontalAlignment(SwingConstants.CENTER);
        // Icon-only buttons: the resource's text is cleared so only the arrow image shows.
        rotationLeftButton.setText("");
        rotationRightButton.setText("");

        perspectiveUpButton.setIcon(GuiUtils.loadIcon(this,
            "com/tf/chart/ui/images/chart_far.PNG"));
        perspectiveDownButton.setIcon(GuiUtils.loadIcon(this,
            "com/tf/chart/ui/images/chart_near.PNG"));
        perspectiveUpButton.setHorizontalAlignment(SwingConstants.CENTER);
        perspectiveDownButton.setHorizontalAlignment(SwingConstants.CENTER);
        perspectiveUpButton.setText("");
        perspectiveDownButton.setText("");
    }

    /**
     * Populate the text fields and the right angle axes option from the model.
     */
    private void loadValues() {
        // The model's index, back mode and color index values are displayed as elevation, rotation
        // and perspective.
        elevationField.setText(String.valueOf(model.getIndex()));
        rotationField.setText(String.valueOf(model.getBackMode()));
        perspectiveField.setText(String.valueOf(model.getColorIndex()));

        // updatePerspectiveState selects the box again from the same flag, so both agree: auto
        // color means perspective mode with the box cleared.
        rightAngleAxesBox.setSelected(!model.isColorAuto());
        updatePerspectiveState();
    }
    
    private void updatePerspectiveState() {
        // isColorAuto true means perspective mode; false means right-angle axes with the
        // perspective controls hidden.
        boolean isPerspective = model.isColorAuto();
        if (isPerspective) { 
            showPerspectiveMode();
        } else {
            showRightAngleMode();
        }
    }

    /**
     * Check "right angle axes option" to show. Will show blank panel.
     */
    private void showRightAngleMode() {
        rightAngleAxesBox.setSelected(true);
        emptyPerspectivePanel.setVisible(true);
        perspectivePanel.setVisible(false);
    }
    
    /**
     * Un-check "right angle axes" to hide. Will show perspective panel.
     */
    private void showPerspectiveMode() {
        rightAngleAxesBox.setSelected(false);
        perspectivePanel.setVisible(true);
        emptyPerspectivePanel.setVisible(false);
    }

    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();

        if (object == elevationUpButton || object == elevationDownButton) {
            onElevationButton(object);
        } else if (object == rotationLeftButton || object == rotationRightButton) {
            onRotationButton(object);
        } else if (object == perspectiveUpButton || object == perspectiveDownButton) {
            onPerspectiveButton(object);
        } else if (object == rightAngleAxesBox) {
            onPerspectiveToggle(object);
        } else if (object == defaultButton) {
            onDefault();
        } else if (object == okButton){
            onOk();
        } else if (object == closeButton) {
            onClose();
        } else if (object == applyButton) {
            onApply();
        }
    }

    /**
     * Ignore.
     */
    public void focusLost(FocusEvent event) {
    }

    public void focusGained(FocusEvent event) {
        // focus back from another window (a field's warning) does not parse the fields again
        if (event.getOppositeComponent() == null
                || SwingUtilities.getWindowAncestor(event.getOppositeComponent()) != this) {
            return;
        }
        // The field gaining focus is skipped because the user is about to edit it; the other two
        // are parsed so text typed there before leaving reaches the model.
        if (event.getSource() == elevationField) {
            applyRotationField();
            applyPerspectiveField();
        } else if (event.getSource() == rotationField) {
            applyElevationField();
            applyPerspectiveField();
        } else if (event.getSource() == perspectiveField) {
            applyElevationField();
            applyRotationField();
        } else {
            applyElevationField();
            applyRotationField();
            applyPerspectiveField();
        }
        // The preview is refreshed even when no value changed.
        refreshView();
    }

    /**
     * Apply the value of elevation field to model. Validate parsed value.
     */
    private void applyElevationField() {
        String field = elevationField.getText().trim();
        int value = parseField(field);
        // A value equal to the model's is left alone, so an unchanged field never triggers the
        // clamp or the setter.
        if (value == model.getIndex())
            return;
        if (value == invalidValue)
            return;

        // Out-of-range typed values are clamped, and setElevation writes the clamped value back
        // into the field.
        value = clampElevation(value);
        setElevation(value);
    }
    
    private void onElevationButton(Object object) {
        String field = elevationField.getText().trim();
        int value = 0;
        if (object == elevationUpButton) {
            value = parseField(field);
            // Up raises elevation by 5, and the sentinel test uses the shifted value: unparsable
            // text gives -99999 + 5 = -99994, which ends the handler without touching the model.
            value = value + 5;
            if (value == invalidValue + 5) {
                return;
            }
        } else if (object == elevationDownButton) {
            value = parseField(field);
            value = value - 5;
            if (value == invalidValue - 5) {
                return;
            }
        }

        value = clampElevation(value);
        setElevation(value);
        refreshView();
    }

    private int clampElevation(int value) {
        int res = value;
        // Depth charts allow 0 to 44 (47 becomes 44, -3 becomes 0); other charts allow -90 to 90.
        if (isDepthChart()) {
            if (res >= 45)
                res = 44;
            if (res < 0)
                res = 0;
        } else {
            if (res > 90)
                res = 90;
            if (res < -90)
                res = -90;
        }
        return res;
    }

    /**
     * Apply the elevation value to model.
     */
    private void setElevation(int value) {
        // Callers pass clamped values or onDefault's constant, so the short cast keeps them; the
        // field is rewritten from the model to show exactly what was stored.
        model.setIndex((short) value);
        elevationField.setText(String.valueOf(model.getIndex()));
    }

    /**
     * Apply the value of rotation field to model. Validate parsed value.
     */
    private void applyRotationField() {
        String field = rotationField.getText().trim();
        int value = parseField(field);
        if (value == model.getBackMode())
            return;
        if (value == invalidValue)
            return;

        value = clampRotation(value);
        setRotation(value);
    }
    
    private void onRotationButton(Object object) {
        String field = rotationField.getText().trim();
        int value = 0;
        if (object == rotationLeftButton) {
            value = parseField(field);
            // Left adds 10 and right subtracts 10; the sentinel test mirrors the elevation handler
            // with a step of 10.
            value = value + 10;
            if (value == invalidValue + 10) {
                return;
            }
        } else if (object == rotationRightButton) {
            value = parseField(field);
            value = value - 10;
            if (value == invalidValue - 10) {
                return;
            }
        }

        value = clampRotation(value);
        setRotation(value);
        refreshView();
    }

    private int clampRotation(int value) {
        int res= value;
        // Depth charts use the same 0 to 44 range as elevation. Otherwise values above 360 wrap
        // (370 becomes 10) and negatives wrap upward (-10 becomes 350, -360 becomes 360). 360
        // itself is kept.
        if (isDepthChart()) {
            if (res >= 45)
                res = 44;
            if (res < 0)
                res = 0;
        } else {
            if (res > 360)
                res = res % 360;
            if (res < 0)
                res = 360 + res % 360;
        }
        return res;
    }
    
    /**
     * Apply the rotation value to model.
     */
    private void setRotation(int value) {
        model.setBackMode((short) value);
        rotationField.setText(String.valueOf(model.getBackMode()));
    }

    /**
     * Apply the value of perspective field to model. Validate parsed value.
     */
    private void applyPerspectiveField() {
        String field = perspectiveField.getText().trim();
        int value = parseField(field);
        if (value == model.getColorIndex())
            return;
        if (value == invalidValue)
            return;

        value = clampPerspective(value);
        setPerspective(value);
    }
    
    private void onPerspectiveButton(Object object) {
        String field = perspectiveField.getText().trim();
        int value = 0;
        if (object == perspectiveUpButton) {
            value = parseField(field);
            // Up (the far icon) lowers the value by 5 and down (the near icon) raises it, the
            // reverse of the elevation buttons.
            value = value - 5;
            if (value == invalidValue - 5) {
                return;
            }
        } else if (object == perspectiveDownButton) {
            value = parseField(field);
            value = value + 5;
            if (value == invalidValue + 5) {
                return;
            }
        }

        value = clampPerspective(value);
        setPerspective(value);
        refreshView();
    }

    private int clampPerspective(int value) {
        // Perspective is limited to 0 to 100 for every chart type, e.g. 105 becomes 100 and -4
        // becomes 0.
        int res = value;
        if (res > 100)
            res = 100;
        if (res < 0)
            res = 0;
        return res;
    }
    
    /**
     * Apply the perspective value to model.
     */
    private void setPerspective(int value) {
        model.setColorIndex((short) value);
        perspectiveField.setText(String.valueOf(model.getColorIndex()));
    }

    /**
     * The auto mode of right angle is belong to the perspective option.
     */
    private void onPerspectiveToggle(Object object) {
        // A selected box turns the auto flag off, and updatePerspectiveState then shows
        // right-angle mode with the perspective controls hidden.
        boolean isRightAngle = rightAngleAxesBox.isSelected();
        model.setColorAuto(!isRightAngle);
        updatePerspectiveState();
        refreshView();
    }
    
    private int parseInt(String value) {
    	return Integer.parseInt(value);
    }

    /**
     * Parse the string to integer. Show warning messages when value is invalid.
     */
    private int parseField(String value) {
        // Starts at the sentinel so a failed parse returns it after the warning. Blank text also
        // fails Integer.parseInt and warns, and text that really reads -99999 is treated like
        // unparsable text by every caller.
        int res = invalidValue;
        try {
            res = parseInt(value);
        } catch (NumberFormatException e) {
            DialogUtils.showWarningDialog(getParent(),
                ChartUIResourceManager.getWarnMessage(11));
        }
        return res;
    }

    /**
     * Reset the preview and modified options to default values.
     */
    private void onDefault() {
        // Defaults are written without clamping, and all three fit every range the clamp methods
        // allow, including the depth-chart range of 0 to 44.
        setElevation(15);
        setRotation(20);
        setPerspective(30);

        model.setColorLevel((short) 100);
        // Turning auto off puts the dialog into right-angle mode through the next call.
        model.setColorAuto(false);
        updatePerspectiveState();
        refreshView();
    }

    /**
     * Apply everything and change state of dialog to unvisible.
     */
    private void onOk() {
        // Apply runs before the window is hidden and disposed, and the undo record is added only
        // by OK, never by Apply.
        onApply();
        setVisible(false);
        
    	// if undo record exists, save it.
        if (getUndoRecord() != null) {
        	getChart().getUndoManager().addEdit(getUndoRecord());
    	}
        
        // for destroy resource which used by dialog.
        dispose();
    }

    /**
     * Change the state of dialog to unvisible.
     */
    private void onClose() {
        // Only hides: applyPending is not called and the dialog isn't disposed, so showing it
        // again keeps the current field values.
        setVisible(false);
    }

    /**
     * Apply the pending changes of the model.
     */
    private void onApply() {
        optionsManager.applyPending();
    }

    /**
     * Add all listeners.
     */
    private void attachListeners() {
        elevationUpButton.addActionListener(this);
        elevationDownButton.addActionListener(this);
        rotationLeftButton.addActionListener(this);
        rotationRightButton.addActionListener(this);
        perspectiveUpButton.addActionListener(this);
        perspectiveDownButton.addActionListener(this);
        rightAngleAxesBox.addActionListener(this);
        defaultButton.addActionListener(this);
        okButton.addActionListener(this);
        closeButton.addActionListener(this);
        applyButton.addActionListener(this);

        // Focus on the three fields, OK and Apply drives the parsing in focusGained; setupControls
        // also registers the dialog itself.
        elevationField.addFocusListener(this);
        rotationField.addFocusListener(this);
        perspectiveField.addFocusListener(this);
        okButton.addFocusListener(this);
        applyButton.addFocusListener(this);
    }

    public String getDialogTitle() {
        return ChartUIResourceManager.getDialogTitle(4);
    }

    /**
     * Override setVisible(b) to pack components and set the location of dialog
     * before dialog set to visible.
     */
    @Override
    public void setVisible(boolean b) {
        // Packs and recentres on every call, including when hiding.
        pack();
        GuiUtils.centerDialog(this, getParent());
        super.setVisible(b);
     }
    
    /**
     * Tests whether the type of the first chart group is a depth chart.
     *
     * @return <code>true</code> if the chart is a depth chart.
     */
    private boolean isDepthChart() {
        // Looks only at the first group of the first chart document in the copy; a missing 3-D
        // format means not a depth chart.
        AxisParentBlock chartDoc = chartAction.getChartDocument().getChartDocument(0);
        return chartDoc.getGroup(0).getFormat3D() != null
            && chartDoc.getGroup(0).getFormat3D().isDepth();
    }

    private boolean hasSecondaryAxis() {
        AxisParentBlock chartDoc = chartAction.getChartDocument().getChartDocument(0);
        return chartDoc.getGroup(0).getSecondaryAxis() != null;
    }

    private byte getChartMode() {
        // Depth takes priority, so a depth chart with a secondary axis still gives 1.
        if (isDepthChart()) {
            return 1;
        } else {
            if (hasSecondaryAxis()) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    private void refreshView() {
        view3D.applyOptions(model);
    }

    public ChartModel getChartAction() {
        return chartAction;
    }

    public void setChartAction(ChartModel chartAction) {
        this.chartAction = chartAction;
    }

    public ChartModel getChart() {
        return chart;
    }

    public void setChart(ChartModel chart) {
        this.chart = chart;
    }

    public ChartUndoableEdit getUndoRecord() {
		return undoRecord;
	}

	public void setUndoRecord(ChartUndoableEdit undoRecord) {
		this.undoRecord = undoRecord;
	}

}
