/*
 * Declares an empty entity class with no fields, methods or annotations.
 */
package com.syroria.app.entity;

public class H5ActionEntity {
}
