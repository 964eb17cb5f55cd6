/*
 * Fills a ChartDocument with hard-coded sample numbers so that a chart can be drawn before it has
 * real data. Each public entry point picks a table of doubles. populateChart copies that table
 * into a new ChartDataTable, sets the table on the document, and then has writeChartRecords add
 * one series record per table row. For applySampleByType, groupIndexOf maps the chart type byte to
 * a group of chartSampleData, and selectSampleData passes that group to a per-group selector,
 * which picks one variant by type. All data is static and the class is never instantiated.
 */
package com.tf.chart.ui.dialogs;

import com.tf.ccdoc.CellStyle;
import com.tf.ccdoc.StyleBuilder;
import com.tf.chartview.model.ChartDataTable;
import com.tf.chartview.model.DataPointStyle;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.rec.ChartStyleConstants;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.IndexUtils;

/**
 * <P>
 * 샘플 차트 데이타를 가진 클래스이다.
 * </P>
 */

public class SampleChartData extends ChartTypeUtil {
    /**
     * 기본 스타일
     */
    static CellStyle defaultStyle = null;

    /**
     * 기본 스타일을 만든다.
     */
    static {
        // Builds a single style once, when the class loads, and keeps the style at index 0 as the
        // shared default.
        StyleBuilder builder = new StyleBuilder();
        builder.setStyleCount(1);
        defaultStyle = builder.getStyle(0);
    }

    /**
     * Two rows of three numbers. applySampleByType passes this table as column data only for types
     * 46 and 47, so its width of 3 becomes the macro count of every series.
     */
    static double sampleData[][] = new double[][] { { 400, 30, 200 },
            { 130, 709, 200 } };

    /**
     * Indexed as [group][variant][row][value]. groupIndexOf picks the group and a select method
     * picks the variant; each row becomes one series. Variant counts per group are
     * 3,3,3,2,1,4,1,1,1,1,4,3,3,3, and every index the selectors return falls inside these counts.
     * Within each variant, all rows have the same length.
     */
    static double chartSampleData[][][][] = new double[][][][] {
            { { { 80, 110 }, { 130, 90 } },
                    { { 70, 50, 70}, { 35, 70, 100} },
                    { { 70, 50, 60 }, { 20, 50, 40 }, { 30, 20, 10 }, } },
            { { { 90, 120 }, { 160, 100 } },
                    { { 70, 50, 80 }, { 35, 70, 135 } },
                    { { 70, 50, 60 }, { 20, 50, 40 }, { 30, 20, 10 }, } },
            { { { 5, 10, 20, 40, 50, 40, 45 }, { 20, 30, 50, 55, 30, 30, 35 } },
                    { { 60, 25, 65, 40, 26 }, { 30, 50, 60, 70, 90 } },
                    { { 55, 50, 80, 20, 50 }, { 60, 40, 65, 38, 30 } } },
            { { { 50, 30, 35 } }, { { 40, 30, 10, 10, 10, 10 } } },
            { { { 50, 30, 80, 75, 85 }, { 80, 90, 50, 30, 35 } } },
            { { { 40, 45, 50, 70 }, { 60, 30, 65, 40 } },
                    { { 70, 90, 60, 80 }, { 40, 70, 35, 40 } },
                    { { 50, 80, 30, 40 }, { 100, 70, 52, 63 }, { 23, 43, 97, 40 } },
                    { { 30, 50, 35, 50, 40 }, { 60, 40, 65, 50, 30 } } },
            { { { 50, 80, 30, }, { 100, 70, 40 } } },
            { { { 42, 30, 15, 42, 46 }, { 25, 44, 37, 27, 30 } } },
            { { { 6, 8, 0 }, { 18, 25, 10 }, { 10, 17, 10 } } },
            { { { 50, 140, 100 }, { 100, 95, 50 } } },
            { { { 6, 8, 12, 13, 14, 10, 15 }, { 0, 2, 3, 10, 7, 4, 7 },
                    { 3, 5, 8, 11, 11, 7, 11 } },
                    { { 3, 4, 10, 6, 12, 9, 9 }, { 6, 9, 4, 4, 13, 10, 11 },
                            { 0, 2, 12, 13, 8, 7, 8 }, { 4, 8, 6, 12, 9, 8, 10 } },
                    { { 75, 45, 110, 80, 60 }, { 95, 75, 130, 100, 105 },
                    { 75, 30, 70, 80, 50 }, { 80, 60, 115, 90, 80 } },
                    { { 75, 60, 100, 70, 55 }, { 80, 35, 110, 80, 65 },
                            { 75, 70, 120, 100, 52 }, { 100, 30, 70, 72, 70 },
                            { 90, 65, 80, 92, 55 } } },
            { { { 50, 80 }, { 100, 70 } }, { { 50, 30, 35 }, { 60, 70, 80 } },
                    { { 120, 50, 65 }, { 80, 160, 195 }, { 80, 80, 80 } } },

            { { { 50, 80 }, { 100, 70 } }, { { 50, 30, 35 }, { 60, 70, 80 } },
                    { { 120, 50, 65 }, { 80, 160, 195 }, { 80, 80, 80 } } },

            { { { 50, 80 }, { 100, 70 } }, { { 50, 30, 35 }, { 60, 70, 80 } },
                    { { 120, 50, 65 }, { 80, 160, 195 }, { 80, 80, 80 } } } };

