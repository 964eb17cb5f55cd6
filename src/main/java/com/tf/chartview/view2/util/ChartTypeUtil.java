package com.tf.chartview.view2.util;

import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.view2.ChartRootView;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartTypeGroup;
import com.tf.chartview.model.doc.DataPointFormat;
import com.tf.chartview.model.rec.BarRecord;
import com.tf.chartview.model.rec.BarShapeRecord;
import com.tf.chartview.model.rec.ChartRecord;
import com.tf.chartview.model.rec.MarkerRecord;

/**
 * Static predicates over chart type codes and chart documents.
 * <p>
 * A type code (0-72) is one of Excel's 73 standard sub-types, in 14 groups: Column 0-6, Bar 7-12,
 * Line 13-19, Pie 20-25, XY 26-30, Area 31-36, Doughnut 37-38, Radar 39-41, Surface 42-45,
 * Bubble 46-47, Stock 48-51, Cylinder 52-58, Cone 59-65, Pyramid 66-72. Column is clustered,
 * stacked, 100% stacked, the same three in 3-D, then 3-D with a series axis; Bar is Column's first
 * six laid horizontally; Cylinder, Cone and Pyramid are three columns, three bars and a 3-D column.
 * <p>
 * A chart group (ChartGroup) tells its kind by its format type: 0/1 bar (plain/stacked),
 * 2/3 line, 4 pie, 5 scatter, 6/7 area, 8 doughnut, 9 radar, 10 surface, 11 bubble,
 * 14 filled radar, 15 pie of pie or bar of pie.
 */
public class ChartTypeUtil {

    /** The first type code of each group, then the end. */
    private static final byte[] GROUP_START = {0, 7, 13, 20, 26, 31, 37, 39, 42, 46, 48, 52, 59, 66, 73};

    protected ChartTypeUtil() {
    }

    /** @return the group (0-13) of a type code, or -1 if it is no standard type. */
    private static int groupOf(byte type) {
        // Bytes outside 0-72, negatives included, match no group, so every group predicate is
        // false for them.
        for (int g = 0; g < 14; g++) {
            if (type >= GROUP_START[g] && type < GROUP_START[g + 1]) {
                return g;
            }
        }
        return -1;
    }

    public static boolean isColumnType(byte type) {
        return groupOf(type) == 0;
    }

    public static boolean isBarType(byte type) {
        return groupOf(type) == 1;
    }

    public static boolean isLineType(byte type) {
        return groupOf(type) == 2;
    }

    public static boolean isPieType(byte type) {
        return groupOf(type) == 3;
    }

    public static boolean isXYType(byte type) {
        return groupOf(type) == 4;
    }

    public static boolean isAreaType(byte type) {
        return groupOf(type) == 5;
    }

    public static boolean isDoughnutType(byte type) {
        return groupOf(type) == 6;
    }

    public static boolean isRadarType(byte type) {
        return groupOf(type) == 7;
    }

    public static boolean isSurfaceType(byte type) {
        return groupOf(type) == 8;
    }

    public static boolean isBubbleType(byte type) {
        return groupOf(type) == 9;
    }

    public static boolean isStockType(byte type) {
        return groupOf(type) == 10;
    }

    public static boolean isCylinderType(byte type) {
        return groupOf(type) == 11;
    }

    public static boolean isConeType(byte type) {
        return groupOf(type) == 12;
    }

    public static boolean isPyramidType(byte type) {
        return groupOf(type) == 13;
    }

    // type codes

    /** Column, bar, cylinder, cone and pyramid types (a BAR record). */
    public static boolean isBar(byte type) {
        int g = groupOf(type);
        // Groups 11-13 are cylinder, cone and pyramid.
        return g == 0 || g == 1 || g >= 11;
    }

    public static boolean isLine(byte type) {
        return groupOf(type) == 2;
    }

    public static boolean isArea(byte type) {
        return groupOf(type) == 5;
    }

    /** Pie and doughnut types (a PIE record), not pie of pie and bar of pie. */
    public static boolean isPie(byte type) {
        // && binds tighter than ||, so the pie-of-pie exclusion applies only to the pie group;
        // doughnuts are always included.
        return groupOf(type) == 6 || groupOf(type) == 3 && !isPieOfPie(type);
    }

    /** Pie of pie (22) and bar of pie (25). */
    public static boolean isPieOfPie(byte type) {
        return type == 22 || type == 25;
    }

    /** XY and bubble types (a SCATTER record). */
    public static boolean isScatter(byte type) {
        return groupOf(type) == 4 || groupOf(type) == 9;
    }

    public static boolean isRadar(byte type) {
        return groupOf(type) == 7;
    }

    /** Radar types: they cannot share a chart with other types. */
    public static boolean isPolar(byte type) {
        return isRadar(type);
    }

    public static boolean isSurface(byte type) {
        return groupOf(type) == 8;
    }

