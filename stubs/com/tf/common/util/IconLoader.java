/* Stand-in for the office suite's icon loader (com.tf.common.util). */
package com.tf.common.util;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/** Loads icons from the class path of a reference object. */
public class IconLoader {
    private static final BufferedImage BLANK = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

    /**
     * Loads the image at a class-path resource path (e.g. "com/tf/chart/ui/images/small1.PNG")
     * through the class loader of ref (or of ref itself when it is a Class). A missing image
     * gives a blank 16x16 icon, never null.
     */
    public static ImageIcon loadIcon(Object ref, String path) {
        Class<?> c = ref instanceof Class ? (Class<?>) ref : ref != null ? ref.getClass() : IconLoader.class;
        ClassLoader loader = c.getClassLoader() != null ? c.getClassLoader() : ClassLoader.getSystemClassLoader();
        URL url = loader.getResource(path);
        return url != null ? new ImageIcon(url) : new ImageIcon(BLANK, path);
    }
}
