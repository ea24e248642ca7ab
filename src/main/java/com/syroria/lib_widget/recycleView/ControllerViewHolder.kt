/*
 * Holder that owns a nested adapter and copies the outer adapter's lifecycles and viewModel into
 * it, so nested items share that context.
 */
package com.syroria.lib_widget.recycleView

import android.view.View

abstract class ControllerViewHolder(itemView: View?) : BaseViewHolder(itemView) {
     abstract fun getCustomAdapter():BaseMultiTypeAdapter<*,*>
    /**
     *相关联的adapter
     * @param adapterTemp <*, *>
     */
    fun setViewController(adapterTemp: BaseMultiTypeAdapter<*, *> = adapter) {
        // The default argument reads the current adapter, so a call without arguments needs
        // adapter assigned first.
        adapter = adapterTemp
        getCustomAdapter().customLifecycle = adapterTemp.customLifecycle
        getCustomAdapter().lifecycle = adapterTemp.lifecycle
        getCustomAdapter().viewModel = adapterTemp.viewModel
    }
}
