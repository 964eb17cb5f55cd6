package com.tf.chart.ui.dialogs;

import com.tf.chart.control.TextProperties;
import com.tf.chart.ui.ChartUIResourceManager;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

 /** 
 * Dialog panel used to change title properties.
 */
public class TabPageTitles
    extends ChartDialogPanel
    implements FocusListener {

    private JPanel panel;

    private JTextField chartTitleField;

    private JTextField categoryAxisField;

    private JTextField valueAxisField;

    private JTextField secondCategoryField;

    private JTextField secondValueField;

    private JTextField seriesAxisField;

    private JLabel categoryAxisLabel;

    private JLabel valueAxisLabel;

    private JLabel secondCategoryLabel;

    private JLabel secondValueLabel;

    private JLabel seriesAxisLabel;

    private JPanel secondaryPanel;

    private ChartPreviewPanel preview;

    protected void layoutControls() {
        panel = (JPanel) getControl("IDC_TITLES_PANEL_TITLES");
        chartTitleField = (JTextField) getControl("IDC_TITLES_TXTFIELD_CHARTTITLE");
        categoryAxisField = (JTextField) getControl("IDC_TITLES_TXTFIELD_CATEGORYXAXIS");
        valueAxisField = (JTextField) getControl("IDC_TITLES_TXTFIELD_VALUEYAXIS");
        secondCategoryField = (JTextField) getControl("IDC_TITLES_TXTFIELD_SECONDCATEGORY");
        secondValueField = (JTextField) getControl("IDC_TITLES_TXTFIELD_SECONDVALUE");
        seriesAxisField = (JTextField) getControl("IDC_TITLES_TXTFIELD_SERIESYAXIS");
        secondCategoryLabel = (JLabel) getControl("IDC_LABEL_SECONDCATEGORY");
        secondValueLabel = (JLabel) getControl("IDC_LABEL_SECONDVALUE");
        categoryAxisLabel = (JLabel) getControl("IDC_LABEL_CATEGORYXAXIS");
        valueAxisLabel = (JLabel) getControl("IDC_LABEL_VALUEYAXIS");
        seriesAxisLabel = (JLabel) getControl("IDC_LABEL_SERIESYAXIS");
        secondaryPanel = (JPanel) getControl("IDC_TITLES_PANEL_SECONDARY");

        layoutComponents();
    }

    /**
     * layout components.
     */
    private void layoutComponents() {
        panel.setLayout(new BorderLayout());
    }

    protected void buildControls() {
        loadResource("com/tf/chart/ui/resources/TabPageTitles.ui",
                "com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
    }

    /**
     * Returns the chart title.
     * @return a chart title.
     */
    public String getChartTitle() {
        return chartTitleField.getText();
    }

    /**
     * Returns the category axis title.
     * @return a category axis title.
     */
    public String getCategoryAxisTitle() {
        return categoryAxisField.getText();
    }

    /**
     * Returns the value axis title.
     * @return a value axis title.
     */
    public String getValueAxisTitle() {
        return valueAxisField.getText();
    }

    /**
     * Returns the second category title.
     * @return a second category title.
     */
    public String getSecondCategoryTitle() {
        return secondCategoryField.getText();
    }

    /**
     * Returns the second value title.
     * @return a second value title.
     */
    public String getSecondValueTitle() {
        return secondValueField.getText();
    }
    
    public void setPreview(ChartPreviewPanel preview) {
        this.preview = preview;
        panel.add(this.preview, BorderLayout.CENTER);
    }

    public void onCancel() {
        updateEnabledState();
        loadTextFromModel();
        repaint();
    }

    public void onApply() {
        onCancel();
        addFocusListeners();
    }

    /**
     * Only certain axes need to be shown on certain formats. For instance,
     * if the type is a 3D graph, the second axes are very meaningless. 
     * We update these states here.
     */
    private void updateEnabledState() {
    	
        TextProperties props = getModel();
        boolean hasAxes = props.isShowLabels();
        boolean hasSecondaryAxes = props.isShowValues();
        boolean hasSeriesAxis = props.isShowPercent();
        boolean is3D = props.isShowCategory();
        boolean isPie = props.isShowSeriesName();
        
        // update secondary panel
        secondaryPanel.setVisible(!is3D);
        
        // update axis text fields
        categoryAxisLabel.setEnabled(hasAxes && !isPie);
        valueAxisLabel.setEnabled(hasAxes && !isPie);
        categoryAxisField.setEnabled(hasAxes && !isPie);
        valueAxisField.setEnabled(hasAxes && !isPie);

        // update series axis text field
        seriesAxisLabel.setEnabled(hasSeriesAxis);
        seriesAxisField.setEnabled(hasSeriesAxis);

        // make series axis visible
        seriesAxisLabel.setVisible(is3D);
        seriesAxisField.setVisible(is3D);

        
        // update label
        if(is3D) {
        	valueAxisLabel.setText(ChartUIResourceManager.getString("IDS_TITLES_LABEL_VALUEYAXIS_3D"));	 //$NON-NLS-1$
        }
        else {
        	valueAxisLabel.setText(ChartUIResourceManager.getString("IDS_TITLES_LABEL_VALUEYAXIS"));	 //$NON-NLS-1$
        }

        // update secondary axes
        if (hasSecondaryAxes) {
            boolean secondaryLocked = props.isShowLegend();

            secondCategoryLabel.setEnabled(hasSecondaryAxes && !secondaryLocked);
            secondValueLabel.setEnabled(hasSecondaryAxes && !secondaryLocked);
            secondCategoryField.setEnabled(hasSecondaryAxes && !secondaryLocked);
            secondValueField.setEnabled(hasSecondaryAxes && !secondaryLocked);
        } else {
            secondCategoryLabel.setEnabled(false);
            secondValueLabel.setEnabled(false);
            secondCategoryField.setEnabled(false);
            secondValueField.setEnabled(false);
        }
    }

    /**
     * Set title values to the text fields
     */
    private void loadTextFromModel() {
        TextProperties props = getModel();
        chartTitleField.setText(props.getChartTitle());

        if (categoryAxisField.isEnabled()) {
            categoryAxisField.setText(props.getCategoryAxisTitle());
        }

        if (valueAxisField.isEnabled()) {
            valueAxisField.setText(props.getValueAxisTitle());
        }

        if (seriesAxisField.isVisible()) {
            seriesAxisField.setText(props.getSeriesAxisTitle());
        }

        if (secondCategoryField.isEnabled()) {
            secondCategoryField.setText(props.getCategoryAxisTitle2());
        }
        
        if (secondValueField.isEnabled()) {
            secondValueField.setText(props.getValueAxisTitle2());
        }
    }

    /**
     * Adds our focus listeners
     */
    protected void addFocusListeners() {
        chartTitleField.addFocusListener(this);
        categoryAxisField.addFocusListener(this);
        valueAxisField.addFocusListener(this);
        secondCategoryField.addFocusListener(this);
        secondValueField.addFocusListener(this);
        seriesAxisField.addFocusListener(this);
    }

    /**
     * Need to implement this for the focus listener.
     */
    public void focusGained(FocusEvent e) {
    }

    /**
     * Applies the settings to the model when the focus is lost
     */
    public void focusLost(FocusEvent e) {
        applyAll();
        repaintPreview();
    }

    /**
     * Repaints the preview pane.
     */
    private void repaintPreview() {
        preview.repaint();
    }

    /**
     * Returns the model being written to.
     */
    private TextProperties getModel() {
        return (TextProperties) getPrimarySource();
    }

    /**
     * Applies the chart title to the model
     */
    private void applyChartTitle() {
        getModel().setChartTitle(chartTitleField.getText());
    }

    /**
     * Applies the category axis title to the model
     */
    private void applyCategoryAxis() {
        if (categoryAxisField.isEnabled()) {
            getModel().setCategoryAxisTitle(categoryAxisField.getText());
        }
    }

    /**
     * Applies the value axis title to the model
     */
    private void applyValueAxis() {
        if (valueAxisField.isEnabled()) {
            getModel().setValueAxisTitle(valueAxisField.getText());
        }
    }
    
    /**
     * Applies the 2nd category title to the model
     */
    private void applySecondCategory() {
        if (secondCategoryField.isEnabled()) {
            getModel().setCategoryAxisTitle2(secondCategoryField.getText());
        }
    }

    /**
     * Applies the series axis title to the model
     */
    private void applySeriesAxis() {
        if (seriesAxisField.isEnabled()) {
            getModel().setSeriesAxisTitle(seriesAxisField.getText());
        }
    }
    
    /**
     * Applies the 2nd value title to the model
     */
    private void applySecondValue() {
        if (secondValueField.isEnabled()) {
            getModel().setValueAxisTitle2(secondValueField.getText());
        }
    }

    /**
     * Apply all text values to the model
     */
    public void applyAll() {
        applyChartTitle();
        applyCategoryAxis();
        applyValueAxis();
        applySeriesAxis();
        applySecondCategory();
        applySecondValue();
    }
}
