/*
 * Generic factory whose make returns a non-null T; its throws clause admits reflective
 * construction failures.
 */
package com.syroria.app.widget.subscaleview.decoder;

import android.support.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {

    @NonNull
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
