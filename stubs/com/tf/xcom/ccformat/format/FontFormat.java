/* Stand-in for the office suite's font format (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

import java.util.Objects;

/** A font of a workbook's font table: name, height in twips (-1 unset), colour index and styles. */
public class FontFormat {
    private final String fontName;
    private final short height;
    private final byte color;
    private final boolean bold, italic, strike, strikeOut, outline;
    private final byte underline;

    public FontFormat(String fontName, short height, byte color, boolean bold, boolean italic, byte underline,
            boolean strike, boolean strikeOut, boolean outline) {
        this.fontName = fontName;
        this.height = height;
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strike = strike;
        this.strikeOut = strikeOut;
        this.outline = outline;
    }

    public String getFontName() {
        return fontName;
    }

    public short getHeight() {
        return height;
    }

    public double getHeightInPoints() {
        return height / 20.0;
    }

    /** The colour index of the font. */
    public byte getColor() {
        return color;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isStrike() {
        return strike;
    }

    public boolean isStrikeOut() {
        return strikeOut;
    }

    public boolean isOutline() {
        return outline;
    }

    public boolean equals(Object o) {
        if (!(o instanceof FontFormat)) {
            return false;
        }
        FontFormat f = (FontFormat) o;
        return Objects.equals(fontName, f.fontName) && height == f.height && color == f.color && bold == f.bold
                && italic == f.italic && underline == f.underline && strike == f.strike
                && strikeOut == f.strikeOut && outline == f.outline;
    }

    public int hashCode() {
        return Objects.hash(fontName, height, color, bold, italic, underline, strike, strikeOut, outline);
    }
}
