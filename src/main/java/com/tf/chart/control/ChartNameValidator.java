package com.tf.chart.control;

import com.tf.chart.ChartDefaults;
import com.tf.chart.ChartModel;
import com.tf.chart.ui.dialogs.ChartBaseDialog;
import com.tf.chart.ui.dialogs.SampleChartData;
import com.tf.chartview.exception.ChartException;
import com.tf.chartview.exception.MultipleSeriesRequiredException;
import com.tf.chartview.exception.PairedSeriesRequiredException;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.view2.util.IndexUtils;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery of custom chart types: the built-in types, each a sample chart that ChartDocFactory
 * builds from the standard type codes it names, and the user-defined types, each a copy of a chart
 * added under a name and a description. The first user-defined entry stands for the default chart
 * type ({@link ChartDefaults}) and holds no chart. A type's code is its position in its list. A
 * type is applied to a chart as a template that takes over the chart's data
 * ({@link ChartDocumentUpdater}).
 */
public class ChartNameValidator {

    private static final String DEFAULT = "Default";

    private static final String[] NAMES = {"Area Blocks", "Column - Area", "Columns with Depth", "Colored Lines",
        "Cones", "Floating Bars", "Line - Column", "Pie Explosion", "Smooth Lines", "Stack of Colors", "Tubes"};

    private static final String[] DESCRIPTIONS = {
        "A 3-D area chart with a block for each series, one behind another.",
        "An area chart with the last series drawn as columns.",
        "A 3-D column chart with each series in its own row along the depth axis.",
        "A line chart with a marker at each value.",
        "A column chart of cones.",
        "A stacked bar chart.",
        "A column chart with the last series drawn as a line.",
        "A pie chart with its slices pulled apart.",
        "A chart of smoothed lines without markers.",
        "A stacked column chart.",
        "A bar chart of cylinders."};

    /** The standard type code of each built-in type, and the code of a chart's last series (-1: the same). */
    private static final byte[][] CODES = {{34, -1}, {31, 0}, {6, -1}, {16, -1}, {59, -1}, {8, -1}, {0, 13},
        {23, -1}, {28, -1}, {1, -1}, {55, -1}};

    private static List<ChartDocumentUpdater> builtIns;

    private static final List<ChartDocumentUpdater> userTypes = new ArrayList<ChartDocumentUpdater>();

    static {
        userTypes.add(new ChartDocumentUpdater(DEFAULT, "The default chart type.", null));
    }

    private ChartNameValidator() {
    }

    private static List<ChartDocumentUpdater> builtIns() {
        if (builtIns == null) {
            builtIns = new ArrayList<ChartDocumentUpdater>();
            for (int i = 0; i < NAMES.length; i++) {
                builtIns.add(new ChartDocumentUpdater(NAMES[i], DESCRIPTIONS[i], template(CODES[i][0])));
            }
        }
        return builtIns;
    }

    /** A sample chart of the standard type, made as a new chart is, with a legend. */
    private static ChartDocument template(byte code) {
        ChartDocument doc = new ChartDocument();
        SampleChartData.applySampleByType(doc, code);
        try {
            ChartDocFactory.createChartDoc(doc, code);
        } catch (ChartException e) {
            throw new IllegalStateException("chart type " + code + " over its sample data", e);
        }
        doc.getGroup(0).getMember(0).setLegend(IndexUtils.createLegend((byte) 3, false));
        return doc;
    }

    private static int indexOf(List<ChartDocumentUpdater> types, String name) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static ChartDocumentUpdater find(List<ChartDocumentUpdater> types, String name) {
        int i = indexOf(types, name);
        return i < 0 ? null : types.get(i);
    }

    private static String[] names(List<ChartDocumentUpdater> types) {
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        return names;
    }

    private static String nameAt(List<ChartDocumentUpdater> types, int code) {
        return code >= 0 && code < types.size() ? types.get(code).getName() : null;
    }

    public static String[] getBuiltInTypeNames() {
        return names(builtIns());
    }

    public static String[] getUserTypeNames() {
        return names(userTypes);
    }

    public static String getBuiltInTypeName(byte code) {
        return nameAt(builtIns(), code);
    }

    public static String getBuiltinTypeName(byte code) {
        return getBuiltInTypeName(code);
    }

    public static String getUserTypeName(byte code) {
        return nameAt(userTypes, code);
    }

