/*
 * Drives a fill colour picker made of a colour palette, Automatic and None radios, two check boxes
 * and a button that opens a fill effects dialog, all writing into a FillFormatControl. The caller
 * wires it up through setters and then calls createColorPalette, refresh and addListeners. refresh
 * reads the options and the CellFormat palette into the controls, and the event handlers write the
 * user's choices back. Every radio, check box or palette event ends by notifying the registered
 * ColorChangeListeners and repainting the options panel.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.control.FillFormatControl;
import com.tf.chart.control.TextFlagModel;
import com.tf.chartview.model.rec.FillEffect;
import com.tf.common.control.ColorPalette;
import com.tf.drawing.Drawing;
import com.tf.drawing.DrawingFill;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.util.FillConverter;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.control.FillEffectsDialog;
import com.tf.xcom.control.FillSelection;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class FillColorPanel implements ActionListener, ItemListener {

    private Component owner;
    private FillFormatControl options;

    /**
     * Attached to the shape of any new FillEffect that pickColor creates; it stays null until
     * setDrawing is called.
     */
    private Drawing drawing;

    private JRadioButton automaticRadio;
    private JRadioButton noneRadio;
    private JPanel panel;
    private ColorPalette colorPalette;

    private JButton pickColorButton;
    private JCheckBox primaryCheckBox;
    private JCheckBox secondaryCheckBox;
    
    /**
     * Supplies the palette ints, colour values by index and index lookups by RGB; it must be set
     * before refresh or pickColor runs.
     */
    private CellFormat formatInfo;
    private JPanel optionsPanel;

    /**
     * Raw list of ColorChangeListener objects, notified in registration order; a listener added
     * twice is notified twice.
     */
    private ArrayList listeners;

    /**
     * Holds the first 40 palette entries, while the secondary array holds the next 16; both go to
     * the palette and to the fill effects dialog.
     */
    private int[] primaryColors = new int[40];
    private int[] secondaryColors = new int[16];

    public FillColorPanel(Component owner) {
        listeners = new ArrayList();
        this.owner = owner;
    }

    public void addListener(ColorChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ColorChangeListener listener) {
        listeners.remove(listener);
    }

    public void setPanel(JPanel panel) {
        this.panel = panel;
    }

    /**
     * Requires setPanel first, and must run before refresh or addListeners, since both of them use
     * the palette.
     */
    public void createColorPalette() {
    	ButtonGroup bg = new ButtonGroup();
    	colorPalette = new ColorPalette(6, bg); 
    	panel.add(colorPalette);
    }

    private void updateVisibility() {
        getPrimaryCheckBox().setVisible(options.isFillVisible());
        getSecondaryCheckBox().setVisible(options.isBorderVisible());
    }

    /**
     * Allocates fresh arrays on each call, so arrays already handed to the palette or a dialog are
     * not rewritten. The CellFormat palette needs at least 56 entries, or arraycopy throws
     * IndexOutOfBoundsException.
     */
    private void loadColors() {
        primaryColors = new int[40];
        secondaryColors = new int[16];
        System.arraycopy(getFormatInfo().getPalette(), 0, primaryColors, 0, 40);
        System.arraycopy(getFormatInfo().getPalette(), 40, secondaryColors, 0, 16);
    }

    public void refresh() {
        loadColors();

        colorPalette.setStandardColors(primaryColors);
        colorPalette.setExtraColors(secondaryColors);

        updateVisibility();
        // hideCheckBox runs after updateVisibility, so the primary check box always ends up
        // hidden, whatever isFillVisible returned.
        hideCheckBox();

        // If addListeners has already run, selecting a radio here fires itemStateChanged, which
        // rewrites the options through applyAutoFill or applyNoFill.
        if (getOptions().isAutoFill()) {
            getAutomaticRadio().setSelected(true);
            colorPalette.selectColor(getOptions().getAutoFillColorIndex());
        } else if (getOptions().getFillPattern() == 0) {
            getNoneRadio().setSelected(true);
        } else {
            // When a fill effect is present, the palette selection is left as it was.
            if (getOptions().getFillEffect() == null) {
            	colorPalette.selectColor(getOptions().getFillForeColorIndex());
            }
        }

        // The check box is only ever set here, never cleared; it is ticked only when the options
        // are a TextFlagModel with the bubble flag on.
        if (getOptions() instanceof TextFlagModel 
        	&& ((TextFlagModel) getOptions()).isBubble3DValue()) {
        	getSecondaryCheckBox().setSelected(true);
        }
    }

    private void hideCheckBox() {
        if (getPrimaryCheckBox() != null) {
            getPrimaryCheckBox().setVisible(false);
        }
    }

    /**
     * Each call registers this object again, so calling it twice makes every event be handled
     * twice.
     */
    public void addListeners() {
        getAutomaticRadio().addItemListener(this);
        getNoneRadio().addItemListener(this);

       	getPrimaryCheckBox().addItemListener(this);
        
        getSecondaryCheckBox().addItemListener(this);
        
        colorPalette.addActionListener(this);
        
        getPickColorButton().addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getPickColorButton()) {
            pickColor();
        } else {
            applyAutomatic();
        }

        optionsPanel.repaint();
    }

    /**
     * Stores the palette's selected colour as a solid fill: pattern 1, auto fill off, no effect,
     * and both the index and the RGB taken from the palette.
     */
    private void applyAutomatic() {
        getOptions().setFillPattern((short) 1);
        getOptions().setAutoFill(false);
        getOptions().setFillEffect(null);
        getOptions().setFillForeColorIndex((short) getColorPalette().getSelectedIndex());
        getOptions().setFillForeColor(getColorPalette().getSelectedColor().getRGB());

        // If this clears a selected radio, the resulting DESELECTED event gets no action from
        // itemStateChanged beyond another notification and repaint.
        getAutomaticRadio().setSelected(false);
        getNoneRadio().setSelected(false);

        getOptions().setFillEffect(null);
        notifyListeners();
    }

    private void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            ColorChangeListener l = (ColorChangeListener) listeners.get(i);
            l.onChange();
        }
    }

    public void itemStateChanged(ItemEvent e) {
        // The secondary check box is handled on both select and deselect; the radios act only when
        // selected, and the primary check box only triggers the notification below.
        if (e.getSource() == getSecondaryCheckBox()) {
            applyCheckBoxState();
        } else if (e.getStateChange() == ItemEvent.SELECTED) {
            if (e.getSource() == getAutomaticRadio()) {
                applyAutoFill();
            } else if (e.getSource() == getNoneRadio()) {
                applyNoFill();
            }
        }

        notifyListeners();

        optionsPanel.repaint();
    }

    private void applyAutoFill() {
        getOptions().setAutoFill(true);
        // The fore colour index is fixed at 0x27 and its RGB is looked up from the CellFormat,
        // while the palette highlights the options' own auto fill index, which can differ.
        getOptions().setFillForeColorIndex((short) 0x27);
        getOptions().setFillForeColor(getFormatInfo().getColorValue((byte) 0x27));
        colorPalette.selectColor(getOptions().getAutoFillColorIndex());

        getOptions().setFillPattern((short) 1);
        getNoneRadio().setSelected(false);
        getOptions().setFillEffect(null);
    }

    private void applyNoFill() {
        getOptions().setAutoFill(false);
        getOptions().setFillForeColorIndex((short) 0x39);
        getOptions().setFillPattern((short) 0);
        getOptions().setFillEffect(null);

        getAutomaticRadio().setSelected(false);
        getOptions().setFillEffect(null);
    }

    /**
     * Requires the options to be a TextFlagModel; any other FillFormatControl throws
     * ClassCastException here.
     */
    private void applyCheckBoxState() {
    	((TextFlagModel) getOptions()).setBubble3DValue(getSecondaryCheckBox().isSelected());
    }
    
    /**
     * @return Returns the pickColorButton.
     */
    public JButton getPickColorButton() {
        return pickColorButton;
    }

    /**
     * @return Returns the primaryCheckBox.
     */
    public JCheckBox getPrimaryCheckBox() {
        return primaryCheckBox;
    }

    /**
     * @return Returns the noneRadio.
     */
    public JRadioButton getNoneRadio() {
        return noneRadio;
    }

    /**
     * @return Returns the secondaryCheckBox.
     */
    public JCheckBox getSecondaryCheckBox() {
        return secondaryCheckBox;
    }

    /**
     * @param pickColorButton
     *            The pickColorButton to set.
     */
    public void setPickColorButton(JButton pickColorButton) {
        this.pickColorButton = pickColorButton;
    }

    /**
     * @param primaryCheckBox
     *            The primaryCheckBox to set.
     */
    public void setPrimaryCheckBox(JCheckBox primaryCheckBox) {
        this.primaryCheckBox = primaryCheckBox;
    }

    /**
     * @param noneRadio
     *            The noneRadio to set.
     */
    public void setNoneRadio(JRadioButton noneRadio) {
        this.noneRadio = noneRadio;
    }

    /**
     * @param secondaryCheckBox
     *            The secondaryCheckBox to set.
     */
    public void setSecondaryCheckBox(JCheckBox secondaryCheckBox) {
        this.secondaryCheckBox = secondaryCheckBox;
    }

    /**
     * @return Returns the automaticRadio.
     */
    public JRadioButton getAutomaticRadio() {
        return automaticRadio;
    }

    /**
     * @param automaticRadio
     *            The automaticRadio to set.
     */
    public void setAutomaticRadio(JRadioButton automaticRadio) {
        this.automaticRadio = automaticRadio;
    }

    /**
     * @return Returns the colorPalette.
     */
    public ColorPalette getColorPalette() {
        return colorPalette;
    }

    /**
     * @param colorPalette
     *            The colorPalette to set.
     */
    public void setColorPalette(ColorPalette colorPalette) {
        this.colorPalette = colorPalette;
    }

    /**
     * @return Returns the formatInfo.
     */
    public CellFormat getFormatInfo() {
        return formatInfo;
    }

    /**
     * @return Returns the optionsPanel.
     */
    public JPanel getOptionsPanel() {
        return optionsPanel;
    }

    /**
     * @param formatInfo
     *            The formatInfo to set.
     */
    public void setFormatInfo(CellFormat formatInfo) {
        this.formatInfo = formatInfo;
    }

    /**
     * @param optionsPanel
     *            The optionsPanel to set.
     */
    public void setOptionsPanel(JPanel optionsPanel) {
        this.optionsPanel = optionsPanel;
    }

    /**
     * @return Returns the options.
     */
    public FillFormatControl getOptions() {
        return options;
    }

    /**
     * @param options
     *            The options to set.
     */
    public void setOptions(FillFormatControl options) {
        this.options = options;
    }

    /**
     * @return Returns the owner.
     */
    private Component getOwner() {
        return owner;
    }

    /**
     * Starts the dialog from the current fill effect when there is one; otherwise the dialog gets
     * only the fore and back colours.
     */
    private void pickColor() {
        FillEffect fillEffect = getOptions().getFillEffect();
        FillSelection current = null;

        if (fillEffect != null) {
            current = FillConverter.toFillSelection(fillEffect.getShape().getFill(),
                    fillEffect.getShape());
        }

        Color lineColor = new Color(getOptions().getFillForeColor());
        Color fillColor = new Color(getOptions().getFillBackColor());
        
        if (current == null) {
        	// With no effect and equal fore and back colours, the back colour is replaced by
        	// invertColor so the dialog starts with two distinct colours; for example, white on
        	// white becomes white with black.
        	if (lineColor.equals(fillColor)) {
        		fillColor = invertColor(lineColor);
        	}
        }

        FillSelection color = FillEffectsDialog.showDialog(getOwner(), current, lineColor,
                fillColor, primaryColors, secondaryColors, 1, 0, 0x6);
        
        // A null result leaves the options untouched; otherwise the existing effect is reused, or
        // a new one is built with a DrawingShape on the current drawing.
        if (color != null) {
            FillEffect effect = getOptions().getFillEffect();
            if (effect == null) {
            	effect = new FillEffect();
            	effect.setShape(new DrawingShape());
            	effect.getShape().setDrawing(getDrawing());
            }
            DrawingFill drawingFill = FillConverter
                    .toDrawingFill(color);
            effect.getShape().setFill(drawingFill);
            
            getOptions().setFillEffect(effect);
            getOptions().setAutoFill(false);
            getOptions().setFillPattern((short) 1);

            getOptions().setFillForeColor(color.getPrimaryColor().getRGB());
            // indexOf gives a negative value when the primary colour is not in the palette, and
            // that value is stored as given.
            getOptions().setFillForeColorIndex((short) getFormatInfo()
                    .indexOf(color.getPrimaryColor().getRGB()));

            // fall back to the primary color when the secondary one is not in the palette
            int index = getFormatInfo().indexOf(color.getSecondaryColor().getRGB());
            if (index < 0 ) {
            	getOptions().setFillBackColor(color.getPrimaryColor().getRGB());
            	getOptions().setFillBackColorIndex((short) getFormatInfo().indexOf(color.getPrimaryColor().getRGB()));
            } else {
            	getOptions().setFillBackColor(color.getSecondaryColor().getRGB());
            	getOptions().setFillBackColorIndex((short) getFormatInfo().indexOf(color.getSecondaryColor().getRGB()));
            }

            getAutomaticRadio().setSelected(false);
            getNoneRadio().setSelected(false);
        }
    }

    /**
     * Picks a contrasting colour: white gives black, black gives white, any other grey such as
     * (128,128,128) gives black, and any non-grey colour such as pure red gives white.
     */
    private static Color invertColor(Color c) {
        Color color;
        if (c.equals(Color.WHITE)) {
            color = Color.BLACK;
        } else if (c.equals(Color.BLACK)) {
            color = Color.WHITE;
        } else if (c.getRed() == c.getGreen() && c.getGreen() == c.getBlue()) {
            color = Color.BLACK;
        } else {
            color = Color.WHITE;
        }
        return color;
    }

	protected Drawing getDrawing() {
		return drawing;
	}

	protected void setDrawing(Drawing drawing) {
		this.drawing = drawing;
	}
    
}
