/* Stand-in for the office suite's Format Cells "Font" tab (com.tf.xcom.ccformat.dlgs). */
package com.tf.xcom.ccformat.dlgs;

import com.tf.common.control.TFColorChooser;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.ccutil.NumberUtil;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The font page: font name, style (0 regular, 1 bold, 2 italic, 3 bold italic), size in points, underline
 * (0 none, 1 single, 2 double, 3 single and 4 double accounting), colour (a palette index) and the effects.
 * The setters load the page; only the user's edits make it {@link #isModified() modified}.
 */
public class TabPageFont extends JPanel {

    private static final String[] SIZES = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26",
        "28", "36", "48", "72"};

    private final JComboBox<String> nameCombo = new JComboBox<>(
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    private final JComboBox<String> styleCombo = new JComboBox<>(new String[] {"Regular", "Bold", "Italic", "Bold Italic"});
    private final JComboBox<String> sizeCombo = new JComboBox<>(SIZES);
    private final JComboBox<String> underlineCombo = new JComboBox<>(
            new String[] {"None", "Single", "Double", "Single Accounting", "Double Accounting"});
    private final TFColorChooser colorChooser = new TFColorChooser();
    private final JCheckBox normalFontBox = new JCheckBox("Normal font");
    private final JCheckBox strikeBox = new JCheckBox("Strikethrough");
    private final JCheckBox strikeOutBox = new JCheckBox("Double strikethrough");
    private final JCheckBox outlineBox = new JCheckBox("Outline");
    private final JCheckBox shadowBox = new JCheckBox("Shadow");
    private boolean loading;
    private boolean modified;
    private String shownSize = "";

    public TabPageFont() {
        super(new BorderLayout());
        nameCombo.setEditable(true);
        sizeCombo.setEditable(true);
        colorChooser.setNoFillVisible(false);
        JPanel form = new JPanel(new GridLayout(0, 2, 8, 4));
        addRow(form, "Font:", nameCombo);
        addRow(form, "Font style:", styleCombo);
        addRow(form, "Size:", sizeCombo);
        addRow(form, "Underline:", underlineCombo);
        addRow(form, "Color:", colorChooser);
        JPanel effects = new JPanel(new GridLayout(0, 2, 8, 4));
        effects.setBorder(BorderFactory.createTitledBorder("Effects"));
        for (JCheckBox box : new JCheckBox[] {strikeBox, strikeOutBox, outlineBox, shadowBox, normalFontBox}) {
            effects.add(box);
        }
        add(form, BorderLayout.NORTH);
        add(effects);

        ItemListener edit = e -> edited();
        for (JComboBox<?> combo : new JComboBox<?>[] {nameCombo, styleCombo, sizeCombo, underlineCombo}) {
            combo.addItemListener(edit);
        }
        for (JCheckBox box : new JCheckBox[] {strikeBox, strikeOutBox, outlineBox}) {
            box.addItemListener(edit);
        }
        colorChooser.addItemListener(edit);
        normalFontBox.addItemListener(e -> {
            if (normalFontBox.isSelected() && !loading) {
                applyNormalFont();
            }
            edited();
        });
        DocumentListener typed = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                edited();
            }

            public void removeUpdate(DocumentEvent e) {
                edited();
            }

            public void changedUpdate(DocumentEvent e) {
                edited();
            }
        };
        editor(nameCombo).getDocument().addDocumentListener(typed);
        editor(sizeCombo).getDocument().addDocumentListener(typed);
    }

    private static void addRow(JPanel form, String label, java.awt.Component control) {
        form.add(new JLabel(label));
        form.add(control);
    }

    private static JTextField editor(JComboBox<?> combo) {
        return (JTextField) combo.getEditor().getEditorComponent();
    }

    private void edited() {
        if (!loading) {
            modified = true;
        }
    }

    private void load(Runnable setter) {
        loading = true;
        try {
            setter.run();
        } finally {
            loading = false;
        }
    }

    /** Sets the workbook font (Arial 10, regular, no effects). */
    private void applyNormalFont() {
        nameCombo.setSelectedItem("Arial");
        sizeCombo.setSelectedItem("10");
        styleCombo.setSelectedIndex(0);
        underlineCombo.setSelectedIndex(0);
        strikeBox.setSelected(false);
        strikeOutBox.setSelected(false);
        outlineBox.setSelected(false);
    }

    /** The workbook palette the colour is chosen from. */
    public void setCellFormat(CellFormat format) {
        int[] colors = format.getColors();
        int[] palette = new int[40];
        int[] standard = new int[16];
        System.arraycopy(colors, 0, palette, 0, 40);
        System.arraycopy(colors, 40, standard, 0, 16);
        colorChooser.setPaletteColors(palette);
        colorChooser.setStandardColors(standard);
    }

    public void setNormalFontEnabled(boolean enabled) {
        normalFontBox.setEnabled(enabled);
    }

    /** The palette index of the font colour. */
    public int getFontIndex() {
        return colorChooser.getSelectedIndex();
    }

    public void setFontIndex(short colorIndex) {
        load(() -> colorChooser.setSelectedIndex(colorIndex));
    }

    public void setColor(byte colorIndex) {
        setFontIndex(colorIndex);
    }

    public String getFontName() {
        return editor(nameCombo).getText();
    }

    public void setFontName(String name) {
        load(() -> nameCombo.setSelectedItem(name));
    }

    /** Shows the size in points; "" leaves it unset. */
    public void setFontHeightText(String points) {
        load(() -> sizeCombo.setSelectedItem(shownSize = points));
    }

    /** The size in twips, or -1 if it is unset; a text that is not a number keeps the size shown before. */
    public int getFontHeight() {
        return twips(editor(sizeCombo).getText(), twips(shownSize, -1));
    }

    private static int twips(String text, int notNumber) {
        try {
            return text.trim().isEmpty() ? -1 : (int) Math.round(NumberUtil.parseDouble(text) * 20);
        } catch (ParseException e) {
            return notNumber;
        }
    }

    public int getStyleIndex() {
        return styleCombo.getSelectedIndex();
    }

    public void setStyleIndex(int index) {
        load(() -> styleCombo.setSelectedIndex(index));
    }

    public int getUnderlineIndex() {
        return underlineCombo.getSelectedIndex();
    }

    public int getStrikeState() {
        return strikeBox.isSelected() ? 1 : 0;
    }

    public void setStrikeState(int state) {
        load(() -> strikeBox.setSelected(state == 1));
    }

    public int getStrikeOutState() {
        return strikeOutBox.isSelected() ? 1 : 0;
    }

    public void setStrikeOutState(int state) {
        load(() -> strikeOutBox.setSelected(state == 1));
    }

    public int getOutlineState() {
        return outlineBox.isSelected() ? 1 : 0;
    }

    public void setOutlineState(int state) {
        load(() -> outlineBox.setSelected(state == 1));
    }

    /** The shadow box, which the caller shows and listens to itself. */
    public JCheckBox getShadowCheckBox() {
        return shadowBox;
    }

    public boolean isModified() {
        return modified;
    }
}
