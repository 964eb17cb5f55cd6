package com.tf.chart;

import com.tf.ccdoc.CellRange;
import com.tf.ccdoc.CellStyle;
import com.tf.ccdoc.StyleBuilder;
import com.tf.chart.action.ChartActionMap;
import com.tf.chart.action.ChartKeyBindings;
import com.tf.chart.action.ChartMouseHandler;
import com.tf.chart.action.ChartPopupMenu;
import com.tf.chart.action.ChartStateListener;
import com.tf.chartview.ChartContext;
import com.tf.chartview.ChartUndoManager;
import com.tf.chartview.model.ChartDataSheet;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.model.doc.ChartTextFormat;
import com.tf.chartview.model.rec.DataPointFormat;
import com.tf.chartview.view2.ChartPaintUtil;
import com.tf.chartview.view2.ChartRootView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartTypeView;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.SeriesView;
import com.tf.chartview.view2.util.ChartTypeUtil;
import com.tf.chartview.view2.util.ViewUtil;
import com.tf.drawing.Drawing;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.ccformat.format.FontFormatTable;
import com.tf.xcom.ccformat.format.FormatRegistry;

import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

/**
 * The interactive chart: a chart context whose elements the user selects with the mouse and
 * edits with the keys, the popup menu and the dialogs, with its undo manager.
 */
public class ChartModel extends ChartContext implements Cloneable {

    private final Frame frame;

    private final ChartMouseHandler mouseHandler;

    private ChartUndoManager undoManager;

    private boolean modelForUI;

    /** The right-click menu, made on its first use. */
    private ChartPopupMenu popupMenu;

    /**
     * The key bindings and actions are set as parents of the component's own maps, so entries put
     * on the component itself take precedence over them.
     */
    public ChartModel(ChartDocument document, CellStyle cellStyle, Frame frame) {
        super(document, cellStyle);
        this.frame = frame;
        mouseHandler = new ChartMouseHandler(this);
        // The chart must be focusable, or its key bindings never receive key events.
        setFocusable(true);
        getInputMap().setParent(ChartKeyBindings.getInputMap());
        getActionMap().setParent(new ChartActionMap(this).getActionMap());
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // A preview copy (modelForUI) ignores the mouse entirely: no focus, no selection,
                // no menu.
                if (!modelForUI) {
                    // Focus follows the click, so the keys then act on this chart.
                    requestFocusInWindow();
                    if (SwingUtilities.isRightMouseButton(e)) {
                        // Mouse positions are divided by the zoom to get chart units: at zoom 2, a
                        // press at (200, 100) hits (100, 50).
                        mouseHandler.pressForPopup((int) (e.getX() / zoom), (int) (e.getY() / zoom));
                    } else {
                        mouseHandler.press((int) (e.getX() / zoom), (int) (e.getY() / zoom));
                    }
                    repaint();
                    // The press is also handed to mouseReleased, so the menu opens on platforms
                    // where the popup trigger comes with the press rather than the release.
                    mouseReleased(e);
                }
            }