    /**
     * One row holding 1 to 12, the same length as each seriesData row. applySeriesSample passes it
     * as aValues1, so populateChart writes it with selector 2.
     */
    private static double[][] xValues = {
                                 {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12} };

    /**
     * Six samples, each a single row of 12 values. applySeriesSample indexes this array directly,
     * so nType must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static double[][][] seriesData = { { { 10, 30, 20, 40, 30, 50, 40, 70, 60, 80, 90, 70 } },
                                              { { 10, 60, 50, 70, 80, 85, 90, 78, 90, 80, 88, 87 } },
                                              { { 10, 58, 56, 50, 48, 40, 35, 30, 40, 45, 70, 80 } },
                                              { { 1, 400, 390, 1000, 800, 700, 1600, 3200, 3000, 6000, 3000,
                                                 10000 } },
                                              { { 7, 16, 9, 12, 8, 20, 17, 22, 28, 40, 55, 70 }, },
                                              { { 30, 15, 10, 19, 25, 40, 50, 52, 48, 54, 50, 53 }, }
                                             };

    /**
     * One series of three values, used when applyDefaultSample gets single == false.
     */
    private static double[][] singleSeriesData = {
                                                  { 125, 90, 55 } };

    /**
     * One series holding one value, used when applyDefaultSample gets single == true.
     */
    private static double[][] singleValueData = {
                                                 { 125 } };

    /**
     * A 4x4 table whose shape matches the four seasonNames and the 4x4 valueLabels below.
     */
    public static double[][] quarterlySales = {// 값들..
            {75, 45, 110, 80}, {95, 75, 130, 100}, {75, 30, 70, 80},
            {80, 60, 115, 90} };

    // 시즌 이름들..
    public static String[] seasonNames = new String[] {"Spring", "Summer",
            "Autumn", "Winter"};

    // 시즌 각각의 이름들..
    public static String[][] valueLabels = new String[][] {
            {"1st Val", "2nd Val", "3rd Val", "4th Val"},
            {"1st Val", "2nd Val", "3rd Val", "4th Val"},
            {"1st Val", "2nd Val", "3rd Val", "4th Val"},
            {"1st Val", "2nd Val", "3rd Val", "4th Val"} };

    /**
     * The private constructor blocks instances, because every member is static.
     */
    private SampleChartData() {
    }

    /**
     * 타입에 맞는 샘플 차트데이타를 만든다.
     * 
     * @param doc
     *            <code>ChartDocument</code> 객체
     * @param type
     *            타입
     */
    public static void applySampleByType(ChartDocument doc, byte type) {
        // Example: type 46 maps to group 9. selectBubbleData then returns
        // {{50,140,100},{100,95,50}}, and sampleData becomes the column data. The result is 2
        // series of 3 values each, with a macro count of 3.
        int i = groupIndexOf(type);
        double[][] aValues = selectSampleData(i, type);
        double[][] aColumns = null;
        // Only types 46 and 47 (group 9) get column data; for every other type aColumns stays null
        // and the macro count stays 0.
        if (type == 46 || type == 47) {
            aColumns = sampleData;
        }
        // Labels, second values and data point styles are not used for type-based samples.
        populateChart(doc, aValues, null, null, null, aColumns);
    }

    // Sample chart data selected by series index
    public static void applySeriesSample(ChartDocument doc, short nType) {

        // The 12 x-values go in as aValues1, so each series record reports 12 values and 12
        // categories from the single seriesData row.
        populateChart(doc, seriesData[nType], xValues, null, null, null);
    }