    public static int getBuiltinCode(String name) {
        return indexOf(builtIns(), name);
    }

    public static int getUserCode(String name) {
        return indexOf(userTypes, name);
    }

    /** Whether the name is that of a type the user added (not the default entry). */
    public static boolean isUserType(String name) {
        return indexOf(userTypes, name) > 0;
    }

    public static boolean isEmpty(String name) {
        return name == null || name.trim().length() == 0;
    }

    public static ChartDocument getBuiltInDocument(String name) {
        ChartDocumentUpdater type = find(builtIns(), name);
        return type == null ? null : type.getDocument();
    }

    /** The chart of a user-defined type, or null for the default entry or an unknown name. */
    public static ChartDocument getUserTypeDocument(String name) {
        ChartDocumentUpdater type = find(userTypes, name);
        return type == null ? null : type.getDocument();
    }

    public static String getBuiltInDescription(String name) {
        ChartDocumentUpdater type = find(builtIns(), name);
        return type == null ? null : ChartDocumentUpdater.labelOf(type);
    }

    public static String getUserTypeDescription(String name) {
        ChartDocumentUpdater type = find(userTypes, name);
        return type == null ? null : ChartDocumentUpdater.labelOf(type);
    }

    /**
     * Adds a copy of the chart as a user-defined type, replacing the type of the same name (any case); a
     * dialog's preview copy stands for the dialog's chart, the one being edited.
     */
    public static void addUserType(String name, String description, ChartModel chart) {
        for (Window w : Window.getWindows()) {
            if (w instanceof ChartBaseDialog && ((ChartBaseDialog) w).getChartCopy() == chart) {
                chart = ((ChartBaseDialog) w).getChart();
            }
        }
        ChartDocumentUpdater type = new ChartDocumentUpdater(name, description, (ChartDocument) chart.getDocument().clone());
        for (int i = 1; i < userTypes.size(); i++) {
            if (userTypes.get(i).getName().equalsIgnoreCase(name)) {
                userTypes.set(i, type);
                return;
            }
        }
        userTypes.add(type);
    }

    /** Removes a user-defined type; a default chart type that was a later one keeps its type. */
    public static void removeUserType(String name) {
        int i = indexOf(userTypes, name);
        if (i > 0) {
            userTypes.remove(i);
            if (ChartDefaults.getDefaultKind() == 2 && ChartDefaults.getDefaultType() >= i) {
                ChartDefaults.setDefaultTypeIndex((byte) (ChartDefaults.getDefaultType() == i ? 0 : ChartDefaults.getDefaultType() - 1));
            }
        }
    }

    /** Applies a built-in type; one of two types gives the second to the last of the chart's series. */
    public static void applyBuiltInType(String name, ChartModel chart)
            throws PairedSeriesRequiredException, MultipleSeriesRequiredException {
        int code = getBuiltinCode(name);
        builtIns().get(code).applyTo(chart, false);
        ChartDocument doc = chart.getDocument();
        if (CODES[code][1] >= 0 && doc.getSeriesCount() > 1) {
            try {
                ChartDocFactory.applyChartType(doc, CODES[code][1], doc.getSeriesCount() - 1, false, true);
            } catch (ChartException e) {
                throw new IllegalStateException("chart type " + CODES[code][1] + " for the last series", e);
            }
            chart.reload();
        }
    }

    /**
     * Applies a user-defined type; the default entry (or a type that is gone) applies the default
     * chart type: a standard type, a built-in type or another user-defined type.
     */
    public static void applyUserType(String name, ChartModel chart)
            throws PairedSeriesRequiredException, MultipleSeriesRequiredException {
        ChartDocumentUpdater type = find(userTypes, name);
        if (type != null && type.getDocument() != null) {
            type.applyTo(chart, false);
            return;
        }
        byte code = ChartDefaults.getDefaultType();
        String other = ChartDefaults.getDefaultKind() == 1 ? getBuiltInTypeName(code) : getUserTypeName(code);
        if (ChartDefaults.getDefaultKind() == 1 && other != null) {
            applyBuiltInType(other, chart);
        } else if (ChartDefaults.getDefaultKind() == 2 && getUserTypeDocument(other) != null) {
            applyUserType(other, chart);
        } else {
            new ChartDocumentUpdater(DEFAULT, null, template(ChartDefaults.getDefaultKind() == 0 ? code : 0))
                    .applyTo(chart, false);
        }
    }
}
