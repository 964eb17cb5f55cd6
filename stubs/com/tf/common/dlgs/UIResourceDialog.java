/* Stand-in for the office suite's resource-built dialog (com.tf.common.dlgs.UIResourceDialog). */
package com.tf.common.dlgs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A modal dialog whose content is built from a .ui layout resource (read by {@link UILayout}) and a
 * string bundle; components are found by their layout ids.
 */
public class UIResourceDialog extends JDialog {
    private final UILayout ui = new UILayout();

    public UIResourceDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public UIResourceDialog(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    /**
     * Builds the layout at uiPath (a class-path resource of loader) into the content pane,
     * taking texts from the bundle bundleBase; a title on the layout root becomes the dialog title.
     */
    public void loadUIResource(String uiPath, String bundleBase, ClassLoader loader) {
        String title = ui.load(getContentPane(), uiPath, bundleBase, loader);
        if (title != null) {
            setTitle(title);
        }
    }

    public void loadDialogResource(String uiPath, String bundleBase, ClassLoader loader) {
        loadUIResource(uiPath, bundleBase, loader);
    }

    /** The component with this layout id, or null. */
    public Component findComponent(String id) {
        return ui.find(id);
    }

    public Component getControl(String id) {
        return findComponent(id);
    }

    public Component getComponent(String id) {
        return findComponent(id);
    }

    public Component getUIComponent(String id) {
        return findComponent(id);
    }

    /** The bundle text for key (the key itself when missing). */
    public String getResourceString(String key) {
        return ui.getString(key);
    }

    public String getUIString(String key) {
        return getResourceString(key);
    }

    /** Checks the entered values before they are applied; subclasses override. */
    public boolean validateInput() {
        return true;
    }
}
