/*
 * Declares no members; ClickStateTextView, ClickStateImageView and the other click-state views
 * implement it.
 */
package com.syroria.lib_widget.clickstate

interface ClickStateMarker {
}
