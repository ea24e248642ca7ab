package com.talrabex.model;

/**
 * The platform of the SDK that wrote a log; written by its index.
 */
public enum SDKType implements EnumIndexed {
    ANDROID(1);

    private final int enumIndex;

    SDKType(int enumIndex) {
        this.enumIndex = enumIndex;
    }

    @Override
    public int getEnumIndex() {
        return enumIndex;
    }

    /**
     * The SDKType with the given index, or null if there is none.
     */
    public static SDKType findByEnumIndex(int enumIndex) {
        for (SDKType type : values()) {
            if (type.enumIndex == enumIndex) {
                return type;
            }
        }
        return null;
    }
}
