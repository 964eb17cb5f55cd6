/*
 * Gathers the chart elements of a chart document into two lists that the inherited color and font
 * logic works on, once, at construction. One list holds the elements and the other holds their
 * child elements. The document is walked in a fixed order: the title, then for each axis group its
 * three axis slots and the first chart group's drop and up bars, then gridlines, floor frame,
 * filled regions, line regions, the plot's chart space and each series' data points. Format access
 * goes straight to the document's format holder. Refresh rebuilds the model records, redoes the
 * layout, resets the selection and notifies listeners.
 */
package com.tf.chart.control;

import java.util.ArrayList;

import com.tf.chart.ChartModel;
import com.tf.chartview.exception.ChartException;
import com.tf.chartview.model.doc.AxisElements;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartElement;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.model.doc.ChartSpace;
import com.tf.chartview.model.doc.ChartTitle;
import com.tf.chartview.model.doc.DataPoint;
import com.tf.chartview.model.doc.TextPart;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.PlotView;
import com.tf.chartview.view2.SeriesViewList;
import com.tf.chartview.view2.data.SeriesData;
import com.tf.common.debug.Debug;

class ChartItemCollector extends ChartFontProperties implements AxisRefreshSettings {

	/**
	 * Top-level elements in document order, handed out unchanged by getColorTargets, so callers
	 * share this very list.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Child elements are added only when their parent has one, so positions here do not line up
	 * with positions in items.
	 */
	private ArrayList childItems = new ArrayList(); 

	/**
	 * Field initializers run after super(model) returns and before this body, so both lists exist
	 * when collectItems fills them; nothing later, refresh included, fills them again.
	 */
	public ChartItemCollector(ChartModel model) {
		super(model);
		// 프로퍼티들을 수집한다. 
		collectItems();
		
	}
		
