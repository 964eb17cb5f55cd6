package com.tf.chart.control;

import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ViewUtil;

import java.util.ArrayList;

/**
 * Holds a list of undoable actions that will be applied as a group.
 */
public class UndoableActionList {

	/** The view these actions are executed in. */
	private com.tf.chartview.view2.ChartViewContainer view;
	/** Stores the action list. */
	private ArrayList actions = new ArrayList();
	/** Whether to merge like actions. */
	private boolean mergeSame = false;
	
	/** A temporary list used for moving series */
	private static ArrayList movedItems = new ArrayList();
	
	/**
	 * Creates a new UndoableActionList and will merge actions that 
	 * affect the same attribute.
	 * @param container		The chart view in which the actions execute.
	 */
	public UndoableActionList(com.tf.chartview.view2.ChartViewContainer container) {
		this(container, true);
	}

	/**
	 * Creates a new UndoableActionList.
	 * @param container		The view in which these actions
	 * 						are executed.
	 * @param mergeSame		Whether to merge like actions. When <code>true</code>,
	 * 						an equal action already in the list is removed before
	 * 						the new action is appended.
	 */
	public UndoableActionList(com.tf.chartview.view2.ChartViewContainer container, boolean mergeSame) {
		this.view = container;
		this.mergeSame = mergeSame;
	}
	
	/**
	 * Adds an action to the list.
	 * @param action	The action to add.
	 */
	public void addAction(ChartPropertyChangeEvent action) {
		if (mergeSame) {
			int idx = actions.indexOf(action);
			if (idx > -1) {
				actions.remove(idx);
			}
		}
		actions.add(action);
	}
	
	/**
	 * Returns the action at the specified position in this list.
	 * @param n		The index of the element to return.
	 * @return	The element at the specified position in this list.
	 */
	public ChartPropertyChangeEvent getAction(int n) {
		return (ChartPropertyChangeEvent)actions.get(n);
	}
	
	/**
	 * Returns the number of actions in this list.
	 * @return	The number of actions in this list.
	 */
	public int size() {
		return actions.size();
	}
	
	/**
	 * Adds all actions from an UndoableActionList.
	 * @param list		The action list containing the specified collection of
	 * 					elements.
	 */
	public void addAll(UndoableActionList list) {
		actions.addAll(list.actions);
	}

	/**
	 * Determines which action ranks highest in this list
	 * and executes it.
	 */
	public void applyFirst() {
		if (actions.size() == 0) {
			return;
		}
		ChartPropertyChangeEvent first = getAction(0);
		for (int i = 1; i < actions.size(); i++){
			ChartPropertyChangeEvent second = getAction(i);
			if (first.compareTo(second) == -1) {
				first = second;
			}
		}
		execute(first);
	}
	
	/**
	 * Arranges the actions in this list. Actions that must apply
	 * after others must be re-ordered.
	 */
	public void reorder() {
		ChartPropertyChangeEvent axisCross = null;
		ChartPropertyChangeEvent temp;
		ChartPropertyChangeEvent axisID;
		int size = actions.size();
		
		movedItems.clear();
		
		// Find the events that change series order and re-arrange them so
		// they occur after all other actions
		for( int i=0; i<size; i++ ) {
			temp = (ChartPropertyChangeEvent)actions.get(i);
			if ( temp.isSeriesOrder() ) {
				movedItems.add(temp);
			}
			// the last series axis event is moved to the very end
			if (temp.isSeriesAxis()) {
				axisCross = temp;
			}
		}
		
		// The following is to re-order the actions list after finding the 
		// events that need to occur after other events
		
		int actionSize = movedItems.size();
		for ( int i=0; i<actionSize; i++ ) {
			temp = (ChartPropertyChangeEvent)movedItems.get( i );
			actions.remove( temp );
		}
		for ( int i=0; i<actionSize; i++ ) {
			temp = (ChartPropertyChangeEvent)movedItems.get( i );
			actions.add( temp );
		}
		
		if (axisCross != null) {
			axisID = axisCross;
			actions.remove(axisCross);
			actions.add(axisID);
		}
	}
	
	/**
	 * Executes an undoable action of a given type.
	 * @param action	The action to execute.
	 * @see 			com.tf.chart.control.ChartPropertyChangeEvent
	 */
	public void execute(ChartPropertyChangeEvent action) {
		switch (action.getType()) {
			case 1:
				applyChartAction();
				break;
			case 2:
				applyOtherAction();
				break;
			case 3:
				applyDocSelection(action.getSelection());
				break;
		}
	}
	
	/**
	 * Applies a chart action.
	 */
	private void applyChartAction() {
		view.updateChart();
	}
	
	/**
	 * Applies a non-chart action.
	 */
	private void applyOtherAction() {
		view.updateView();
	}
		
	/**
	 * Applies a change to the chart's selection.
	 * @param selection		The selection to change to.
	 */
	private void applyDocSelection(ChartTypeInfo selection) {
		view.setSelectedView(ViewUtil.findContainerView(view, selection));
	}
}
