package com.tf.chartview.model;

/**
 * The chart's cached data (written after the chart substream as DIMENSIONS, then SIINDEX 1, 2, 3
 * with their NUMBER and LABEL cells): three sheets over one cell range, 1 = values,
 * 2 = categories, 3 = bubble sizes. {@link ChartDataTable} is the instantiated name.
 */
public class ChartDataSheet implements Cloneable {

    private final int firstRow;
    private final int firstColumn;
    private final int lastRow;
    private final int lastColumn;
    /** Indexed by sheet number; a sheet without cells is null. */
    private ChartDataCell[][][] sheets = new ChartDataCell[4][][];

    public ChartDataSheet(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    /** The cells of a sheet (rows × columns of the range), or null if the sheet has none. */
    public ChartDataCell[][] getSeriesData(byte sheet) {
        return sheets[sheet];
    }

    public ChartDataCell getCell(byte sheet, int row, int column) {
        ChartDataCell[][] cells = sheets[sheet];
        return cells == null ? null : cells[row - firstRow][column - firstColumn];
    }

    public void setCellValue(int sheet, int row, int column, double value) {
        setCell(sheet, row, column, new ChartDataCell(value, (short) 0));
    }

    public void setCellText(int sheet, int row, int column, String text) {
        setCell(sheet, row, column, new ChartDataCell(text, (short) 0));
    }

    private void setCell(int sheet, int row, int column, ChartDataCell cell) {
        if (sheets[sheet] == null) {
            sheets[sheet] = new ChartDataCell[lastRow - firstRow + 1][lastColumn - firstColumn + 1];
        }
        sheets[sheet][row - firstRow][column - firstColumn] = cell;
    }

    public Object clone() {
        try {
            ChartDataSheet c = (ChartDataSheet) super.clone();
            c.sheets = new ChartDataCell[sheets.length][][];
            for (int s = 0; s < sheets.length; s++) {
                if (sheets[s] != null) {
                    c.sheets[s] = new ChartDataCell[sheets[s].length][];
                    for (int r = 0; r < sheets[s].length; r++) {
                        c.sheets[s][r] = sheets[s][r].clone();
                    }
                }
            }
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
