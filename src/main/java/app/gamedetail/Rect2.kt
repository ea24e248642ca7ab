/*
 * Holds a rectangle's x, y, width and height as read-only doubles.
 */
package app.gamedetail

class Rect2(val x: Double, val y:Double, val width:Double, val height:Double)
