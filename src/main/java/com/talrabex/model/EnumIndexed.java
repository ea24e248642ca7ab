package com.talrabex.model;

/**
 * Interface for Enums with integer associations.
 */
public interface EnumIndexed {

    /**
     * Returns the index for the enum constant.
     * 
     * @return The index for the enum constant.
     */
    public int getEnumIndex();
}
