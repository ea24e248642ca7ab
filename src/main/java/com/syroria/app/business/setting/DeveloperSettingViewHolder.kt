/*
 * Shows a developer-only panel inside the settings list and links each control to a stored value.
 * Line choice and HTTP mode are stored through ModuleInitializer, and preview mode through Config.
 * Each control is set from storage before its listener is attached, so the first display never
 * writes a value back.
 */
package com.syroria.app.business.setting

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import com.syroria.app.R
import com.syroria.lib_network.NetworkConfig
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.framework.config.Config
import com.framework.config.SysConfigKey
import com.framework.utils.MetaDataUtils
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import app.gamedetail.Router

class DeveloperSettingViewHolder(itemView: View) : BaseViewHolder(itemView) {

    init {
        val viewStub = itemView.findViewById<ViewStub>(R.id.developModeViewStub)
        // Making the stub visible inflates its layout. initView must run after this, because the
        // controls it looks up exist only once the stub is inflated.
        viewStub.visibility = View.VISIBLE
        initView(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(itemView: View?) {
        super.initView(itemView)

        // 线路选择
        when (ModuleInitializer.getInt("line_config", NetworkConfig.current_net)) {
            // A stored 0 checks setting_net_on_line and a stored 2 checks setting_net_on_ot. Any
            // other value, such as 1 or 5, checks setting_net_on_out. NetworkConfig.current_net is
            // used when nothing is stored.
            0 -> {
                itemView?.findViewById<RadioButton>(R.id.setting_net_on_line)?.isChecked = true
            }

            2 -> {
                itemView?.findViewById<RadioButton>(R.id.setting_net_on_ot)?.isChecked = true
            }

            else -> {
                itemView?.findViewById<RadioButton>(R.id.setting_net_on_out)?.isChecked = true
            }
        }
        // The listener writes the inverse mapping, with on_out storing 1. Ids it does not list are
        // ignored.
        itemView?.findViewById<RadioGroup>(R.id.setting_net_radiogroup)
            ?.onCheckedChange { _, checkedId ->
                when (checkedId) {
                    R.id.setting_net_on_line -> ModuleInitializer.setInt("line_config", 0)
                    R.id.setting_net_on_ot -> ModuleInitializer.setInt("line_config", 2)
                    R.id.setting_net_on_out -> ModuleInitializer.setInt("line_config", 1)
                }
            }
        // 扫码
        itemView?.findViewById<Button>(R.id.qrScanBtn)?.setOnClickListener {
            Router.getInstance().build("/qr/qrScan")
                .navigation()
        }
        //预览模式
        val isPreviewMode = Config.getValue<Boolean>(SysConfigKey.IS_PREVIEW_MODE)
        // Each toggle writes the Config flag back at once.
        itemView?.findViewById<Switch>(R.id.setting_net_on_preview)?.isChecked = isPreviewMode
        itemView?.findViewById<Switch>(R.id.setting_net_on_preview)
            ?.onCheckedChange { _, isChecked ->
                Config.setValue(SysConfigKey.IS_PREVIEW_MODE, isChecked)
            }

        // HTTP 模式
        val enableHttp = ModuleInitializer.getBoolean("http_model_config", false)
        // HTTP mode reads as off when nothing has been stored.
        itemView?.findViewById<Switch>(R.id.setting_net_on_http)?.isChecked = enableHttp
        itemView?.findViewById<Switch>(R.id.setting_net_on_http)
            ?.onCheckedChange { _, isChecked ->
                ModuleInitializer.setBoolean("http_model_config", isChecked)
            }

        // Push
        val buffer = StringBuffer("push id: ")
        buffer.append(
            MetaDataUtils.getMetaDataByKeyName(
                "PUSH_APPID",
                MetaDataUtils.MetaDataType.STRING
            )
        )
        // The resulting text is "push id: " plus the metadata value, then a second line with
        // "client id: " plus the Config value.
        buffer.append("\nclient id: ")
        val clientId = Config.getValue<Any>(SysConfigKey.GETUI_PUSH_ID) as String
        buffer.append(clientId)
        itemView?.findViewById<TextView>(R.id.tv_push_info)?.text = buffer.toString()
    }

    /**
     * Nothing is bound per item, because the panel takes all its state from storage at
     * construction.
     */
    override fun onBindViewHolder(model: Any?, position: Int) {

    }
}
