package com.tf.chartview.model.doc;

import com.tf.chartview.model.rec.FrtWrapperRecord;

/**
 * A block of one record, written as header, BEGIN, content, END: the plot-area layout of the
 * document, whose records are kept wrapped (FRTWRAPPER).
 */
public class SingleRecordBlock implements Cloneable {

    private FrtWrapperRecord header;
    private FrtWrapperRecord content;

    public SingleRecordBlock(FrtWrapperRecord header, FrtWrapperRecord content) {
        this.header = header;
        this.content = content;
    }

    public FrtWrapperRecord getHeader() {
        return header;
    }

    public FrtWrapperRecord getContent() {
        return content;
    }

    public Object clone() {
        try {
            SingleRecordBlock c = (SingleRecordBlock) super.clone();
            c.header = DataFormatBlock.copy(header);
            c.content = DataFormatBlock.copy(content);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
