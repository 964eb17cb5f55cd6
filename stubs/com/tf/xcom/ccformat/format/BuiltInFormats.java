/* Stand-in for the office suite's built-in number formats (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

import java.util.Locale;

/**
 * The format codes of Excel's built-in number formats 0-49, by BIFF format index. Indices
 * 27-36 are East Asian date and time formats; they follow the default locale (Korean, Japanese,
 * Chinese), other locales get ISO forms.
 */
public class BuiltInFormats {
    public static final String[] FORMAT_STRINGS = {
        "General", "0", "0.00", "#,##0", "#,##0.00",
        "\"$\"#,##0_);(\"$\"#,##0)", "\"$\"#,##0_);[Red](\"$\"#,##0)",
        "\"$\"#,##0.00_);(\"$\"#,##0.00)", "\"$\"#,##0.00_);[Red](\"$\"#,##0.00)",
        "0%", "0.00%", "0.00E+00", "# ?/?", "# ??/??",
        "m/d/yy", "d-mmm-yy", "d-mmm", "mmm-yy", "h:mm AM/PM", "h:mm:ss AM/PM",
        "h:mm", "h:mm:ss", "m/d/yy h:mm",
        "0", "0", "0", "0", // 23-26: reserved
        null, null, null, null, null, null, null, null, null, null, // 27-36: by locale
        "#,##0_);(#,##0)", "#,##0_);[Red](#,##0)", "#,##0.00_);(#,##0.00)", "#,##0.00_);[Red](#,##0.00)",
        "_(* #,##0_);_(* (#,##0);_(* \"-\"_);_(@_)",
        "_(\"$\"* #,##0_);_(\"$\"* (#,##0);_(\"$\"* \"-\"_);_(@_)",
        "_(* #,##0.00_);_(* (#,##0.00);_(* \"-\"??_);_(@_)",
        "_(\"$\"* #,##0.00_);_(\"$\"* (#,##0.00);_(\"$\"* \"-\"??_);_(@_)",
        "mm:ss", "[h]:mm:ss", "mm:ss.0", "##0.0E+0", "@"
    };

    static {
        String[] local;
        switch (Locale.getDefault().getLanguage()) {
        case "ko":
            local = new String[] {"yyyy\"年\" mm\"月\" dd\"日\"", "mm-dd", "mm-dd", "mm-dd-yy",
                "yyyy\"년\" mm\"월\" dd\"일\"", "h\"시\" mm\"분\"", "h\"시\" mm\"분\" ss\"초\"",
                "yyyy-mm-dd", "yyyy-mm-dd", "yyyy\"年\" mm\"月\" dd\"日\""};
            break;
        case "ja":
            local = new String[] {"[$-411]ge.m.d", "[$-411]ggge\"年\"m\"月\"d\"日\"", "[$-411]ggge\"年\"m\"月\"d\"日\"",
                "m/d/yy", "yyyy\"年\"m\"月\"d\"日\"", "h\"時\"mm\"分\"", "h\"時\"mm\"分\"ss\"秒\"",
                "yyyy\"年\"m\"月\"", "m\"月\"d\"日\"", "[$-411]ge.m.d"};
            break;
        case "zh":
            local = new String[] {"yyyy\"年\"m\"月\"", "m\"月\"d\"日\"", "m\"月\"d\"日\"", "m-d-yy",
                "yyyy\"年\"m\"月\"d\"日\"", "h\"时\"mm\"分\"", "h\"时\"mm\"分\"ss\"秒\"",
                "上午/下午h\"时\"mm\"分\"", "上午/下午h\"时\"mm\"分\"ss\"秒\"", "yyyy\"年\"m\"月\""};
            break;
        default:
            local = new String[] {"yyyy-mm", "mm-dd", "mm-dd", "mm-dd-yy", "yyyy-mm-dd",
                "h:mm", "h:mm:ss", "yyyy-mm-dd", "mm-dd", "yyyy-mm"};
        }
        System.arraycopy(local, 0, FORMAT_STRINGS, 27, local.length);
    }
}
