/*
 * Chart-format control that reads the format from the chart area view but writes it to the
 * document's first group; refresh sets that group's format to null and notifies listeners.
 */
package com.tf.chart.control;

class ShapeControl extends BaseFormatControl implements AxisRefreshSettings {

    public ShapeControl(com.tf.chart.ChartModel chartModel) {
        super(chartModel);
    }

    protected com.tf.chartview.model.doc.ChartFormat getFormat() {
        return ((com.tf.chartview.view2.ChartAreaView)getView()).getChartFormat();
    }

    protected com.tf.chartview.model.doc.ChartFormat getEditableFormat() {		
        return this.getFormat();
    }

    protected void setFormat(com.tf.chartview.model.doc.ChartFormat newFormat) {
        getChart().getDocument().getGroup(0).setChartFormat(newFormat);
    }	

	public void refresh() {
		// Read before the write, so the DeleteItem event carries the prior format as its old value
		// and null as its new one.
		com.tf.chartview.model.doc.ChartFormat oldChartFormat = getEditableFormat();
		com.tf.chartview.model.doc.ChartFormat newChartFormat = null;

		setFormat(newChartFormat);

		notifyListeners(new ChartPropertyChangeEvent(null, "DeleteItem", oldChartFormat, newChartFormat, (byte) 1));
	}
}
