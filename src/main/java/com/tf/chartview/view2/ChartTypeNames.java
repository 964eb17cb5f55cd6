package com.tf.chartview.view2;

import com.tf.common.util.ResourceBundleWrapper;

/**
 * The display names of the selection codes (ChartTypeInfo: 0 series ... 24 data label), read from
 * the UI bundle keys IDS_ELEMENT_NAME_0..24, IDS_ELEMENT_GROUP_NAME (both gridlines) and
 * IDS_ELEMENT_DATA_NAME. A name may hold the placeholders %data%, %primary% and %type%.
 */
public class ChartTypeNames {

    public static final int COUNT = 25;

    private static String[] names;
    private static String groupName = "";
    private static String dataName = "";

    /** Reads the names from the bundle (ChartUIResourceManager.init calls it). */
    public static void init(ResourceBundleWrapper bundle) {
        String[] n = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            n[i] = bundle.getString("IDS_ELEMENT_NAME_" + i);
        }
        names = n;
        groupName = bundle.getString("IDS_ELEMENT_GROUP_NAME");
        dataName = bundle.getString("IDS_ELEMENT_DATA_NAME");
    }

    /** @return the name of a selection code, or "" for a code without a name */
    public static String getName(int type) {
        return names != null && type >= 0 && type < names.length ? names[type] : "";
    }

    /** @return the common name of major and minor gridlines (codes 12, 13) */
    public static String getGroupName() {
        return groupName;
    }

    /** @return the word that replaces %data% */
    public static String getDataName() {
        return dataName;
    }
}
