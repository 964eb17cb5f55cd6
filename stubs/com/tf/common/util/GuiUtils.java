/* Stand-in for the office suite's GUI helpers (com.tf.common.util). */
package com.tf.common.util;

import java.awt.Component;
import java.awt.Dialog;

import javax.swing.Icon;

/** GUI helpers. */
public class GuiUtils {
    /** Same as {@link IconLoader#loadIcon}. */
    public static Icon loadIcon(Object ref, String path) {
        return IconLoader.loadIcon(ref, path);
    }

    /** Centers a dialog over a component (on the screen when null). */
    public static void centerDialog(Dialog dialog, Component over) {
        WindowUtils.center(dialog, over);
    }
}