    public static boolean isStock(byte type) {
        return groupOf(type) == 10;
    }

    /** Bubble types: each series needs a second range, the bubble sizes. */
    public static boolean isPairedTypeCode(byte type) {
        return groupOf(type) == 9;
    }

    /** 3-D types: their chart group has a CHART3D record. */
    public static boolean is3D(byte type) {
        switch (groupOf(type)) {
            case 0:
                return type >= 3;
            case 1:
                return type >= 10;
            case 2:
                return type == 19;
            case 3:
                return type == 21 || type == 24;
            case 5:
                return type >= 34;
            case 8:
            case 11:
            case 12:
            case 13:
                return true;
            default:
                return false;
        }
    }

    /** 3-D types with a series (depth) axis. */
    public static boolean hasSeriesAxis(byte type) {
        // Every surface type counts; otherwise only the last type of column, line, area, cylinder,
        // cone and pyramid.
        return type == 6 || type == 19 || type == 34 || isSurface(type) || type == 58 || type == 65 || type == 72;
    }

    /** Every type but pies and doughnuts. */
    public static boolean hasValueAxis(byte type) {
        // Unknown codes (group -1) have no value axis either.
        return groupOf(type) >= 0 && !isPie(type) && !isPieOfPie(type);
    }

    public static boolean supportsValueAxisScale(byte type) {
        return hasValueAxis(type);
    }

    /** Types whose data points are filled shapes with a border. */
    public static boolean isFormattable(byte type) {
        // 41 is the filled radar; the other radar types are excluded.
        return isBar(type) || isArea(type) || isPie(type) || isPieOfPie(type) || isSurface(type)
                || isPairedTypeCode(type) || type == 41;
    }

    // documents

    public static boolean isEmpty(ChartDocument doc) {
        return doc.getSeriesCount() == 0;
    }

    /** Whether the chart has more than one axis group (its chart groups on two axes). */
    public static boolean isCombination(ChartDocument doc) {
        return doc.getGroups().size() > 1;
    }

    /** Whether the chart that the root view shows is a 3-D chart. */
    public static boolean is3DChart(ChartRootView view) {
        return is3D((ChartDocument) view.getModel());
    }

    public static boolean is3D(ChartDocument doc) {
        // Reads only the first member of the first axis group.
        return !doc.getGroups().isEmpty() && doc.getGroup(0).getChartType() != -1
                && doc.getGroup(0).getMember(0).get3DRecord() != null;
    }

    public static boolean isPie(ChartTypeGroup group) {
        return group.getChartType() == 4 || group.getChartType() == 8;
    }

    public static boolean isDoughnut(ChartTypeGroup group) {
        return group.getChartType() == 8;
    }

    public static boolean isScatter(ChartTypeGroup group) {
        return group.getChartType() == 5 || group.getChartType() == 11;
    }

    public static boolean isBubble(ChartTypeGroup group) {
        return group.getChartType() == 11;
    }

    public static boolean isRadar(ChartTypeGroup group) {
        return group.getChartType() == 9 || group.getChartType() == 14;
    }

    public static boolean isPolarGroup(ChartTypeGroup group) {
        return isRadar(group);
    }

    public static boolean isPairedType(ChartTypeGroup group) {
        return isBubble(group);
    }

    /** Surfaces: they need at least two series. */
    public static boolean isMultiSeriesType(ChartTypeGroup group) {
        return group.getChartType() == 10;
    }

    /** Whether the group is drawn in 3-D, its value axis crossing at the floor (a series axis may be there). */
    public static boolean isSupportedType(ChartTypeGroup group) {
        // Reads the group's first format, not its first member as is3D(ChartDocument) does.
        return group.getChartType() != -1 && group.getFormat(0).get3DRecord() != null;
    }

    /** Whether the group is on the secondary axes. */
    public static boolean isSecondaryType(AxisParentBlock group) {
        return group.getAxisParent().getIndex() == 1;
    }

    /** @return the type code of the chart's first chart group, or -1 if it has none. */
    public static byte getChartType(ChartDocument doc) {
        // An empty chart, or a first group of type -1, has no type code.
        if (doc.getGroups().isEmpty() || doc.getGroup(0).getChartType() == -1) {
            return -1;
        }
        return getChartType(doc, doc.getGroup(0), doc.getGroup(0).getMember(0));
    }

