package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.AxisTickProperties;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.common.control.DialogUtils;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.xcom.ccutil.NumberUtil;
import com.tf.xcom.format.FormatSymbols;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Scale tab for the category or series axis. Checkbox changes go to the tick properties at once;
 * text fields are written only by applyValues.
 */
public class TabPageScaleCatSeriesAxis extends ChartDialogPanel implements ItemListener {

        /**
         * Built once when the class loads; validateInput rejects any field text containing it.
         */
        private static final String separator = new Character(
                new FormatSymbols().getSeparator()).toString();

        /*-{ GUI members }*/

        private JTextField crossesAtField;

        private JTextField categoryCountField;

        private JTextField categoryMarksField;

        private JCheckBox valueAxisCheckBox;

        private JCheckBox categoriesCheckBox;

        private JCheckBox valueAxisCrossesCheckBox;

        /*-{ other members }*/
        private ChartModel chart;

        private AxisTickProperties tickProperties;

        protected void buildControls() {
            loadLayout("com/tf/chart/ui/resources/TabPageScaleCatSeries.ui",
                    "com/tf/chart/ui/resources/UIResource", this.getClass()
                            .getClassLoader());
        }

        protected void layoutControls() {
            setCrossesAtField((JTextField) getControl("IDC_SCALE2_TXTFIELD_VALUEYAXISCROSSESAT"));
            setCategoryCountField((JTextField) getControl("IDC_SCALE2_TXTFIELD_NUMBEROFRCATEGORIES"));
            setCategoryMarksField((JTextField) getControl("IDC_SCALE2_TXTFIELD_NUMBEROFCATEGORIESMARKS"));
            setValueAxisCheckBox((JCheckBox) getControl("IDC_SCALE2_CHECKBOX_VALUEYAXIS"));
            setCategoriesCheckBox((JCheckBox) getControl("IDC_SCALE2_CHECKBOX_CATEGORIES"));
            setValueAxisCrossesCheckBox((JCheckBox) getControl("IDC_SCALE2_CHECKBOX_VALUEYASIXCROSSESAT"));
        }

        /**
         * {@inheritDoc}
         */
        public void onApply() {

            // Listeners come last so the checkbox states set by loadValues do not fire
            // itemStateChanged and write back.
            hideUnusedControls();
            loadValues();
            applySeriesLabels();
            disableControls();
            addListeners();
        }

        private void hideUnusedControls() {

            // Supported chart types never show the crosses-at label, field or crosses checkbox.
            // The value axis checkbox stays visible only when axis 0 has a scale or tick record.
            if (isSupportedChart()) {

                ((JLabel) getControl("IDC_SCALE2_LABEL_VALUEYAXISCROSSESAT")).setVisible(false);
                if (!hasCrossesAtValue())
                    getValueAxisCheckBox().setVisible(false);

                getCrossesAtField().setVisible(false);
                getValueAxisCrossesCheckBox().setVisible(false);
            }

        }

        /**
         * Always false for unsupported types, whatever the axis records hold.
         */
        private boolean hasCrossesAtValue() {
            if (!isSupportedChart())
                return false;

            if (getChart().getAxes().getAxis((short) 0).getScaleRecord() != null)
                return true;

            if (getChart().getAxes().getAxis((short) 0).getTickRecord() != null)
                return true;

            return false;
        }

        private void loadValues() {
            // Field names differ from what they hold: crosses-at shows the major tick type,
            // category count the minor tick type, category marks the label position.
            crossesAtField.setText(Short.toString(getTickProperties().getMajorTickType()));
            categoryCountField.setText(Short.toString(getTickProperties().getMinorTickType()));
            categoryMarksField.setText(Short.toString(getTickProperties().getLabelPosition()));

            valueAxisCheckBox.setSelected(getTickProperties().isReverse());
            valueAxisCrossesCheckBox.setSelected(getTickProperties().isCrossAtMax());
            categoriesCheckBox.setSelected(getTickProperties().isAutoScale());
        }

