package com.talrabex.model;

/**
 * The wire values 1 and 2 are explicit, so reordering the constants does not change the encoding.
 * A new constant also needs a case in findByEnumIndex.
 */
public enum ErrorSource implements EnumIndexed {
    crash(1), other(2);

    private final int enumIndex;

    ErrorSource(int enumIndex) {
        this.enumIndex = enumIndex;
    }

    /**
     * Returns the integer enumIndex that corresponds to this enum value.
     *
     * @return int enumIndex
     */
    @Override
    public int getEnumIndex() {
        return enumIndex;
    }

    /**
     * Returns the ErrorSource with the given integer enumIndex, or null if there is none.
     */
    public static com.talrabex.model.ErrorSource findByEnumIndex(int enumIndex) {
        // Any other index, including 0, gives null. The Error readers store that null as an absent
        // source.
        switch (enumIndex) {
            case 1:
                return crash;
            case 2:
                return other;
            default:
                return null;
        }
    }
}
