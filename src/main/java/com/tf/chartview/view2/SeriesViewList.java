package com.tf.chartview.view2;

/** The view lists' other name. */
public class SeriesViewList extends GroupViewList {
}
