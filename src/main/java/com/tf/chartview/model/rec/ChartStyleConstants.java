package com.tf.chartview.model.rec;

/**
 * BRAI (0x1051): a link of a series to its data: which data (link id, the {@code *_STYLE}
 * constants), where it comes from (reference type), its number format and its formula. A new
 * link holds a literal (reference type 1) with no formula. {@code setStyle} and
 * {@code setColor} are the names SampleChartData sets the link id and reference type with.
 */
public class ChartStyleConstants extends BiffRecord {

    /** Link ids: values, categories, bubble sizes (0 is the series name). */
    public static final byte PLOT_STYLE = 1;
    public static final byte AREA_STYLE = 2;
    public static final byte PIE_STYLE = 3;
    /** Reference type 0: default data (generated categories). */
    public static final byte AUTOMATIC = 0;

    private byte linkId;
    private byte referenceType = 1;
    private short options;
    private short numberFormatIndex;
    private String formula;

    public byte getLinkId() {
        return linkId;
    }

    public void setLinkId(byte id) {
        this.linkId = id;
    }

    public void setStyle(byte id) {
        setLinkId(id);
    }

    /** @return 0 default, 1 literal text or value, 2 worksheet reference, 4 error */
    public byte getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(byte type) {
        this.referenceType = type;
    }

    public void setColor(byte type) {
        setReferenceType(type);
    }

    /** @return b0: the number format is not linked to the source */
    public short getOptions() {
        return options;
    }

    public short getNumberFormatIndex() {
        return numberFormatIndex;
    }

    /** @return the formula of the data, or null */
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
