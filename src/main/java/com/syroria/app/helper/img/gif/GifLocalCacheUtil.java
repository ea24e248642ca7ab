/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.syroria.app.helper.img.gif;

public class GifLocalCacheUtil {
}
