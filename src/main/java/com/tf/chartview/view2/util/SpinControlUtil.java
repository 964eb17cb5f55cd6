package com.tf.chartview.view2.util;

import com.tf.common.control.TFSpinControl;

/**
 * Tests a spin control's event: whether the pages must ignore it (set by code, or a text that
 * is not a number in range).
 */
public class SpinControlUtil {

    private SpinControlUtil() {
    }

    /** True while a setter, not the user, changes the value. */
    public static boolean isAdjusting(TFSpinControl spin) {
        return spin.isAdjusting();
    }

    /** True if the typed text is not a number within the spinner's bounds. */
    public static boolean isInvalid(TFSpinControl spin) {
        return !spin.isInputValid();
    }

    public static boolean isInvalidValue(TFSpinControl spin) {
        return isInvalid(spin);
    }

    /** True if the change is not a valid user edit. */
    public static boolean shouldIgnoreChange(TFSpinControl spin) {
        return isAdjusting(spin) || isInvalid(spin);
    }
}
