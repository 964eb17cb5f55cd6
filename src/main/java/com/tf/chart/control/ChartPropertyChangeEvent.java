/*
 * Describes one chart property change: a property name, old and new values, a setting index (-1
 * when none), a copied chart type selection, and a type byte for the redraw work needed. compareTo
 * orders events by type, and two recalc events further by their primary chart type. equals and
 * hashCode look only at name and index.
 */
package com.tf.chart.control;

import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartTypeUtil;

public class ChartPropertyChangeEvent {

    private ChartTypeInfo selection;

    private String name;

    private Object oldValue;

    private Object newValue;

    public static final byte TYPE_NONE       = 0;

    public static final byte TYPE_REPAINT    = 1;

    public static final byte TYPE_LAYOUT     = 2;

    public static final byte TYPE_RECALC     = 3;

    /**
     * Holds one of the TYPE_ constants; toString prints no label for TYPE_NONE or any other value.
     */
    private byte type;

    // index는 setting의 속성을 갖으며 해당하지 않는 경우 -1를 갖습니다.
    private int index;

    /**
     * Uses -1 as the index, the value for events not tied to a setting.
     */
    public ChartPropertyChangeEvent(ChartTypeInfo selection, String name, Object oldValue,
            Object newValue, byte type) {
        this(selection, name, oldValue, newValue, type, -1);
    }

    public ChartPropertyChangeEvent(ChartTypeInfo selection, String name, Object oldValue,
            Object newValue, byte type, int index) {

        // A recalc event needs a selection because compareSameType reads its chart type when two
        // recalc events meet.
        if(type == TYPE_RECALC && selection == null)
            throw new IllegalArgumentException("Recalc selection don't have to have null selection");

        // Keeps the result of selection.copy() rather than the caller's object; setSelection, by
        // contrast, stores its argument as given.
        this.selection = selection == null ? null : selection.copy();
        this.name      = name;
        this.oldValue  = oldValue;
        this.newValue  = newValue;
        this.type      = type;
        this.index     = index;
    }

    /**
     * @return Returns the type.
     */
    public byte getType() {
        return type;
    }

    /**
     * @param type The type to set.
     */
    public void setType(byte type) {
        this.type = type;
    }

    /**
     * @return Returns the newValue.
     */
    public Object getNewValue() {
        return newValue;
    }

    /**
     * @param newValue The newValue to set.
     */
    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    /**
     * @return Returns the oldValue.
     */
    public Object getOldValue() {
        return oldValue;
    }

    /**
     * @param oldValue The oldValue to set.
     */
    public void setOldValue(Object oldValue) {
        this.oldValue = oldValue;
    }

    /**
     * @return Returns the propertyName.
     */
    public String getName() {
        return name;
    }

    /**
     * @param propertyName The propertyName to set.
     */
    public void setName(String propertyName) {
        this.name = propertyName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Comparing 시 우선순위를 결정합니다.
     */
    public int compareTo(ChartPropertyChangeEvent o) {
        // Events of different types compare by type alone; only two recalc events are compared
        // further, and every other same-type pair gives 0.
        if (o.getType() != this.getType()) {
            return compareDifferentTypes(o);
        } else {
            return compareSameType(o);
        }
    }

    /**
     * Ranks the four types as NONE < REPAINT < LAYOUT < RECALC: this LAYOUT against o REPAINT
     * gives 1, this REPAINT against o LAYOUT gives -1; a type byte on o outside the four constants
     * gives 0.
     */
    private int compareDifferentTypes(ChartPropertyChangeEvent o) {
        switch (o.getType()) {
            case TYPE_REPAINT:
            case TYPE_NONE:
                return this.getType() == TYPE_NONE && o.getType() == TYPE_REPAINT ? -1 : 1;
            case TYPE_LAYOUT:
                if (this.getType() == TYPE_RECALC)
                    return 1;
                else
                    return -1;
            case TYPE_RECALC:
                return -1;
            default:
                return 0;
        }
    }

    private int compareSameType(ChartPropertyChangeEvent o) {
        // Recalc events order inversely by primary chart type: if this selection's primary type is
        // 2 and the other's is 5, the result is 1.
        if (o.getType() == TYPE_RECALC) {
            byte thisPlot = ChartTypeUtil.getPrimaryType(
                    getSelection().getChartType());
            byte objPlot = ChartTypeUtil.getPrimaryType(
                    o.getSelection().getChartType());
            if (thisPlot < objPlot)
                return 1;
            else if (thisPlot > objPlot)
                return -1;
        }
        return 0;
    }

    public String toString() {

        String ret = ":: ChartPropertyChangeEvent : ";

        switch (this.getType()) {
            case TYPE_REPAINT:
                ret += "REPAINT ";
                break;
            case TYPE_LAYOUT:
                ret += "LAYOUT ";
                break;
            case TYPE_RECALC:
                ret += "RECALC ";
                break;
        }

        // With no selection the string shows "null" in the chart type position.
        ret += (this.getSelection() == null ? null : this.getSelection().getChartType()) + ", ";
        ret += this.getName() + ", ";
        ret += " oldValue : " + getOldValue() + ", newValue : " + getNewValue();

        return ret;
    }

    /**
     * Two events for the same property and index are equal even with different types, values or
     * selections; hashCode hashes the same two fields.
     */
    public boolean equals(Object o) {
        if(o instanceof ChartPropertyChangeEvent)
            return java.util.Objects.equals(name, ((ChartPropertyChangeEvent)o).name) && index == ((ChartPropertyChangeEvent)o).index;
        else
            return false;
    }

    public int hashCode() {
        return java.util.Objects.hash(name, index);
    }

    /** * @return Returns the selection. */
    public ChartTypeInfo getSelection() {
        return selection;
    }

    /** * @param selection The selection to set. */
    public void setSelection(ChartTypeInfo selection) {
        this.selection = selection;
    }

    public boolean isSeriesOrder(){
        return getName().equals(String.valueOf("SeriesOrder"));
    }

    public boolean isSeriesAxis(){
        return getName().equals(String.valueOf("SeriesAxis"));
    }

}
