package com.tf.chartview.model.doc;

import java.util.ArrayList;

import com.tf.chartview.model.rec.AxisParentRecord;
import com.tf.chartview.model.rec.PositionRecord;

/**
 * AXISPARENT block (an axis group, 0 primary or 1 secondary): AXISPARENT, POS, the category,
 * value and series AXIS blocks, their three title TEXT blocks, PLOTAREA with the plot-area
 * FRAME block, and the CHARTFORMAT blocks (chart groups) drawn on these axes.
 * A new group has its AXISPARENT and POS records. It links back to the document it is added to,
 * and links the chart groups added to it back to itself.
 */
public class AxisParentBlock implements ChartFormatDoc, ChartTypeGroup, AxisGroup, DocumentModel, Cloneable {

    private AxisParentRecord axisParent = new AxisParentRecord();
    private PositionRecord position = new PositionRecord();
    /** Category (0), value (1) and series (2) axes; null where absent. */
    private ChartAxis[] axes = new ChartAxis[3];
    /** The titles of the three axes; null where absent. */
    private ChartText[] titles = new ChartText[3];
    private ChartFormat plotFrame;
    private ArrayList<ChartGroup> members = new ArrayList<>();
    /** The document holding this group, set by {@link ChartDocument#addGroup}; not cloned deeply. */
    ChartDocument document;

    public AxisParentRecord getAxisParent() {
        return axisParent;
    }

    public AxisParentRecord getRecord() {
        return axisParent;
    }

    public AxisParentRecord getAxisGroup() {
        return axisParent;
    }

    public AxisParentRecord getSettings() {
        return axisParent;
    }

    public AxisParentRecord getHeader() {
        return axisParent;
    }

    public PositionRecord getPosition() {
        return position;
    }

    // axes

    public ChartAxis getAxis(int type) {
        return axes[type];
    }

    public ChartAxis getEntry(int index) {
        return axes[index];
    }

    public void setAxis(int type, AxisBlock axis) {
        // The cast rejects a block that is not a ChartAxis with ClassCastException. Null clears
        // the axis. A type outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        axes[type] = (ChartAxis) axis;
    }

    public ChartAxis getCategoryAxis() {
        return axes[0];
    }

    public void setCategoryAxis(AxisBlock axis) {
        setAxis(0, axis);
    }

    public ChartAxis getValueAxis() {
        return axes[1];
    }

    public void setValueAxis(AxisBlock axis) {
        setAxis(1, axis);
    }

    public ChartAxis getSeriesAxis() {
        return axes[2];
    }

    public void setSeriesAxis(AxisBlock axis) {
        setAxis(2, axis);
    }

    /** The label elements (text format and FONTX) of an axis, or null if there is no such axis. */
    public AxisElements getAxisElements(int type) {
        // A new AxisElements is made on each call, around the axis this group holds.
        return axes[type] == null ? null : new AxisElements(axes[type]);
    }

    // axis titles

    public ChartText getTitle(int type) {
        return titles[type];
    }

    public ChartText getAxisElement(int type) {
        return titles[type];
    }

    public ChartText getFirstLabel() {
        return titles[0];
    }

    public ChartText getSecondLabel() {
        return titles[1];
    }

    public ChartText getThirdLabel() {
        return titles[2];
    }

    public void setTitle(int type, ChartText title) {
        titles[type] = title;
    }

    public void setPointLabel(int type, ChartText title) {
        setTitle(type, title);
    }

    /** Sets the FRAME block of an axis title, if the axis has a title. */
    public void setAxisFormat(int type, ChartFormat format) {
        // Without a title the format is dropped; no title block is created for it.
        if (titles[type] != null) {
            titles[type].setFormat(format);
        }
    }

    // plot area

    public ChartFormat getPlotFrame() {
        return plotFrame;
    }

    public ChartFormat getChartFormat() {
        return plotFrame;
    }

    public ChartFormat getTrailer() {
        return plotFrame;
    }

    public void setChartFormat(ChartFormat format) {
        plotFrame = format;
    }

    // chart groups

    public ArrayList<ChartGroup> getMembers() {
        return members;
    }

    public ArrayList<ChartGroup> getChartGroups() {
        return members;
    }

    public ArrayList<ChartGroup> getChartFormats() {
        return members;
    }

    public ArrayList<ChartGroup> getSeriesList() {
        return members;
    }

    public ChartGroup getMember(int index) {
        return members.get(index);
    }

    public ChartGroup getChartGroup(int index) {
        return getMember(index);
    }

    public ChartGroup getGroup(int index) {
        return getMember(index);
    }

    public ChartGroup getFormat(int index) {
        return getMember(index);
    }

    public ChartGroup getSeries(int index) {
        return getMember(index);
    }

    public ChartGroup getFooter() {
        // The footer is the first chart group, or null before any has been added.
        return members.isEmpty() ? null : getMember(0);
    }

    public void addMember(ChartGroup group) {
        members.add(group);
        // The back link lets a chart group reach its axis group. It is set on every add, including
        // the clones made in clone().
        group.owner = this;
    }

    public void setChartGroup(ChartGroup group) {
        addMember(group);
    }

    /** The chart type code of the first chart group, or -1 if there is none. */
    public byte getChartType() {
        // -1 is returned as a byte, so callers can test for no chart group with a plain
        // comparison.
        return members.isEmpty() ? -1 : getMember(0).getFormatType();
    }

    public byte getType() {
        return getChartType();
    }

    /**
     * Whether the group's chart can show a series (depth) axis: a 3-D chart whose series are not
     * clustered, stacked or drawn as a pie.
     */
    public boolean isShowCategory() {
        // Without a first chart group or its 3-D record there is no depth, whatever the type.
        if (members.isEmpty() || getMember(0).get3DRecord() == null) {
            return false;
        }
        // Only the first chart group's type decides. Later groups on the same axes are not looked
        // at, and any type not listed gives false.
        switch (getChartType()) {
            case 0:
                return !getMember(0).get3DRecord().isClustered();
            case 2:
            case 6:
            case 10:
                return true;
            default:
                return false;
        }
    }

    public Object clone() {
        try {
            // super.clone copies fields shallowly, so every array, list and block is replaced
            // below. Otherwise the copy would share axes, titles and chart groups with this block.
            // The document link stays shared.
            AxisParentBlock c = (AxisParentBlock) super.clone();
            c.axisParent = DataFormatBlock.copy(axisParent);
            c.position = DataFormatBlock.copy(position);
            c.axes = new ChartAxis[3];
            c.titles = new ChartText[3];
            for (int i = 0; i < 3; i++) {
                c.axes[i] = axes[i] == null ? null : (ChartAxis) axes[i].clone();
                c.titles[i] = titles[i] == null ? null : (ChartText) titles[i].clone();
            }
            c.plotFrame = plotFrame == null ? null : (ChartFormat) plotFrame.clone();
            c.members = new ArrayList<>();
            for (ChartGroup m : members) {
                // addMember sets each cloned chart group's owner to the copy, not to this block.
                c.addMember((ChartGroup) m.clone());
            }
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