        private void disableControls() {

            // Controls are disabled only when a series axis exists and the chart type is
            // unsupported.
            if (getChart().getAxes().getSeriesAxis() != null) {
                if (!isSupportedChart()) {
                    getCategoryMarksField().setEnabled(false);

                    getCategoryCountField().setEnabled(false);

                    getValueAxisCheckBox().setEnabled(false);

                    ((JLabel) getControl("IDC_SCALE2_LABEL_NUMBEROFRCATEGORIES"))
                            .setEnabled(false);

                    ((JLabel) getControl(
                            "IDC_SCALE2_LABEL_NUMBEROFCATEGORIESMARKS"))
                            .setEnabled(false);

                    ((JCheckBox) getControl("IDC_SCALE2_CHECKBOX_VALUEYAXIS")).setEnabled(false);
                }
            }

        }

        private void applySeriesLabels() {
            // Group code 2 swaps the category wording for series wording and gives the value
            // checkbox its Z axis text.
            if (isSupportedChart() && getChart().getTypeInfo().getGroupCode() == 2) {

                ((JLabel) getControl("IDC_SCALE2_LABEL_CATEGORYXAXISSCALE"))
                        .setText(getResourceString("IDS_SCALE2_LABEL_SERIESXAXISSCALE"));

                ((JLabel) getControl("IDC_SCALE2_LABEL_NUMBEROFRCATEGORIES"))
                        .setText(getResourceString("IDS_SCALE2_LABEL_NUMBEROFSERIES"));

                ((JLabel) getControl(
                        "IDC_SCALE2_LABEL_NUMBEROFCATEGORIESMARKS"))
                        .setText(getResourceString("IDS_SCALE2_LABEL_NUMBEROFSERIESMARKS"));

                ((JCheckBox) getControl("IDC_SCALE2_CHECKBOX_CATEGORIES"))
                        .setText(getResourceString("IDS_SCALE2_CHECKBOX_SERIES"));

                ((JCheckBox) getControl("IDC_SCALE2_CHECKBOX_VALUEYAXIS"))
                        .setText(getResourceString("IDS_SCALE2_CHECKBOX_VALUEZAXIS"));

            }
        }

        protected void addListeners() {
            // Unlike the other two checkboxes, this one is not null-checked and must be bound
            // before onApply.
            getCategoriesCheckBox().addItemListener(this);
            if (getValueAxisCheckBox() != null)
                getValueAxisCheckBox().addItemListener(this);
            if (getValueAxisCrossesCheckBox() != null)
                getValueAxisCrossesCheckBox().addItemListener(this);
        }

        public void itemStateChanged(ItemEvent event) {
            if (event.getSource() == getValueAxisCheckBox()) {
                getTickProperties().setReverse(getValueAxisCheckBox().isSelected());
            } else if (event.getSource() == getValueAxisCrossesCheckBox()) {
                getTickProperties().setCrossAtMax(getValueAxisCrossesCheckBox().isSelected());
            } else if (event.getSource() == getCategoriesCheckBox()) {
                getTickProperties().setAutoScale(getCategoriesCheckBox().isSelected());
            }
        }

        /**
         * A parse failure keeps the fields already written, skips the rest and shows no message.
         * The casts to short cannot wrap for values that passed validateInput.
         */
        public void applyValues() {
            try {
                getTickProperties().setMajorTickType((short) NumberUtil
                        .parseNumber(getCrossesAtField().getText()));
                getTickProperties().setMinorTickType((short) NumberUtil
                        .parseNumber(getCategoryCountField().getText()));
                getTickProperties().setLabelPosition2((short) NumberUtil
                        .parseNumber(getCategoryMarksField().getText()));
            } catch (ParseException e) {
            }
        }

