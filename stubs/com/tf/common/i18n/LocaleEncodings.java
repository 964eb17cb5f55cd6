/* Stand-in for the office suite's locale encodings (com.tf.common.i18n). */
package com.tf.common.i18n;

import java.util.Locale;

/** The Windows code page that files written in a locale use. */
public class LocaleEncodings {
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** Returns the code page of the locale, or null when the locale has none of its own. */
    public static String getEncoding(Locale locale) {
        switch (locale.getLanguage()) {
        case "ko": return "MS949";
        case "ja": return "MS932";
        case "zh": return "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) ? "MS950" : "GBK";
        case "th": return "MS874";
        case "ru": case "uk": case "bg": return "windows-1251";
        case "el": return "windows-1253";
        case "tr": return "windows-1254";
        case "en": case "de": case "fr": case "es": case "it": case "pt": case "nl": return "windows-1252";
        default: return null;
        }
    }
}
