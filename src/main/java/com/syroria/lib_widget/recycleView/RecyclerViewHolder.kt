package com.syroria.lib_widget.recycleView

/**
 * The audited pages name the base holder RecyclerViewHolder.
 */
typealias RecyclerViewHolder = BaseViewHolder
