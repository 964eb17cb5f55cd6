/* Stand-in for the office suite's system encoding (com.tf.common.i18n). */
package com.tf.common.i18n;

import java.nio.charset.Charset;

/** The platform's default character encoding. */
public class SystemEncoding {
    public static String getDefault() {
        return Charset.defaultCharset().name();
    }
}
