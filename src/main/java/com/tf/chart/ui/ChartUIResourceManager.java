package com.tf.chart.ui;

import com.tf.chart.action.ChartActionCodes;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartTypeNames;
import com.tf.common.i18n.LocaleUtil;
import com.tf.common.util.ResourceBundleWrapper;

import java.util.Locale;

public class ChartUIResourceManager implements ChartUIResourceID, ChartActionCodes {

    private static ResourceBundleWrapper resourceBundle;

    private static String[] warnMessages;

    private static String[] descriptionMessages;

    private static String[] itemNames;

    private static String[] dialogTitles;

    private static String[] popupMenus;

    private static String[] comboItems;

    public static void init(Object caller) {
        init(LocaleUtil.getLocale(), caller);
    }

    public static void init(Locale locale, Object caller) {
        try {
            resourceBundle = ResourceBundleWrapper.getBundle(ChartUIResourceLocation.RESOURCE_BUNDLE, locale,
                caller.getClass().getClassLoader());
            if(resourceBundle != null){
                warnMessages = loadStrings("WARN_MESSAGE", 33);
                descriptionMessages = loadStrings("DESCRIPTION_MESSAGE_STANDARDTYPES", 73);
                itemNames = loadStrings("IDS_STANDARDTYPES_ITEM", 14);
                dialogTitles = loadStrings("DIALOG_TITLE", 10);
                popupMenus = loadStrings("POPUP_MENU", 9);
                comboItems = loadStrings("IDS_OPTIONS5_COMBO_ITEM", 4);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    protected static String[] loadStrings(String name, int length){
        String[] resource = new String[length];
        for (int i = 0; i < resource.length; i++) {
            resource[i] = (String)resourceBundle.getObject(name + "_" + i);
        }
        return resource;
    }

    public static String getWarnMessage(int index) {
        return warnMessages[index];
    }

    public static String[] getItemNames() {
        return itemNames;
    }
    
    public static int getItemCount() {
        return itemNames.length;
    }

    public static String getItemName(int type) {
        return itemNames[type];
    }

    public static String getDescriptionMessage(int type) {

        if (type > descriptionMessages.length - 1) {
            return getWarnMessage(RESOURCE_26);
        }

        return descriptionMessages[type];
    }

    public static String getDialogTitle(int index) {
        return dialogTitles[index];
    }

    public static String getString(String key) {
        return resourceBundle.getString(key);
    }

    public static String getPopupMenu(int index) {
        if (popupMenus == null) {
            return null;
        }
        return popupMenus[index];
    }

    public static String getTitle(ChartTypeInfo selection, boolean isMnemonic) {
        // joins the type name and the first popup menu entry
        String divWord = " ";
        String title;
        if (LocaleUtil.getLocale().equals(Locale.KOREA)
            || LocaleUtil.getLocale().equals(Locale.JAPAN)) {
            title = getTypeName(selection) + divWord + getPopupMenu(0);
        } else {
            title = getPopupMenu(0) + divWord + getTypeName(selection);
        }
        if (isMnemonic)
            title += "...";

        return title;
    }

    public static String getTypeName(ChartTypeInfo selection) {

        String title = "";
        switch (selection.getChartType()) {
            case -1:
                // an unset type uses the name of type 2
                title = ChartTypeNames.getName(2);
                break;
            case 12:
            case 13:
                title = ChartTypeNames.getGroupName();
                break;
            default:
                title = ChartTypeNames.getName(selection.getChartType());
        }

        String titleName = title.replaceAll("%data%", ChartTypeNames.getDataName())
                .replaceAll("%primary%", "")
                .replaceAll("%type%", "");

        while (titleName.startsWith(" "))
            titleName = titleName.substring(1, titleName.length());
        return titleName;

    }

    public static String[] getComboItems() {
        return comboItems;
    }

    public static String getBaseUnitDay() {
        return getString("IDS_BASEUNIT_DAY");
    }

    public static String getBaseUnitMonth() {
        return getString("IDS_BASEUNIT_MONTH");
    }

    public static String getBaseUnitYear() {
        return getString("IDS_BASEUNIT_YEAR");
    }

    public static String getCustomDefaultType() {
        return getString("IDS_CUSTOM_DEFALUT_TYPE");
    }

    public static String getBlankSeriesName() {
        return getString("IDS_BLANK_SERIESNAME");
    }
}