    // Sample chart data with a single value or a single series
    public static void applyDefaultSample(ChartDocument doc, boolean single) {
        double[][] aValues = null;
        // Chooses between one value and one series of three, giving a 1x1 or a 1x3 table.
        if (single) {
            aValues = singleValueData;
        } else {
            aValues = singleSeriesData;
        }

        // No columns are passed, so the macro count written to the series is 0.
        populateChart(doc, aValues, null, null, null, null);
    }

    /**
     * 차트 데이타테이블을 만들고 시리즈 레코드를 추가한다.
     */
    private static void populateChart(ChartDocument doc, double[][] aValues,
            double[][] aValues1, String[][] aLabels,
            DataPointStyle[] aDataPointStyles, double[][] aColumns) {
        // Table bounds come from aValues. The last column index is the first row's length minus 1
        // and the last row index is the row count minus 1, so a 2x3 sample gives (0,0,2,1). An
        // empty aValues throws here.
        ChartDataTable dt = new ChartDataTable(0, 0, aValues[0].length - 1,
                aValues.length - 1);

        for (int i = 0; i < aValues.length; ++i) {
            for (int j = 0; j < aValues[i].length; ++j) {
                // Each cell is written at column j and row i, with row i being series i and column
                // j its j-th value, using selector 1.
                dt.setCellValue(1, j, i, aValues[i][j]);
            }
        }
        // The macro count is the width of the first column row; it stays 0 when aColumns is null.
        int columnsCount = 0;
        if (null != aColumns) {
            columnsCount = aColumns[0].length;
            for (int i = 0; i < aColumns.length; ++i) {
                for (int j = 0; j < aColumns[i].length; ++j) {
                    // Column data uses the same (j, i) coordinates as the values, but with
                    // selector 3.
                    dt.setCellValue(3, j, i, aColumns[i][j]);
                }
            }
        }

        if (null != aLabels) {
            for (int i = 0; i < aLabels.length; ++i) {
                for (int j = 0; j < aLabels[i].length; ++j) {
                    // Labels go in as text with selector 2.
                    dt.setCellText(2, j, i, aLabels[i][j]);
                }
            }
        }

        if (null != aValues1) {
            for (int i = 0; i < aValues1.length; ++i) {
                for (int j = 0; j < aValues1[i].length; ++j) {
                    // aValues1 goes in as numbers with selector 2, written after any labels.
                    dt.setCellValue(2, j, i, aValues1[i][j]);
                }
            }
        }

        // The table is attached before any series record is added to the document.
        doc.setDataTable(dt);
        // The series count is the number of rows. The value and category counts are both the first
        // row's length; for a 4x5 sample that means 4 series, each with 5 values and 5 categories.
        writeChartRecords(doc, aValues.length, aValues[0].length,
                aValues[0].length, columnsCount, aDataPointStyles);
    }

