package com.talrabex.serializer;

public interface SchemeFactory {

    IScheme getScheme();
}
