/*
 * Declares an empty public class with no fields or methods.
 */
package com.im2;

public class Base
{
}
