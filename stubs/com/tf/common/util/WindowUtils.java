/* Stand-in for the office suite's window helpers (com.tf.common.util). */
package com.tf.common.util;

import java.awt.Component;
import java.awt.Window;

/** Window helpers. */
public class WindowUtils {
    /** Centers a window over a component (on the screen when null). */
    public static void center(Window window, Component over) {
        window.setLocationRelativeTo(over);
    }
}
