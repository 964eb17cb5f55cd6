package com.tf.chartview.model.rec;

/**
 * ALRUNS (0x1050): the rich text runs of a label, each an int holding the first character
 * (low 16 bits) and the font index (high 16 bits).
 */
public class TextRunsRecord extends BiffRecord {

    private int[] runs;

    public TextRunsRecord(int... runs) {
        this.runs = runs.clone();
    }

    public short getRunCount() {
        return (short) runs.length;
    }

    public int[] getRuns() {
        return runs;
    }

    public Object clone() {
        TextRunsRecord c = (TextRunsRecord) super.clone();
        c.runs = runs.clone();
        return c;
    }
}