	protected ChartFormat getFormat() {
		// The cast through Object treats the view's document as a ChartDocument and throws
		// ClassCastException if it is some other type.
		return ((ChartDocument) (Object) getView().getDocument()).getFormatHolder().getFormat();
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 * @see com.tf.chart.control.AbstractChartControl#getEditableFormat()
	 */
	protected ChartFormat getEditableFormat()	{
		// Returns the same object as getFormat, not a copy, so edits made through it change the
		// document's format directly.
		return getFormat();		
	}

	protected void setFormat(ChartFormat edited) {
		((ChartDocument) (Object) getView().getDocument()).getFormatHolder().setFormat(edited);
	}	
	
	protected TextPart getDocumentPart() {
		// Throws ClassCastException if the part's element is not a TextPart.
		return (TextPart) ((ChartDocument) (Object) getView().getDocument()).getPart().getElement();
	}
	
	protected TextPart getDocumentPartAlt() {
		return getDocumentPart();
	}	

	/**
	 * 차트의 모든 프로퍼티들을 수집한다. 
	 */
	private void collectItems() {		
		ChartDocument doc = getChart().getDocument();
	
		// title을 구한다.		
		ChartTitle title = doc.getTitle();
		// A missing title is skipped; when a title exists its element is read without a null
		// check.
		if (title != null) {
			items.add(title.getElement());
			if (title.getElement().getChildElement() != null) {
				childItems.add(title.getElement().getChildElement());
			}
		}		
		
		int size = doc.getAxisGroups().size();
		ChartElement pp = null;
		AxisElements ap = null;
		// Each axis group checks slots 0, 1 and 2, and within each slot both the single axis
		// element and the AxisElements holder, so one slot can add up to two items and two child
		// items.
		for(int i=0; i<size; i++) {
			AxisParentBlock cd3 = doc.getAxisGroup(i); 
				
			//1차 axis를 구한다.
			pp = cd3.getAxisElement((byte) 0);
			ap = cd3.getAxisElements((byte) 0);
			if(pp != null) {
				items.add(pp);
				if (pp.getChildElement() != null) {
					childItems.add(pp.getChildElement());					
				}					
			}
			if(ap != null) {				
				if (ap.getElement() != null) {
					items.add(ap.getElement());					
				}	
				if (ap.getChildElement() != null) {
					childItems.add(ap.getChildElement());					
				}					
			}
			
			//2차 axis를 구한다.
			pp = cd3.getAxisElement((byte) 1);
			ap = cd3.getAxisElements((byte) 1);
			if(pp != null) {
				items.add(pp);
				if (pp.getChildElement() != null) {
					childItems.add(pp.getChildElement());					
				}					
			}
			if(ap != null) {				
				if (ap.getElement() != null) {
					items.add(ap.getElement());					
				}
				if (ap.getChildElement() != null) {
					childItems.add(ap.getChildElement());					
				}					
			}
			
			//3차 axis를 구한다.
			pp = cd3.getAxisElement(
					(byte) 2);
			ap = cd3.getAxisElements((byte) 2);
			
			if(pp != null) {
				items.add(pp);
				if (pp.getChildElement() != null) {
					childItems.add(pp.getChildElement());					
				}					
			}
			if(ap != null) {				
				if (ap.getElement() != null) {
					items.add(ap.getElement());					
				}	
				if (ap.getChildElement() != null) {
					childItems.add(ap.getChildElement());					
				}					
			}			
			
			
			// 일단 첫번째 ChartGroup을 구한다.  
			ChartGroup cd2 = cd3.getChartGroup(0);
			
			// dropBars를 구한다. 
			if (cd2.getDropBars() != null) {
				// Only chart group 0 of each axis group is read for drop and up bars, and it is
				// used without a null check.
				items.add(cd2.getDropBars().getElement());
				if (cd2.getDropBars().getElement().getChildElement() != null) {
					childItems.add(cd2.getDropBars().getElement().getChildElement());					
				}					
			}
			
			// upBars를 구한다. 
			if (cd2.getUpBars() != null) {
				items.add(cd2.getUpBars().getElement());
				if (cd2.getUpBars().getElement().getChildElement() != null) {
					childItems.add(cd2.getUpBars().getElement().getChildElement());					
				}					
			}
		}
		
		// gridlines를 구한다. 
		ChartElement pos = doc.getGridlines();
		if (pos != null) {
			items.add(pos);
			if (pos.getChildElement() != null) {
				childItems.add(pos.getChildElement());					
			}					
		}
	
		// 바닥을 구한다. 
		if (doc.getFloor() != null && doc.getFloor().getFrame() != null) {
			if (doc.getFloor().getFrame().getElement() != null) {
				items.add(doc.getFloor().getFrame().getElement());
				if (doc.getFloor().getFrame().getElement().getChildElement() != null) {
					childItems.add(doc.getFloor().getFrame().getElement().getChildElement());					
				}					
			}				
		}
			
		// FilledRegion을 구한다. 
		int size2 = doc.getFilledRegions().size();				
		// Filled regions are added without a null check, so each index yields exactly one entry in
		// items.
		for(int i=0; i<size2; i++) {
			ChartElement fillP = doc.getFilledRegion(i);				
			items.add(fillP);
			if (fillP.getChildElement() != null) {
				childItems.add(fillP.getChildElement());					
			}					
		}		
		
		// LineRegion을 구한다. 
		int size3 = doc.getLineRegions().size();				
		for(int i=0; i<size3; i++) {
			ChartElement linePos = doc.getLineRegion(i).getElement();
			items.add(linePos);
			if (linePos.getChildElement() != null) {
				childItems.add(linePos.getChildElement());					
			}									
		}
			
		// 데이터 포인트들을 구한다.
		PlotView pos2 = getChart().getChartView().getPlotView();
		// Without a plot view, the chart space and all data points are left out of both lists.
		if (pos2 != null) {	
			// chartspace를 구한다.
			ChartSpace chartSpace = (ChartSpace) (Object) pos2.getModel();
			if (chartSpace.getElement() != null) {
				items.add(chartSpace.getElement());	
				
				if (chartSpace.getElement().getChildElement() != null) {
					childItems.add(chartSpace.getElement().getChildElement());					
				}	
			}
			
			SeriesViewList list = pos2.getSeriesViews();			
			int seriesCnt = list.getCount();
			
			for (int i = 0; i < seriesCnt; i++) {
				// For example, two series with three points each add six items when every point
				// has an element.
				ArrayList valueList = ((SeriesData) (Object) list.getSeriesView(i).getModel()).getSeries().getDataPoints();
				
				int valueListCnt = valueList.size();
				
				for (int vlistCnt = 0; vlistCnt < valueListCnt; vlistCnt++) {
					DataPoint datum = (DataPoint) valueList.get(vlistCnt);										
					
					if (datum.getElement() != null) {
						items.add(datum.getElement());
						
						if (datum.getElement().getChildElement() != null) {
							childItems.add(datum.getElement().getChildElement());					
						}
					}
				}	
			}				
		}
	}
	
	/**
	 * Returns the live list, so a caller's changes show in later calls.
	 */
	protected ArrayList getColorTargets() {
		return items;
	}	
	
	protected ArrayList getIndexTargets() {
		return childItems;
	}

	public boolean isEditable() {
		return false;
	}

	/**
	 * Model records are rebuilt first so the layout refresh works from them; the selection is then
	 * reset and reapplied before listeners are told.
	 */
	public void refresh() {
		// modelRecord를 다시 구축한다.
		
		refresh2();
		
		getChart().refreshLayout();
		
		ChartTypeInfo selected = getSelection();
		selected.reset();				
		selected.setType((byte) 2);		
		applySelection(selected);		
		
		// The event carries the SELECTION property, the name DeleteItem and no old or new value.
		notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.SELECTION, "DeleteItem", null, null, (byte) 3));
	}
	
	private void refresh2() {
		// A ChartException is swallowed and printed only when Debug.enabled, and refresh then goes
		// on with layout and selection anyway.
		try {
			// modelRecord를 다시 만든다. 
			ChartDocFactory.rebuildModelRecords(getChart().getDocument(), (byte) 0, -1, true, false);
		} catch (ChartException e) {
			if (Debug.enabled) {				
				e.printStackTrace();
			}
		}
	}  	
}
