package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartSeriesProperties;
import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.SpinChangeEvent;
import com.tf.common.control.event.SpinChangeListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The content of the Add Trendline dialog: a Type tab (the regression type, with the
 * polynomial order or the moving average period) and the Options tab (TabPageOptionsTrendline).
 * Both edit the copy's trend line control ({@link ChartSeriesProperties}).
 */
@SuppressWarnings("serial")
public class TrendlinePanel extends DualDataPanel implements ListSelectionListener, SpinChangeListener {

    /** The choices and their BIFF regression type: 0 polynomial (linear: order 1), 1 exponential, 2 logarithmic, 3 power, 4 moving average. */
    private static final String[] TYPE_NAMES = {"Linear", "Logarithmic", "Polynomial", "Power", "Exponential", "Moving Average"};
    private static final byte[] TYPE_CODES = {0, 2, 0, 3, 1, 4};

    private JList typeList;
    private TFSpinControl amountSpin;
    private JLabel amountLabel;
    private TabPageOptionsTrendline optionsPage;
    private boolean loading;

    public TrendlinePanel(ChartModel source, ChartModel copy) {
        super(source, copy);
    }

    protected void buildControls() {
        setLayout(new BorderLayout());
        typeList = new JList(TYPE_NAMES);
        typeList.setVisibleRowCount(6);
        amountSpin = new TFSpinControl();
        amountSpin.setIntegerOnly(true);
        amountLabel = new JLabel();
        JPanel amount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        amount.add(amountLabel);
        amount.add(amountSpin);
        JPanel typePage = new JPanel(new BorderLayout());
        typePage.add(typeList, BorderLayout.CENTER);
        typePage.add(amount, BorderLayout.SOUTH);
        optionsPage = new TabPageOptionsTrendline();
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Type", typePage);
        tabs.addTab(ChartUIResourceManager.getString("IDS_TAB_OPTIONS"), optionsPage);
        add(tabs, BorderLayout.CENTER);
    }

    private ChartSeriesProperties getTrendLine() {
        return (ChartSeriesProperties) getPrimarySource();
    }

    public void onApply() {
        ChartSeriesProperties sp = getTrendLine();
        int index = 0;
        switch (sp.getRegressionType()) {
            case 0: index = sp.getOrder() > 1 ? 2 : 0; break;
            case 1: index = 4; break;
            case 2: index = 1; break;
            case 3: index = 3; break;
            case 4: index = 5; break;
            default:
        }
        loading = true;
        typeList.setSelectedIndex(index);
        updateAmount(sp);
        loading = false;
        typeList.addListSelectionListener(this);
        amountSpin.addSpinChangeListener(this);
        optionsPage.onApply();
    }

    /** Shows the order (polynomial, 2-6) or the period (moving average, 2-255) of the chosen type. */
    private void updateAmount(ChartSeriesProperties sp) {
        int index = typeList.getSelectedIndex();
        boolean order = index == 2, period = index == 5;
        amountLabel.setText(order ? "Order:" : period ? "Period:" : " ");
        amountSpin.setMinimum(2);
        amountSpin.setMaximum(order ? 6 : 255);
        amountSpin.setValue(order ? Math.max(2, sp.getOrder()) : Math.max(2, sp.getPeriod()));
        amountSpin.setEnabled(order || period);
    }

    /** Writes the chosen type (and its order or period) into the trend line. */
    private void applyType() {
        ChartSeriesProperties sp = getTrendLine();
        int index = Math.max(0, typeList.getSelectedIndex());
        sp.setRegressionType(TYPE_CODES[index]);
        if (index == 0 || index == 2) {
            sp.setOrder((byte) (index == 0 ? 1 : (int) amountSpin.getValue()));
        } else if (index == 5) {
            sp.setPeriod((byte) (int) amountSpin.getValue());
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        if (loading || e.getValueIsAdjusting()) {
            return;
        }
        loading = true;
        updateAmount(getTrendLine());
        loading = false;
        applyType();
        optionsPage.onCancel();
    }

    public void onSpinChanged(SpinChangeEvent e) {
        if (!loading && amountSpin.isInputValid()) {
            applyType();
        }
    }

    /** OK: the chosen type is written even if unchanged, so that the trend line is added. */
    public boolean validateData() {
        applyType();
        return true;
    }
}
