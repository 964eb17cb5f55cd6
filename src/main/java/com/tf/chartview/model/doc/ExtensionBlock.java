package com.tf.chartview.model.doc;

import java.util.ArrayList;

import com.tf.chartview.model.rec.DataLabelExtensionRecord;
import com.tf.chartview.model.rec.EndObjectRecord;
import com.tf.chartview.model.rec.FrtInfoRecord;
import com.tf.chartview.model.rec.FrtWrapperRecord;
import com.tf.chartview.model.rec.StartBlockRecord;
import com.tf.chartview.model.rec.StartObjectRecord;
import com.tf.chartview.model.rec.TextRecord;

/**
 * An Excel 2007 future-record block of the document: [FRTINFO], STARTBLOCK*, then either a
 * DataLabExt, STARTOBJECT, the wrapped DEFAULTTEXT or TEXT block (or a wrapped record), ENDOBJECT,
 * or only a wrapped record; the writer closes the start blocks. It holds a label with its own text
 * format (a data label or a legend entry's text), so it is also the document's label holder.
 * A new block has its DataLabExt, STARTOBJECT and ENDOBJECT.
 */
public class ExtensionBlock implements ChartElementRecord, Cloneable {

    private FrtInfoRecord frtInfo;
    private ArrayList<StartBlockRecord> startBlocks = new ArrayList<>();
    private DataLabelExtensionRecord dataLabelExtension = new DataLabelExtensionRecord();
    private StartObjectRecord startObject = new StartObjectRecord();
    private DefaultTextBlock wrappedDefaultText;
    private ChartTextFormat wrappedLabel;
    private FrtWrapperRecord content;
    private EndObjectRecord endObject = new EndObjectRecord();

    public FrtInfoRecord getFrtInfo() {
        return frtInfo;
    }

    public void setFrtInfo(FrtInfoRecord record) {
        frtInfo = record;
    }

    public ArrayList<StartBlockRecord> getStartBlocks() {
        return startBlocks;
    }

    public StartBlockRecord getStartBlock(int i) {
        return startBlocks.get(i);
    }

    public DataLabelExtensionRecord getDataLabelExtension() {
        return dataLabelExtension;
    }

    public StartObjectRecord getStartObject() {
        return startObject;
    }

    public DefaultTextBlock getWrappedDefaultText() {
        return wrappedDefaultText;
    }

    public void setWrappedDefaultText(DefaultTextBlock block) {
        wrappedDefaultText = block;
    }

    public ChartTextFormat getWrappedLabel() {
        return wrappedLabel;
    }

    public ChartTextFormat getTextFormat() {
        return wrappedLabel;
    }

    public ChartTextFormat getSeriesRecord() {
        return wrappedLabel;
    }

    public ChartElement getElement() {
        return wrappedLabel;
    }

    public void setTextFormat(ChartTextFormat format) {
        wrappedLabel = format;
    }

    public TextRecord getState() {
        return wrappedLabel == null ? null : wrappedLabel.getText();
    }

    /** The wrapped record written when no TEXT block is wrapped, or null. */
    public FrtWrapperRecord getContent() {
        return content;
    }

    public void setContent(FrtWrapperRecord record) {
        content = record;
    }

    public EndObjectRecord getEndObject() {
        return endObject;
    }

    /** Whether the wrapped label is linked to the given series and point (-1: the whole series). */
    boolean isLabelOf(int series, int point) {
        return wrappedLabel != null && ChartDocument.isLabelOf(wrappedLabel, series, point);
    }

    public Object clone() {
        try {
            ExtensionBlock c = (ExtensionBlock) super.clone();
            c.frtInfo = DataFormatBlock.copy(frtInfo);
            c.startBlocks = new ArrayList<>();
            for (StartBlockRecord r : startBlocks) {
                c.startBlocks.add(DataFormatBlock.copy(r));
            }
            c.dataLabelExtension = DataFormatBlock.copy(dataLabelExtension);
            c.startObject = DataFormatBlock.copy(startObject);
            c.wrappedDefaultText = wrappedDefaultText == null ? null : (DefaultTextBlock) wrappedDefaultText.clone();
            c.wrappedLabel = wrappedLabel == null ? null : (ChartTextFormat) wrappedLabel.clone();
            c.content = DataFormatBlock.copy(content);
            c.endObject = DataFormatBlock.copy(endObject);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
