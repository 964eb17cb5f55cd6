package com.tf.chartview.model.rec;

/**
 * Base of the chart's BIFF8 records: plain values that callers clone before they change them.
 * A record with array fields overrides {@link #clone()} to copy them.
 */
public abstract class BiffRecord implements Cloneable {

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
