/*
 * Inflates one permission row into this LinearLayout and fills its label, icon and description
 * from the given text. The storage label that SplashPermissionChecker builds gets the storage icon
 * and a shown description, and any other label gets the device icon.
 */
package com.syroria.app.business.splash

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.syroria.app.R

class PermissionItem(context: Context) : LinearLayout(context) {
    init {
        LinearLayout.inflate(context, R.layout.app_permission_custom_view_item, this)
    }

    fun setData(data: String) {
        // Matching is by substring, so any label containing the storage text takes this branch.
        if (data.contains("存储空间")) {
            findViewById<TextView>(R.id.item_txt).text = data
            findViewById<ImageView>(R.id.item_iv).setImageResource(R.mipmap.icon_sd)
            findViewById<TextView>(R.id.des_txt).text = "  游戏数据缓存必备"
            findViewById<TextView>(R.id.des_txt).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.des_txt).text = "  确保您的账号安全"
            findViewById<ImageView>(R.id.item_iv).setImageResource(R.mipmap.icon_device)
            findViewById<TextView>(R.id.item_txt).text = data
        }
    }
}
