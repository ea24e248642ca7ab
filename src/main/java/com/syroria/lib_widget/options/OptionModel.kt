/*
 * Base item for option lists: a display name plus a checked flag.
 */
package com.syroria.lib_widget.options

open class OptionModel {
    var name: String = ""
    var isChecked: Boolean = false
}
