package com.tf.chart.ui.dialogs;

import com.tf.chart.ui.ChartUIResourceManager;
import com.tf.chartview.model.doc.ChartDocument;

import javax.swing.ImageIcon;

/**
 * <p>
 * Caches the chart type images to avoid re-creating them with
 * every call. You can access the cache by calling the static getIcons() or
 * the iconForType() method.
 * </p>
 */
public class ChartIconCache {
	
    private String[] categoryNames;
    private ImageIcon[] icons;
    private ImageIcon complexIcon;

    private static ChartIconCache instance;

    /**
     * Constructor.
     */
    private ChartIconCache() {
    	categoryNames = ChartUIResourceManager.getItemNames();
    	icons = new ImageIcon[categoryNames.length];

        String category;

        for (int i = 0; i < this.icons.length; i++) {
            category = "com/tf/chart/ui/images/small" + (i + 1) + ".PNG";

            this.icons[i] = com.tf.common.util.IconLoader.loadIcon(this, category);
            this.icons[i].setDescription(this.categoryNames[i]);
        }
        
        this.complexIcon = com.tf.common.util.IconLoader.loadIcon(this, "com/tf/chart/ui/images/smallcomplex.gif");
    }

    /**
     * Returns the cached built-in icons.
     * @return an icon array of built-in icons
     */
    public static ImageIcon[] getIcons() {
        if (instance == null) {
            instance = new ChartIconCache();
        }

        return instance.icons;
    }
    
    /** gets an icon for the current chart document
     * 
     * @param chartDoc the chart document
     * @param description the description for the icon
     * @return the ImageIcon for the chart document
     */
    public static ImageIcon iconFor(final ChartDocument chartDoc, final String description) {
        if (instance == null) {
            instance = new ChartIconCache();
        }

        ImageIcon ii = createChartIcon(chartDoc);
        ii.setDescription(description);
        
        return ii;
    }

    /** gets an icon for an chart type
     * 
     * @param charttype the type of the chart
     * @param description the description for the icon
     * @return the image icon of the requested type
     */
    public static ImageIcon iconForType(final byte charttype, final String description) {
        if (instance == null) {
            instance = new ChartIconCache();
        }

        ImageIcon ii = getIconForCode(charttype);
        ii.setDescription(description);
        
        return ii;
    }

    /** checks if a chart type is "complex"
     * 
     * @param chartDoc the chart document, where the settings for the chart type are
     * @return true if the chart type is complex
     */
    private static boolean isComplex(final ChartDocument chartDoc) {
    	if (chartDoc.getAxisGroups().size() > 1 ||
            chartDoc.getAxisGroups().size() > 0 && chartDoc.getAxisGroup(0).getChartFormats().size() > 1) {
    		
            return true;
        }
        return false;
    }

    /** creates an icon for specific chart document
     * 
     * @param chartDoc the chart document, where the settings for the chart type are
     * @return the image icon for the chart document
     */
    private static ImageIcon createChartIcon(final ChartDocument chartDoc) {
    	
    	if (isComplex(chartDoc)) {
            return new ImageIcon(instance.complexIcon.getImage());
    	}
        
    	byte ct = com.tf.chartview.view2.util.ChartTypeUtil.getChartType(chartDoc);
    	return getIconForCode(ct);
    }

    /**
     * Returns the icon that is associated with the specific chart type.
     *
     * @param code The chart type
     *
     * @return The icon for the type
     */
    private static ImageIcon getIconForCode(byte code) {
        switch (code) {
        	case 0:
        	case 1:
        	case 2:
        	case 3:
        	case 4:
        	case 5:
        	case 6:
        		return getSmallIcon(0);

	        case 7:
	        case 8:
	        case 9:
	        case 10:
	        case 11:
	        case 12:
	            return getSmallIcon(1);
	
	        case 13:
	        case 14:
	        case 15:
	        case 16:
	        case 17:
	        case 18:
	        case 19:
	            return getSmallIcon(2);
	
	        case 20:
	        case 21:
	        case 22:
	        case 23:
	        case 24:
	        case 25:
	            return getSmallIcon(3);
	
	        case 26:
	        case 27:
	        case 28:
	        case 29:
	        case 30:
	            return getSmallIcon(4);
	
	        case 31:
	        case 32:
	        case 33:
	        case 34:
	        case 35:
	        case 36:
	            return getSmallIcon(5);
	
	        case 37:
	        case 38:
	            return getSmallIcon(6);
	
	        case 39:
	        case 40:
	        case 41:
	            return getSmallIcon(7);
	        
	        case 42:
	        case 43:
	        case 44:
	        case 45:
	        	return getSmallIcon(8);
	        	
	        case 46:
	        case 47:
	        	return getSmallIcon(9);
	        	
	        case 48:
	        case 49:
	        case 50:
	        case 51:
	        	return getSmallIcon(10);
	        
	        case 52:
	        case 53:
	        case 54:
	        case 55:
	        case 56:
	        case 57:
	        case 58:
	        	return getSmallIcon(11);
	        
	        case 59:
	        case 60:
	        case 61:
	        case 62:
	        case 63:
	        case 64:
	        case 65:
	        	return getSmallIcon(12);
	        	
	        case 66:
	        case 67:
	        case 68:
	        case 69:
	        case 70:
	        case 71:
	        case 72:
	        	return getSmallIcon(13);

	        default:
	            return getSmallIcon(1);
        }
    }

    /** returns the icon with the specific index from the cache
     * 
     * @param index the index of the icon
     * @return the requested image icon
     */
    private static ImageIcon getSmallIcon(final int index) {
        return new ImageIcon(instance.icons[index].getImage());
    }
}
