package com.tf.chartview.model.rec;

/**
 * PIE (0x1019): a pie or doughnut chart group: angle of the first slice and size of the hole.
 */
public class PieRecord extends BiffRecord {

    private short startAngle;
    private short donutHoleSize;
    private short options;

    public PieRecord() {
    }

    /** Copies the values of another record. */
    protected PieRecord(PieRecord r) {
        // All three fields are copied, so a copy keeps the hole size and the leader-line bit.
        startAngle = r.startAngle;
        donutHoleSize = r.donutHoleSize;
        options = r.options;
    }

    public short getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(short startAngle) {
        this.startAngle = startAngle;
    }

    public short getDonutHoleSize() {
        return donutHoleSize;
    }

    /**
     * getHoleSize and getDonutHoleSize read one field; setHoleSize and setDonutSize both write it.
     */
    public short getHoleSize() {
        return getDonutHoleSize();
    }

    public void setHoleSize(short size) {
        this.donutHoleSize = size;
    }

    public void setDonutSize(short size) {
        setHoleSize(size);
    }

    public short getOptions() {
        return options;
    }

    /**
     * Leader lines are bit 0x2 of the options.
     */
    public boolean isShowLeaderLines() {
        return (options & 0x2) != 0;
    }

    public void setShowLeaderLines(boolean show) {
        // Only bit 0x2 changes; the other option bits pass through.
        options = (short) (show ? options | 0x2 : options & ~0x2);
    }
}