    /** @return the type code of a chart group on its axis group. */
    public static byte getChartType(ChartDocument doc, AxisParentBlock axes, ChartGroup group) {
        DataPointFormat format = group.getDataFormat();
        boolean threeD = group.get3DRecord() != null;
        boolean noMarkers = format != null && isNone(format.getMarker());
        switch (group.getFormatType()) {
            case 0:
            case 1: {
                // A bar group with a stock line group on the second axis group is a volume stock
                // chart: 50, or 51 with up bars.
                if (doc.getGroups().size() > 1 && isStock(doc.getGroup(1).getMember(0))) {
                    return (byte) (doc.getGroup(1).getMember(0).getUpBars() == null ? 50 : 51);
                }
                BarRecord bar = group.getBarRecord();
                int sub = subType(bar.isStacked(), bar.isPercentStacked());
                BarShapeRecord shape = format == null ? null : format.getBarShape();
                // A 3-D bar with a non-default base or top shape is a cylinder, cone or pyramid;
                // shapes with both zero stay plain column or bar codes.
                if (threeD && shape != null && (shape.getBaseShape() != 0 || shape.getTopShape() != 0)) {
                    // Top shape 0 is a cylinder (52), a non-zero base a cone (59), else a pyramid
                    // (66).
                    int first = shape.getTopShape() == 0 ? 52 : shape.getBaseShape() != 0 ? 59 : 66;
                    // Horizontal wins over a series axis. Example: a horizontal stacked cone is 59
                    // + 3 + 1 = 63.
                    return (byte) (first + (bar.isHorizontal() ? 3 + sub : axes.getSeriesAxis() != null ? 6 : sub));
                }
                if (bar.isHorizontal()) {
                    // Example: a 3-D 100% stacked bar is 10 + 2 = 12.
                    return (byte) ((threeD ? 10 : 7) + sub);
                }
                // A 3-D column with a series axis is 6 whatever its stacking; without one it is
                // 3-5.
                return (byte) (!threeD ? sub : axes.getSeriesAxis() != null ? 6 : 3 + sub);
            }
            case 2:
            case 3:
                // High-low lines mark a stock chart, and this test comes before the 3-D one.
                if (isStock(group)) {
                    return (byte) (group.getUpBars() == null ? 48 : 49);
                }
                if (threeD) {
                    return 19;
                }
                // Without markers 13-15, with markers 16-18; a missing format or automatic marker
                // counts as markers.
                return (byte) ((noMarkers ? 13 : 16)
                        + subType(group.getLineRecord().isStacked(), group.getLineRecord().isPercentStacked()));
            case 4:
            case 8: {
                // Only the group's own format is read, so an explosion set on single points does
                // not change the code.
                boolean exploded = format != null && format.getPieFormat() != null
                        && format.getPieFormat().getExplosion() > 0;
                if (group.getFormatType() == 8) {
                    return (byte) (exploded ? 38 : 37);
                }
                // 20 plain, 21 3-D, 23 exploded, 24 exploded 3-D.
                return (byte) (threeD ? (exploded ? 24 : 21) : (exploded ? 23 : 20));
            }
            case 15:
                // Pie type 2 is bar of pie (25); any other value, or no record, is pie of pie
                // (22).
                return (byte) (group.getPieOfPieRecord() != null && group.getPieOfPieRecord().getPieType() == 2 ? 25 : 22);
            case 5: {
                ChartRecord line = format == null ? null : format.getLineFormat();
                // Line pattern 5 gives 26 whatever the smoothing or markers.
                if (line != null && line.getPattern() == 5) {
                    return 26;
                }
                boolean smooth = format != null && format.getSeriesFormat() != null
                        && format.getSeriesFormat().isSmoothLine();
                // 27 smooth with markers, 28 smooth without, 29 straight with markers, 30 straight
                // without.
                return (byte) (smooth ? (noMarkers ? 28 : 27) : (noMarkers ? 30 : 29));
            }
            case 11:
                return (byte) (format != null && format.getSeriesFormat() != null
                        && format.getSeriesFormat().isBubble3D() ? 47 : 46);
            case 6:
            case 7:
                return (byte) ((threeD ? 34 : 31)
                        + subType(group.getAreaRecord().isStacked(), group.getAreaRecord().isPercentStacked()));
            case 9:
                return (byte) (noMarkers ? 39 : 40);
            case 14:
                return 41;
            case 10: {
                boolean filled = group.getSurface() != null && group.getSurface().isFilled();
                // An elevation of exactly 90 is the top view (44, 45); without a CHART3D record it
                // never is.
                boolean top = threeD && group.get3DRecord().getElevation() == 90;
                return (byte) (filled ? (top ? 44 : 42) : (top ? 45 : 43));
            }
            default:
                // Format types 12 and 13, and any unknown type, have no code.
                return -1;
        }
    }

    /** @return 0 clustered, 1 stacked, 2 100% stacked */
    private static int subType(boolean stacked, boolean percent) {
        // Percent wins when both flags are set.
        return percent ? 2 : stacked ? 1 : 0;
    }

    /** A line group with high-low lines is a stock chart. */
    private static boolean isStock(ChartGroup group) {
        return (group.getFormatType() == 2 || group.getFormatType() == 3) && group.getHighLowLine() != null;
    }

    private static boolean isNone(MarkerRecord marker) {
        // Only an explicit, non-automatic marker type 0 counts as none; a null marker counts as
        // shown.
        return marker != null && !marker.isAutomatic() && marker.getMarkerType() == 0;
    }
}
