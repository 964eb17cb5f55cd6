/* Stand-in for the office suite's Fill Effects dialog (com.tf.xcom.control). */
package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/** A modal dialog choosing a one-colour or two-colour gradient fill from the workbook palette. */
public class FillEffectsDialog {

    /**
     * Shows the dialog; returns the chosen fill, or null if it is cancelled.
     * @param current the fill to start from, or null to start from the two colours
     * @param palette the 40 palette colours, {@code standard} the 16 standard colours
     * @param flags1 flags2 pages: options of the suite's dialog, not used here
     */
    public static FillSelection showDialog(Component owner, FillSelection current, Color primary, Color secondary,
            int[] palette, int[] standard, int flags1, int flags2, int pages) {
        Window window = owner == null ? null : SwingUtilities.getWindowAncestor(owner);
        JDialog dialog = new JDialog(window, "Fill Effects", JDialog.DEFAULT_MODALITY_TYPE);
        TFColorChooser color1 = chooser(palette, standard, current != null ? current.getPrimaryColor() : primary);
        TFColorChooser color2 = chooser(palette, standard, current != null ? current.getSecondaryColor() : secondary);
        JRadioButton one = new JRadioButton("One color");
        JRadioButton two = new JRadioButton("Two colors", current == null || current.isGradient());
        one.setSelected(!two.isSelected());
        ButtonGroup group = new ButtonGroup();
        group.add(one);
        group.add(two);
        color2.setEnabled(two.isSelected());
        two.addItemListener(e -> color2.setEnabled(two.isSelected()));

        JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        form.add(one);
        form.add(two);
        form.add(new JLabel("Color 1:"));
        form.add(color1);
        form.add(new JLabel("Color 2:"));
        form.add(color2);
        FillSelection[] result = new FillSelection[1];
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            result[0] = new FillSelection(color1.getSelectedColor(), color2.getSelectedColor(), two.isSelected());
            dialog.dispose();
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.add(form);
        dialog.add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        return result[0];
    }

    private static TFColorChooser chooser(int[] palette, int[] standard, Color color) {
        TFColorChooser chooser = new TFColorChooser();
        chooser.setPaletteColors(palette);
        chooser.setStandardColors(standard);
        chooser.setNoFillVisible(false);
        chooser.setSelectedColor(color);
        return chooser;
    }
}
