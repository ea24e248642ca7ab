/*
 * Inflates the settings footer layout once and exposes it as a lazily created RecyclerViewHolder.
 * Binding that holder binds the developer panel only when AppConfig.isDevelopMode is on. Both
 * holders wrap the same itemView, and the developer holder is created on first access, so it is
 * never built outside develop mode.
 */
package com.syroria.app.business.setting

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.syroria.app.R
import com.syroria.app.business.setting.DeveloperSettingViewHolder as DevelopModelViewHolder
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_widget.recycleView.RecyclerViewHolder

class SettingFooterHolder(recycleView: RecyclerView) {

    /**
     * Inflated without attaching to the list, so the adapter can add it as a footer.
     */
    private var itemView: View = LayoutInflater.from(recycleView.context).inflate(R.layout.app_setting_foot, recycleView, false)

    private val viewHolderLazy = lazy {
        object : RecyclerViewHolder(itemView) {
            override fun onBindViewHolder(model: Any?, position: Int) {
                //显示开发人员的面板
                if (AppConfig.isDevelopMode) {
                    developModelViewHolder.onBindViewHolder(null, 0)
                }
            }
        }
    }

    val viewHolder: RecyclerViewHolder
        get() = viewHolderLazy.value

    private val developModelViewHolderLazy = lazy {
        DevelopModelViewHolder(itemView)
    }

    val developModelViewHolder: DevelopModelViewHolder
        get() = developModelViewHolderLazy.value
}
