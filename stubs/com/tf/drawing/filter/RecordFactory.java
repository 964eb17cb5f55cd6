/* Stand-in for the office suite's OfficeArt record factory (com.tf.drawing.filter). */
package com.tf.drawing.filter;

import com.tf.drawing.filter.record.PropertyRecord;

/** Creates empty OfficeArt records by record type. */
public class RecordFactory {
    public static final int FOPT = 0xF00B, SECONDARY_FOPT = 0xF121, TERTIARY_FOPT = 0xF122;

    public static PropertyRecord createRecord(int recordType) {
        if (recordType != FOPT && recordType != SECONDARY_FOPT && recordType != TERTIARY_FOPT) {
            throw new IllegalArgumentException("not a property record type: 0x" + Integer.toHexString(recordType));
        }
        return new PropertyRecord(recordType);
    }
}
