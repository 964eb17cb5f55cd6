package com.tf.chartview.model.rec;

/** GELFRAME under the name of the data format block; see {@link FillEffect}. */
public class EffectRecord extends FillEffect {

    public EffectRecord() {
    }

    public EffectRecord(FillEffect r) {
        super(r);
    }
}
