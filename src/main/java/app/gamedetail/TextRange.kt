/*
 * Holds a text range's start location and length as read-only ints.
 */
package app.gamedetail

class TextRange(val location: Int, val length: Int)
