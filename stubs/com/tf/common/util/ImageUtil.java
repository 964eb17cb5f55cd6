/* Stand-in for the office suite's image helpers (com.tf.common.util). */
package com.tf.common.util;

import javax.swing.Icon;

/** Image helpers. */
public class ImageUtil {
    /** Same as {@link IconLoader#loadIcon}. */
    public static Icon getIcon(Object ref, String path) {
        return IconLoader.loadIcon(ref, path);
    }
}
