/*
 * Collects a name and description for a new custom chart type in a modal dialog whose components
 * come from a UI resource file and are looked up by ID. OK, Enter in the name field and Enter in
 * the description area all run save. Save rejects an empty name, asks for confirmation when the
 * name matches one held by the ChartDocumentAccess given to setCustomTypes (ignoring case), then
 * stores the pair with setNameRange and disposes the dialog.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.ChartDocumentAccess;
import com.tf.chart.control.ChartNameValidator;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.exception.NameReferenceException;
import com.tf.common.control.DialogUtils;
import com.tf.common.dlgs.UIResourceDialog;
import com.tf.common.util.GuiUtils;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class AddCustomTypeDialog extends UIResourceDialog
        implements ActionListener, KeyListener {

    private JTextArea descriptionLabel;
    private JTextField nameField;
    private JTextArea descriptionArea;
    private JButton okButton, cancelButton;
    private ChartDocumentAccess customTypes;

    public AddCustomTypeDialog(Dialog parent) {
        super(parent, true);
        initialize();
    }

    /**
     * The order matters: components exist only after the resource is loaded, listeners and setup
     * need the looked-up fields, and setup copies the name field's border.
     */
    public void initialize() {
        loadResources();
        findComponents();
        attachListeners();
        setResizable(false);
        setupComponents();
    }
    
    protected void loadResources() {
        loadUIResource("com/tf/chart/ui/resources/AddCustomTypeDlg.ui",
            "com/tf/chart/ui/resources/UIResource",
              this.getClass().getClassLoader());
    }

    private void findComponents() {
        descriptionLabel = (JTextArea) findComponent("IDS_ADD_NEW_CUSTOM_DESCRIPTION_DLG");
        nameField = (JTextField) findComponent("IDC_ADD_NEW_CUSTOM_TF_NANE");
        descriptionArea = (JTextArea) findComponent("IDC_ADD_NEW_CUSTOM_TA_DESCRIPTION");

        okButton = (JButton) findComponent("IDC_OK");
        cancelButton = (JButton) findComponent("IDC_CANCEL");
    }

    private void setupComponents(){
        descriptionLabel.setLineWrap(true);
        descriptionLabel.setWrapStyleWord(true);
        // A disabled, line-wrapped text area with the dialog background and black disabled text
        // acts as a wrapping, read-only message label.
        descriptionLabel.setBackground(this.getBackground());
        descriptionLabel.setDisabledTextColor(Color.black);
        descriptionLabel.setEnabled(false);
        descriptionLabel.setText(ChartUIResourceManager.getWarnMessage(30));

        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setBorder(nameField.getBorder());
    }
    
    private void attachListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // A JTextField fires an action event on Enter, so Enter in the name field saves just like
        // OK.
        nameField.addActionListener(this);

        // Enter in the description area also saves, through keyPressed rather than an action
        // event.
        descriptionArea.addKeyListener(this);
    }

    private String getTypeName() {
        return nameField.getText();
    }

    private String getTypeDescription() {
        return descriptionArea.getText();
    }

    /**
     * True if type name is <code>null</code> or empty, Or False otherwise.
     */

    private boolean isNameEmpty() {
        return ChartNameValidator.isEmpty(getTypeName());
    }

    /**
     * True if type name has duplicated.
     */
    private boolean isNameDuplicate() {
        boolean isDuplicated = false;

        String name = getTypeName();
        String[] valueNames = customTypes.getValueNames();
        // A null name list counts as no names, so no name is then a duplicate.
        int size = (valueNames == null) ?
            0 : valueNames.length;
        for (int i = 0; i < size; i++) {
            String t = valueNames[i];
            // Comparison ignores case: with an existing name "Sales", typing "sales" counts as a
            // duplicate.
            if (t.equalsIgnoreCase(name)) {
                isDuplicated = true;
                break;
            }
        }

        return isDuplicated;
    }

    /**
     * Validate the name, ask before reusing a duplicated name and save the
     * custom type.
     *
     * @see ChartDocumentAccess#setNameRange(String, String)
     */
    private void save() {
        if(isNameEmpty()){
            DialogUtils.showWarningDialog(this, ChartUIResourceManager.getWarnMessage(18));
            return;
        }
        try {
            if(isNameDuplicate()){
                int ans = DialogUtils.showConfirmDialog(this,
                    ChartUIResourceManager.getWarnMessage(17),
                    "Calc", 0);
                // A confirm result of 1 abandons the save and returns focus to the name field; any
                // other result goes on to setNameRange with the duplicated name.
                if (ans == 1) {
                    nameField.requestFocus();
                    return;
                }
            }
            customTypes.setNameRange(getTypeName(), getTypeDescription());
            setVisible(false);
            dispose();
        } catch (NameReferenceException e) {
            // the dialog stays open when saving fails
        }
    }

    private void cancel() {
        setVisible(false);
        dispose();
    }
    
    /**
     * Every event not from the Cancel button saves; the only other sources registered are OK and
     * the name field.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == cancelButton) {
            cancel();
        } else {
            save();
        }
    }

    /**
     * Packs and re-centres on the parent on every call, including when hiding, before delegating.
     */
    public void setVisible(boolean b) {
        pack();
        GuiUtils.centerDialog(this, this.getParent());
        super.setVisible(b);
    }

    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            save();
        }
    }

    /**
     * KeyListener requires these methods; only key presses are handled.
     */
    public void keyReleased(KeyEvent event) {
        ;
    }

    public void keyTyped(KeyEvent event) {
        ;
    }

    ChartDocumentAccess getCustomTypes() {
        return customTypes;
    }

    /**
     * Must be given a non-null value before a non-empty name is saved, since the duplicate check
     * dereferences it.
     */
    void setCustomTypes(ChartDocumentAccess customTypes) {
        this.customTypes = customTypes;
    }
}
