/*
 * Package-private holder that gathers data series documents and data point documents for one
 * index, together with a type byte, a point record and a data point record. Every field is
 * package-visible and can be set directly or through the accessors, none of which checks its
 * input.
 */
package com.tf.chart.control;

import java.util.ArrayList;

import com.tf.chartview.model.doc.DataPointDocument;
import com.tf.chartview.model.doc.DataSeriesDocument;
import com.tf.chartview.model.rec.DataPointRecord;
import com.tf.chartview.model.rec.PointRecord;

class SeriesPointGroup { 
   
    boolean dataPointFlag;
    
    /** 현재 설정된 데이터 타입 */    
    byte type;
    
    PointRecord record;
    
    DataPointRecord dataPointRecord;
    
    /**
     * getItem and getEntry cast each element on read and throw IndexOutOfBoundsException for an
     * index outside 0 to size minus one.
     */
    ArrayList items;
    // 저장될 데이터
    ArrayList entries;
    
    int index;
    
    /**
     * Both lists start empty, and the two record fields stay null until they are set.
     */
    SeriesPointGroup(byte type, int index, boolean booleanType){
        this.type = type;
        this.index = index;
        items = new ArrayList();
        entries = new ArrayList();
        this.dataPointFlag = booleanType;
    }
    void addItem(DataSeriesDocument item){
        items.add(item);
    }
    
    DataSeriesDocument getItem(int index){
        return (DataSeriesDocument)items.get(index);
    }
    void addEntry(DataPointDocument entry){
        entries.add(entry);
    }
    DataPointDocument getEntry(int index){
        return (DataPointDocument)entries.get(index);
    }
    byte getType() {
        return type;
    }
    void setType(byte type) {
        this.type = type;
    }
    /**
     * @return Returns the record.
     */
    PointRecord getRecord() {
        return record;
    }
    /**
     * @param record The record to set.
     */
    void setRecord(PointRecord record) {
        this.record = record;
    }
    /**
     * @return Returns the dataPointRecord.
     */
    DataPointRecord getDataPointRecord() {
        return dataPointRecord;
    }
    /**
     * @param dataPointRecord The dataPointRecord to set.
     */
    void setDataPointRecord(DataPointRecord dataPointRecord) {
        this.dataPointRecord = dataPointRecord;
    }
    /**
     * @return Returns the index.
     */
    int getIndex() {
        return index;
    }
    /**
     * @param index The index to set.
     */
    void setIndex(int index) {
        this.index = index;
    }
    
    
}
