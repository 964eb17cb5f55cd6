/* Stand-in for the office suite's locale helper (com.tf.common.i18n). */
package com.tf.common.i18n;

import java.util.Locale;

/** The user interface locale. */
public class LocaleUtil {
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
