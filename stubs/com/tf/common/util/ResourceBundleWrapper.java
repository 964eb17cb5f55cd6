/* Stand-in for the office suite's resource bundle wrapper (com.tf.common.util). */
package com.tf.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** A java.util.ResourceBundle whose lookups return the key itself when it is missing. */
public class ResourceBundleWrapper {
    private final ResourceBundle bundle;

    private ResourceBundleWrapper(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /** Loads the bundle (base name with '/' or '.'); null when there is none. */
    public static ResourceBundleWrapper getBundle(String baseName, Locale locale, ClassLoader loader) {
        try {
            return new ResourceBundleWrapper(ResourceBundle.getBundle(baseName, locale,
                    loader != null ? loader : ClassLoader.getSystemClassLoader()));
        } catch (MissingResourceException e) {
            return null;
        }
    }

    public Object getObject(String key) {
        return bundle.containsKey(key) ? bundle.getObject(key) : key;
    }

    public String getString(String key) {
        return String.valueOf(getObject(key));
    }
}
