package com.syroria.lib_widget.recycleView

typealias ItemType<T> = BaseMultiTypeAdapter.ItemType<T>