            public void mouseReleased(MouseEvent e) {
                // A negative selection type shows no menu, just as it paints no handles.
                if (!modelForUI && e.isPopupTrigger() && getState().getType() >= 0) {
                    // The menu is built on its first use and then reused.
                    if (popupMenu == null) {
                        popupMenu = new ChartPopupMenu(ChartModel.this);
                        popupMenu.createMenu();
                    }
                    // The menu is placed in component pixels, not in the zoomed chart units that
                    // the press uses.
                    popupMenu.show(e.getX(), e.getY());
                }
            }
        });
    }

    public Frame getFrame() {
        return frame;
    }

    public Frame getOwnerFrame() {
        return frame;
    }

    public ChartRootView getChartView() {
        return getRootView();
    }

    public ChartDocument getChartDoc() {
        return document;
    }

    public ChartDocument getChartDocument() {
        return document;
    }

    public ChartDocument getChart() {
        return document;
    }

    /** The workbook's colour palette, as the dialogs look colours up. */
    public CellFormat getFormatLookup() {
        return getCellFormat();
    }

    /** The workbook's font table, which turns chart font indices into the workbook's. */
    public FontFormatTable getFormatConverter() {
        return getFontTable();
    }

    /** The spreadsheet document that holds the chart. */
    public StyleBuilder getDocumentContext() {
        return cellStyle.getDocument();
    }

    /** The format categories of the Number pages. */
    public FormatRegistry getFormatRegistry() {
        return getDocumentContext().getWorkbook().getFormatRegistry();
    }

    /** The drawing layer of the sheet, which the fill effects' shapes belong to. */
    public Drawing getDrawing() {
        return getDocumentContext().getWorkbook().getDrawing();
    }

    /** Whether dates count Excel's 29 February 1900. */
    public boolean isExcelMode() {
        return getDocumentContext().getWorkbook().isExcelMode();
    }

    /** The selected axis (its line or labels selected), else the value axis. */
    public ChartTypeView getAxis() {
        // With no view for the selection, or a view outside any ChartTypeView, this falls back to
        // axis view 1.
        ChartView view = ViewUtil.findView(this, getState());
        ChartTypeView axis = view == null ? null : view.getAncestor(ChartTypeView.class);
        return axis != null ? axis : getRootView().getPlotArea().getAxisView((byte) 1);
    }

    /** The axes of the selection's axis group. */
    public AxisParentBlock getAxes() {
        // A negative group index reads axis group 0.
        return document.getAxisGroup(Math.max(0, getState().getGroupIndex()));
    }

    /** The chart types on the selection's axis group. */
    public AxisParentBlock getType() {
        return getAxes();
    }

    /** The chart's type code (0-72, see ChartTypeUtil); with a series or point selected, its chart group's. */
    public byte getChartType() {
        ChartTypeInfo state = getState();
        // Only selection types 0 and 1 with a series index use that series' chart group; every
        // other selection gives the whole chart's type.
        if (state != null && (state.getType() == 0 || state.getType() == 1) && state.getSeriesIndex() >= 0) {
            short id = document.getSeries(state.getSeriesIndex()).getGroupLink().getMemberId();
            return ChartTypeUtil.getChartType(document, document.findGroup(id), document.findMember(id));
        }
        return ChartTypeUtil.getChartType(document);
    }

    /** The text settings that the chart's texts without their own take: the first default text. */
    public ChartTextFormat getDefaultTextFormat() {
        return document.getFirstDefaultText().getLabel();
    }

    public ChartTextFormat getDefaults() {
        return getDefaultTextFormat();
    }

    /** The chart as the container of its views. */
    public ChartModel getContainer() {
        return this;
    }

    public ChartModel getView() {
        return this;
    }

    /** The series of the selection (a series, a point or its labels), or null. */
    public ChartSeriesRecord getSelectedSeries() {
        int type = getState().getType();
        // Types 0, 1, 7 and 24 count as series selections; a negative series index gives null.
        boolean series = type == 0 || type == 1 || type == 7 || type == 24;
        return series && getState().getSeriesIndex() >= 0 ? document.getSeries(getState().getSeriesIndex()) : null;
    }

    /** The cells the chart's data comes from (its data sheet in A1 notation), or null for a chart without them. */
    public CellRange getSelectedRange() {
        ChartDataSheet data = document.getDataSheet();
        return data == null ? null : CellRange.parse(cell(data.getFirstRow(), data.getFirstColumn()) + ":"
                + cell(data.getLastRow(), data.getLastColumn()));
    }

    /**
     * Turns a zero-based row and column into A1 notation: column 0 is A, 25 is Z, 26 is AA;
     * cell(4, 27) is "AB5".
     */
    private static String cell(int row, int column) {
        String letters = "";
        for (int n = column + 1; n > 0; n = (n - 1) / 26) {
            letters = (char) ('A' + (n - 1) % 26) + letters;
        }
        return letters + (row + 1);
    }

    /** Whether the user may change the chart (a dialog's preview copy may not). */
    public boolean isEditable() {
        return !modelForUI;
    }

    public void refreshLayout() {
        reload();
    }

    /** A series' name as the series order lists it: its text, else "Series n". */
    public String formatLabel(int series, boolean numbered) {
        DataPointFormat title = document.getSeries(series).getTitle();
        // With numbered false the name is just "Series"; series 0, numbered, is "Series 1".
        return title != null && title.getText() != null ? title.getText() : "Series" + (numbered ? " " + (series + 1) : "");
    }

    public ChartTypeInfo getState() {
        return mouseHandler.getState();
    }

    public ChartTypeInfo getSelection() {
        return getState();
    }

    public ChartTypeInfo getSelectedItem() {
        return getState();
    }

    public ChartTypeInfo getChartTypeInfo() {
        return getState();
    }

    public ChartTypeInfo getTypeInfo() {
        return getState();
    }

    public ChartTypeInfo getCurrentTypeInfo() {
        return getState().copy();
    }

    public void setState(ChartTypeInfo state) {
        mouseHandler.setState(state);
        // Setting the state repaints, so the handles follow the new selection.
        repaint();
    }

    public void setSelection(ChartTypeInfo state) {
        setState(state);
    }

    public void setTypeInfo(ChartTypeInfo state) {
        setState(state);
    }

    /** Lays the chart out anew; the selection stays on its element unless the change removed it. */
    public void setSelectedView(ChartView view) {
        // The selection is kept if a view for it still exists; otherwise it takes the selection of
        // the new view.
        super.setSelectedView(view);
        if (ViewUtil.findView(this, getState()) == null) {
            setState(ViewUtil.getSelection(view));
        }
    }

    public void addStateListener(ChartStateListener listener) {
        mouseHandler.addListener(listener);
    }

    public ChartUndoManager getUndoManager() {
        return undoManager;
    }

    public void setUndoManager(ChartUndoManager undoManager) {
        this.undoManager = undoManager;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        // Layout depends on the zoom, so the chart is reloaded.
        reload();
    }

    /** Marks a copy that only shows the chart, in a dialog's preview: it takes no mouse input. */
    public void setModelForUI(boolean modelForUI) {
        this.modelForUI = modelForUI;
    }

    /** A chart over a copy of the document, as the dialogs' previews edit it. */
    public Object clone() {
        // Only the document is cloned; the cell style and frame are shared. modelForUI is not
        // carried over, so a preview must call setModelForUI(true) on the copy.
        ChartModel copy = new ChartModel((ChartDocument) document.clone(), cellStyle, frame);
        copy.zoom = zoom;
        copy.owner = owner;
        copy.setState(getState());
        return copy;
    }

    /** The selection's handles: around the selected element, or each point of a selected series. */
    protected void paintSelection(Graphics2D g) {
        ChartTypeInfo state = getState();
        ChartView view = ViewUtil.findView(this, state);
        // Nothing is drawn in a preview, with no view for the selection, or with a negative type.
        if (modelForUI || view == null || state.getType() < 0) {
            return;
        }
        // A series with point views gets handles on each point; a series without children gets
        // handles on its own bounds.
        if (view instanceof SeriesView && view.getChildCount() > 0) {
            for (int i = 0; i < view.getChildCount(); i++) {
                handles(g, view.getChild(i).getBounds());
            }
        } else {
            handles(g, view.getBounds());
        }
    }

    /** The handles of a rectangle, kept inside the chart's window. */
    private void handles(Graphics2D g, Rectangle2D r) {
        Rectangle2D window = getRootView().getShape().getBounds2D();
        // Null bounds draw nothing.
        if (r != null) {
            // The rectangle is clipped to the window inset by 2 on each side: a window at 0,0
            // sized 400x300 clips to 2,2 sized 396x296.
            r = r.createIntersection(new Rectangle2D.Double(window.getX() + 2, window.getY() + 2, window.getWidth() - 4,
                    window.getHeight() - 4));
            // The width and height are truncated to whole pixels.
            ChartPaintUtil.drawSelection(g, r.getX(), r.getY(), (int) r.getWidth(), (int) r.getHeight(), true);
        }
    }
}
