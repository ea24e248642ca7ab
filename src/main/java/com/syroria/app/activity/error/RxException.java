/*
 * Checked exception type that adds no fields, constructors or behavior of its own.
 */
package com.syroria.app.activity.error;

public class RxException extends Exception {}
