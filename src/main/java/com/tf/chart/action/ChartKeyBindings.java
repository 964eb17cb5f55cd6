/*
 * Builds one shared InputMap when the class loads, binding the arrow keys, Delete, Escape and
 * Enter to chart action codes.
 */
package com.tf.chart.action;

import javax.swing.InputMap;
import javax.swing.KeyStroke;

public class ChartKeyBindings implements ChartActionCodes {
    private static InputMap inputMap = null;

    /**
     * Each row pairs a KeyStroke description string with its action code; Enter maps to the custom
     * edit action.
     */
    private static Object[][] keyBindings = {
            {"UP", UP_KEY},
            {"DOWN", DOWN_KEY},
            {"LEFT", LEFT_KEY},
            {"RIGHT", RIGHT_KEY},
            {"DELETE", DELETE},
            {"ESCAPE", ESCAPE},
            {"ENTER", CUSTOM_EDIT}
    };

    private ChartKeyBindings() {
    }

    static {
        inputMap = new InputMap();
        for (int i = 0; i < keyBindings.length; i++) {
            // The string is parsed by KeyStroke.getKeyStroke and becomes the key of the input map
            // entry.
            inputMap.put(KeyStroke.getKeyStroke((String) keyBindings[i][0]), keyBindings[i][1]);
        }
    }

    public static InputMap getInputMap() {
        return inputMap;
    }
}
