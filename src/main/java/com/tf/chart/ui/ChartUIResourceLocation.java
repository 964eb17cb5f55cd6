/*
 * Holds classpath locations for chart UI resources: a resource bundle base name, an image
 * directory and a resource directory.
 */
package com.tf.chart.ui;

public interface ChartUIResourceLocation {

    public static final String RESOURCE_BUNDLE  = "com/tf/chart/ui/resources/UIResource";

    public static final String IMAGE_DIR           = "com/tf/chart/ui/images/";

    public static final String RESOURCE_DIR        = "com/tf/chart/ui/resources/";

}