    /**
     * 차트 데이타 테이블의 정보로 시리즈 레코드들을 만든다.
     * 
     * @param doc
     *            <code>ChartDocument</code> 객체
     * @param totalCount
     *            시리즈의 개수
     * @param valuesCount
     *            값의 개수
     * @param categoriesCount
     *            카테고리의 개수
     * @param macrosCount
     *            매크로의 개수
     */
    public static void writeChartRecords(ChartDocument doc, int totalCount, 
            int valuesCount, int categoriesCount, int macrosCount,
            DataPointStyle[] aDataPointStyles) {
        Object referenceFormula = null;

        // Builds one record per series, in row order, so series j refers to table row j.
        for (int j = 0; j < totalCount; j++) {
            ChartSeriesRecord cs = new ChartSeriesRecord();

            // The category and value data types are fixed; the three counts are narrowed to short.
            cs.getSeriesInfo().setCategoryDataType((short)3);
            cs.getSeriesInfo().setValueDataType((short)1);
            cs.getSeriesInfo().setValueCount((short)valuesCount);
            cs.getSeriesInfo().setCategoryCount((short)categoriesCount);
            cs.getSeriesInfo().setMacroCount((short)macrosCount);
            // The index pairs the record with row j; -1 is passed as the second part.
            cs.setIndex(IndexUtils.createIndex((short)j, (short)-1));

            // Every series is put in group 0.
            cs.getGroupRecord().setGroupIndex((short)0);

            // The plot, area and pie formats all get the automatic colour and the shared style
            // constants, whatever the chart type.
            cs.getPlotFormat().setStyle(ChartStyleConstants.PLOT_STYLE);
            cs.getPlotFormat().setColor(ChartStyleConstants.AUTOMATIC);

            cs.getAreaFormat().setColor(ChartStyleConstants.AUTOMATIC);
            cs.getAreaFormat().setStyle(ChartStyleConstants.AREA_STYLE);

            cs.getPieFormat().setColor(ChartStyleConstants.AUTOMATIC);
            cs.getPieFormat().setStyle(ChartStyleConstants.PIE_STYLE);

            /** DataPointStyle에 값이 있으면.. */
            if (aDataPointStyles != null
                    && (aDataPointStyles.length - 1) >= j
                    && aDataPointStyles[j] != null) {
                // A style is applied only when the array reaches index j and that entry is not
                // null. With a one-entry array, only series 0 gets a fill and border; the others
                // keep their defaults. A new DataPointFormat is set before the fill and border are
                // copied from the style.
                cs.setDataPointFormat(new DataPointFormat());
                cs
                        .getFillRecord()
                        .setFill(
                                aDataPointStyles[j].getFill());
                cs
                        .getBorderRecord()
                        .setBorder(
                                aDataPointStyles[j].getBorder());
            }
            
            // The record is added only after all its formats are set.
            doc.addSeries(cs);
        }
    }

    /**
     * 선택된 샘플 데이타를 선택의 기준에 의해 선택한다.
     * 
     * @param index
     *            index 번호
     * @param type
     *            차트의 타입
     * @throws ArrayIndexOutOfBoundsException
     *             index나 type의 값이 true하지 않음
     */
    private static double[][] selectSampleData(int index, byte type) {
        double[][][] groups = chartSampleData[index];
        double[][] values = null;

        // Sends the group index to the selector for that group. The default branch leaves the
        // result null.
        switch (index) {
            case 0: {
                values = selectColumnData(index, type);
                break;
            }
            case 1: {
                values = selectBarData(index, type);
                break;
            }
            case 2: {
                values = selectLineData(index, type);
                break;
            }
            case 3: {
                values = selectPieData(index, type);
                break;
            }
            case 4: {
                values = selectScatterData(index, type);
                break;
            }
            case 5: {
                values = selectAreaData(index, type);
                break;
            }
            case 6: {
                values = selectDoughnutData(index, type);
                break;
            }
            case 7: {
                values = selectRadarData(index, type);
                break;
            }
            case 8: {
                values = selectSurfaceData(index, type);
                break;
            }
            case 9: {
                values = selectBubbleData(index, type);
                break;
            }
            case 10: {
                values = selectStockData(index, type);
                break;
            }
            case 11: {
                values = selectCylinderData(index, type);
                break;
            }
            case 12: {
                values = selectConeData(index, type);
                break;
            }
            case 13: {
                values = selectPyramidData(index, type);
                break;
            }
            default:
                break;
        }
        return values;
    }

