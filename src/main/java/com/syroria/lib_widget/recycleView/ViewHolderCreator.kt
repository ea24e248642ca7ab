package com.syroria.lib_widget.recycleView

/**
 * The view holder factory of an adapter item type, also reachable under this package.
 */
typealias ViewHolderCreator = BaseMultiTypeAdapter.ViewHolderCreator
