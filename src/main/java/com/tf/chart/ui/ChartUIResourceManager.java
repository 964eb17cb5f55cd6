/*
 * Loads localized chart UI strings from a resource bundle into static arrays, then hands them out
 * by index or key. init must run before any getter: the bundle and arrays start null, so earlier
 * calls throw NullPointerException, except getPopupMenu, which returns null. init reads a fixed
 * count of numbered keys for each family and passes the bundle to ChartTypeNames. getTypeName and
 * getTitle then combine those type names with popup menu text in an order that depends on the
 * locale.
 */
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

    /**
     * Uses the current LocaleUtil locale; the caller only supplies the class loader used to find
     * the bundle.
     */
    public static void init(Object caller) {
        init(LocaleUtil.getLocale(), caller);
    }

    public static void init(Locale locale, Object caller) {
        try {
            resourceBundle = ResourceBundleWrapper.getBundle(ChartUIResourceLocation.RESOURCE_BUNDLE, locale,
                caller.getClass().getClassLoader());
            // If getBundle returns null, the arrays keep their earlier contents, or stay null on a
            // first call.
            if(resourceBundle != null){
                warnMessages = loadStrings("WARN_MESSAGE", 33);
                descriptionMessages = loadStrings("DESCRIPTION_MESSAGE_STANDARDTYPES", 73);
                itemNames = loadStrings("IDS_STANDARDTYPES_ITEM", 14);
                dialogTitles = loadStrings("DIALOG_TITLE", 10);
                popupMenus = loadStrings("POPUP_MENU", 9);
                comboItems = loadStrings("IDS_OPTIONS5_COMBO_ITEM", 4);
                // Runs last, so an exception in any loadStrings call above skips it.
                ChartTypeNames.init(resourceBundle);
            }

        } catch (Exception ex) {
            // Any exception is only printed, so init returns normally. Arrays assigned before the
            // failure hold their new values, and the later ones keep their old values.
            ex.printStackTrace();
        }
    }
    
    /**
     * Reads keys name_0 to name_(length-1); for example, POPUP_MENU with length 9 reads
     * POPUP_MENU_0 to POPUP_MENU_8. Because of the cast, a value that is not a String throws
     * ClassCastException.
     */
    protected static String[] loadStrings(String name, int length){
        String[] resource = new String[length];
        for (int i = 0; i < resource.length; i++) {
            resource[i] = (String)resourceBundle.getObject(name + "_" + i);
        }
        return resource;
    }

    /**
     * The index must lie in 0 to 32; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String getWarnMessage(int index) {
        return warnMessages[index];
    }

    public static String getMessage(int index) { return getWarnMessage(index); }

    /**
     * Returns the cached array itself, so a caller's changes show up in every later getItemName
     * and getItemCount.
     */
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

        // An index past the last of the 73 descriptions, for example 80, returns warning 26
        // instead of throwing; a negative index still throws.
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
        // Before init, or after an init that never assigned the menus, this returns null instead
        // of throwing; an index outside 0 to 8 still throws.
        if (popupMenus == null) {
            return null;
        }
        return popupMenus[index];
    }

    /** @return the popup menu text of an action code (ChartActionCodes: FORMAT 0 ... WINDOW 8) */
    public static String getActionText(byte action) { return getPopupMenu(action); }

    public static String getTitle(ChartTypeInfo selection, boolean isMnemonic) {
        // joins the type name and the first popup menu entry
        String divWord = " ";
        String title;
        // Reads the locale from LocaleUtil on each call, not the one given to init. Korean and
        // Japanese put the type name first; any other locale puts popup menu entry 0 first.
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

    public static String getElementName(ChartTypeInfo selection, boolean isMnemonic) {
        return getTitle(selection, isMnemonic);
    }

    /** The first sub-type code of each standard type (IDS_STANDARDTYPES_ITEM_i), and the end. */
    private static final int[] FIRST_SUB_TYPES = {0, 7, 13, 20, 26, 31, 37, 39, 42, 46, 48, 52, 59, 66, 73};

    /** @return the index of the standard type (Column 0 ... Pyramid 13) of a sub-type code, or -1 */
    private static int getItemIndex(int subType) {
        // Scans backward for the last boundary not above subType. For example, 8 passes 7 at i 1
        // and is below 13, giving 1. Codes of 73 or more stop at i 13 but fail the upper check,
        // and negative codes pass no boundary, so both give -1.
        for (int i = FIRST_SUB_TYPES.length - 2; i >= 0; i--) {
            if (subType >= FIRST_SUB_TYPES[i]) {
                return subType < FIRST_SUB_TYPES[i + 1] ? i : -1;
            }
        }
        return -1;
    }

    /**
     * @return the name of the standard type of a sub-type code (ChartModel.getChartType(), e.g. 8
     *         "Bar"), "..." added if mnemonic; "" for a chart without a type (-1)
     */
    public static String getChartTypeName(byte subType, boolean isMnemonic) {
        int item = getItemIndex(subType);
        if (item < 0) {
            return "";
        }
        return isMnemonic ? getItemName(item) + "..." : getItemName(item);
    }

    public static String getTypeName(ChartTypeInfo selection) {

        String title = "";
        // Types 12 and 13 share one group name; any other code, for example 5, looks up its own
        // name in ChartTypeNames.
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

        // Puts the data name in place of %data% and removes %primary% and %type%. The patterns
        // have no regular-expression special characters, so replaceAll matches them literally.
        String titleName = title.replaceAll("%data%", ChartTypeNames.getDataName())
                .replaceAll("%primary%", "")
                .replaceAll("%type%", "");

        // Removing a leading placeholder can leave leading spaces, which this loop strips one at a
        // time; trailing and doubled inner spaces stay.
        while (titleName.startsWith(" "))
            titleName = titleName.substring(1, titleName.length());
        return titleName;

    }

    public static String[] getComboItems() {
        return comboItems;
    }

    /** @return the pie-of-pie split types: position, value, percent value, custom */
    public static String[] getSplitTypeNames() { return getComboItems(); }

    /**
     * The base unit getters read their keys straight from the bundle on each call instead of from
     * a cached array.
     */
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
