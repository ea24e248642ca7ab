package com.talrabex.model;

/**
 * How the device reached the network when a log was taken; written by its index.
 */
public enum AccessType implements EnumIndexed {
    wifi(1), cellular(2), other(3);

    private final int enumIndex;

    AccessType(int enumIndex) {
        this.enumIndex = enumIndex;
    }

    @Override
    public int getEnumIndex() {
        return enumIndex;
    }

    /**
     * The AccessType with the given index, or null if there is none.
     */
    public static AccessType findByEnumIndex(int enumIndex) {
        for (AccessType type : values()) {
            if (type.enumIndex == enumIndex) {
                return type;
            }
        }
        return null;
    }
}
