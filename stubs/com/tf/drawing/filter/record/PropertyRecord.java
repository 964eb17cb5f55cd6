/* Stand-in for the office suite's OfficeArt property record (com.tf.drawing.filter.record). */
package com.tf.drawing.filter.record;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * An OfficeArt property table record (FOPT and its secondary and tertiary forms): shape
 * properties by property id, each a 32-bit value or, for a complex property, a byte array.
 */
public class PropertyRecord {
    private final int recordType;
    private final SortedMap<Integer, Object> properties = new TreeMap<>();

    public PropertyRecord(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return recordType;
    }

    /** Sets a simple property. */
    public void setProperty(int id, int value) {
        properties.put(id, value);
    }

    /** Sets a complex property: its data follows the property table. */
    public void setProperty(int id, byte[] data) {
        properties.put(id, data.clone());
    }

    /** The properties sorted by id: Integer values or byte[] complex data. */
    public SortedMap<Integer, Object> getProperties() {
        return Collections.unmodifiableSortedMap(properties);
    }
}