        /**
         * Checks run in order: no decimal separator in any field, then integer parsing, then
         * range. The first failure shows message 11 once and returns false.
         */
        public boolean validateInput() {
            String crossesAtText = getCrossesAtField().getText();
            String categoryCountText = getCategoryCountField().getText();
            String categoryMarksText = getCategoryMarksField().getText();
            int crossesAt = 0;
            int categoryCount = 0;
            int categoryMarks = 0;

            if (!hasNoDecimalSeparator(crossesAtText)) {
                return false;
            } else if (!hasNoDecimalSeparator(categoryCountText)) {
                return false;
            } else if (!hasNoDecimalSeparator(categoryMarksText)) {
                return false;
            }

            try {
                // Empty text, spaces or grouping characters fail here, even in a hidden crosses-at
                // field.
                crossesAt = Integer.parseInt(crossesAtText);
                categoryCount = Integer.parseInt(categoryCountText);
                categoryMarks = Integer.parseInt(categoryMarksText);
            } catch (NumberFormatException nfe) {
                showWarning();
                return false;
            }

            // A hidden crosses-at field only has to parse; its value is replaced by 1 so the range
            // check passes.
            if (!getCrossesAtField().isVisible())
                crossesAt = 1;

            if (!isValidRange(crossesAt)) {
                return false;
            } else if (!isValidRange(categoryCount)) {
                return false;
            } else if (!isValidRange(categoryMarks)) {
                return false;
            }
            return true;
        }

        private void showWarning() {
            DialogUtils.showMessage(
                    getParent(), ChartUIResourceManager
                            .getMessage(11));
        }

        private boolean isValidRange(int value) {
            // The allowed range is 1 to 0x7CFF, that is 31999, which fits in a short (max 32767).
            if (value < 1 || value > 0x7CFF) {
                DialogUtils.showMessage(
                        getParent(),
                        ChartUIResourceManager
                                .getMessage(11));
                return false;
            } else
                return true;
        }

        private boolean hasNoDecimalSeparator(String value) {
            if (value.indexOf(separator) != -1) {
                DialogUtils.showMessage(
                        getParent(), ChartUIResourceManager
                                .getMessage(11));
                return false;
            }
            return true;
        }

        public boolean isSupportedChart() {
            // Support is decided by ChartTypeUtil from the chart's type code.
            return ChartTypeUtil.isSupportedType(getChart().getType());
        }

        /**
         * @return Returns the chartModel.
         */
        public ChartModel getChart() {
            return chart;
        }

        /**
         * @param model
         *            The chartModel to set.
         */
        public void setChart(ChartModel model) {
            this.chart = model;
        }

        public JCheckBox getValueAxisCheckBox() {
            return valueAxisCheckBox;
        }

        public JTextField getCrossesAtField() {
            return crossesAtField;
        }

        public JTextField getCategoryMarksField() {
            return categoryMarksField;
        }

        public JTextField getCategoryCountField() {
            return categoryCountField;
        }

        public JCheckBox getValueAxisCrossesCheckBox() {
            return valueAxisCrossesCheckBox;
        }

        public JCheckBox getCategoriesCheckBox() {
            return categoriesCheckBox;
        }

        public void setValueAxisCheckBox(JCheckBox valueAxisCheckBox) {
            this.valueAxisCheckBox = valueAxisCheckBox;
        }

        public void setCrossesAtField(JTextField crossesAtField) {
            this.crossesAtField = crossesAtField;
        }

        public void setCategoryMarksField(JTextField categoryMarksField) {
            this.categoryMarksField = categoryMarksField;
        }

        public void setCategoryCountField(JTextField categoryCountField) {
            this.categoryCountField = categoryCountField;
        }

        public void setValueAxisCrossesCheckBox(JCheckBox valueAxisCrossesCheckBox) {
            this.valueAxisCrossesCheckBox = valueAxisCrossesCheckBox;
        }

        public void setCategoriesCheckBox(JCheckBox categoriesCheckBox) {
            this.categoriesCheckBox = categoriesCheckBox;
        }

        /**
         * @return the tickProperties
         */
        public AxisTickProperties getTickProperties() {
            return tickProperties;
        }

        /**
         * @param tickProperties the tickProperties to set
         */
        public void setTickProperties(AxisTickProperties tickProperties) {
            this.tickProperties = tickProperties;
        }

}
