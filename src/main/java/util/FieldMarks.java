package util;

import org.apache.thrift.EncodingUtils;

/**
 * Presence marks of a struct's primitive fields, one bit each (libthrift's EncodingUtils).
 */
public class FieldMarks {

    public static boolean checkFieldMark(byte marks, int position) {
        return EncodingUtils.testBit(marks, position);
    }

    public static byte removeFieldMark(byte marks, int position) {
        return EncodingUtils.clearBit(marks, position);
    }

    public static byte markFieldOrRemoveIt(byte marks, int position, boolean mark) {
        return EncodingUtils.setBit(marks, position, mark);
    }
}
