/* Stand-in for the office suite's preview message area (com.tf.xcom.ccformat.dlgs). */
package com.tf.xcom.ccformat.dlgs;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/** A read-only, word-wrapped message shown in a panel; the caller adds it to its host. */
public class PreviewHelper extends JPanel {
    private final JTextPane text = new JTextPane();
    private final SimpleAttributeSet paragraph = new SimpleAttributeSet();

    /**
     * @param host the panel it will be shown in, whose background it takes
     * @param alignment 1: text from the left, -1: centred
     * @param editable whether the text can be edited
     */
    public PreviewHelper(JPanel host, byte alignment, boolean editable) {
        super(new BorderLayout());
        setOpaque(false);
        text.setEditable(editable);
        text.setOpaque(false);
        text.setFont(host.getFont());
        text.setForeground(host.getForeground());
        StyleConstants.setAlignment(paragraph, alignment < 0 ? StyleConstants.ALIGN_CENTER : StyleConstants.ALIGN_LEFT);
        add(text);
    }

    public void setMessage(String message) {
        text.setText(message == null ? "" : message);
        StyledDocument doc = text.getStyledDocument();
        doc.setParagraphAttributes(0, doc.getLength(), paragraph, false);
    }
}
