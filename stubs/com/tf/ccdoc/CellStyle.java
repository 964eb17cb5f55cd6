/* Stand-in for the office suite's chart cell style (com.tf.ccdoc): the id and description of a chart. */
package com.tf.ccdoc;

/** The style a sheet keeps for one of its charts: the chart's id and its description. */
public class CellStyle {
    private final StyleBuilder document;
    private final int chartId;
    private String description;

    public CellStyle(StyleBuilder document, int chartId, String description) {
        this.document = document;
        this.chartId = chartId;
        this.description = description;
    }

    /** The document that holds the chart. */
    public StyleBuilder getDocument() {
        return document;
    }

    public int getChartId() {
        return chartId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
