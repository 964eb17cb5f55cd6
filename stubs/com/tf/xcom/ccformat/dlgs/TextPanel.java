/* Stand-in for the office suite's text panel (com.tf.xcom.ccformat.dlgs). */
package com.tf.xcom.ccformat.dlgs;

import javax.swing.JPanel;

/** A read-only, word-wrapped text in a panel (the same thing as {@link PreviewHelper}). */
public class TextPanel extends PreviewHelper {
    public TextPanel(JPanel host, byte alignment, boolean editable) {
        super(host, alignment, editable);
    }

    public void setDisplayText(String text) {
        setMessage(text);
    }
}
