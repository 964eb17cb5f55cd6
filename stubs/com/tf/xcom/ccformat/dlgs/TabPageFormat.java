/* Stand-in for the office suite's Format Cells "Number" tab (com.tf.xcom.ccformat.dlgs). */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.FormatRegistry;
import com.tf.xcom.ccformat.format.NumberFormatTable;
import com.tf.xcom.format.FormatPattern;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The number format page: a category list, the codes of the category, the format code field, a sample
 * of the value in that format and the "linked to source" box. The code field holds the format
 * ({@link #getFormatString()} after {@link #commitEdit()}); only the user's edits make the page modified.
 */
public class TabPageFormat extends JPanel {

    private final JList<String> categoryList = new JList<>();
    private final JList<String> codeList = new JList<>();
    private final JTextField codeField = new JTextField();
    private final JLabel sampleLabel = new JLabel(" ");
    private final JCheckBox linkedBox = new JCheckBox("Linked to source");
    private FormatRegistry registry = new FormatRegistry();
    private NumberFormatTable table;
    private Object sample;
    private String formatString = "General";
    private boolean loading;
    private boolean modified;

    public TabPageFormat() {
        super(new BorderLayout(8, 8));
        categoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        codeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        sampleLabel.setBorder(BorderFactory.createTitledBorder("Sample"));
        JPanel right = new JPanel(new BorderLayout(4, 4));
        JPanel top = new JPanel(new GridLayout(0, 1, 4, 4));
        top.add(sampleLabel);
        top.add(new JLabel("Format code:"));
        top.add(codeField);
        right.add(top, BorderLayout.NORTH);
        right.add(new JScrollPane(codeList));
        right.add(linkedBox, BorderLayout.SOUTH);
        add(new JScrollPane(categoryList), BorderLayout.WEST);
        add(right);

        categoryList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && categoryList.getSelectedIndex() >= 0) {
                codeList.setListData(codes(categoryList.getSelectedIndex()));
            }
        });
        codeList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && codeList.getSelectedValue() != null && !loading) {
                codeField.setText(codeList.getSelectedValue());
            }
        });
        codeField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                edited();
            }

            public void removeUpdate(DocumentEvent e) {
                edited();
            }

            public void changedUpdate(DocumentEvent e) {
                edited();
            }
        });
        linkedBox.addItemListener(e -> edited());
        resetControls();
    }

    /** The codes listed under a category; Custom adds the workbook's own formats. */
    private String[] codes(int category) {
        String[] codes = registry.getFormats(category);
        if (table == null || category != registry.getCategories().length - 1) {
            return codes;
        }
        String[] custom = table.getCustomFormats();
        String[] all = java.util.Arrays.copyOf(codes, codes.length + custom.length);
        System.arraycopy(custom, 0, all, codes.length, custom.length);
        return all;
    }

    private void edited() {
        if (!loading) {
            modified = true;
        }
        sampleLabel.setText(preview(sample, codeField.getText()));
    }

    /** Empties the page: no value, "General", not linked, not modified. */
    public void resetControls() {
        load(null, "General", false);
    }

    /**
     * Loads the page.
     * @param sample the value shown in the sample
     * @param code the format code
     * @param linked whether the format is linked to the source data
     * @param table the workbook's formats, {@code registry} the categories (null: the built-in ones)
     */
    public void setData(Object sample, String code, boolean linked, NumberFormatTable table, FormatRegistry registry) {
        if (registry != null) {
            this.registry = registry;
        }
        this.table = table;
        load(sample, code, linked);
    }

    private void load(Object sample, String code, boolean linked) {
        loading = true;
        try {
            this.sample = sample;
            formatString = code;
            categoryList.setListData(registry.getCategories());
            categoryList.setSelectedIndex(registry.getCategory(code));
            codeList.setSelectedValue(code, true);
            codeField.setText(code);
            linkedBox.setSelected(linked);
            modified = false;
        } finally {
            loading = false;
        }
    }

    public boolean isModified() {
        return modified;
    }

    /** Takes the code typed in the field as the format ("General" if it is blank). */
    public void commitEdit() {
        String code = codeField.getText().trim();
        formatString = code.isEmpty() ? "General" : code;
    }

    public String getFormatString() {
        return formatString;
    }

    /** The sample formatted by the code. */
    private static String preview(Object value, String code) {
        if (!(value instanceof Number)) {
            return value == null ? " " : value.toString();
        }
        return new FormatPattern(code).format(((Number) value).doubleValue());
    }
}
