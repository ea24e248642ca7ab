package util;

import org.apache.thrift.EncodingUtils;

/**
 * Presence bits of a struct's primitive fields (libthrift's EncodingUtils).
 */
public class BitUtils {

    public static boolean isSet(short bits, int position) {
        return EncodingUtils.testBit(bits, position);
    }

    public static short setBit(short bits, int position, boolean value) {
        return EncodingUtils.setBit(bits, position, value);
    }
}
