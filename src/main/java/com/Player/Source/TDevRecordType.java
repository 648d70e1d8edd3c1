package com.Player.Source;

/**
 * Struct of the device SDK: one entry of the device's file-list description.
 */
public class TDevRecordType {
    public int recordType;

    public static TDevRecordType copyOf(TDevRecordType other) {
        TDevRecordType copy = new TDevRecordType();
        copy.recordType = other.recordType;
        return copy;
    }
}
