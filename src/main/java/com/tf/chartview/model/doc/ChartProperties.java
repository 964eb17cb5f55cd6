package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.ChartBoundsRecord;
import com.tf.chartview.model.rec.PlotGrowthRecord;
import com.tf.chartview.model.rec.ZoomRecord;

/**
 * The chart area: CHART (bounds), SCL (zoom), PLOTGROWTH and the chart area's FRAME block,
 * the records that open the chart substream. A new object has all but the frame.
 */
public class ChartProperties implements Cloneable {

    private ChartBoundsRecord chart = new ChartBoundsRecord();
    private ZoomRecord zoom = new ZoomRecord();
    private PlotGrowthRecord plotGrowth = new PlotGrowthRecord();
    private ChartFormat frame;

    public ChartBoundsRecord getChart() {
        return chart;
    }

    public ChartBoundsRecord getDataRecord() {
        return chart;
    }

    /** The BIFF id of the block's header record (CHART). */
    public short getRecordType() {
        return 0x1002;
    }

    public ZoomRecord getZoom() {
        return zoom;
    }

    public PlotGrowthRecord getPlotGrowth() {
        return plotGrowth;
    }

    /** The chart area's FRAME block, or null. */
    public ChartFormat getFrame() {
        return frame;
    }

    public ChartFormat getFormat() {
        return frame;
    }

    public void setFrame(ChartFormat format) {
        frame = format;
    }

    public void setFormat(ChartFormat format) {
        setFrame(format);
    }

    public Object clone() {
        try {
            ChartProperties c = (ChartProperties) super.clone();
            c.chart = DataFormatBlock.copy(chart);
            c.zoom = DataFormatBlock.copy(zoom);
            c.plotGrowth = DataFormatBlock.copy(plotGrowth);
            c.frame = frame == null ? null : (ChartFormat) frame.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
