/* Stand-in for the office suite's resource-built dialog panel (com.tf.common.dlgs.BaseDialogPanel). */
package com.tf.common.dlgs;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel whose content is built from a .ui layout resource (read by {@link UILayout}) and a string
 * bundle; components are found by their layout ids.
 */
public class BaseDialogPanel extends JPanel {
    private final UILayout ui = new UILayout();

    /** Builds the layout at uiPath (a class-path resource of loader) into this panel, texts from bundleBase. */
    public void loadUIResource(String uiPath, String bundleBase, ClassLoader loader) {
        ui.load(this, uiPath, bundleBase, loader);
    }

    public void loadUI(String uiPath, String bundleBase, ClassLoader loader) {
        loadUIResource(uiPath, bundleBase, loader);
    }

    public void loadUi(String uiPath, String bundleBase, ClassLoader loader) {
        loadUIResource(uiPath, bundleBase, loader);
    }

    public void loadLayout(String uiPath, String bundleBase, ClassLoader loader) {
        loadUIResource(uiPath, bundleBase, loader);
    }

    public void loadResource(String uiPath, String bundleBase, ClassLoader loader) {
        loadUIResource(uiPath, bundleBase, loader);
    }

    public void loadResources(String uiPath, String bundleBase, ClassLoader loader) {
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
