package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.DataLabelContentsRecord;

/**
 * The DataLabExtContents record of a chart group (what its data labels show) under the name the
 * chart factory moves it between groups with.
 */
public class DataLabelInfo extends DataLabelContentsRecord {
}
