package com.tf.chartview.view2;

/** The view lists' other name. */
public class GroupViewList extends ElementViewList {
}
