package com.tf.chart.undo;

import com.tf.chart.ChartModel;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.view2.ChartTypeInfo;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * The base class for implementing undo functionality. Chart undoable edits extend from
 * the ChartUndoableEdit class and thus provide access to their document model.
 */
public abstract class ChartUndoableEdit extends AbstractUndoableEdit {
	// the chart model for which this edit is performed
    private ChartModel chart;
    // the view state before the edit
    private ChartTypeInfo oldView;
    // the view state after the edit
    private ChartTypeInfo newView;
    
	/**
	 * Initializes the edit with the provided chart model and records the current view state.
	 * <p>
	 * @param chart The parent ChartModel on which this edit occurs.
	 */
	public ChartUndoableEdit(ChartModel chart) {
	    // The chart must be set before saveOldView runs, because that method reads it.
	    this.chart = chart;
	    // The before-state is taken here, so the edit has to be constructed before the change is
	    // made.
	    saveOldView();
	}
	
	protected void saveOldView() {
        oldView = getChart().getView().getCurrentTypeInfo();
	}
	
	/**
	 * The new view stays null until this is first called.
	 */
	protected void saveNewView() {
        newView = getChart().getView().getCurrentTypeInfo();
	}
	
    /**
     * Returns the parent ChartModel associated with this ChartUndoableEdit.
     * @return ChartModel - the parent chart on which this undo edit occurs.
     */
    public ChartModel getChart() {
        return chart;
    }
    
    /**
     * Replacing the chart keeps the view snapshots taken from the previous one.
     */
    public void setChart(ChartModel chart) {
        this.chart = chart;
    }
    
	/**
	 * Returns the document model of the chart associated with this ChartUndoableEdit.
	 * @return ChartDocument - the document model of the parent chart.
	 */
    public ChartDocument getDocument() {
        return getChart().getDocument();
    }
    
    public int getChartId() {
        return getChart().getCellStyle().getChartId();
    }
    
    /**
     * Sets the document model for this chart. 
     * @param document - ChartDocument
     */
    public void setDocument(ChartDocument document) {
    	getChart().setDocument(document);
    }
    
    /** 
     * Returns true always.
     */
    public final boolean canUndo() {
	    // Final, so no subclass can make undo or redo depend on its state.
	    return true;
	}
	
    /**
     * Returns true always.
     */
    public final boolean canRedo() {
        return true;
    }
    
	/**
	 * Returns the name of the AbstractUndoableEdit that is displayed in the Undo
	 * and Redo menu items.
	 * <p>
	 * Note: This method can be overridden by the child classes.
	 *  
	 * @return String, presentation name of the edit
	 */
	public String getPresentationName() {
	    return "Chart Edit";
	}
    
    public ChartTypeInfo getOldView() {
        return oldView;
    }
    
    public void setOldView(ChartTypeInfo oldView) {
        this.oldView = oldView;
    }
    
    public ChartTypeInfo getNewView() {
        return newView;
    }
    
    public void setNewView(ChartTypeInfo newView) {
        this.newView = newView;
    }    
}