    private static double[][] selectColumnData(int index, byte type) {
        // 값을 리턴함.
        switch (type) {
            // Types 0, 3 and 6 use variant 0 (2x2) and types 1 and 4 use variant 1 (2x3). Types 2
            // and 5, and any type that fell back to group 0, use variant 2 (3x3).
            case 0:
            case 3:
            case 6: {
                return chartSampleData[index][0];
            }
            case 1:
            case 4: {
                return chartSampleData[index][1];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    private static double[][] selectBarData(int index, byte type) {
        switch (type) {
            // Types 7 and 10 use variant 0 and types 8 and 11 use variant 1. Types 9 and 12 use
            // variant 2.
            case 7:
            case 10: {
                return chartSampleData[index][0];
            }
            case 8:
            case 11: {
                return chartSampleData[index][1];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    private static double[][] selectLineData(int index, byte type) {
        switch (type) {
            // Types 13 and 16 use variant 0 (2 series of 7) and types 14 and 17 use variant 1.
            // Types 15 and 18 use variant 2.
            case 13:
            case 16: {
                return chartSampleData[index][0];
            }
            case 14:
            case 17: {
                return chartSampleData[index][1];
            }
            // Type 19 shares variant 0 with types 13 and 16.
            case 19: {
                return chartSampleData[index][0];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    private static double[][] selectPieData(int index, byte type) {
        switch (type) {
            // Types 22 and 25 get variant 1, one series of six values. Every other pie-group type
            // gets variant 0, one series of three.
            case 22:
            case 25: {
                return chartSampleData[index][1];
            }
            default: {
                return chartSampleData[index][0];
            }
        }
    }

    private static double[][] selectScatterData(int index, byte type) {
        // This group has one variant, so the type is not checked.
        return chartSampleData[index][0];
    }

    private static double[][] selectAreaData(int index, byte type) {
        switch (type) {
            // Type 31 uses variant 0, types 32 and 35 use variant 1, and type 34 uses variant 3
            // (2x5). Types 33 and 36 use variant 2 (3x4).
            case 31: {
                return chartSampleData[index][0];
            }
            case 32:
            case 35: {
                return chartSampleData[index][1];
            }
            case 34: {
                return chartSampleData[index][3];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    private static double[][] selectDoughnutData(int index, byte type) {
        // This group has one variant, so every type here gets the same 2x3 sample.
        return chartSampleData[index][0];
    }

    private static double[][] selectRadarData(int index, byte type) {
        // This group has one variant, a single series of five values.
        return chartSampleData[index][0];
    }

    private static double[][] selectSurfaceData(int index, byte type) {
        // This group has one variant, a 3x3 sample.
        return chartSampleData[index][0];
    }

    private static double[][] selectBubbleData(int index, byte type) {
        // This group has one variant. Its 2x3 values are paired with sampleData columns by
        // applySampleByType.
        return chartSampleData[index][0];
    }

    /**
     * Types 48 to 51 map to variants 0 to 3. For example, type 50 gives variant 2, four series of
     * five values.
     */
    private static double[][] selectStockData(int index, byte type) {
        // 타입 48부터 차례로 하나씩의 샘플을 쓴다.
        return chartSampleData[index][type - 48];
    }

    private static double[][] selectCylinderData(int index, byte type) {
        // Types 52, 55 and 58 use variant 0 and types 53 and 56 use variant 1. Types 54 and 57 use
        // variant 2.
        switch (type) {
            case 52:
            case 55:
            case 58: {
                return chartSampleData[index][0];
            }
            case 53:
            case 56: {
                return chartSampleData[index][1];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    private static double[][] selectConeData(int index, byte type) {
        // The same pattern as the selector above, shifted by 7: types 59, 62 and 65 use variant 0,
        // types 60 and 63 use variant 1, and types 61 and 64 use variant 2.
        switch (type) {
            case 59:
            case 62:
            case 65: {
                return chartSampleData[index][0];
            }
            case 60:
            case 63: {
                return chartSampleData[index][1];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    private static double[][] selectPyramidData(int index, byte type) {
        // The same pattern, shifted by another 7: types 66, 69 and 72 use variant 0, types 67 and
        // 70 use variant 1, and types 68 and 71 use variant 2.
        switch (type) {
            case 66:
            case 69:
            case 72: {
                return chartSampleData[index][0];
            }
            case 67:
            case 70: {
                return chartSampleData[index][1];
            }
            default: {
                return chartSampleData[index][2];
            }
        }
    }

    /**
     * 타입으로 해서 index값을 구한다.
     * 
     * @param type
     *            차트의 타입
     * @return index 번호
     */
    private static int groupIndexOf(byte type) {
        // Splits types 0 to 72 into 14 contiguous ranges, numbered 0 to 13 in ascending order. The
        // result is always between 0 and 13, so it is a valid first index into chartSampleData.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                return 0;
            }
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                return 1;
            }
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19: {
                return 2;
            }
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25: {
                return 3;
            }
            case 26:
            case 27:
            case 28:
            case 29:
            case 30: {
                return 4;
            }
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36: {
                return 5;
            }
            case 37:
            case 38: {
                return 6;
            }
            case 39:
            case 40:
            case 41: {
                return 7;
            }
                
            case 42:
            case 43:
            case 44:
            case 45: {
                return 8;
            }
            case 46:
            case 47: {
                return 9;
            }
            case 48:
            case 49:
            case 50:
            case 51: {
                return 10;
            }
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58: {
                return 11;
            }
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65: {
                return 12;
            }
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72: {
                return 13;
            }
            // Negative types and types above 72 fall back to group 0. selectColumnData then sends
            // them to its default branch, variant 2.
            default:
                return 0;
        }
    }
}
